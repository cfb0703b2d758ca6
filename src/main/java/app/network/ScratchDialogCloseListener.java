/*
 * Closes its dialog when the button is pressed and does nothing else.
 */
package app.network;

import com.garterix.ucpubg.ScratchActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class ScratchDialogCloseListener implements PrettyDialogCallback {

    public final PrettyDialog dialog;

    public ScratchDialogCloseListener(ScratchActivity.ScratchListener owner, PrettyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        // Dismissing leaves the scratch activity and all its fields as they were.
        dialog.dismiss();
    }
}
