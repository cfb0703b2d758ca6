/*
 * Stops the user-info screen's loading view when a request fails; it shows no message and leaves
 * the save button as it was.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garterix.ucpubg.UserInfoActivity;

public class UserInfoFailureHandler implements Response.ErrorListener {

    public final UserInfoActivity activity;

    public UserInfoFailureHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingView.stop();
    }
}
