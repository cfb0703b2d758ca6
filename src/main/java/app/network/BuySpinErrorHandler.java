package app.network;

import android.util.Log;
import android.widget.Toast;

import com.garterix.ucpubg.BuySpinActivity;

public class BuySpinErrorHandler implements c.a.b.p.a_2 {

    public final BuySpinActivity activity;

    public BuySpinErrorHandler(BuySpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.t error) {
        Log.d("call", "LoginError: " + error);
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
        activity.loadingView.b();
        Log.d("call", "LoginError: " + error);
        if (error instanceof c.a.b.j_2 || error instanceof c.a.b.a_2
                || error instanceof c.a.b.l || error instanceof c.a.b.s) {
            BuySpinActivity.showConnectionError(activity);
        }
    }
}
