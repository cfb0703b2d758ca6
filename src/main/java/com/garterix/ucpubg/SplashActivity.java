/*
 * Shows the logo with a quarter-turn rotation after initialising Mobile Ads and Firebase. It then
 * branches on network availability and the stored "register" preference. When offline, it shows a
 * snackbar and starts SplashRotateThread. When online, a background thread runs a 3-second
 * rotation on the UI thread, sleeps for the same time, and then starts the next activity.
 */
package com.garterix.ucpubg;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.SplashRotateThread;
import app.scratch.ads.NetworkChecker;
import app.spin.core.ads.PreferenceHelper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garterix.ucpubg.gameboy_x.R;

/**
 * This is a splash activity, shown on opening the app.
 * Shows the logo of the app, then opens the home or login screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Value of the "register" preference. Only "true" leads to HomeActivity, any other non-null
     * value leads to LoginActivity, and null starts nothing from the splash thread.
     */
    public String registerStatus;
    public ImageView imageView;
    public NetworkChecker checker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
        };
        MobileAds
                .initialize(SplashActivity.this, onInitializationCompleteListener);
        imageView = findViewById(R.id.imageView);
        FirebaseApp.initializeApp(this);
        // current Firebase user
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance()
                .getCurrentUser();


        checker = new NetworkChecker(this);

        registerStatus = PreferenceHelper.get("register", SplashActivity.this);


        // The offline branch hands further work to SplashRotateThread and only shows a short
        // rotation here.
        if (!checker.isNetworkAvailable()) {
            Snackbar.make(imageView, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
            // Internet Connection is not present
            new SplashRotateThread(SplashActivity.this).start();
            // Turns the logo from 0 to 90 degrees about its centre in 500 ms. setFillAfter keeps
            // it at 90 degrees afterwards.
            RotateAnimation animation = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(500);
            animation.setFillAfter(true);
            imageView.startAnimation(animation);
        } else {
            // The three-second wait runs off the UI thread, so the screen keeps drawing. The
            // animation is posted back through runOnUiThread because views are touched only on the
            // UI thread.
            Thread splashThread = new Thread() {
                @Override
                public void run() {
                    try {
                        RotateAnimation rotate = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setInterpolator(new LinearInterpolator());
                        rotate.setDuration(3000);
                        rotate.setFillAfter(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.startAnimation(rotate);
                            }
                        });
                        // The sleep matches the 3000 ms rotation, so navigation happens after the
                        // turn has finished.
                        sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // Because this sits in finally, navigation still happens if the sleep is
                        // interrupted.
                        if (registerStatus != null) {
                            if (registerStatus.equals("true")) {
                                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            }
                        }
                    }
                }
            };
            splashThread.start();
            // Starts a 500 ms rotation at once on the UI thread. The 3000 ms rotation posted by
            // the splash thread replaces it when that runnable runs.
            RotateAnimation animation = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(500);
            animation.setFillAfter(true);
            imageView.startAnimation(animation);
        }

    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task, so back leaves the
        // app instead of returning to an earlier screen.
        finishAffinity();
        super.onBackPressed();
    }


}
