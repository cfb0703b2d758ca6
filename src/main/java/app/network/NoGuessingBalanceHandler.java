/*
 * After closing the progress dialog, copies the user's UC and total UC from a JSONArray response
 * into the guessing activity's fields.
 */
package app.network;

import com.android.volley.Response;
import com.garterix.ucpubg.NoGuesssingActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoGuessingBalanceHandler implements Response.Listener {

    public final NoGuesssingActivity activity;

    public NoGuessingBalanceHandler(NoGuesssingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        JSONObject jsonObject;
        activity.progressDialog.dismiss();
        try {
            // Each element overwrites both fields, so only the last element's values remain. An
            // empty array leaves the previous values untouched.
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                activity.uc = jsonObject.getString("UC");
                // If an element lacks "Total_UC", the exception fires after uc was already
                // updated, leaving uc new and totalUc old.
                activity.totalUc = jsonObject.getString("Total_UC");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
