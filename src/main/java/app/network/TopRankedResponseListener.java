/*
 * Fills the ranked list from a JSON array response. Each element's Name and Total_UC become a
 * PlayerEntry appended to the activity's rankedUsers. Every entry is then numbered by its
 * position, starting at 1. Finally a new PlayerListAdapter over that list is set on the view.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.TopRankedActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopRankedResponseListener implements Response.Listener {
    public final TopRankedActivity activity;

    public TopRankedResponseListener(TopRankedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires this listener to be paired with a request that delivers a JSONArray.
        JSONArray jsonArray = (JSONArray) response;
        activity.loadingView.stop();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("Name");
                String totalUc = jsonObject.getString("Total_UC");
                Log.d("datalist", name);
                Log.d("datalist", totalUc);
                // Appends to the existing list, so entries from an earlier response remain unless
                // the activity clears the list.
                activity.rankedUsers.add(new PlayerEntry(name, totalUc));
                activity.loadingView.stop();
            }
            for (int i=0;i<activity.rankedUsers.size();i++){
                // Rank follows list order as received: the first entry gets 1, the third gets 3.
                activity.rankedUsers.get(i).rank = String.valueOf(i+1);
                Log.d("data",String.valueOf(i));
            }
            activity.rankedAdapter = new PlayerListAdapter(activity, activity.rankedUsers);
            activity.rankedList.setAdapter(activity.rankedAdapter);

        } catch (JSONException e) {
            // A missing field stops the loop and skips the adapter setup, leaving any entries
            // already added in the list.
            e.printStackTrace();
        }

    }

}
