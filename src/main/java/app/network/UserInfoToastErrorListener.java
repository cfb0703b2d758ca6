package app.network;

import android.util.Log;
import android.widget.Toast;

import com.garterix.ucpubg.UserInfoActivity;

public class UserInfoToastErrorListener implements c.a.b.p.a_2 {

    public final UserInfoActivity activity;


    public UserInfoToastErrorListener(UserInfoActivity activityName) {
        this.activity = activityName;
    }

    @Override
    public void a(c.a.b.t error) {
        Log.d("call","LoginError: "+error);
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
        activity.loadingView.b();
    }
}
