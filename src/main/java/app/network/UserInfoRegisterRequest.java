/*
 * Posts a new user's registration: name, email, referral code and phone from construction, fixed
 * starting values for balances and dates, and two values read from the activity. Volley calls
 * getParams when it builds the body, so activity.referralFlag and activity.ntpTime are taken at
 * send time, not when the request object is made.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.UserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRegisterRequest extends StringRequest {

    public final UserInfoActivity activity;
    public final String name;
    public final String email;
    public final String referral;
    public final String phone;

    public UserInfoRegisterRequest(UserInfoActivity activity, int method, String url,
                                   Response.Listener listener, Response.ErrorListener errorListener,
                                   String name, String email, String referral, String phone) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.name = name;
        this.email = email;
        this.referral = referral;
        this.phone = phone;
    }

    // Form fields posted with the request
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content_Type", "application/json");

        params.put("Name", this.name);
        params.put("Email", this.email);
        params.put("Reffral", this.referral);
        params.put("Phone", this.phone);
        // New accounts start registered, with "0" for UC and total UC and "0" for both the
        // last-spin and last-scratch dates.
        params.put("Registered_Status", "true");
        params.put("UC", "0");
        // This carries the referral flag as it stands when the body is built, e.g. "1" once a code
        // has matched.
        params.put("Buy_spin", activity.referralFlag);
        params.put("Total_UC", "0");
        params.put("Spin_today_date", "0");
        params.put("Scratch_today_date", "0");
        params.put("date", activity.ntpTime);
        return params;
    }
}
