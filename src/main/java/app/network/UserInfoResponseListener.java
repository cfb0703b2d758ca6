/*
 * Success callback for user info requests: it stops the loading view, then parses the body as JSON
 * and logs its Response field.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.UserInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoResponseListener implements Response.Listener {
    public final UserInfoActivity activity;

    public UserInfoResponseListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        activity.loadingView.stop();
        try {
            JSONObject res = new JSONObject(responseStr);
            String result = res.getString("Response");
            Log.d("response",result);

        } catch (JSONException e) {
            // Parse failures are only logged; the loading view is already stopped.
            Log.d("call","LoginException: "+e);
        }
    }
}
