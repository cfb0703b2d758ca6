/*
 * Runs a once-a-day scratch card that awards a random UC prize to the signed-in phone user.
 * onCreate starts a network date lookup that fills ntpTime. If no active network is reported it
 * returns to the splash screen; otherwise it loads the user's last scratch date and UC balance,
 * sends a connection test whose handlers get this activity, and arms the card with
 * ScratchListener. Once the card is half scratched, the listener checks these shared fields in a
 * fixed order and either shows a failure dialog, or draws a prize and posts the new total through
 * updateScratchOnServer.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import app.network.NtpClock;
import app.network.ScratchCloseDialogListener;
import app.network.ScratchDialogCloseListener;
import app.network.ScratchDismissListener;
import app.network.ScratchExitDialogListener;
import app.network.ScratchRequest;
import app.network.ScratchStopDialogListener;
import app.network.ScratchDialogListener;
import app.scratch.ads.AdManager;
import app.network.ScratchTextResponseHandler;
import app.network.ScratchErrorHandler;
import app.network.ScratchResponseListener;
import app.network.ScratchFailureListener;
import app.scratch.network.RequestQueueManager;
import app.util.DialogOutline;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garterix.ucpubg.gameboy_x.R;

import in.myinnos.androidscratchcard.ScratchCard;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import libs.mjn.prettydialog.PrettyDialog;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScratchActivity extends AppCompatActivity {
    /**
     * Holds Scratch_today_date from the server. It is compared with ntpTime by exact string
     * equality, so both must use the same text form.
     */
    public String lastScratchDate;
    /**
     * Network date, written by the NtpClock success callback. It stays null until that callback
     * runs, or for good if the lookup fails, and the scratch listener treats null as a date
     * failure.
     */
    public String ntpTime;
    public TextView ucText;
    public TextView messageText;
    /**
     * UC balance as text from the server. It is parsed with Integer.parseInt when a prize is
     * added, so a null or non-numeric value throws at that point.
     */
    public String ucBalance;
    public RequestQueue requestQueue;
    public RelativeLayout scratchLayout;
    public ProgressBar progressBar;
    public MediaPlayer celebrationSound, sadSound;
    public KonfettiView konfettiView;
    public ScratchCard scratchCard;
    /**
     * Starts empty. The scratch listener accepts a draw only when this holds exactly "Connected
     * successfully", so every draw is refused until something assigns that text.
     */
    public String connectionStatus = "";
    /**
     * Counts handled scratches. The listener acts only while this is zero, so one activity
     * instance gives at most one result dialog.
     */
    public int retryCount;
    public FirebaseUser user;
    public String prizeAmount;
    public FrameLayout bannerAdLayout;

    /**
     * Static entry point that refetches the user record into the given activity by delegating to
     * loadUserData.
     */
    public static void reloadUserData(ScratchActivity activity) {
        activity.loadUserData();
    }

    /**
     * Posts the phone number, the network date and the new UC total through the activity's own
     * requestQueue. The progress bar is shown here and nothing in this method hides it. For
     * example, a balance of "25" with a prize of 7 arrives here as ucAmount "32".
     */
    public static void updateScratchOnServer(final ScratchActivity activity, final String ucAmount, final String ntpTimeStamp) {
        activity.progressBar.setVisibility(View.VISIBLE);
        // The plus sign is stripped so the number is sent as digits only. This requires a
        // signed-in user with a phone number.
        final String phoneNumber = activity.user.getPhoneNumber().replace("+", "");
        String url = "https://prizeserver.example/spinwin/updatescratch.php";
        ScratchRequest request = new ScratchRequest(activity, Request.Method.POST, url,
                new ScratchResponseListener(activity),
                new ScratchFailureListener(activity),
                phoneNumber, ntpTimeStamp, ucAmount);
        activity.requestQueue.add(request);
    }

    /**
     * Fetches the user's record by phone number and copies Scratch_today_date and UC into fields
     * and into the UC label. If the array has several entries the last one wins. An empty array
     * leaves both fields at their previous values, which is null on first load.
     */
    public final void loadUserData() {
        progressBar.setVisibility(View.VISIBLE);

        final String phoneNumber = user.getPhoneNumber().replace("+", "");
        String url = "https://www.prizeserver.example/spinwin/getuser.php?Phone=" +
                phoneNumber;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        final JSONArray jsonArray = (JSONArray) response;
                        progressBar.setVisibility(View.GONE);
                        // A missing key throws JSONException and ends the loop. If
                        // Scratch_today_date exists but UC does not, lastScratchDate is updated
                        // while ucBalance keeps its old value.
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject userJsonObject = jsonArray.getJSONObject(i);
                                lastScratchDate = userJsonObject.getString("Scratch_today_date");
                                ucBalance = userJsonObject.getString("UC");
                                ucText.setText("My UC: " + ucBalance);
                                progressBar.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Log.d("call", "LoginError: " + error);
                // Only network, auth, no-connection and timeout failures open the connection
                // dialog. Other Volley errors, such as server or parse errors, are only logged.
                if (error instanceof NetworkError || error instanceof AuthFailureError || error instanceof NoConnectionError || error instanceof TimeoutError)
                    showConnectionError(ScratchActivity.this);

            }
        }
        );
        // This lookup goes through the shared RequestQueueManager, while the connection test and
        // the scratch update use the activity-local requestQueue.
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

        // Activity-local queue, used for the connection test and the scratch update.
        requestQueue = Volley.newRequestQueue(ScratchActivity.this);
        // The date lookup starts before the connectivity check, so it is issued even when the
        // activity then finishes. Its result arrives asynchronously in ntpTime.
        NtpClock.requestNetworkDate(TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().getID()), new NtpClock.TimeCallback() {
            @Override
            public void onFailure(Exception ex) {
                Log.e("SntpClient", "" + ex.getMessage());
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
        // The offline path ends here, before the sounds and the scratch card are set up, so those
        // fields stay null.
        if (!isConnected) {
            Snackbar.make(messageText, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
            startActivity(
                    new Intent(ScratchActivity.this, SplashActivity.class)
            );
            finish();
            return;
        }

        // Firebase is initialised before the current user is read. loadUserData and
        // updateScratchOnServer both dereference user, so a signed-in user is required from here
        // on.
        FirebaseApp.initializeApp(this);
        user = FirebaseAuth.getInstance().getCurrentUser();
        loadUserData();
        progressBar.setVisibility(View.VISIBLE);
        // Runs at the same time as the user lookup. A draw needs both answers: lastScratchDate and
        // ucBalance from one, connectionStatus presumably from the other.
        String connectionTestUrl = "https://www.prizeserver.example/spinwin/testconnection.php";
        StringRequest
                connectionTestRequest = new StringRequest(Request.Method.GET, connectionTestUrl, new ScratchTextResponseHandler(this), new ScratchErrorHandler(this));

        requestQueue.add(connectionTestRequest);


        // Each sound is created once and reused for the single draw. onPause stops playback and
        // onDestroy releases both players.
        celebrationSound = MediaPlayer.create(getApplicationContext(), R.raw.celebration);
        sadSound = MediaPlayer.create(getApplicationContext(), R.raw.sad);
        scratchCard = findViewById(R.id.scratchCard);
        scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.scratch));
        // The listener keeps a reference to this activity and reads and writes its public fields.
        scratchCard.setOnScratchListener(new ScratchListener(this));

    }

    @Override
    public void onPause() {
        // Halts any win or loss sound still playing when the activity leaves the foreground.
        celebrationSound.stop();
        sadSound.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // null when an offline start finished in onCreate
        if (celebrationSound != null) {
            celebrationSound.release();
            sadSound.release();
        }
        super.onDestroy();
    }

    /**
     * Once the card is scratched past half, draws the prize (0 to 9 UC), shows it and stores it.
     */
    public static class ScratchListener implements ScratchCard.OnScratchListener {

        /**
         * Activity whose date, balance, status and counter fields drive the draw.
         */
        public final ScratchActivity activity;

        public ScratchListener(ScratchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScratch(ScratchCard card, float visiblePercent) {
            // Values below 0.5 are ignored. For example, 0.49 returns here, while 0.5 goes on, but
            // only for the first time.
            if (visiblePercent < 0.5f || activity.retryCount > 0) {
                return;
            }
            // The counter is raised before any check, so a failure dialog also uses up the card
            // for this activity instance.
            activity.retryCount++;
            PrettyDialog dialog = new PrettyDialog(activity);
            // Neither back nor an outside touch closes the dialog, so it ends only through the
            // listener attached to its OK button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Checks run in this order: date not yet known, already scratched on this date,
            // connection not confirmed. Only when all three pass is a prize drawn.
            if (activity.ntpTime == null) {
                dialog.addButton("OK", DialogOutline.prepare(R.drawable.wrong, dialog, "Failure", "Sorry Your Date Issue Please Try Again", R.color.pdlg_color_white),
                        R.color.pdlg_color_red, new ScratchCloseDialogListener(this, dialog));
            } else if (activity.ntpTime.equals(activity.lastScratchDate)) {
                dialog.addButton("OK", DialogOutline.prepare(R.drawable.wrong, dialog, "Failure", "Now Try Again Tomorrow", R.color.pdlg_color_white),
                        R.color.pdlg_color_red, new ScratchExitDialogListener(this, dialog));
            } else if (!activity.connectionStatus.equals("Connected successfully")) {
                dialog.addButton("OK", DialogOutline.prepare(R.drawable.wrong, dialog, "Failure", "Make sure you are conneced to valid internet", R.color.pdlg_color_white),
                        R.color.pdlg_color_red, new ScratchDismissListener(this, dialog));
            } else {
                // nextInt(10) gives 0 to 9 inclusive. A 0 takes the loss branch below, and 1 to 9
                // take the win branch.
                int prize = new Random().nextInt(10);
                activity.prizeAmount = String.valueOf(prize);
                activity.messageText.setText(prize + " UC");
                if (prize > 0) {
                    activity.celebrationSound.start();
                    // Streams confetti from just above the top edge, spread from 50 px left of the
                    // view to 50 px past its right edge. It emits 300 particles per second for 5
                    // seconds, and each particle fades out over 2 seconds.
                    new ParticleSystem(activity.konfettiView)
                            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1.0f, 5.0f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.RECT, Shape.CIRCLE)
                            .addSizes(new Size(12, 5.0f))
                            .setPosition(-50.0f, activity.konfettiView.getWidth() + 50.0f, -50.0f, -50.0f)
                            .streamFor(300, 5000L);
                    dialog.addButton("OK", DialogOutline.prepare(R.drawable.ic_celebration, dialog, "Congrats", "You Won " + prize + "UC", R.color.pdlg_color_white),
                            R.color.pdlg_color_green, new ScratchDialogCloseListener(this, dialog));
                } else {
                    activity.sadSound.start();
                    dialog.addButton("OK", DialogOutline.prepare(R.drawable.sad, dialog, "So Sad", "Better Luck Next Time", R.color.pdlg_color_white),
                            R.color.pdlg_color_red, new ScratchStopDialogListener(this, dialog));
                }
                // The new total is computed on the device and posted for wins and zero prizes
                // alike. For example, a balance of "25" and a prize of 0 sends "25", and a prize
                // of 9 sends "34".
                updateScratchOnServer(activity, String.valueOf(prize + Integer.parseInt(activity.ucBalance)), activity.ntpTime);
            }
            // Reached by every branch, so each scratch past the threshold shows exactly one
            // dialog.
            dialog.show();
        }
    }

    /**
     * Shows a connection error dialog whose OK button is handled by ScratchDialogListener. Only
     * outside touches are blocked here; unlike the scratch dialogs it is not made non-cancelable.
     */
    public static void showConnectionError(final ScratchActivity activity) {
        PrettyDialog pDialog = new PrettyDialog(activity);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog
                .addButton("OK",
                        DialogOutline.prepare(R.drawable.wrong, pDialog, "Internet Connection Error"
                                , "Please Check Your Internet Connection", R.color.pdlg_color_white), R.color.pdlg_color_red,
                        new ScratchDialogListener(activity, pDialog)
                );
        pDialog.show();
    }

}
