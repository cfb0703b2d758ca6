/*
 * Handles a successful scratch post by logging the "Response" field of its JSON body; it changes
 * no screen state.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.ScratchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchResponseHandler implements Response.Listener {

    public final ScratchActivity activity;

    public ScratchResponseHandler(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            // A body that is not JSON, or that lacks "Response", throws here and is caught,
            // leaving only a log line.
            JSONObject res = new JSONObject(responseStr);
            Log.d("response", res.getString("Response"));
        } catch (JSONException e) {
            Log.d("call", "LoginException: " + e);
        }
    }
}
