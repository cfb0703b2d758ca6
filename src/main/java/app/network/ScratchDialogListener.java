/*
 * When its button is pressed, dismisses a scratch-screen dialog and starts the splash screen.
 */
package app.network;

import android.content.Intent;

import com.garterix.ucpubg.ScratchActivity;
import com.garterix.ucpubg.SplashActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class ScratchDialogListener implements PrettyDialogCallback {

    public final ScratchActivity activity;
    public final PrettyDialog dialog;

    public ScratchDialogListener(ScratchActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        // The scratch activity is not finished, so it stays in the back stack under the splash
        // screen.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
