package app.network;

import android.util.Log;

import com.garterix.ucpubg.ScratchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchResponseHandler implements c.a.b.p.b_2 {

    public final ScratchActivity activity;

    public ScratchResponseHandler(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String responseStr = (String) response;
        try {
            JSONObject res = new JSONObject(responseStr);
            Log.d("response", res.getString("Response"));
        } catch (JSONException e) {
            Log.d("call", "LoginException: " + e);
        }
    }
}
