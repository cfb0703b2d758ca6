/*
 * Hosts the puzzle screen. onCreate initializes Firebase, reads the signed-in user and checks
 * connectivity. With no connected network it sends the user to the splash screen and stops there.
 * Otherwise it loads an adaptive banner ad into a frame, passes the grid size and image to the
 * puzzle layout, and registers a CompleteCallback so that solving the puzzle shows the win dialog.
 * The static showNetworkErrorDialog builds a separate error dialog whose OK is handled by
 * NetworkErrorCallback.
 */
package com.garterix.ucpubg.puzzle;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.ads.AdContextHolder;
import app.scratch.core.dialogs.NetworkErrorCallback;
import app.util.DialogOutline;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garterix.ucpubg.SplashActivity;
import com.garterix.ucpubg.gameboy_x.R;

import libs.mjn.prettydialog.PrettyDialog;

public class PuzzleActivity extends AppCompatActivity{
    public FirebaseUser currentUser;
    public PuzzleLayout puzzleLayout;
    /**
     * Copied into the layout before initPieces can run, so a change must be made before onCreate
     * reaches that point.
     */
    public int gridSize = 4;
    public int puzzleImageRes = R.drawable.ic_puzzle;

    /**
     * This method is static and takes the activity explicitly. Only touches outside the dialog are
     * blocked, so the back key can still cancel it without going through NetworkErrorCallback.
     */
    public static void showNetworkErrorDialog(final PuzzleActivity activity) {
        final PrettyDialog prettyDialog = new PrettyDialog(activity);
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog
                .addButton("OK",
                        DialogOutline.prepare(R.drawable.wrong,prettyDialog,"Internet Connection Error","Please Check Your Internet Connection",R.color.pdlg_color_white),
                        R.color.pdlg_color_red,
                        new NetworkErrorCallback(activity, prettyDialog));
        prettyDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);

        FirebaseApp.initializeApp(this);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.getCurrentUser();

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected;
        // The device counts as connected only when the service exists, an active network is
        // reported, and its state is exactly CONNECTED. A missing service, no active network, or a
        // CONNECTING state all take the offline branch.
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                NetworkInfo.State networkState = networkInfo.getState();
                if (networkState == NetworkInfo.State.CONNECTED) {
                    isConnected = true;
                } else {
                    isConnected = false;
                }
            } else {
                isConnected = false;
            }
        } else {
            isConnected = false;
        }
        if (!isConnected) {
            // puzzleLayout is still unset at this point, so the snackbar goes on the content view.
            Snackbar.make(findViewById(android.R.id.content), "Please enable your network connection", Snackbar.LENGTH_LONG)
                    .show();
            Intent intent = new Intent(PuzzleActivity.this, SplashActivity.class);
            // The splash screen takes over; this activity finishes without the setup below.
            startActivity(intent);
            finish();
            return;
        }

        final FrameLayout prof_banner_ad = findViewById(R.id.prof_banner_ad);

        // The holder is created once and then reused across launches, and its own context supplies
        // the ad unit id string.
        if (AdContextHolder.instance == null) {
            AdContextHolder.instance = new AdContextHolder(this);
        }
        AdContextHolder adContextHolder = AdContextHolder.instance;
        final AdView adView = new AdView(this);
        adView.setAdUnitId(adContextHolder.context.getResources().getString(R.string.banner_ads_id));
        prof_banner_ad.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Adaptive banner sized to the full screen width in dp
        int adWidth = (int) (outMetrics.widthPixels / density);
        // For example, a 1080-pixel-wide screen at density 3.0 gives adWidth 360 dp. The banner
        // height is then chosen for that width in the current orientation.
        AdSize adSize = AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The size has to be set before loadAd, because AdView refuses to load an ad without one.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        puzzleLayout = findViewById(R.id.activity_swipe_card);
        // Both values are set before initPieces so the pieces are built with this grid and image.
        puzzleLayout.gridSize = gridSize;
        puzzleLayout.imageRes = puzzleImageRes;
        // Pieces can only be built once the layout has been measured
        if (puzzleLayout.viewHeight != 0 && puzzleLayout.viewWidth != 0) {
            puzzleLayout.initPieces();
        }
        // The callback is registered even when the pieces are not built yet, so it is in place
        // whenever the layout later reports completion.
        puzzleLayout.setOnCompleteCallback(new CompleteCallback(PuzzleActivity.this));
    }
}
