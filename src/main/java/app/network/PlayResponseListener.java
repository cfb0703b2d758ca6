package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.PlayActivity;
import com.garterix.ucpubg.gameboy_x.R;

import libs.mjn.prettydialog.PrettyDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayResponseListener implements Response.Listener {
    public final PlayActivity activity;

    public PlayResponseListener(PlayActivity activityName) {
        this.activity = activityName;
    }

    @Override
    public void onResponse(Object response) {
        String player = (String) response;
        PlayActivity.reloadUserData(activity);
        try {
            JSONObject res = new JSONObject(player);
            String result = res.getString("Response");
            Log.d("response",result);

            PrettyDialog dialog = new PrettyDialog(activity);
            dialog.a(Integer.valueOf(R.drawable.ic_celebration));
            dialog.b("Win Spin");
            dialog.a("You Earned 1 Spin");
            dialog.a(
                    "OK",
                    Integer.valueOf(R.color.pdlg_color_white),
                    Integer.valueOf(R.color.pdlg_color_green),
                    new WinCelebrationListener(this, dialog)
            );
            dialog.show();
        } catch (JSONException e) {
            Log.d("call","LoginException: "+e);
        }
    }
}
