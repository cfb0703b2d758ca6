package app.network;

import android.content.Intent;

import com.garterix.ucpubg.AccountActivity;
import com.garterix.ucpubg.SplashActivity;

import libs.mjn.prettydialog.PrettyDialog;

public class AccountDismissToSplashListener implements j.a.a.e_2 {
    public final AccountActivity activity;
    public final PrettyDialog dialog;

    public AccountDismissToSplashListener(AccountActivity activityName, PrettyDialog dialog) {
        this.activity = activityName;
        this.dialog = dialog;
    }

    @Override
    public void a() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
