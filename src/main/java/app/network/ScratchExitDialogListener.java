/*
 * Ends the scratch screen from a dialog button: it finishes the activity, dismisses the dialog and
 * hides the progress bar.
 */
package app.network;

import android.view.View;

import com.garterix.ucpubg.ScratchActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class ScratchExitDialogListener implements PrettyDialogCallback {

    public final ScratchActivity.ScratchListener owner;
    public final PrettyDialog dialog;

    public ScratchExitDialogListener(ScratchActivity.ScratchListener owner, PrettyDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        // finish only schedules the activity's end, so dismissing the dialog and hiding the bar
        // afterwards still act on live views.
        owner.activity.finish();
        dialog.dismiss();
        owner.activity.progressBar.setVisibility(View.GONE);
    }
}
