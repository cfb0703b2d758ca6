/*
 * Stores a plain-text reply, trimmed, as the scratch activity's connection status and hides its
 * progress bar.
 */
package app.network;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.garterix.ucpubg.ScratchActivity;

public class ScratchTextResponseHandler implements Response.Listener {

    public final ScratchActivity activity;

    public ScratchTextResponseHandler(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        Log.d("networkeroor", text);
        // For example, "ok\n" is stored as "ok", since trim strips leading and trailing
        // whitespace.
        activity.connectionStatus = text.trim();
        activity.progressBar.setVisibility(View.GONE);
    }
}
