package app.network;

import android.util.Log;

import com.garterix.ucpubg.AccountActivity;

public class AccountErrorListener implements c.a.b.p.a_2 {

    public final AccountActivity activity;


    public AccountErrorListener(AccountActivity activityName) {
        this.activity = activityName;
    }

    @Override
    public void a(c.a.b.t error) {
        activity.progressDialog.dismiss();
        Log.d("call","LoginError: "+error);
        if (error instanceof c.a.b.j_2) {
            AccountActivity.showConnectionError(activity);
        } else if (error instanceof c.a.b.a_2) {
            AccountActivity.showConnectionError(activity);
        } else if (error instanceof c.a.b.l) {
            AccountActivity.showConnectionError(activity);
        } else if (error instanceof c.a.b.s) {
            AccountActivity.showConnectionError(activity);
        }
    }
}
