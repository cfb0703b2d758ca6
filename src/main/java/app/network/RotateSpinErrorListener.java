package app.network;

import android.util.Log;
import android.view.View;

import com.garterix.ucpubg.RotateSpinActivity;

public class RotateSpinErrorListener implements c.a.b.p.a_2 {

    public final RotateSpinActivity activity;


    public RotateSpinErrorListener(RotateSpinActivity activityName) {
        this.activity = activityName;
    }

    @Override
    public void a(c.a.b.t error) {
        activity.progressBar.setVisibility(View.GONE);
        Log.d("call","LoginError: "+error);
        if (error instanceof c.a.b.j_2) {
            RotateSpinActivity.showConnectionError(activity);
        } else if (error instanceof c.a.b.a_2) {
            RotateSpinActivity.showConnectionError(activity);
        } else if (error instanceof c.a.b.l) {
            RotateSpinActivity.showConnectionError(activity);
        } else if (error instanceof c.a.b.s) {
            RotateSpinActivity.showConnectionError(activity);
        }
    }
}
