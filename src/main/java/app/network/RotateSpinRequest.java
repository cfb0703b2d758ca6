/*
 * Volley string request that posts the result of a spin. The phone, the spin date and the UC total
 * are fixed at construction and sent by getParams as form fields.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.RotateSpinActivity;

import java.util.HashMap;
import java.util.Map;

public class RotateSpinRequest extends StringRequest {
    public final RotateSpinActivity activity;
    public final String phone;
    public final String spinDate;
    public final String totalUc;

    public RotateSpinRequest(RotateSpinActivity activity,
                             int type, String url,
                             Response.Listener listener,
                             Response.ErrorListener errorListener,
                             String phone,
                             String spinDate,
                             String totalUc
    ) {
        super(type, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
        this.spinDate = spinDate;
        this.totalUc = totalUc;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Content_Type is only a form field here; the request body keeps Volley's form encoding.
        params.put("Content_Type", "application/json");
        params.put("Phone",this.phone);
        params.put("Spin_today_date",this.spinDate);
        // The same total is sent under both the uc and Total_UC keys.
        params.put("uc",this.totalUc);
        params.put("Total_UC",this.totalUc);
        return params;
    }


}
