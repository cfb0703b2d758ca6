/*
 * On a successful guessing-screen post, closes the progress dialog and logs the "Response" field
 * of the JSON body.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.NoGuesssingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NoGuessingResponseHandler implements Response.Listener {

    public final NoGuesssingActivity activity;

    public NoGuessingResponseHandler(NoGuesssingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // The dialog closes before parsing, so a body that is not JSON, or that lacks "Response",
        // still clears the screen and is only logged.
        activity.progressDialog.dismiss();
        try {
            JSONObject res = new JSONObject(responseStr);
            Log.d("response", res.getString("Response"));
        } catch (JSONException e) {
            Log.d("call", "LoginException: " + e);
        }
    }
}
