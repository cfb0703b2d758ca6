package app.network;

import android.util.Log;

import com.garterix.ucpubg.UserInfoActivity;

public class UserInfoErrorListener implements c.a.b.p.a_2 {

    public final UserInfoActivity activity;


    public UserInfoErrorListener(UserInfoActivity activityName) {
        this.activity = activityName;
    }

    @Override
    public void a(c.a.b.t error) {
        Log.d("call","LoginError: "+error);
        activity.loadingView.b();
    }
}
