package com.garterix.ucpubg;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.k.h_2;

import c.a.b.j_2;
import c.a.b.l;
import c.a.b.o;
import c.a.b.s;
import c.a.b.t;
import c.a.b.v.g_2;
import c.c.d.k.d0.b0;
import c.c.d.k.p;
import app.network.NtpClock;
import app.network.ScratchRequest;
import app.network.ScratchDialogListener;
import app.scratch.ads.AdManager;
import app.network.ScratchTextResponseHandler;
import app.network.ScratchErrorHandler;
import app.network.ScratchResponseListener;
import app.network.ScratchFailureListener;
import app.scratch.network.RequestQueueManager;
import app.util.DialogOutline;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.garterix.ucpubg.gameboy_x.R;

import in.myinnos.androidscratchcard.ScratchCard;

import java.util.Calendar;
import java.util.TimeZone;

import libs.mjn.prettydialog.PrettyDialog;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScratchActivity extends h_2 {
    public String lastScratchDate;
    public String ntpTime;
    public TextView ucText;
    public TextView messageText;
    public String ucBalance;
    public o requestQueue;
    public RelativeLayout scratchLayout;
    public ProgressBar progressBar;
    public MediaPlayer celebrationSound, sadSound;
    public KonfettiView konfettiView;
    public ScratchCard scratchCard;
    public String message = "";
    public int retryCount;
    public p user;
    public String statusText;
    public FrameLayout bannerAdLayout;

    public static void reloadUserData(ScratchActivity s) {
        s.loadUserData();
    }

    public static void updateScratchOnServer(final ScratchActivity scatchedThis, final String ucAmount, final String ntpTimeStamp) {
        scatchedThis.progressBar.setVisibility(View.VISIBLE);
        final String phoneNumber = ((b0) scatchedThis.user).c_4.h.replace("+", "");
        String url = "https://prizeserver.example/spinwin/updatescratch.php";
        ScratchRequest r = new ScratchRequest(scatchedThis, 1, url,
                new ScratchResponseListener(scatchedThis),
                new ScratchFailureListener(scatchedThis),
                phoneNumber, ntpTimeStamp, ucAmount);
        scatchedThis.requestQueue.a(r);
    }

    public final void loadUserData() {
        progressBar.setVisibility(View.VISIBLE);

        final String phoneNumber = ((b0) user).c_4.h.replace("+", "");
        String url = "https://www.prizeserver.example/spinwin/getuser.php?Phone=" +
                phoneNumber;
        g_2 jsonArrayRequest = new g_2(0, url, null,
                new c.a.b.p.b_2() {
                    @Override
                    public void a(Object jsonArray) {
                        final JSONArray response = (JSONArray) jsonArray;
                        progressBar.setVisibility(View.GONE);
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject userJsonObject = response.getJSONObject(i);
                                String uc = userJsonObject.getString("UC");
                                lastScratchDate = userJsonObject.getString("Scratch_today_date");
                                ucBalance = uc;
                                ucText.setText("My UC: " + ucBalance);
                                progressBar.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new c.a.b.p.a_2() {
            @Override
            public void a(t error) {
                progressBar.setVisibility(View.GONE);
                Log.d("call", "LoginError: " + error);
                if (error instanceof j_2 || error instanceof c.a.b.a_2 || error instanceof l || error instanceof s)
                    showConnectionError(ScratchActivity.this);

            }
        }
        );
        RequestQueueManager.getInstance(this).addToRequestQueue(jsonArrayRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        progressBar = findViewById(R.id.prog_bar);
        messageText = findViewById(R.id.textView);
        konfettiView = findViewById(R.id.viewKonfetti);
        scratchLayout = findViewById(R.id.linear_scratch);
        ucText = findViewById(R.id.tv_uc);

        requestQueue = b.v.v.f(ScratchActivity.this);
        NtpClock.requestNetworkDate(TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().toString()), new NtpClock.TimeCallback() {
            @Override
            public void onFailure(Exception ex) {
                Log.e("SntpClient", ex.getMessage());
            }

            @Override
            public void onSuccess(String time) {
                Log.e("SntpClient", time);
                ntpTime = time;
            }
        });

        bannerAdLayout = findViewById(R.id.prof_banner_ad);
        AdManager.getInstance(ScratchActivity.this).loadBannerAd(ScratchActivity.this, bannerAdLayout);
        AdManager.getInstance(this).showInterstitial();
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
        if (!isConnected) {
            Snackbar.a(messageText, "Please enable your network connection", 0).e();
            startActivity(
                    new Intent(ScratchActivity.this, SplashActivity.class)
            );
        }

        c.c.d.p.a_2.a();
        user = FirebaseAuth.getInstance().f;
        loadUserData();
        progressBar.setVisibility(View.VISIBLE);
        String getConnectionTestURL = "https://www.prizeserver.example/spinwin/testconnection.php";
        c.a.b.v.j_2
                stringRequestConnectionTest = new c.a.b.v.j_2(0, getConnectionTestURL, new ScratchTextResponseHandler(this), new ScratchErrorHandler(this));

        requestQueue.a(stringRequestConnectionTest);


        celebrationSound = MediaPlayer.create(getApplicationContext(), R.raw.celebration);
        sadSound = MediaPlayer.create(getApplicationContext(), R.raw.sad);
        scratchCard = findViewById(R.id.scratchCard);
        scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.scratch));
        scratchCard.setOnScratchListener(new ScratchCard.a_2() {
        });

    }

    @Override
    public void onPause() {
        celebrationSound.stop();
        sadSound.stop();
        super.onPause();
    }

    public static void showConnectionError(final ScratchActivity scratchedThis) {
        PrettyDialog pDialog = new PrettyDialog(scratchedThis);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog
                .a("OK",
                        DialogOutline.prepare(R.drawable.wrong, pDialog, "Internet Connection Error"
                                , "Please Check Your Internet Connection", R.color.pdlg_color_white), Integer.valueOf(R.color.pdlg_color_red),
                        new ScratchDialogListener(scratchedThis, pDialog)
                );
        pDialog.show();
    }

}
