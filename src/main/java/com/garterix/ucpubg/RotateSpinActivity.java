/*
 * Runs a prize-wheel screen. On start it checks connectivity, shows an interstitial ad, asks an
 * NTP clock for today's date and loads the user's UC balance, last spin date and purchased spin
 * count from the server. It also sends a test-connection request whose handlers receive this
 * activity. Tapping play checks those values, picks a weighted random angle that decides the
 * prize, and spins the cursor. When the animation ends it shows a result dialog and posts the new
 * total: it spends a purchased spin if any remain, otherwise it records the server date as today's
 * spin.
 */
package com.garterix.ucpubg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

/**
 * Shared state lives in public fields, because the click handler, the animation listener, the
 * request handlers (which are given this activity) and the lifecycle methods all read or replace
 * them.
 */
public class RotateSpinActivity extends AppCompatActivity {


    public ImageView spinnerImage;
    /**
     * Repeats weight the odds over 16 entries: 270 appears 6 times, 30 and 330 three times each,
     * 360 twice, and 210 and 300 once each; so prize 1 comes up 6 times in 16 and a zero prize 5
     * times in 16.
     */
    public int[] wheelAngles = {30,270,30,270,360,30,210,270,270,270,300,330,360,330,330,270};
    public Random random = new Random();
    public ImageView cursorImage;
    /**
     * Final cursor angle for the current spin; it also serves as the key that picks prizeAmount.
     */
    public int spinAngle;
    /**
     * Read only as rotationOffset % 360 for the start angle, so with its initial 0 each spin
     * starts from 0 degrees.
     */
    public int rotationOffset = 0;
    public int startAngle = 0;
    /**
     * Per-activity Volley queue, used for the test-connection request and the daily spin update;
     * user data and purchased-spin updates go through the RequestQueueManager singleton instead.
     */
    public RequestQueue requestQueue;

    /**
     * Raw strings from the user-data response, null until it arrives; the click handler compares
     * the date and parses the other two with Integer.parseInt.
     */
    public String ucBalance,spinTodayDate,buySpinCount;
    /**
     * Prize plus previous balance, sent to the server as the new UC value after a spin.
     */
    public int newUcTotal;
    public TextView purchasedSpinsText,ucText;
    public ProgressBar progressBar;
    public AppCompatButton playButton;
    public MediaPlayer spinnerMusic,celebrationMusic ,sadMusic;
    /**
     * Date string from the NTP callback; null until it succeeds or if it fails. It is compared
     * with spinTodayDate and sent as the spin date on the daily path.
     */
    public String serverTime;
    /**
     * Its phone number, with the '+' removed, identifies the user in every server request.
     */
    public FirebaseUser currentUser;
    public KonfettiView konfettiView;
    /**
     * UC won this spin as a string; "0" selects the loss dialog, and any other value is parsed
     * into newUcTotal.
     */
    public String prizeAmount = "";
    /**
     * This class only reads it: the spin starts only when it equals "Connected successfully".
     */
    public String connectionStatus = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the connectivity check so the Snackbar below has
        // purchasedSpinsText to anchor to.
        setContentView(R.layout.activity_rotate_spin);
        spinnerImage = findViewById(R.id.spinner);
        progressBar = findViewById(R.id.prog_bar);
        cursorImage = findViewById(R.id.cursor);
        playButton = findViewById(R.id.play);
        purchasedSpinsText = findViewById(R.id.tv_purchased);
        ucText = findViewById(R.id.tv_uc);
        konfettiView = findViewById(R.id.viewKonfetti);
        // Stays hidden until a user-data response sets it visible, so no spin can start before the
        // balances load.
        playButton.setVisibility(View.GONE);
        requestQueue = Volley.newRequestQueue(this);

        // When offline it goes back to the splash screen and returns before any request is sent or
        // media player created, which is why onDestroy tests spinnerMusic for null.
        if (!isConnected()) {
            Snackbar.make(purchasedSpinsText, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
            startActivity(new Intent(RotateSpinActivity.this, SplashActivity.class));
            finish();
            return;
        }

        AdManager.getInstance(this).showInterstitial();
        // The date is requested for the device's own time zone, so it is produced in the same form
        // as the stored Spin_today_date that it is compared with at tap time.
        NtpClock.requestNetworkDate(TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().getID()), new NtpClock.TimeCallback() {
            @Override
            public void onSuccess(String date) {
                Log.e("SntpClient",date);
                serverTime = date;
            }

            @Override
            public void onFailure(Exception error) {
                // On failure serverTime stays null, so a daily spin later ends at the date failure
                // dialog instead of posting.
                Log.e("SntpClient",""+error.getMessage());
            }
        });
        // Firebase must be initialised before getInstance. currentUser is needed by fetchUserData
        // on the next lines, which reads its phone number.
        FirebaseApp.initializeApp(this);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.getCurrentUser();

