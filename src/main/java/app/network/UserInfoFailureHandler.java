package app.network;

import com.garterix.ucpubg.UserInfoActivity;

public class UserInfoFailureHandler implements c.a.b.p.a_2 {

    public final UserInfoActivity activity;

    public UserInfoFailureHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.t error) {
        activity.loadingView.b();
    }
}
