/*
 * Shows a ranked list of players fetched from the server, with banner and interstitial ads.
 * onCreate loads the ads, checks for an active network and returns to the splash screen if none is
 * found. Otherwise it prepares a vertical RecyclerView, starts the loading spinner, and sends a
 * GET through the shared RequestQueueManager. The response and error listeners receive the
 * activity; this class creates rankedUsers empty and never sets an adapter or stops the spinner
 * itself.
 */
package com.garterix.ucpubg;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.Request;
import app.network.TopRankedResponseListener;
import app.network.TopRankedErrorListener;
import app.network.PlayerListAdapter;
import app.scratch.ads.AdManager;
import app.network.PlayerEntry;
import app.scratch.network.RequestQueueManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.garterix.ucpubg.gameboy_x.R;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;

public class TopRankedActivity extends AppCompatActivity {

    /**
     * Created empty only after the network check passes, so it stays null on the offline path.
     */
    public ArrayList<PlayerEntry> rankedUsers;
    public PlayerListAdapter rankedAdapter;
    public RecyclerView rankedList;
    public RotateLoading loadingView;
    public FrameLayout bannerAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_ranked);


        rankedList = findViewById(R.id.recyclerView);
        loadingView = findViewById(R.id.rotateloading);
        bannerAdLayout = findViewById(R.id.prof_banner_ad);
        AdManager.getInstance(TopRankedActivity.this).loadBannerAd(TopRankedActivity.this, bannerAdLayout);
        // First interstitial request, made before the connectivity check, so it also happens on
        // the offline path.
        AdManager.getInstance(this).showInterstitial();
        FirebaseApp.initializeApp(this);

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // any active network is treated as connected
                activeNetwork.getState();
                isConnected = true;
            }
        }
        // Offline start leaves before the list, layout manager and request are set up.
        if (!isConnected) {
            Snackbar.make(rankedList, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
            startActivity(
                    new Intent(TopRankedActivity.this, SplashActivity.class)
            );
            finish();
            return;
        }


        rankedUsers = new ArrayList<>();
        // Tells the RecyclerView that content changes do not change its own size, so it can skip a
        // full relayout when items change.
        rankedList.setHasFixedSize(true);
        rankedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // The spinner starts before the request is queued. Nothing in this class stops it.
        loadingView.start();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, "https://www.prizeserver.example/spinwin/tophundered.php", null, new TopRankedResponseListener(TopRankedActivity.this), new TopRankedErrorListener(TopRankedActivity.this));
        RequestQueueManager.getInstance(this).addToRequestQueue(jsonArrayRequest);
        // A second interstitial request, made after the ranking request has been queued.
        AdManager.getInstance(this).showInterstitial();

    }



}
