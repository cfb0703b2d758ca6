package app.network;

import android.view.View;

import com.garterix.ucpubg.AccountActivity;

public class CancelClickListener implements View.OnClickListener {
    public final AccountActivity activity;
    public final b.b.k.g_2 dialog;

    public CancelClickListener(AccountActivity activityName, b.b.k.g_2 dialog) {
        this.activity = activityName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
