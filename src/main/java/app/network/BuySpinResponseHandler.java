package app.network;

import android.util.Log;

import com.garterix.ucpubg.BuySpinActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BuySpinResponseHandler implements c.a.b.p.b_2 {

    public final BuySpinActivity activity;

    public BuySpinResponseHandler(BuySpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String responseStr = (String) response;
        activity.loadingView.b();
        activity.loadUserData();
        try {
            JSONObject res = new JSONObject(responseStr);
            Log.d("response", res.getString("Response"));
        } catch (JSONException e) {
            Log.d("call", "LoginException: " + e);
        }
    }
}
