/*
 * Error callback for the top-ranked list: it only logs the VolleyError and leaves the loading view
 * as it is.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.TopRankedActivity;

public class TopRankedErrorListener implements Response.ErrorListener {

    public final TopRankedActivity activity;


    public TopRankedErrorListener(TopRankedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("call","LoginError: "+error);
    }
}
