package app.network;

import android.util.Log;
import android.view.View;

import com.garterix.ucpubg.ScratchActivity;

public class ScratchErrorHandler implements c.a.b.p.a_2 {

    public final ScratchActivity activity;

    public ScratchErrorHandler(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.t error) {
        Log.d("networkeroor", error.toString());
        activity.progressBar.setVisibility(View.GONE);
    }
}
