/*
 * Success callback for the account totals request: it closes the progress dialog, parses the body
 * as a JSON object and logs its Response field.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.AccountActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountResponseListener implements Response.Listener {
    public final AccountActivity activity;

    public AccountResponseListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // StringRequest delivers a String, so the cast holds for the requests paired with this
        // listener.
        String responseStr = (String) response;
        activity.progressDialog.dismiss();
        try {
            JSONObject res = new JSONObject(responseStr);
            String result = res.getString("Response");
            Log.d("response",result);

        } catch (JSONException e) {
            // A body that is not JSON or lacks Response ends here with only a log line; the dialog
            // is already closed.
            Log.d("call","LoginException: "+e);
        }
    }
}
