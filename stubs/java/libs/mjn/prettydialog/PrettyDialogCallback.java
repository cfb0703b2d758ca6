// Stand-in for the PrettyDialog library (no registry serves it): the button callback.
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
