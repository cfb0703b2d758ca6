/*
 * Checks the server's version list against the build string written in the code and blocks the
 * user with an update prompt when they differ. The response must be a JSONArray, and the "version"
 * of each element is compared in turn. The prompt's button is wired to HomeUpdateDialogListener,
 * which reaches the activity through this handler's public field.
 */
package app.network;

import android.view.View;

import com.android.volley.Response;
import com.garterix.ucpubg.HomeActivity;
import com.garterix.ucpubg.gameboy_x.R;

import libs.mjn.prettydialog.PrettyDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeVersionResponseHandler implements Response.Listener {

    public final HomeActivity activity;

    public HomeVersionResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    // Asks for an update when the server lists a version other than this build's
    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        JSONObject jsonObject;
        activity.progressBar.setVisibility(View.GONE);
        try {
            activity.progressBar.setVisibility(View.GONE);
            // Every element is checked, so an array holding two mismatched versions shows two
            // stacked dialogs. An empty array shows none and lets the user continue.
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                String version = jsonObject.getString("version");
                // This is an exact string match: "1.0.4" passes, while "1.0.5", or "1.0.4 " with a
                // trailing space, triggers the prompt.
                if (!version.equals("1.0.4")) {
                    PrettyDialog dialog = new PrettyDialog(activity);
                    // The dialog is not cancelable and outside touches do not close it, so its OK
                    // button, which opens the store, is the only control that dismisses it.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setIcon(R.drawable.wrong);
                    dialog.setTitle("Failure");
                    dialog.setMessage("Please Update App First");
                    dialog.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_red,
                            new HomeUpdateDialogListener(this, dialog));
                    dialog.show();
                }
            }
        } catch (JSONException e) {
            // A missing "version" key or an element that is not an object throws and ends the
            // loop; dialogs already shown for earlier elements stay open.
            e.printStackTrace();
        }
    }
}
