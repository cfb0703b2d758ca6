package app.network;

import android.util.Log;
import android.view.View;

import com.garterix.ucpubg.RotateSpinActivity;

public class RotateSpinTextResponseHandler implements c.a.b.p.b_2 {

    public final RotateSpinActivity activity;

    public RotateSpinTextResponseHandler(RotateSpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String text = (String) response;
        Log.d("networkeroor", text.toString());
        activity.connectionStatus = text.trim();
        activity.progressBar.setVisibility(View.GONE);
    }
}
