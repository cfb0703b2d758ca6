/*
 * Sets up the home screen and points each of its three buttons at another activity. It then starts
 * a version check over Volley, whose answer goes to HomeVersionResponseHandler and whose error
 * goes to HomeErrorHandler; both are given this activity. showConnectionError is a static helper
 * that builds a modal error dialog for any HomeActivity passed to it.
 */
package com.garterix.ucpubg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import app.network.HomeDialogListener;
import app.network.HomeErrorHandler;
import app.network.HomeVersionResponseHandler;
import app.scratch.ads.AdManager;
import app.scratch.network.RequestQueueManager;
import app.util.DialogOutline;

import com.garterix.ucpubg.gameboy_x.R;

import libs.mjn.prettydialog.PrettyDialog;

/**
 * The home screen: checks the app version, then leads to play, withdraw and the ranked list.
 */
public class HomeActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public FrameLayout prof_banner_ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        progressBar = findViewById(R.id.progressBar);
        prof_banner_ad = findViewById(R.id.prof_banner_ad);
        AdManager.getInstance(this).loadBannerAd(this, prof_banner_ad);

        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, PlayActivity.class));
            }
        });
        findViewById(R.id.btn_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, AccountActivity.class));
            }
        });
        findViewById(R.id.btn_top_ranked).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, TopRankedActivity.class));
            }
        });

        // Made visible just before the version request is queued, so the screen shows the check as
        // running. The request goes on the queue only after all buttons are wired.
        progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest versionRequest = new JsonArrayRequest(Request.Method.GET, "https://www.backend.example/spinwin/appversion.php", null,
                new HomeVersionResponseHandler(this), new HomeErrorHandler(this));
        RequestQueueManager.getInstance(this).addToRequestQueue(versionRequest);
    }

    public static void showConnectionError(HomeActivity activity) {
        PrettyDialog dialog = new PrettyDialog(activity);
        // Taps outside the dialog do not close it. The OK button's HomeDialogListener receives
        // both the activity and the dialog to act on.
        dialog.setCanceledOnTouchOutside(false);
        // Java evaluates arguments first, so prepare runs before addButton: icon, title and
        // message are already set, and the white colour prepare returns becomes the text colour of
        // a red OK button.
        dialog.addButton("OK",
                DialogOutline.prepare(R.drawable.wrong, dialog, "Internet Connection Error", "Please Check Your Internet Connection", R.color.pdlg_color_white),
                R.color.pdlg_color_red, new HomeDialogListener(activity, dialog));
        dialog.show();
    }
}
