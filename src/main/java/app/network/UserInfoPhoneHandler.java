/*
 * Applies the result of a referral lookup to the user-info screen. It stores the phone returned
 * for the code, or null when none is returned, and then calls the activity's onReferralChecked.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.UserInfoActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPhoneHandler implements Response.Listener {

    public final UserInfoActivity activity;
    /**
     * This is the field's text at the time the lookup was sent. It is compared with the live
     * field, so a reply for "AB" is ignored once the user has typed "ABC".
     */
    public final String referral;

    public UserInfoPhoneHandler(UserInfoActivity activity, String referral) {
        this.activity = activity;
        this.referral = referral;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        activity.loadingView.stop();
        // an answer for an earlier text, or one after a code has matched, changes nothing
        if (!referral.equals(activity.referralInput.getText().toString()) || "1".equals(activity.referralFlag)) {
            return;
        }
        // The match is reset before the loop, so an empty array reports no match; with several
        // elements, the last "Phone" wins.
        activity.referralMatch = null;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                activity.referralMatch = jsonObject.getString("Phone");
            }
        } catch (JSONException e) {
            // On a parse error the loop stops, but onReferralChecked still runs with null or with
            // whatever phone was read before the failure.
            Log.d("call", "LoginException: " + e);
        }
        activity.onReferralChecked();
    }
}
