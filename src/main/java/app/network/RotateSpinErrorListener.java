/*
 * Error callback for spin requests. It hides the activity's progress bar and logs the error. For
 * network, auth-failure, no-connection or timeout errors it also shows the activity's
 * connection-error UI through the static helper. Other VolleyError subtypes, such as server or
 * parse errors, are only logged.
 */
package app.network;

import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.RotateSpinActivity;

public class RotateSpinErrorListener implements Response.ErrorListener {

    public final RotateSpinActivity activity;


    public RotateSpinErrorListener(RotateSpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        activity.progressBar.setVisibility(View.GONE);
        Log.d("call","LoginError: "+error);
        if (error instanceof NetworkError) {
            RotateSpinActivity.showConnectionError(activity);
        } else if (error instanceof AuthFailureError) {
            RotateSpinActivity.showConnectionError(activity);
        } else if (error instanceof NoConnectionError) {
            RotateSpinActivity.showConnectionError(activity);
        } else if (error instanceof TimeoutError) {
            RotateSpinActivity.showConnectionError(activity);
        }
    }
}
