package app.network;

import com.garterix.ucpubg.PlayActivity;

import java.util.HashMap;
import java.util.Map;

public class PlayRequest extends c.a.b.v.j_2 {
    public final PlayActivity activity;
    public final String phone;

    public PlayRequest(PlayActivity activityName,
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
        params.put("UC",this.activity.ucCount);
        params.put("Buy_spin",this.activity.newSpinCount);
        return params;
    }
}
