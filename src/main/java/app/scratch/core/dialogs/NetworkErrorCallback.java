/*
 * Button callback for a dialog shown over a PuzzleActivity: a click closes that dialog, then
 * starts SplashActivity from the same activity. Both are held in final fields set at construction.
 */
package app.scratch.core.dialogs;

import android.content.Intent;

import com.garterix.ucpubg.SplashActivity;
import com.garterix.ucpubg.puzzle.PuzzleActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class NetworkErrorCallback implements PrettyDialogCallback {

    public final PuzzleActivity activity;
    public final PrettyDialog dialog;

    public NetworkErrorCallback(PuzzleActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
