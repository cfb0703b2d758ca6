/*
 * POST request that sends one scratch-play record for ScratchActivity as form parameters. Volley
 * calls getParams when it builds the request body, so the clock time and the activity's ntpTime
 * and prizeAmount are read at send time, not when the request is created.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.ScratchActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ScratchLogRequest extends StringRequest {
    public final ScratchActivity activity;
    public final String phone;

    public ScratchLogRequest(ScratchActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>();
        // Content_Type goes out as an ordinary form field, not as an HTTP header.
        params.put("Content_Type","application/json");
        params.put("mobile",phone);
        // Device clock time in Date.toString form, sent alongside the activity's ntpTime under
        // "date".
        String time = Calendar.getInstance().getTime().toString();
        params.put("time", time);
        params.put("date", activity.ntpTime);
        params.put("type", "Scratch");
        // Left empty for this Scratch record; the prize goes in ucwin.
        params.put("spinwin", "");
        params.put("ucwin", activity.prizeAmount);
        return params;
    }
}
