/*
 * Error callback for play requests: it logs the VolleyError and shows its string form in a short
 * toast on the play activity, touching no progress UI.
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
import com.garterix.ucpubg.PlayActivity;

public class PlayErrorListener implements Response.ErrorListener {

    public final PlayActivity activity;


    public PlayErrorListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("call","LoginError: "+error);
        // Concatenation calls the error's toString, so the toast shows the error class name and
        // its message.
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
        Log.d("call","LoginError: "+error);
        if (error instanceof NetworkError) {
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof TimeoutError) {
        }
    }
}
