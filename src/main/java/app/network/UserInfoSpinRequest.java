/*
 * Posts the referral flag as the "Spin" value for one phone number.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.UserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class UserInfoSpinRequest extends StringRequest {

    public final UserInfoActivity activity;
    public final String phone;

    public UserInfoSpinRequest(UserInfoActivity activity, int method, String url,
                               Response.Listener listener, Response.ErrorListener errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
    }

    // Form fields posted with the request
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content_Type", "application/json");

        params.put("Phone", this.phone);
        // This is read from the activity when Volley builds the body, so the value sent is the
        // flag at send time, e.g. "1" once a referral code has matched. A change to the flag
        // before sending alters what goes out.
        params.put("Spin", activity.referralFlag);
        return params;
    }
}
