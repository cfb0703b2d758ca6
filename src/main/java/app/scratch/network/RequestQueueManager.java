/*
 * Process-wide holder for one Volley RequestQueue, built from the application context so that the
 * queue does not keep an activity alive. getInstance is synchronized, so concurrent first calls
 * share one manager.
 */
package app.scratch.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueManager {

    public RequestQueue queue;
    public static RequestQueueManager instance;
    /**
     * Static, so each constructor call overwrites it for every instance.
     */
    public static Context context;

    public RequestQueueManager(Context context) {
        this.context = context;
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // The constructor already sets queue, so this branch runs only if it was cleared to null
        // afterwards.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(request);
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if(instance == null)
            instance = new RequestQueueManager(context);
        return instance;
    }
}
