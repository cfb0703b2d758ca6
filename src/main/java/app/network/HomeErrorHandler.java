package app.network;

import android.util.Log;
import android.view.View;

import com.garterix.ucpubg.HomeActivity;

public class HomeErrorHandler implements c.a.b.p.a_2 {

    public final HomeActivity activity;

    public HomeErrorHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.t error) {
        activity.progressBar.setVisibility(View.GONE);
        Log.d("call", "LoginError: " + error);
        if (error instanceof c.a.b.j_2 || error instanceof c.a.b.a_2
                || error instanceof c.a.b.l || error instanceof c.a.b.s) {
            HomeActivity.showConnectionError(activity);
        }
    }
}
