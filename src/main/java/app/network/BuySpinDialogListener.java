package app.network;

import android.content.Intent;

import com.garterix.ucpubg.BuySpinActivity;
import com.garterix.ucpubg.SplashActivity;

import libs.mjn.prettydialog.PrettyDialog;

public class BuySpinDialogListener implements j.a.a.e_2 {

    public final BuySpinActivity activity;
    public final PrettyDialog dialog;

    public BuySpinDialogListener(BuySpinActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
