/*
 * Handles a failed home-screen request: it hides the progress bar, logs the error and, for
 * connection-type failures, calls the activity's static connection-error display.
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
import com.garterix.ucpubg.HomeActivity;

public class HomeErrorHandler implements Response.ErrorListener {

    public final HomeActivity activity;

    public HomeErrorHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The bar is hidden for every failure. A ServerError or ParseError therefore leaves the
        // screen with no spinner and no message, while network, auth, no-connection and timeout
        // errors show one.
        activity.progressBar.setVisibility(View.GONE);
        Log.d("call", "LoginError: " + error);
        if (error instanceof NetworkError || error instanceof AuthFailureError
                || error instanceof NoConnectionError || error instanceof TimeoutError) {
            HomeActivity.showConnectionError(activity);
        }
    }
}
