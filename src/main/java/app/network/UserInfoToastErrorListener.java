/*
 * Error callback for user info requests: besides logging the VolleyError, it shows the error text
 * in a short toast and then stops the activity's loading view.
 */
package app.network;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.UserInfoActivity;

public class UserInfoToastErrorListener implements Response.ErrorListener {

    public final UserInfoActivity activity;


    public UserInfoToastErrorListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("call","LoginError: "+error);
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
        activity.loadingView.stop();
    }
}
