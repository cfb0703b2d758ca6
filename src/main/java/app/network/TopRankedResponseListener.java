package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.garterix.ucpubg.TopRankedActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopRankedResponseListener implements Response.Listener {
    public final TopRankedActivity activity;

    public TopRankedResponseListener(TopRankedActivity activityName) {
        this.activity = activityName;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonarray = (JSONArray) response;
        activity.loadingView.stop();
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                String name = jsonobject.getString("Name");
                String balance_uc = jsonobject.getString("Total_UC");
                Log.d("datalist", name);
                Log.d("datalist", balance_uc);
                activity.rankedUsers.add(new PlayerEntry(name, balance_uc));
                activity.loadingView.stop();
            }
            for (int i=0;i<activity.rankedUsers.size();i++){
                activity.rankedUsers.get(i).rank = String.valueOf(i+1);
                Log.d("data",String.valueOf(i).toString());
            }
            activity.rankedAdapter = new PlayerListAdapter(activity, activity.rankedUsers);
            activity.rankedList.setAdapter(activity.rankedAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