        // Created once here, then recreated before each use later, because released or stopped
        // players cannot simply be started again.
        spinnerMusic = MediaPlayer.create(getApplicationContext(),R.raw.spinner_music);
        celebrationMusic = MediaPlayer.create(getApplicationContext(),R.raw.celebration);
        sadMusic = MediaPlayer.create(getApplicationContext(),R.raw.sad);
        fetchUserData();
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.spin-rewards.example/spinwin/testconnection.php",
                new RotateSpinTextResponseHandler(this),
                new RotateSpinNetworkErrorHandler(this));

        requestQueue.add(stringRequest);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden at once so a second tap cannot start another spin. Only the dialog
                // buttons show it again.
                playButton.setVisibility(View.GONE);
                Log.d("hows",connectionStatus);
                // Connectivity is checked again at tap time. Unlike onCreate, this path opens the
                // splash screen without finishing.
                if (!isConnected()) {
                    Snackbar.make(purchasedSpinsText, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
                    startActivity(new Intent(RotateSpinActivity.this, SplashActivity.class));
                }

                else {
                    // A null balance means user data has not arrived. The tap only sets "0" and
                    // spins nothing, and the button stays hidden.
                    if (ucBalance==null){
                        ucBalance = "0";
                    }
                    else{

                        // Without a stored spin date the tap shows a non-cancelable dialog whose
                        // OK finishes the activity.
                        if (spinTodayDate == null){

                            final PrettyDialog failureDialog = new PrettyDialog(RotateSpinActivity.this);
                            failureDialog.setCanceledOnTouchOutside(false);
                            failureDialog.setCancelable(false);
                            failureDialog.setIcon(R.drawable.wrong);
                            failureDialog.setTitle("Failure");
                            failureDialog.setMessage("Sorry Your Date Issue Please Try Again");
                            failureDialog.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_red, new PrettyDialogCallback() {
                                @Override
                                public void onClick() {
                                    failureDialog.dismiss();
                                    progressBar.setVisibility(View.GONE);
                                    playButton.setVisibility(View.VISIBLE);
                                    finish();
                                }
                            });

                            failureDialog.show();
                        }
                        else{

                            // Refuses only when the last spin was on the server's today and no
                            // purchased spins remain. For example, a count of "2" still allows a
                            // spin on the same date. If serverTime is null, equals is false and
                            // the spin goes ahead.
                            if (spinTodayDate.equals(serverTime) && Integer.parseInt(buySpinCount)==0){

                                final PrettyDialog failureDialog = new PrettyDialog(RotateSpinActivity.this);
                                failureDialog.setIcon(R.drawable.wrong);
                                failureDialog.setTitle("Failure");
                                failureDialog.setMessage("Now Try Again Tomorrow");
                                failureDialog.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_red, new PrettyDialogCallback() {
                                    @Override
                                    public void onClick() {
                                        failureDialog.dismiss();
                                        progressBar.setVisibility(View.GONE);
                                        finish();
                                        playButton.setVisibility(View.VISIBLE);
                                    }
                                });

                                failureDialog.show();
                            }
                            else{
                                if (connectionStatus.equals("Connected successfully")) {
                                    // The player is recreated so the spin sound starts from the
                                    // beginning. A fresh player is not playing, so the chain
                                    // instead stops celebration or sad music that is still
                                    // playing; in that case the spin sound does not start this
                                    // time.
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
                                    // Any element can be drawn with equal chance, so duplicates in
                                    // wheelAngles set how likely each angle, and its prize, is.
                                    spinAngle = wheelAngles[random.nextInt(wheelAngles.length)];
                                    // Maps the landing angle to the prize. For example, 330 gives
                                    // "2", while 30, 210 and 300 all give "0".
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

                                    // The end angle adds 2880 degrees, which is eight full turns,
                                    // to the chosen angle. For example, 330 rotates from 0 to 3210
                                    // degrees about the cursor's centre.
                                    RotateAnimation rotateAnimation = new RotateAnimation(startAngle, spinAngle + 2880,
                                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                    // The spin lasts 7.2 seconds and slows toward the end.
                                    // fillAfter keeps the cursor at its final angle instead of
                                    // snapping back.
                                    rotateAnimation.setDuration(7200);

                                    rotateAnimation.setFillAfter(true);
                                    rotateAnimation.setInterpolator(new DecelerateInterpolator());
                                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {

                                            // The spin sound stops, and both result players are
                                            // released and recreated so whichever plays next
                                            // starts from the beginning.
                                            spinnerMusic.stop();
                                            celebrationMusic.release();
                                            sadMusic.release();
                                            celebrationMusic = MediaPlayer.create(getApplicationContext(),R.raw.celebration);
                                            sadMusic = MediaPlayer.create(getApplicationContext(),R.raw.sad);

                                            final PrettyDialog resultDialog;
                                            // A non-zero prize plays celebration music, shows
                                            // confetti and opens a non-cancelable win dialog.
                                            if (!prizeAmount.equals("0")) {

                                                celebrationMusic.start();
                                                ParticleSystem particleSystem = new ParticleSystem(konfettiView);
                                                particleSystem.addColors(new int[]{Color.YELLOW, Color.GREEN, Color.MAGENTA});
                                                particleSystem.setDirection(0.0, 359.0);
                                                particleSystem.setSpeed(1.0f, 5.0f);
                                                particleSystem.setFadeOutEnabled(true);
                                                particleSystem.setTimeToLive(2000L);
                                                particleSystem.addShapes(new Shape[]{Shape.RECT, Shape.CIRCLE});
                                                particleSystem.addSizes(new Size(12, 5.0f));
                                                // The emitter spans from 50 px left of the view to
                                                // 50 px past its right edge, 50 px above the top. It
                                                // streams 300 particles a second for 5 seconds, each
                                                // fading over 2 seconds.
                                                particleSystem.setPosition(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
                                                particleSystem.streamFor(300, 5000L);

                                                resultDialog = new PrettyDialog(RotateSpinActivity.this);
                                                resultDialog.setCancelable(false);
                                                resultDialog.setCanceledOnTouchOutside(false);
                                                resultDialog.setIcon(R.drawable.ic_celebration);
                                                resultDialog.setTitle("Congrats");
                                                resultDialog.setMessage("You Won " + prizeAmount +"UC");

                                                // Closing a win finishes this screen and opens the
                                                // home screen.
                                                resultDialog.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_green, new PrettyDialogCallback() {
                                                    @Override
                                                    public void onClick() {
                                                        resultDialog.dismiss();
                                                        finish();

                                                        Intent intent = new Intent(RotateSpinActivity.this, HomeActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });

                                            } else {
                                                // The loss dialog keeps PrettyDialog's default
                                                // cancel behaviour, and its OK stops the sad music
                                                // and finishes.
                                                sadMusic.start();
                                                resultDialog = new PrettyDialog(RotateSpinActivity.this);
                                                resultDialog.setIcon(R.drawable.sad);
                                                resultDialog.setTitle("So Sad");
                                                resultDialog.setMessage("Better Luck Next Time");

                                                resultDialog.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_red, new PrettyDialogCallback() {
                                                    @Override
                                                    public void onClick() {
                                                        resultDialog.dismiss();
                                                        sadMusic.stop();
                                                        finish();
                                                        playButton.setVisibility(View.VISIBLE);
                                                    }
                                                });

                                            }

                                            // The dialog is shown before the update request is
                                            // queued, so the server call runs while the result is
                                            // on screen.
                                            resultDialog.show();

                                            // For example, prize "2" with balance "15" gives 17,
                                            // which is posted as the new UC value.
                                            newUcTotal = Integer.parseInt(prizeAmount) + Integer.parseInt(ucBalance);

                                            // A purchased spin is spent first. For example, a
                                            // count of "3" is sent as "2" together with the new UC
                                            // value. No date is sent on this path, so the daily
                                            // spin date is left as it was.
                                            if (Integer.parseInt(buySpinCount) > 0 ) {
                                                String newSpinCount = String.valueOf(Integer.parseInt(buySpinCount) - 1);
                                                String newUc = String.valueOf(newUcTotal);
                                                playButton.setVisibility(View.GONE);
                                                progressBar.setVisibility(View.VISIBLE);

                                                String phoneNumber = currentUser.getPhoneNumber().replace("+", "");


                                                BuySpinRequest buySpinRequest = new BuySpinRequest(RotateSpinActivity.this, Request.Method.POST, "https://spin-rewards.example/spinwin/updateucandspin.php",
                                                        new RotateSpinResponseListener(RotateSpinActivity.this), new RotateSpinErrorListener(RotateSpinActivity.this), phoneNumber, newUc, newSpinCount);

                                                RequestQueueManager.getInstance(RotateSpinActivity.this).addToRequestQueue(buySpinRequest);
                                            }

                                            else if (Integer.parseInt(buySpinCount)==0){
                                                // The daily path needs serverTime as the new spin
                                                // date. Once posted, a later same-day tap with no
                                                // purchased spins hits the "Try Again Tomorrow"
                                                // check.
                                                if (serverTime != null) {

                                                    String newUc = String.valueOf(newUcTotal);
                                                    String phoneNumber = currentUser.getPhoneNumber().replace("+", "");
                                                    RotateSpinRequest stringRequest = new RotateSpinRequest(RotateSpinActivity.this, Request.Method.POST, "https://spin-rewards.example/spinwin/updatespinuc.php",
                                                            new RotateSpinLoginResponseHandler(RotateSpinActivity.this),
                                                            new RotateSpinErrorHandler(RotateSpinActivity.this), phoneNumber, serverTime, newUc);

                                                    requestQueue.add(stringRequest);

                                                } else {

                                                    final PrettyDialog failureDialog = new PrettyDialog(RotateSpinActivity.this);
                                                    failureDialog.setCanceledOnTouchOutside(false);
                                                    failureDialog.setCancelable(false);
                                                    failureDialog.setIcon(R.drawable.wrong);
                                                    failureDialog.setTitle("Failure");
                                                    failureDialog.setMessage("Sorry Your Date Issue Please Try Again");
                                                    failureDialog.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_red, new PrettyDialogCallback() {
                                                        @Override
                                                        public void onClick() {
                                                            failureDialog.dismiss();
                                                            progressBar.setVisibility(View.GONE);
                                                            finish();
                                                        }
                                                    });

                                                    failureDialog.show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                    // The cursor image rotates while the wheel image stays still.
                                    // The listener above does all the scoring when the animation
                                    // ends.
                                    cursorImage.startAnimation(rotateAnimation);

                                }
                                else{
                                    // Reached when the test-connection result has not set the
                                    // expected status text. The play button stays hidden after
                                    // this tap.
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
        // Returns false when there is no ConnectivityManager or no active network.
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
        // Each player is recreated with create() before it next starts, so stopping all three here
        // leaves no stopped player to be started again.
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


    /**
     * Shows the progress bar and hides play, then GETs the user's record by phone number. Each
     * array element overwrites the three fields, so the last element wins. An empty array leaves
     * play hidden and the fields unchanged.
     */
    public final void fetchUserData(){

        progressBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);

        String phoneNumber = currentUser.getPhoneNumber().replace("+", "");
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                "https://www.spin-rewards.example/spinwin/getuser.php?Phone=" +  phoneNumber,
                null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The listener is raw-typed, so the response arrives as Object and is cast
                        // to the JSONArray that JsonArrayRequest delivers.
                        JSONArray data = (JSONArray) response;
                        progressBar.setVisibility(View.GONE);

                        try {
                            for (int i = 0; i < data.length(); i++) {


                                JSONObject jsonObject = data.getJSONObject(i);

                                // Fields are assigned one at a time. If a later key is missing,
                                // the JSONException leaves the earlier fields from this element
                                // set and the rest as they were.
                                ucBalance = jsonObject.getString("UC");
                                spinTodayDate = jsonObject.getString("Spin_today_date");
                                buySpinCount = jsonObject.getString("Buy_spin");
                                ucText.setText("My UC: "+ucBalance);
                                purchasedSpinsText.setText("Purchased Spins: "+buySpinCount);

                                progressBar.setVisibility(View.GONE);
                                // Play appears only after a full element has been parsed.
                                playButton.setVisibility(View.VISIBLE);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressBar.setVisibility(View.GONE);
                Log.d("call", "LoginError: " + error );

                // Only network, auth, no-connection and timeout errors show the dialog. Other
                // errors just hide the progress bar and log, leaving play hidden.
                if (error instanceof NetworkError || error instanceof AuthFailureError || error instanceof NoConnectionError || error instanceof TimeoutError) {

                    showConnectionError(RotateSpinActivity.this);
                }


            }
        });


        RequestQueueManager.getInstance(this).addToRequestQueue(jsonArrayRequest);

    }

    /**
     * Static so request handlers holding the activity can show it. Outside taps don't dismiss it,
     * but back still can, since setCancelable is not called. Its OK uses a listener that is given
     * the activity and the dialog.
     */
    public static void showConnectionError(RotateSpinActivity activity) {

        final PrettyDialog failureDialog = new PrettyDialog(activity);
        failureDialog.setCanceledOnTouchOutside(false);
        failureDialog.setIcon(R.drawable.wrong);
        failureDialog.setTitle("Internet Connection Error");
        failureDialog.setMessage("Please Check Your Internet Connection");
        failureDialog.addButton("OK", R.color.pdlg_color_white
                , R.color.pdlg_color_red, new RotateSpinDismissToSplashListener(activity, failureDialog));
        failureDialog.show();
    }

    /**
     * Static entry point that reloads the balances and spin count, and shows play again once the
     * response parses.
     */
    public static void refreshUserData(RotateSpinActivity activity) {
        activity.fetchUserData();
    }
}
