/*
 * Success callback for a ScratchActivity request. It reloads the user's data, queues a
 * ScratchLogRequest to the log-history endpoint with the user's phone number, hides the progress
 * bar, and finally logs the "Response" field of the JSON reply.
 */
package app.network;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.Request;
import com.garterix.ucpubg.ScratchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchResponseListener implements Response.Listener<String> {
    public final ScratchActivity activity;

    public ScratchResponseListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ScratchActivity.reloadUserData(activity);
        // The plus sign is stripped, so +911234567890 is sent as 911234567890.
        String phone = activity.user.getPhoneNumber().replace("+","");
        // The log request is queued before the reply is parsed, whatever it contains; its success
        // goes to ScratchResponseHandler and its errors to ScratchErrorListener.
        ScratchLogRequest scratchLogRequest = new ScratchLogRequest(activity, Request.Method.POST, "https://backend.example/testspin/loghistory.php", new ScratchResponseHandler(activity), new ScratchErrorListener(activity), phone);
        activity.requestQueue.add(scratchLogRequest);
        activity.progressBar.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            String value = json.getString("Response");
            Log.d("response",value);
        } catch (JSONException e) {
            // A reply that is not JSON, or that has no "Response" key, is only logged.
            Log.d("call","LoginException: "+e);
        }
    }
}
