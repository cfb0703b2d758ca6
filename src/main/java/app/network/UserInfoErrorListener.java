/*
 * Error callback for user info requests: it logs the VolleyError and stops the activity's loading
 * view, so the screen leaves its loading state.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.UserInfoActivity;

public class UserInfoErrorListener implements Response.ErrorListener {

    public final UserInfoActivity activity;


    public UserInfoErrorListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("call","LoginError: "+error);
        activity.loadingView.stop();
    }
}
