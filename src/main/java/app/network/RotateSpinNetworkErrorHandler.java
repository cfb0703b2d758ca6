/*
 * Logs a failed spin-screen text request and hides the progress bar, whatever kind of error it is.
 */
package app.network;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.RotateSpinActivity;

public class RotateSpinNetworkErrorHandler implements Response.ErrorListener {

    public final RotateSpinActivity activity;

    public RotateSpinNetworkErrorHandler(RotateSpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("networkeroor", error.toString());
        // No error kind is singled out, so the user sees only the bar disappear and no message.
        activity.progressBar.setVisibility(View.GONE);
    }
}
