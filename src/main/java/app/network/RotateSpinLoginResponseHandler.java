/*
 * On a successful spin-screen post, asks the activity to refresh its user data, then logs the
 * "Response" field of the JSON reply.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.RotateSpinActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RotateSpinLoginResponseHandler implements Response.Listener {

    public final RotateSpinActivity activity;

    public RotateSpinLoginResponseHandler(RotateSpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // The refresh comes first, so it happens for any success body. A reply that is not JSON,
        // or that lacks "Response", only adds a log line.
        RotateSpinActivity.refreshUserData(activity);
        try {
            JSONObject res = new JSONObject(responseStr);
            Log.d("response", res.getString("Response"));
        } catch (JSONException e) {
            Log.d("call", "LoginException: " + e);
        }
    }
}
