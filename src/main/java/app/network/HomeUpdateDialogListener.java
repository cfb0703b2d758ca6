/*
 * Button handler for the update prompt: it dismisses the prompt and opens the store listing for
 * this app's package through a market URI.
 */
package app.network;

import android.content.Intent;
import android.net.Uri;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class HomeUpdateDialogListener implements PrettyDialogCallback {

    public final HomeVersionResponseHandler owner;
    public final PrettyDialog dialog;

    public HomeUpdateDialogListener(HomeVersionResponseHandler owner, PrettyDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    // Opens the app's store page
    @Override
    public void onClick() {
        dialog.dismiss();
        owner.activity.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + owner.activity.getPackageName())));
    }
}
