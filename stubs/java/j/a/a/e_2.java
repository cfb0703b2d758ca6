// Stand-in for the PrettyDialog library (no registry serves it): the button callback under its
// short name; a() is the click, and onClick() hands on to it.
package j.a.a;

import libs.mjn.prettydialog.PrettyDialogCallback;

public interface e_2 extends PrettyDialogCallback {
    void a();

    @Override
    default void onClick() {
        a();
    }
}
