/*
 * PrettyDialog button handler on the spin screen: it dismisses the dialog, then launches the
 * splash activity from the spin activity.
 */
package app.network;

import android.content.Intent;

import com.garterix.ucpubg.RotateSpinActivity;
import com.garterix.ucpubg.SplashActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class RotateSpinDismissToSplashListener implements PrettyDialogCallback {
    public final RotateSpinActivity activity;
    public final PrettyDialog dialog;

    public RotateSpinDismissToSplashListener(RotateSpinActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
        // No finish() call or intent flags are used here, so the spin screen stays below the
        // splash screen on the back stack.
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
