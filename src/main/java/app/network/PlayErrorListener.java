package app.network;

import android.util.Log;
import android.widget.Toast;

import com.garterix.ucpubg.PlayActivity;

public class PlayErrorListener implements c.a.b.p.a_2 {

    public final PlayActivity activity;


    public PlayErrorListener(PlayActivity activityName) {
        this.activity = activityName;
    }

    @Override
    public void a(c.a.b.t error) {
        Log.d("call","LoginError: "+error);
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
        Log.d("call","LoginError: "+error);
        if (error instanceof c.a.b.j_2) {
        } else if (error instanceof c.a.b.a_2) {
        } else if (error instanceof c.a.b.l) {
        } else if (error instanceof c.a.b.s) {
        }
    }
}
