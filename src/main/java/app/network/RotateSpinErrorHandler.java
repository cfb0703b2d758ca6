/*
 * Logs a failed spin-screen request and, for network, authentication, no-connection or timeout
 * failures, calls the activity's static connection-error display.
 */
package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.RotateSpinActivity;

public class RotateSpinErrorHandler implements Response.ErrorListener {

    public final RotateSpinActivity activity;

    public RotateSpinErrorHandler(RotateSpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing on screen is reset here, and error kinds outside the four checked are only
        // logged.
        Log.d("call", "LoginError: " + error);
        if (error instanceof NetworkError || error instanceof AuthFailureError
                || error instanceof NoConnectionError || error instanceof TimeoutError) {
            RotateSpinActivity.showConnectionError(activity);
        }
    }
}
