package app.network;

import com.garterix.ucpubg.UserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class UserInfoSpinRequest extends c.a.b.v.j_2 {

    public final UserInfoActivity activity;
    public final String phone;

    public UserInfoSpinRequest(UserInfoActivity activity, int method, String url,
                               c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
    }

    // Form fields posted with the request
    @Override
    public Map<String, String> f() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content_Type", "application/json");

        params.put("Phone", this.phone);
        params.put("Spin", activity.referralFlag);
        return params;
    }
}
