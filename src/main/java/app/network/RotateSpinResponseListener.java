/*
 * Success callback for a spin request: it hides the progress bar, asks the activity to fetch fresh
 * user data, then logs the Response field of the JSON body.
 */
package app.network;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.garterix.ucpubg.RotateSpinActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RotateSpinResponseListener implements Response.Listener {
    public final RotateSpinActivity activity;

    public RotateSpinResponseListener(RotateSpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        activity.progressBar.setVisibility(View.GONE);
        // Runs before parsing, so the refetch is not skipped when the body fails to parse.
        activity.fetchUserData();
        try {
            JSONObject res = new JSONObject(responseStr);
            String result = res.getString("Response");
            Log.d("response",result);

        } catch (JSONException e) {
            Log.d("call","LoginException: "+e);
        }
    }
}
