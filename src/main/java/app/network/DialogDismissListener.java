/*
 * Handles a click on a PrettyDialog button shown over NoGuesssingActivity by closing that dialog
 * and then opening SplashActivity from the same activity.
 */
package app.network;

import android.content.Intent;

import com.garterix.ucpubg.NoGuesssingActivity;
import com.garterix.ucpubg.SplashActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class DialogDismissListener implements PrettyDialogCallback {
    public final NoGuesssingActivity activity;
    public final PrettyDialog dialog;

    public DialogDismissListener(NoGuesssingActivity activity, PrettyDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        // The dialog is closed first, and startActivity does not finish the current activity, so
        // NoGuesssingActivity stays on the back stack.
        dialog.dismiss();
        Intent intent = new Intent(activity,SplashActivity.class);
        activity.startActivity(intent);
    }
}
