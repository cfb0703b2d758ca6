/*
 * Serves as the hub screen that opens the spin, scratch, buy-spin, number-guessing and puzzle
 * activities and offers a rewarded video that adds one spin. In onCreate it loads the banner,
 * native and interstitial ads and the rewarded ad. It also asks NtpClock for the date, resetting a
 * daily reward counter kept in preferences whenever the date changes, and fetches the player's UC
 * and Buy_spin values. Only then does it check connectivity, leaving for SplashActivity if
 * offline, and wire the tile listeners. The Buy_spin value from fetchUserData is required by the
 * ad tile, and the preference keys "date" and "rewardcount" cap rewards at three per date.
 */
package com.garterix.ucpubg;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import app.network.NtpClock;
import app.network.PlayErrorListener;
import app.network.PlayRequest;
import app.network.PlayResponseListener;
import app.scratch.ads.AdManager;
import app.scratch.ads.NativeAdBinder;
import app.spin.core.ads.PreferenceHelper;
import app.scratch.network.RequestQueueManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garterix.ucpubg.gameboy_x.R;
import com.garterix.ucpubg.puzzle.PuzzleActivity;

import java.util.Calendar;
import java.util.TimeZone;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayActivity extends AppCompatActivity {

  private static final String TAG = "PlayActivity";
  public ConstraintLayout spinLayout;
  public ConstraintLayout scratchLayout;
  public ConstraintLayout buySpinLayout;
  public ConstraintLayout puzzleLayout;
  public ConstraintLayout adLayout;
  public RewardedVideoAd rewardedVideoAd;
  public String currentDate;
  public MediaPlayer mediaPlayer;
  /**
   * Strings as the server returns them. buySpinCount stays null until the first successful fetch,
   * and the ad tile uses that null to tell the data has not loaded yet.
   */
  public String ucCount, buySpinCount, newSpinCount;
  public KonfettiView konfettiView;
  public ConstraintLayout numGuessedLayout;
  public FrameLayout frameLayoutPageAd;

  /**
   * Sends a GET with the phone number, with '+' stripped, and stores fields from the JSON array.
   * The method requires a signed-in user with a phone number.
   */
  public final void fetchUserData() {
    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
    String  phoneno = user.getPhoneNumber();
    String phone = phoneno.replace("+","");

    JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, "https://www.prizehub.example/spinwin/getuser.php?" + "Phone=" + phone, null, new Response.Listener<JSONArray>() {
      @Override
      public void onResponse(JSONArray jsonArray) {

        try {
          // Each element overwrites both fields, so with several objects the last one wins. An
          // empty array leaves the previous values, which may still be null.
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ucCount = jsonObject.getString("UC");
            buySpinCount = jsonObject.getString("Buy_spin");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // Concatenating with an empty string shows the error's toString() in the toast.
        Toast.makeText(PlayActivity.this, "" + error, Toast.LENGTH_SHORT).show();
      }
    });
    RequestQueueManager.getInstance(this).addToRequestQueue(request);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_play);

    konfettiView = findViewById(R.id.viewKonfetti);
    spinLayout = findViewById(R.id.spin_layout);
    scratchLayout = findViewById(R.id.scratch_layout);
    buySpinLayout = findViewById(R.id.buyspin_layout);
    puzzleLayout = findViewById(R.id.puzzle_layout);
    adLayout = findViewById(R.id.ad_layout);
    numGuessedLayout = findViewById(R.id.num_guessed_layout);
    frameLayoutPageAd= findViewById(R.id.prof_banner_ad);

    AdManager.getInstance(this).loadBannerAd(this,frameLayoutPageAd);

    NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container_a);

    AdManager adManager = AdManager.getInstance(this);
    // Replaces the native ad held on the shared AdManager. NativeAdBinder receives the manager and
    // the container so it can bind the ad into this layout.
    adManager.nativeAd = new NativeAd(this, getResources().getString(R.string.facebook_native_large));
    adManager.nativeAd.setAdListener(new NativeAdBinder(adManager, nativeAdLayout));
    adManager.nativeAd.loadAd();

    AdManager.getInstance(this).showInterstitial();

    loadRewardedAd();
    // The time zone is looked up by the device's current zone ID. Failure is only logged, so the
    // stored date and reward counter stay as they were.
    NtpClock.requestNetworkDate(TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().getID()),
            new NtpClock.TimeCallback() {

              @Override
              public void onFailure(Exception e) {
                Log.e("SntpClient", "" + e.getMessage());
              }

              @Override
              public void onSuccess(String date) {
                Log.e("SntpClient", date);
                currentDate=date;
                // A date that differs from the saved one resets rewardcount to "0" and saves the
                // new date. The counter therefore restarts only once per new date string, and
                // further callbacks on the same date leave it alone.
                if (PreferenceHelper.get("date",PlayActivity.this).equals(currentDate)){
                  Log.d(TAG, "onTimeReceived: ");
                }
                else {
                  PreferenceHelper.put("rewardcount","0",PlayActivity.this);
                  PreferenceHelper.put("date",currentDate,PlayActivity.this);
                }
              }
            }
    );

    // This runs before the connectivity check below, so on an offline start the request is queued
    // just before the activity finishes.
    fetchUserData();

    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    boolean connected = false;
    if (connectivityManager != null) {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
        connected = true;
      }
    }
    // Returning after finish() leaves every tile without a listener.
    if (!connected) {
      Snackbar.make(buySpinLayout, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
      Intent intent = new Intent(PlayActivity.this, SplashActivity.class);
      startActivity(intent);
      finish();
      return;
    }

    spinLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PlayActivity.this, RotateSpinActivity.class);
        startActivity(intent);
      }
    });

    scratchLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PlayActivity.this, ScratchActivity.class);
        startActivity(intent);
      }
    });

    buySpinLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PlayActivity.this, BuySpinActivity.class);
        startActivity(intent);
        // The interstitial is requested right after the buy-spin screen is started; the spin and
        // scratch tiles do not request one.
        AdManager.getInstance(PlayActivity.this).showInterstitial();
      }
    });

    numGuessedLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PlayActivity.this, NoGuesssingActivity.class);
        startActivity(intent);
        AdManager.getInstance(PlayActivity.this).showInterstitial();

      }
    });

    puzzleLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PlayActivity.this, PuzzleActivity.class);
        startActivity(intent);
        AdManager.getInstance(PlayActivity.this).showInterstitial();
      }
    });

    // Tiles are handled in order. A count of 3 or more blocks with a toast; for example, a stored
    // "3" shows the limit message. A null buySpinCount starts a new fetch instead of an ad.
    // Otherwise the ad is shown if loaded, or a fresh load is started.
    adLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the count as a string and parses it, so the stored value must be a decimal
        // integer.
        int rewardCount= Integer.parseInt(PreferenceHelper.get("rewardcount",PlayActivity.this));
        if (rewardCount>=3){
          Toast.makeText(PlayActivity.this, "Limit Over Please come back tomorrow", Toast.LENGTH_LONG).show();
        }
        else if (buySpinCount == null) {
          // the reward adds to the player's spins, so they must be loaded first
          Toast.makeText(PlayActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
          fetchUserData();
        }
        else {
          if (rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
          } else {
            Toast.makeText(PlayActivity.this, "Please Wait Ad is loading...", Toast.LENGTH_SHORT).show();
            loadRewardedAd();

          }
        }
      }
    });
  }

  /**
   * Static entry point that repeats the user-data fetch for the given activity, updating its
   * ucCount and buySpinCount fields.
   */
  public static void reloadUserData(PlayActivity playActivity) {
    playActivity.fetchUserData();
  }

  /**
   * Each call creates a new RewardedVideoAd and replaces the field, so the ad tile checks the
   * newest instance. Events other than completion are only logged.
   */
  public void loadRewardedAd() {
    rewardedVideoAd = new RewardedVideoAd(this, getResources().getString(R.string.facebook_rewarded_video));
    RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
      @Override
      public void onError(Ad ad, AdError error) {
        Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
      }

      @Override
      public void onAdLoaded(Ad ad) {
        Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
      }

      @Override
      public void onAdClicked(Ad ad) {
        Log.d(TAG, "Rewarded video ad clicked!");
      }

      @Override
      public void onLoggingImpression(Ad ad) {
        Log.d(TAG, "Rewarded video ad impression logged!");
      }

      @Override
      public void onRewardedVideoCompleted() {
        Log.d(TAG, "Rewarded video completed!");
        // buySpinCount is non-null here because the ad tile shows the ad only after it has loaded;
        // for example, "4" gives newSpinCount "5".
        newSpinCount = String.valueOf(Integer.parseInt(buySpinCount) + 1);
        String phoneno = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        String phone = phoneno.replace("+", "");
        // The update request is given this activity together with its response and error listeners
        // and the phone number with '+' stripped.
        PlayRequest request = new PlayRequest(PlayActivity.this, Request.Method.POST, "https://prizehub.example/spinwin/updateucandspin.php",
                new PlayResponseListener(PlayActivity.this), new PlayErrorListener(PlayActivity.this), phone);
        RequestQueueManager.getInstance(PlayActivity.this).addToRequestQueue(request);
        // Raises the daily count as soon as the request is queued, without waiting for its
        // response; for example, "1" becomes "2".
        PreferenceHelper.put("rewardcount",String.valueOf(Integer.parseInt(PreferenceHelper.get("rewardcount",PlayActivity.this))+1),PlayActivity.this);
      }

      @Override
      public void onRewardedVideoClosed() {
        Log.d(TAG, "Rewarded video ad closed!");
      }
    };

    // The listener is attached through the load config, so completion events reach the handler
    // above.
    rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
  }


  @Override
  public void onPause() {
    super.onPause();
  }

}
