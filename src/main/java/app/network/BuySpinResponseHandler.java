/*
 * Handles a successful spin purchase: it stops the loader, reloads the activity's data and shows
 * its success view, then logs the server's "Response" field.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.BuySpinActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BuySpinResponseHandler implements Response.Listener {

    public final BuySpinActivity activity;

    public BuySpinResponseHandler(BuySpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // The screen updates run before parsing, so any success body, even one that is not JSON or
        // lacks "Response", counts as a completed purchase. A parse failure is only logged.
        activity.rotateLoading.stop();
        activity.loadData();
        activity.success.show();
        try {
            JSONObject res = new JSONObject(responseStr);
            Log.d("response", res.getString("Response"));
        } catch (JSONException e) {
            Log.d("call", "LoginException: " + e);
        }
    }
}
