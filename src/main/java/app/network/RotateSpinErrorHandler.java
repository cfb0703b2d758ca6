package app.network;

import android.util.Log;

import com.garterix.ucpubg.RotateSpinActivity;

public class RotateSpinErrorHandler implements c.a.b.p.a_2 {

    public final RotateSpinActivity activity;

    public RotateSpinErrorHandler(RotateSpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.t error) {
        Log.d("call", "LoginError: " + error);
        if (error instanceof c.a.b.j_2 || error instanceof c.a.b.a_2
                || error instanceof c.a.b.l || error instanceof c.a.b.s) {
            RotateSpinActivity.showConnectionError(activity);
        }
    }
}
