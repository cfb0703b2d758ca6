/*
 * Volley string request that posts a spin purchase. The phone, UC and Buy_spin values are fixed in
 * the constructor and returned by getParams as form fields. The response and any error go to the
 * listeners passed in.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.RotateSpinActivity;

import java.util.HashMap;
import java.util.Map;

public class BuySpinRequest extends StringRequest {
    public final RotateSpinActivity activity;
    public final String phone;
    public final String uc;
    public final String buySpin;

    public BuySpinRequest(RotateSpinActivity activity,
                          int type, String url,
                          Response.Listener listener,
                          Response.ErrorListener errorListener,
                          String phone,
                          String uc,
                          String buySpin
    ) {
        super(type, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
        this.uc = uc;
        this.buySpin = buySpin;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Content_Type travels as a body field, not as a request header.
        params.put("Content_Type", "application/json");
        params.put("Phone",this.phone);
        params.put("UC",this.uc);
        params.put("Buy_spin",this.buySpin);
        return params;
    }


}
