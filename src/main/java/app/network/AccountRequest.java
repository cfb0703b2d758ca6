/*
 * Volley string request that sends account totals as form fields. Volley calls getParams when it
 * builds the body, so the remaining and total UC are read from the activity at send time rather
 * than at construction. The phone number is fixed in the constructor.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.AccountActivity;

import java.util.HashMap;
import java.util.Map;

public class AccountRequest extends StringRequest {
    public final AccountActivity activity;
    public final String phone;

    public AccountRequest(AccountActivity activity,
                          int type, String url,
                          Response.Listener listener,
                          Response.ErrorListener errorListener,
                          String phone
    ) {
        super(type, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Sent as an ordinary form field named Content_Type, not as an HTTP header.
        params.put("Content_Type", "application/json");
        params.put("Phone",this.phone);
        params.put("UC",this.activity.remainingUc);
        params.put("Total_UC",this.activity.totalUc);
        return params;
    }


}
