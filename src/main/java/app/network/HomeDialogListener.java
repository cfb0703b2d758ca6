/*
 * When the home screen's dialog button is pressed, dismisses the dialog and starts the splash
 * screen.
 */
package app.network;

import android.content.Intent;

import com.garterix.ucpubg.HomeActivity;
import com.garterix.ucpubg.SplashActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class HomeDialogListener implements PrettyDialogCallback {

    public final HomeActivity activity;
    public final PrettyDialog dialog;

    public HomeDialogListener(HomeActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        // The home activity is not finished here, so it remains in the back stack beneath the
        // splash screen.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
