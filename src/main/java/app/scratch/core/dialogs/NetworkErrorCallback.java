package app.scratch.core.dialogs;

import android.content.Intent;

import com.garterix.ucpubg.SplashActivity;
import com.garterix.ucpubg.puzzle.PuzzleActivity;

import libs.mjn.prettydialog.PrettyDialog;

public class NetworkErrorCallback implements j.a.a.e_2 {

    public final PuzzleActivity activity;
    public final PrettyDialog dialog;

    public NetworkErrorCallback(PuzzleActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
