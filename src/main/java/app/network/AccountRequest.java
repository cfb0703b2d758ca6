package app.network;

import com.garterix.ucpubg.AccountActivity;

import java.util.HashMap;
import java.util.Map;

public class AccountRequest extends c.a.b.v.j_2 {
    public final AccountActivity activity;
    public final String phone;

    public AccountRequest(AccountActivity activityName,
                          int type, String url,
                          c.a.b.p.b_2 listener,
                          c.a.b.p.a_2 errorListener,
                          String phone
    ) {
        super(type, url, listener, errorListener);
        this.activity = activityName;
        this.phone = phone;
    }

    @Override
    public Map<String, String> f() {
        Map<String, String> params = new HashMap<>();
        params.put("Content_Type", "application/json");
        params.put("Phone",this.phone);
        params.put("UC",this.activity.remainingUc);
        params.put("Total_UC",this.activity.totalUc);
        return params;
    }


}
