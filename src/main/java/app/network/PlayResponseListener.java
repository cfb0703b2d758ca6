/*
 * Success callback for a play request. It first asks PlayActivity to reload the user data, then
 * parses the JSON body and logs its Response field. Finally it shows a PrettyDialog announcing one
 * earned spin, whose OK button is handled by WinCelebrationListener.
 */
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

    public PlayResponseListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // Reloads before parsing, so the data refresh happens even when the body is not JSON.
        PlayActivity.reloadUserData(activity);
        try {
            JSONObject res = new JSONObject(responseStr);
            String result = res.getString("Response");
            Log.d("response",result);

            PrettyDialog dialog = new PrettyDialog(activity);
            dialog.setIcon(R.drawable.ic_celebration);
            dialog.setTitle("Win Spin");
            dialog.setMessage("You Earned 1 Spin");
            dialog.addButton(
                    "OK",
                    R.color.pdlg_color_white,
                    R.color.pdlg_color_green,
                    new WinCelebrationListener(this, dialog)
            );
            // Reached only when the body has a Response field; a parse failure shows no dialog.
            dialog.show();
        } catch (JSONException e) {
            Log.d("call","LoginException: "+e);
        }
    }
}
