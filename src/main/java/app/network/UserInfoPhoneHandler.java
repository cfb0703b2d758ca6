package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.UserInfoActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPhoneHandler implements Response.Listener {

    public final UserInfoActivity activity;

    public UserInfoPhoneHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        activity.loadingView.b();
        activity.referralMatch = null;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                activity.referralMatch = jsonObject.getString("Phone");
            }
        } catch (JSONException e) {
            Log.d("call", "LoginException: " + e);
        }
        activity.onReferralChecked();
    }
}
