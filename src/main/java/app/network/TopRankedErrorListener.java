package app.network;

import android.util.Log;

import com.garterix.ucpubg.TopRankedActivity;

public class TopRankedErrorListener implements c.a.b.p.a_2 {

    public final TopRankedActivity activity;


    public TopRankedErrorListener(TopRankedActivity activityName) {
        this.activity = activityName;
    }

    @Override
    public void a(c.a.b.t error) {
        Log.d("call","LoginError: "+error);
    }
}
