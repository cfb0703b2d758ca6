/*
 * Posts a scratch result for one phone number, with the scratch date and a UC amount fixed at
 * construction.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.ScratchActivity;

import java.util.HashMap;
import java.util.Map;

public class ScratchRequest extends StringRequest {

    public final ScratchActivity activity;
    public final String phone;
    public final String scratchDate;
    public final String uc;

    public ScratchRequest(ScratchActivity activity, int method, String url,
                          Response.Listener listener, Response.ErrorListener errorListener,
                          String phone, String scratchDate, String uc) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
        this.scratchDate = scratchDate;
        this.uc = uc;
    }

    // Form fields posted with the request
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content_Type", "application/json");

        params.put("Phone", this.phone);
        params.put("Scratch_today_date", this.scratchDate);
        params.put("uc", this.uc);
        // The same amount goes out under two keys, e.g. uc "5" sends uc=5 and Total_UC=5. Both
        // keys carry the value passed in, not a total computed here.
        params.put("Total_UC", this.uc);
        return params;
    }
}
