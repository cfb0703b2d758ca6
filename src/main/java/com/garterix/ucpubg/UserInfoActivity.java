/*
 * Collects a name and email for the signed-in phone user, registers them with a generated
 * six-character code, and handles an optional referral code. After a network check, onCreate
 * requests the network date, builds the code, and looks up the user by phone through
 * UserInfoStatusHandler. The save button validates input and posts the registration. Each edit of
 * the referral field sends a lookup whose handler gets the typed text; onReferralChecked then
 * reads referralMatch to either post a spin update or mark the code invalid.
 */
package com.garterix.ucpubg;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.Request;
import app.network.NtpClock;
import app.network.UserInfoErrorListener;
import app.network.UserInfoResponseListener;
import app.network.UserInfoToastErrorListener;
import app.network.UserInfoSpinRequest;
import app.network.UserInfoResponseHandler;
import app.network.UserInfoErrorHandler;
import app.network.UserInfoRegisterRequest;
import app.network.UserInfoStatusHandler;
import app.network.UserInfoFailureHandler;
import app.network.UserInfoPhoneHandler;
import app.scratch.network.RequestQueueManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garterix.ucpubg.gameboy_x.R;
import com.victor.loading.rotate.RotateLoading;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class UserInfoActivity extends AppCompatActivity {
    /**
     * A null referralMatch means no referral matched; onReferralChecked branches on it. ntpTime is
     * filled asynchronously by the date callback and is not read in this class.
     */
    public String referralMatch = null, ntpTime;
    public String statusMessage = "";
    /**
     * Built once per onCreate and sent with the registration.
     */
    public String generatedCode;
    /**
     * "0" until a referral match sets it to "1".
     */
    public String referralFlag;
    public FirebaseUser firebaseUser;
    public RotateLoading loadingView;
    public AppCompatButton saveButton;
    public ImageView validationIcon;
    public TextInputEditText nameInput, emailInput;
    public TextInputEditText referralInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);


        nameInput = findViewById(R.id.username);
        emailInput = findViewById(R.id.useremail);
        saveButton = findViewById(R.id.btn_save);
        referralInput = findViewById(R.id.editText_refral);
        validationIcon = findViewById(R.id.imageView3);
        loadingView = findViewById(R.id.rotateloading);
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
        // The offline path leaves before the date lookup, Firebase setup and any request.
        if (!isConnected) {
            Snackbar.make(saveButton, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
            startActivity(new Intent(UserInfoActivity.this, SplashActivity.class));
            finish();
            return;
        }

        // Result arrives asynchronously in ntpTime; a failure is only logged.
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


        FirebaseApp.initializeApp(this);
        firebaseUser = FirebaseAuth.getInstance()
                .getCurrentUser();
        // This 36-character pool holds each letter and digit once. Each of the six positions is
        // drawn independently, so repeated characters are possible, as in "AA09ZK".
        String characters = "ABCDEF012GHIJKL345MNOPQR678STUVWXYZ9";
        char[] text = new char[6];
        // The char array only supplies the length 6; the code itself is built in the
        // StringBuilder.
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < text.length; i++) {
            builder.append(characters.toCharArray()[random.nextInt(characters.length())]);
        }
        generatedCode = builder.toString();
        Log.e("String_generated", generatedCode);
        loadingView.start();
        // Requires a signed-in user with a phone number; the plus sign is stripped before the
        // lookup.
        String phone = firebaseUser.getPhoneNumber();
        final String phoneNumber = phone.replace("+", "");
        String url = "https://www.prizeserver.example/spinwin/getuser.php?Phone=" + phoneNumber;


        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                (Request.Method.GET, url, null,
                        new UserInfoStatusHandler(this), new UserInfoFailureHandler(UserInfoActivity.this)
                );

        RequestQueueManager.getInstance(this).addToRequestQueue(jsonArrayRequest);


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String username = nameInput.getText().toString().trim();
                String useremail = emailInput.getText().toString().trim();
                // An empty name and an empty email are checked separately but produce the same
                // toast.
                if (username.isEmpty()) {
                    Toast.makeText(UserInfoActivity.this, "Please Fill Required Fields", Toast.LENGTH_SHORT).show();
                }
                else if (useremail.isEmpty()) {
                    Toast.makeText(UserInfoActivity.this, "Please Fill Required Fields", Toast.LENGTH_SHORT).show();
                }
                else if (!useremail.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
                    Toast.makeText(UserInfoActivity.this, "Email is not valid", Toast.LENGTH_SHORT).show();
                } else {
                    // The button is disabled before sending so repeated taps cannot queue more
                    // registrations. Nothing in this class enables it again.
                    saveButton.setEnabled(false);
                    saveButton.setClickable(false);

                    loadingView.start();
                    String phone = firebaseUser.getPhoneNumber();
                    final String phoneNumber = phone.replace("+", "");

                    UserInfoRegisterRequest stringRequest = new
                            UserInfoRegisterRequest(UserInfoActivity.this, Request.Method.POST, "https://prizeserver.example/spinwin/create_user.php",
                            new UserInfoResponseHandler(UserInfoActivity.this), new UserInfoErrorHandler(UserInfoActivity.this), username, useremail, generatedCode, phoneNumber);
                    RequestQueueManager.getInstance(UserInfoActivity.this).addToRequestQueue(stringRequest);

                }
            }
        });
        // Runs once at creation, while the field is still empty, so the flag starts at "0".
        if (referralInput.getText().toString().isEmpty()) {
            referralFlag = "0";
        }
        referralInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every text change sends a lookup for the whole current text, including empty
                // text after a deletion. Uri.encode escapes the text for the query string.
                final String referral = referralInput.getText().toString();
                loadingView.start();
                String url = "https://prizeserver.example/spinwin/getrefralmatch.php?Reffral=" + Uri.encode(referral);
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                        (Request.Method.GET, url, null,
                                new UserInfoPhoneHandler(UserInfoActivity.this, referral), new UserInfoErrorListener(UserInfoActivity.this)
                        );

                RequestQueueManager.getInstance(UserInfoActivity.this).addToRequestQueue(jsonArrayRequest);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    // Runs once the referral lookup has answered: a match earns a spin, once; the matched code stays
    public void onReferralChecked() {
        // A match sets the flag to "1", locks the field, posts the spin update with only the phone
        // number, and shows the correct icon. With no match the flag returns to "0", the wrong
        // icon is shown, and the field stays editable.
        if (referralMatch != null) {
            referralFlag = "1";
            // Locking the field stops further text changes, so no more lookups and no second spin
            // request come from this path.
            referralInput.setEnabled(false);
            loadingView.start();
            String phone = firebaseUser.getPhoneNumber();
            final String phoneNumber = phone.replace("+", "");

            UserInfoSpinRequest stringRequest = new
                    UserInfoSpinRequest(UserInfoActivity.this, Request.Method.POST, "https://prizeserver.example/spinwin/spinupdate.php",
                    new UserInfoResponseListener(UserInfoActivity.this), new UserInfoToastErrorListener(UserInfoActivity.this), phoneNumber);

            RequestQueueManager.getInstance(UserInfoActivity.this).addToRequestQueue(stringRequest);
            validationIcon.setBackgroundResource(R.drawable.ic_correct);
        } else {
            referralFlag = "0";
            validationIcon.setBackgroundResource(R.drawable.wrong);
        }
    }

}
