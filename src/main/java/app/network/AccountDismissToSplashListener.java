/*
 * PrettyDialog button handler on the account screen: a click closes the dialog and then launches
 * the splash activity from the account activity.
 */
package app.network;

import android.content.Intent;

import com.garterix.ucpubg.AccountActivity;
import com.garterix.ucpubg.SplashActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class AccountDismissToSplashListener implements PrettyDialogCallback {
    public final AccountActivity activity;
    public final PrettyDialog dialog;

    public AccountDismissToSplashListener(AccountActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
        // Neither finish() nor intent flags are used here, so the account screen stays on the back
        // stack below the splash screen.
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
