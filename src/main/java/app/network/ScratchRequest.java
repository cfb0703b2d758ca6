package app.network;

import com.garterix.ucpubg.ScratchActivity;

import java.util.HashMap;
import java.util.Map;

public class ScratchRequest extends c.a.b.v.j_2 {

    public final ScratchActivity activity;
    public final String phone;
    public final String scratchDate;
    public final String uc;

    public ScratchRequest(ScratchActivity activity, int method, String url,
                          c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener,
                          String phone, String scratchDate, String uc) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
        this.scratchDate = scratchDate;
        this.uc = uc;
    }

    // Form fields posted with the request
    @Override
    public Map<String, String> f() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content_Type", "application/json");

        params.put("Phone", this.phone);
        params.put("Scratch_today_date", this.scratchDate);
        params.put("uc", this.uc);
        params.put("Total_UC", this.uc);
        return params;
    }
}
