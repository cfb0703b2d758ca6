package app.network;

import android.util.Log;
import android.view.View;

import com.garterix.ucpubg.ScratchActivity;

public class ScratchTextResponseHandler implements c.a.b.p.b_2 {

    public final ScratchActivity activity;

    public ScratchTextResponseHandler(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String text = (String) response;
        Log.d("networkeroor", text.toString());
        activity.message = text.trim();
        activity.progressBar.setVisibility(View.GONE);
    }
}
