package com.garterix.ucpubg;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import app.network.NtpClock;
import app.network.RotateSpinRequest;
import app.network.RotateSpinResponseListener;
import app.network.RotateSpinErrorListener;
import app.network.BuySpinRequest;
import app.network.RotateSpinDismissToSplashListener;
import app.network.RotateSpinTextResponseHandler;
import app.network.RotateSpinNetworkErrorHandler;
import app.network.RotateSpinLoginResponseHandler;
import app.network.RotateSpinErrorHandler;
import app.scratch.ads.AdManager;
import app.scratch.network.RequestQueueManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garterix.ucpubg.gameboy_x.R;

import libs.mjn.prettydialog.PrettyDialogCallback;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import libs.mjn.prettydialog.PrettyDialog;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RotateSpinActivity extends AppCompatActivity {


    public ImageView spinnerImage;
    public int[] wheelAngles = {30,270,30,270,360,30,210,270,270,270,300,330,360,330,330,270};
    public Random random = new Random();
    public ImageView cursorImage;
    public int spinAngle;
    public int rotationOffset = 0;
    public int startAngle = 0;
    public RequestQueue requestQueue;

    public String ucBalance,spinTodayDate,buySpinCount;
    public int newUcTotal;
    public TextView purchasedSpinsText,ucText;
    public ProgressBar p_bar;
    public AppCompatButton playButton;
    public MediaPlayer spinnerMusic,celebrationMusic ,sadMusic;
    public String serverTime;
    public FirebaseUser currentUser;
    public KonfettiView konfettiView;
    public String prizeAmount = "";
    public String connectionStatus = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate_spin);
        spinnerImage = findViewById(R.id.spinner);
        p_bar = findViewById(R.id.prog_bar);
        cursorImage = findViewById(R.id.cursor);
        playButton = findViewById(R.id.play);
        purchasedSpinsText = findViewById(R.id.tv_purchased);
        ucText = findViewById(R.id.tv_uc);
        konfettiView = findViewById(R.id.viewKonfetti);
        playButton.setVisibility(View.GONE);
        requestQueue = Volley.newRequestQueue(this);

        if (!isConnected()) {
            Snackbar.make(purchasedSpinsText, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
            startActivity(new Intent(RotateSpinActivity.this, SplashActivity.class));
            finish();
            return;
        }

        AdManager.getInstance(this).showInterstitial();
        NtpClock.requestNetworkDate(TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().getID()), new NtpClock.TimeCallback() {
            @Override
            public void onSuccess(String mydate) {
                Log.e("SntpClient",mydate);
                serverTime = mydate;
            }

            @Override
            public void onFailure(Exception error) {
                Log.e("SntpClient",""+error.getMessage());
            }
        });
        FirebaseApp.initializeApp(this);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        spinnerMusic = MediaPlayer.create(getApplicationContext(),R.raw.spinner_music);
        celebrationMusic = MediaPlayer.create(getApplicationContext(),R.raw.celebration);
        sadMusic = MediaPlayer.create(getApplicationContext(),R.raw.sad);
        fetchUserData();
        p_bar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.spin-rewards.example/spinwin/testconnection.php",
                new RotateSpinTextResponseHandler(this),
                new RotateSpinNetworkErrorHandler(this));

        requestQueue.add(stringRequest);
        new Random();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButton.setVisibility(View.GONE);
                Log.d("hows",connectionStatus);
                if (!isConnected()) {
                    Snackbar.make(purchasedSpinsText, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
                    startActivity(new Intent(RotateSpinActivity.this, SplashActivity.class));
                }

                else {
                    if (ucBalance==null){
                        ucBalance = "0";
                    }
                    else{

                        if (spinTodayDate == null){

                            final PrettyDialog pDialog_win = new PrettyDialog(RotateSpinActivity.this);
                            pDialog_win.setCanceledOnTouchOutside(false);
                            pDialog_win.setCancelable(false);
                            pDialog_win.setIcon(R.drawable.wrong);
                            pDialog_win.setTitle("Failure");
                            pDialog_win.setMessage("Sorry Your Date Issue Please Try Again");
                            pDialog_win.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_red, new PrettyDialogCallback() {
                                @Override
                                public void onClick() {
                                    pDialog_win.dismiss();
                                    p_bar.setVisibility(View.GONE);
                                    playButton.setVisibility(View.VISIBLE);
                                    finish();
                                }
                            });

                            pDialog_win.show();
                        }
                        else{

                            if (spinTodayDate.equals(serverTime) && Integer.parseInt(buySpinCount)==0){

                                final PrettyDialog pDialog_win = new PrettyDialog(RotateSpinActivity.this);
                                pDialog_win.setIcon(R.drawable.wrong);
                                pDialog_win.setTitle("Failure");
                                pDialog_win.setMessage("Now Try Again Tomorrow");
                                pDialog_win.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_red, new PrettyDialogCallback() {
                                    @Override
                                    public void onClick() {
                                        pDialog_win.dismiss();
                                        p_bar.setVisibility(View.GONE);
                                        finish();
                                        playButton.setVisibility(View.VISIBLE);
                                    }
                                });

                                pDialog_win.show();
                            }
                            else{
                                if (connectionStatus.equals("Connected successfully")) {
                                    spinnerMusic.release();
                                    spinnerMusic = MediaPlayer.create(getApplicationContext(),R.raw.spinner_music);
                                    if(spinnerMusic.isPlaying()){
                                        spinnerMusic.stop();
                                    }
                                    else if (celebrationMusic.isPlaying()){
                                        celebrationMusic.stop();
                                    }
                                    else if (sadMusic.isPlaying()){
                                        sadMusic.stop();
                                    }

                                    else {
                                        spinnerMusic.start();
                                    }
                                    spinAngle = wheelAngles[random.nextInt(wheelAngles.length)];
                                    if (spinAngle==30){
                                        prizeAmount = "0";
                                    }
                                    else if (spinAngle == 270){
                                        prizeAmount = "1";
                                    }
                                    else if (spinAngle == 330) {
                                        prizeAmount = "2";
                                    }

                                    else if (spinAngle == 360) {
                                        prizeAmount = "3";
                                    }

                                    else if (spinAngle == 180) {
                                        prizeAmount = "4";
                                    }

                                    else if (spinAngle == 150) {
                                        prizeAmount = "6";
                                    }

                                    else if (spinAngle == 90) {
                                        prizeAmount = "7";
                                    }

                                    else if (spinAngle == 60) {
                                        prizeAmount = "9";
                                    }
                                    else if (spinAngle == 210){
                                        prizeAmount = "0";
                                    }
                                    else if (spinAngle == 240){
                                        prizeAmount = "5";
                                    }
                                    else if (spinAngle == 120){
                                        prizeAmount = "0";
                                    }

                                    else if (spinAngle ==300){
                                        prizeAmount = "0";
                                    }
                                    Log.d("angle", "Angle is " + spinAngle);
                                    startAngle = rotationOffset % 360;

                                    RotateAnimation rotateAnimation = new RotateAnimation(startAngle, spinAngle + 2880,
                                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                    rotateAnimation.setDuration(7200);

                                    rotateAnimation.setFillAfter(true);
                                    rotateAnimation.setInterpolator(new DecelerateInterpolator());
                                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {

                                            spinnerMusic.stop();
                                            celebrationMusic.release();
                                            sadMusic.release();
                                            celebrationMusic = MediaPlayer.create(getApplicationContext(),R.raw.celebration);
                                            sadMusic = MediaPlayer.create(getApplicationContext(),R.raw.sad);

                                            final PrettyDialog pDialog_lost;
                                            if (!prizeAmount.equals("0")) {

                                                celebrationMusic.start();
                                                ParticleSystem particleSystem = new ParticleSystem(konfettiView);
                                                particleSystem.addColors(new int[]{-256, -16711936, -65281});
                                                particleSystem.setDirection(0.0, 359.0);
                                                particleSystem.setSpeed(1.0f, 5.0f);
                                                particleSystem.setFadeOutEnabled(true);
                                                particleSystem.setTimeToLive(2000L);
                                                particleSystem.addShapes(new Shape[]{Shape.RECT, Shape.CIRCLE});
                                                particleSystem.addSizes(new Size(12, 5.0f));
                                                particleSystem.setPosition(-50.0f, Float.valueOf(konfettiView.getWidth() + 50.0f), -50.0f, Float.valueOf(-50.0f));
                                                particleSystem.streamFor(300, 5000L);

                                                pDialog_lost = new PrettyDialog(RotateSpinActivity.this);
                                                pDialog_lost.setCancelable(false);
                                                pDialog_lost.setCanceledOnTouchOutside(false);
                                                pDialog_lost.setIcon(R.drawable.ic_celebration);
                                                pDialog_lost.setTitle("Congrats");
                                                pDialog_lost.setMessage("You Won " + prizeAmount +"UC");

                                                pDialog_lost.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_green, new PrettyDialogCallback() {
                                                    @Override
                                                    public void onClick() {
                                                        pDialog_lost.dismiss();
                                                        finish();

                                                        Intent intent = new Intent(RotateSpinActivity.this, HomeActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });

                                            } else {
                                                sadMusic.start();
                                                pDialog_lost = new PrettyDialog(RotateSpinActivity.this);
                                                pDialog_lost.setIcon(R.drawable.sad);
                                                pDialog_lost.setTitle("So Sad");
                                                pDialog_lost.setMessage("Better Luck Next Time");

                                                pDialog_lost.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_red, new PrettyDialogCallback() {
                                                    @Override
                                                    public void onClick() {
                                                        pDialog_lost.dismiss();
                                                        sadMusic.stop();
                                                        finish();
                                                        playButton.setVisibility(View.VISIBLE);
                                                    }
                                                });

                                            }

                                            pDialog_lost.show();

                                            newUcTotal = Integer.parseInt(prizeAmount) + Integer.parseInt(ucBalance);

                                            if (Integer.parseInt(buySpinCount) > 0 ) {
                                                String newSpinCount = String.valueOf(Integer.parseInt(buySpinCount) - 1);
                                                String u = String.valueOf(newUcTotal);
                                                playButton.setVisibility(View.GONE);
                                                p_bar.setVisibility(View.VISIBLE);

                                                String NumberOnly = currentUser.getPhoneNumber().replace("+", "");


                                                BuySpinRequest wReq = new BuySpinRequest(RotateSpinActivity.this, Request.Method.POST, "https://spin-rewards.example/spinwin/updateucandspin.php",
                                                        new RotateSpinResponseListener(RotateSpinActivity.this), new RotateSpinErrorListener(RotateSpinActivity.this), NumberOnly, u, newSpinCount);

                                                RequestQueueManager.getInstance(RotateSpinActivity.this).addToRequestQueue(wReq);
                                            }

                                            else if (Integer.parseInt(buySpinCount)==0){
                                                if (serverTime != null) {

                                                    String s = String.valueOf(newUcTotal);
                                                    String s_date = serverTime;
                                                    String NumberOnly = currentUser.getPhoneNumber().replace("+", "");
                                                    RotateSpinRequest stringRequest = new RotateSpinRequest(RotateSpinActivity.this, Request.Method.POST, "https://spin-rewards.example/spinwin/updatespinuc.php",
                                                            new RotateSpinLoginResponseHandler(RotateSpinActivity.this),
                                                            new RotateSpinErrorHandler(RotateSpinActivity.this), NumberOnly, s_date, s);

                                                    requestQueue.add(stringRequest);

                                                } else {

                                                    final PrettyDialog pDialog_win = new PrettyDialog(RotateSpinActivity.this);
                                                    pDialog_win.setCanceledOnTouchOutside(false);
                                                    pDialog_win.setCancelable(false);
                                                    pDialog_win.setIcon(R.drawable.wrong);
                                                    pDialog_win.setTitle("Failure");
                                                    pDialog_win.setMessage("Sorry Your Date Issue Please Try Again");
                                                    pDialog_win.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_red, new PrettyDialogCallback() {
                                                        @Override
                                                        public void onClick() {
                                                            pDialog_win.dismiss();
                                                            p_bar.setVisibility(View.GONE);
                                                            finish();
                                                        }
                                                    });

                                                    pDialog_win.show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                    cursorImage.startAnimation(rotateAnimation);

                                }
                                else{
                                    Toast.makeText(RotateSpinActivity.this, "Make sure you are conneced to valid internet", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
        });


    }



    // Any active network counts as connected; its state is read but not compared.
    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;

        if (cm != null && (activeNetworkInfo = cm.getActiveNetworkInfo()) != null) {
            activeNetworkInfo.getState();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        spinnerMusic.stop();
        celebrationMusic.stop();
        sadMusic.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // null when an offline start finished in onCreate
        if (spinnerMusic != null) {
            spinnerMusic.release();
            celebrationMusic.release();
            sadMusic.release();
        }
        super.onDestroy();
    }


    public final void fetchUserData(){

        p_bar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);

        String NumberOnly = currentUser.getPhoneNumber().replace("+", "");
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                "https://www.spin-rewards.example/spinwin/getuser.php?Phone=" +  NumberOnly,
                null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONArray data = (JSONArray) response;
                        p_bar.setVisibility(View.GONE);

                        try {
                            for (int i = 0; i < data.length(); i++) {


                                JSONObject jsonObject = data.getJSONObject(i);

                                ucBalance = jsonObject.getString("UC");
                                spinTodayDate = jsonObject.getString("Spin_today_date");
                                buySpinCount = jsonObject.getString("Buy_spin");
                                ucText.setText("My UC: "+ucBalance);
                                purchasedSpinsText.setText("Purchased Spins: "+buySpinCount);

                                p_bar.setVisibility(View.GONE);
                                playButton.setVisibility(View.VISIBLE);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                p_bar.setVisibility(View.GONE);
                Log.d("call", "LoginError: " + error );

                if (error instanceof NetworkError || error instanceof AuthFailureError || error instanceof NoConnectionError || error instanceof TimeoutError) {

                    showConnectionError(RotateSpinActivity.this);
                }


            }
        });


        RequestQueueManager.getInstance(this).addToRequestQueue(jsonArrayRequest);

    }

    public static void showConnectionError(RotateSpinActivity RotateSpinActivity) {

        final PrettyDialog pDialog_win = new PrettyDialog(RotateSpinActivity);
        pDialog_win.setCanceledOnTouchOutside(false);
        pDialog_win.setIcon(R.drawable.wrong);
        pDialog_win.setTitle("Internet Connection Error");
        pDialog_win.setMessage("Please Check Your Internet Connection");
        pDialog_win.addButton("OK", R.color.pdlg_color_white
                , R.color.pdlg_color_red, new RotateSpinDismissToSplashListener(RotateSpinActivity, pDialog_win));
        pDialog_win.show();
    }

    public static void refreshUserData(RotateSpinActivity refreshUi) {
        refreshUi.fetchUserData();
    }
}
