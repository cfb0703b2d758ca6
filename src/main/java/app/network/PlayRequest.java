/*
 * Posts the player's phone together with the activity's current UC count and new spin count.
 * getParams runs when Volley builds the body, so those two values are read from the activity at
 * send time, not at construction.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.PlayActivity;

import java.util.HashMap;
import java.util.Map;

public class PlayRequest extends StringRequest {
    public final PlayActivity activity;
    public final String phone;

    public PlayRequest(PlayActivity activity,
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
        // Sent as a form field, not an HTTP header.
        params.put("Content_Type", "application/json");
        params.put("Phone",this.phone);
        params.put("UC",this.activity.ucCount);
        params.put("Buy_spin",this.activity.newSpinCount);
        return params;
    }
}
