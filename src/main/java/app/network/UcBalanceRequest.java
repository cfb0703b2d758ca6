/*
 * POST request that carries the player's phone number and raised UC counts as form parameters,
 * computed from NoGuesssingActivity's fields when Volley builds the body.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.NoGuesssingActivity;

import java.util.HashMap;
import java.util.Map;

public class UcBalanceRequest extends StringRequest {
    public final NoGuesssingActivity activity;
    public final String phone;

    public UcBalanceRequest(NoGuesssingActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>();
        params.put("Content_Type","application/json");
        params.put("Phone", phone);
        // Both counts are the activity's stored strings plus 5, so uc "20" is sent as UC "25" and
        // totalUc "100" as Total_UC "105". A null or non-numeric string makes parseInt throw
        // NumberFormatException.
        int i = Integer.parseInt(activity.uc) + 5;
        params.put("UC", String.valueOf(i));
        i = Integer.parseInt(activity.totalUc) + 5;
        params.put("Total_UC", String.valueOf(i));
        return params;
    }
}
