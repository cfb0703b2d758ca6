/*
 * Reads a user's registration status from a JSONArray reply; when it is "true", saves the
 * "register" preference and opens the home screen.
 */
package app.network;

import android.content.Intent;

import app.spin.core.ads.PreferenceHelper;

import com.android.volley.Response;
import com.garterix.ucpubg.HomeActivity;
import com.garterix.ucpubg.UserInfoActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoStatusHandler implements Response.Listener {

    public final UserInfoActivity activity;

    public UserInfoStatusHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        activity.loadingView.stop();
        try {
            // Each element is checked, so two elements with "true" start the home screen twice. An
            // empty array only stops the loader.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // statusMessage keeps the last value read. If an element lacks the key, the
                // exception leaves it at its earlier value.
                activity.statusMessage = jsonObject.getString("Registered_Status");
                // The match is case-sensitive, so "True" or "1" leaves the user on this screen.
                if (activity.statusMessage.equals("true")) {
                    PreferenceHelper.put("register", "true", activity);
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
