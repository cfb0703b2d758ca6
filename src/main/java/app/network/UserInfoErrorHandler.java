package app.network;

import android.util.Log;
import android.widget.Toast;

import com.garterix.ucpubg.UserInfoActivity;

public class UserInfoErrorHandler implements c.a.b.p.a_2 {

    public final UserInfoActivity activity;

    public UserInfoErrorHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.t error) {
        Log.d("call", "LoginError: " + error);
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
        activity.loadingView.b();
        activity.saveButton.setClickable(true);
        activity.saveButton.setEnabled(true);
    }
}
