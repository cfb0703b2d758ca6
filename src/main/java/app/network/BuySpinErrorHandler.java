/*
 * Reacts to a failed spin-purchase request: it logs the error, shows its text in a short toast,
 * stops the activity's loading animation and, for connection-type failures, asks the activity to
 * show its error view.
 */
package app.network;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.BuySpinActivity;

public class BuySpinErrorHandler implements Response.ErrorListener {

    public final BuySpinActivity activity;

    public BuySpinErrorHandler(BuySpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("call", "LoginError: " + error);
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
        activity.rotateLoading.stop();
        Log.d("call", "LoginError: " + error);
        // Only network, authentication, no-connection and timeout failures reach showError. Any
        // other VolleyError, such as a ServerError, ends after the toast with the loader already
        // stopped.
        if (error instanceof NetworkError || error instanceof AuthFailureError
                || error instanceof NoConnectionError || error instanceof TimeoutError) {
            activity.showError();
        }
    }
}
