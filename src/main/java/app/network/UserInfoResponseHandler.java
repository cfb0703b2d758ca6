/*
 * Completes registration on any successful reply. It stops the loader, toasts the raw reply,
 * stores "register" = "true" through PreferenceHelper and opens the home screen, then logs the
 * "Response" field.
 */
package app.network;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.spin.core.ads.PreferenceHelper;

import com.android.volley.Response;
import com.garterix.ucpubg.HomeActivity;
import com.garterix.ucpubg.UserInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoResponseHandler implements Response.Listener {

    public final UserInfoActivity activity;

    public UserInfoResponseHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        activity.loadingView.stop();
        Toast.makeText(activity, "" + responseStr, Toast.LENGTH_SHORT).show();
        // The flag is stored before parsing, and the reply's content is never inspected, so any
        // success body, JSON or not, marks the user registered.
        PreferenceHelper.put("register", "true", activity);
        // The user-info activity is not finished, so it stays beneath the home screen in the back
        // stack.
        activity.startActivity(new Intent(activity, HomeActivity.class));
        try {
            JSONObject res = new JSONObject(responseStr);
            Log.d("response", res.getString("Response"));
        } catch (JSONException e) {
            Log.d("call", "LoginException: " + e);
        }
    }
}
