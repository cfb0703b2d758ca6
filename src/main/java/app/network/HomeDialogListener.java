package app.network;

import android.content.Intent;

import com.garterix.ucpubg.HomeActivity;
import com.garterix.ucpubg.SplashActivity;

import libs.mjn.prettydialog.PrettyDialog;

public class HomeDialogListener implements j.a.a.e_2 {

    public final HomeActivity activity;
    public final PrettyDialog dialog;

    public HomeDialogListener(HomeActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
