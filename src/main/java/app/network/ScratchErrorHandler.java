/*
 * Logs a failed scratch-screen request and hides the progress bar for every kind of error.
 */
package app.network;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.ScratchActivity;

public class ScratchErrorHandler implements Response.ErrorListener {

    public final ScratchActivity activity;

    public ScratchErrorHandler(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("networkeroor", error.toString());
        // No message is shown, so the user sees only the bar disappear.
        activity.progressBar.setVisibility(View.GONE);
    }
}
