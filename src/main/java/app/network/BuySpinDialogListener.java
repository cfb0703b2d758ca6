/*
 * When its button is pressed, closes a dialog on the spin-purchase screen and opens the splash
 * screen.
 */
package app.network;

import android.content.Intent;

import com.garterix.ucpubg.BuySpinActivity;
import com.garterix.ucpubg.SplashActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class BuySpinDialogListener implements PrettyDialogCallback {

    public final BuySpinActivity activity;
    public final PrettyDialog dialog;

    public BuySpinDialogListener(BuySpinActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        // The dialog is dismissed first; the buying activity is not finished, so it stays beneath
        // the splash screen in the back stack.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
