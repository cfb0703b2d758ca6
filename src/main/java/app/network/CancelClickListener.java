/*
 * Click handler that only cancels the given AlertDialog, which also fires the dialog's cancel
 * listener if one is set.
 */
package app.network;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.garterix.ucpubg.AccountActivity;

public class CancelClickListener implements View.OnClickListener {
    public final AccountActivity activity;
    public final AlertDialog dialog;

    public CancelClickListener(AccountActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
