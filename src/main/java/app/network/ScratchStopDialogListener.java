/*
 * When the dialog button is pressed, stops the scratch activity's sad sound and then closes the
 * dialog, leaving the activity open.
 */
package app.network;

import com.garterix.ucpubg.ScratchActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class ScratchStopDialogListener implements PrettyDialogCallback {

    public final ScratchActivity.ScratchListener owner;
    public final PrettyDialog dialog;

    public ScratchStopDialogListener(ScratchActivity.ScratchListener owner, PrettyDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        owner.activity.sadSound.stop();
        dialog.dismiss();
    }
}
