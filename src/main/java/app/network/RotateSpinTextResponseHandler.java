/*
 * Stores a plain-text server reply, trimmed, as the spin activity's connection status and hides
 * the progress bar.
 */
package app.network;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.garterix.ucpubg.RotateSpinActivity;

public class RotateSpinTextResponseHandler implements Response.Listener {

    public final RotateSpinActivity activity;

    public RotateSpinTextResponseHandler(RotateSpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        Log.d("networkeroor", text);
        // trim drops surrounding whitespace and newlines, e.g. " ok\n" becomes "ok", so the stored
        // status holds only the bare text.
        activity.connectionStatus = text.trim();
        activity.progressBar.setVisibility(View.GONE);
    }
}
