package app.network;

import android.util.Log;

import com.garterix.ucpubg.NoGuesssingActivity;

public class NoGuessingErrorHandler implements c.a.b.p.a_2 {

    public final NoGuesssingActivity activity;

    public NoGuessingErrorHandler(NoGuesssingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.t error) {
        activity.progressDialog.dismiss();
        Log.d("call", "LoginError: " + error);
        if (error instanceof c.a.b.j_2 || error instanceof c.a.b.a_2
                || error instanceof c.a.b.l || error instanceof c.a.b.s) {
            NoGuesssingActivity.showNetworkError(activity);
        }
    }
}
