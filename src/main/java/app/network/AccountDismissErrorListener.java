/*
 * Volley error callback for account requests. It closes the activity's progress dialog and logs
 * the error. For network, auth-failure, no-connection or timeout errors it then asks the activity
 * to show its error UI. Any other VolleyError subtype is only logged.
 */
package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.AccountActivity;

public class AccountDismissErrorListener implements Response.ErrorListener {

    public final AccountActivity activity;


    public AccountDismissErrorListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first, so the progress dialog closes whatever kind of error arrived.
        activity.progressDialog.dismiss();
        Log.d("call","LoginError: "+error);
        if (error instanceof NetworkError) {
            activity.showError();
        } else if (error instanceof AuthFailureError) {
            activity.showError();
        } else if (error instanceof NoConnectionError) {
            activity.showError();
        } else if (error instanceof TimeoutError) {
            activity.showError();
        }
    }
}
