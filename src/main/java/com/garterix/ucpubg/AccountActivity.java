/*
 * Shows the signed-in user's name, personal and total UC and last withdraw date, lets them pick
 * one of three withdraw amounts, and opens a withdraw form once the balance and a gap of more than
 * seven days have been checked. onCreate wires the views and starts a network-time request whose
 * callback fills current_day. Only when a connection is present does it fetch the user record
 * through loadData, which fills personal_uc and previous_withdraw_day. The package click handlers
 * write selectedpackage, and the withdraw button reads all of these fields, so its checks depend
 * on both asynchronous results having arrived. Network failures lead either to showError or to
 * SplashActivity.
 */
package com.garterix.ucpubg;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.network.AccountDismissToSplashListener;
import app.network.AccountSubmitClickListener;
import app.network.CancelClickListener;
import app.network.NtpClock;
import app.scratch.ads.AdManager;
import app.spin.core.ads.PreferenceHelper;
import app.scratch.network.RequestQueueManager;

import app.util.DialogOutline;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garterix.ucpubg.gameboy_x.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends AppCompatActivity
{

    /**
     * Three selectable withdraw options; clicking one stores its amount in selectedpackage,
     * highlights it and dims the other two.
     */
    public LinearLayout package63;
    public LinearLayout package340;
    public LinearLayout package690;
    public AppCompatButton btn_withdraw;
    public TextView tv_name;
    public TextView tv_current_uc;
    public TextView tv_totalearned_uc;
    public TextView last_withdraw_date;
    public FrameLayout prof_banner_ad;
    /**
     * Chosen withdraw amount as a decimal string, empty until a package is clicked, and parsed
     * with Integer.parseInt by the click handlers.
     */
    public String selectedpackage = "";
    public String totalUc;
    /**
     * Balance after the chosen withdrawal, e.g. personal_uc "500" minus package "340" gives "160";
     * the package clicks set it only once personal_uc has loaded.
     */
    public String remainingUc;
    public String user_name;
    public String email;
    public ProgressDialog progressDialog;
    public TextView tv_help;
    public FirebaseUser user;
    public String withdrawUrl = "https://backend.example/spinwin/createwithdrawrequests.php";

    /**
     * Day numbers from dayNumber, kept as strings: previous_withdraw_day comes from the user
     * record, and current_day comes from the network-time callback and stays null until that
     * callback succeeds.
     */
    public String previous_withdraw_day;
    public String current_day;
    public String curr_time;

    public String app_version;
    /**
     * Spendable balance from the record's UC field; it is null until loadData's response arrives,
     * and the withdraw button then shows the Wrong Input dialog.
     */
    public String personal_uc;
    /**
     * Static, so every instance shares it; onCreate fills it from the preference stored under FCM.
     */
    public static String fcmToken = "";


    @Override
    public void onPause() {
        super.onPause();
        
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the withdraw form from the alert_dioluge layout and hands the three text fields and
     * the dialog to the OK listener. The dialog is non-cancelable, so back presses and outside
     * taps leave it open and closing is up to the two button listeners, which both receive it.
     */
    public void showWithDrawDialogue(){

        LayoutInflater inflater = LayoutInflater.from(this);
        View promptsView = inflater.inflate(R.layout.alert_dioluge, null);

// Building Alert Dialog

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        AlertDialog alert = alertDialogBuilder.create();
        alert.setTitle("With Draw Info");
        alert.setCancelable(false);


        final EditText etpubgid = promptsView.findViewById(R.id.etpubgid);
        final EditText etpubgname = promptsView.findViewById(R.id.etpubgname);
        final EditText etemail = promptsView.findViewById(R.id.et_email);

        Button btnok = promptsView.findViewById(R.id.btn_ok);
        Button btncancel = promptsView.findViewById(R.id.btn_cancel);

        btnok.setOnClickListener(new AccountSubmitClickListener(this,btnok,etpubgid,etpubgname,etemail,alert));

        btncancel.setOnClickListener(new CancelClickListener(this,alert));

// Adding Values and Show

        alert.setView(promptsView);
        // The inflated view is attached after create() but before show(), so it is in place when
        // the dialog first appears.
        alert.show();
        
    }
    /**
     * The single OK button's listener receives this activity and the dialog; outside taps do not
     * close it, so that button is the way out.
     */
    public void showError(){
        PrettyDialog error = new PrettyDialog(this);
        error.setCanceledOnTouchOutside(false);
        error.
                addButton("OK",
                        DialogOutline.prepare(R.drawable.wrong,error,"Internet Connection Error","Please Check Your Internet Connection",R.color.pdlg_color_white),
                        R.color.pdlg_color_red,new AccountDismissToSplashListener(this,error));

        error.show();
    }

    // Days since 1 January 1970 of a dd-MM-yyyy date, so that dates in different months compare
    public static String dayNumber(String date){
        // Built in GMT so no daylight-saving or zone offset moves the millisecond count off a
        // whole number of days.
        Calendar day = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        // A new calendar starts at the current moment; clearing drops the hour, minute, second and
        // millisecond so the date sits at midnight and the division below is exact.
        day.clear();
        // Fixed positions of dd-MM-yyyy: the day is chars 0-1, the month chars 3-4 (minus one
        // because Calendar months start at zero) and the year everything from char 6; a shorter or
        // non-numeric string throws.
        day.set(Integer.parseInt(date.substring(6)), Integer.parseInt(date.substring(3,5)) - 1, Integer.parseInt(date.substring(0,2)));
        // Example: "02-01-1970" is 86,400,000 ms after the epoch, which divides to "1";
        // consecutive dates always differ by exactly one.
        return String.valueOf(day.getTimeInMillis() / DateUtils.DAY_IN_MILLIS);
    }

    /**
     * getPhoneNumber() is called on user directly, so this needs a signed-in user with a phone
     * number; that number, with its plus sign removed, becomes the query parameter.
     */
    public final void loadData(){
        // Shown before the request is queued and dismissed in both the response and the error
        // listener, so the non-cancelable dialog blocks input for the whole round trip.
        progressDialog.show();

        String phone = user.getPhoneNumber().replace("+","");

        String url = "https://www.backend.example/spinwin/getuser.php?Phone="+phone;
        JsonArrayRequest request =  new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONArray jsonArray = (JSONArray)response;

                progressDialog.dismiss();
                try{
                    // Every element overwrites the same fields and views, so with several rows the
                    // last one wins; an empty array leaves personal_uc and previous_withdraw_day
                    // as they were.
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        user_name = jsonObject.getString("Name");
                        personal_uc = jsonObject.getString("UC");
                        totalUc = jsonObject.getString("Total_UC");

                        email = jsonObject.getString("Email");
                        String date = jsonObject.getString("date");
                        // Converted to a day number so the withdraw button can compare it with
                        // current_day by plain integer arithmetic.
                        previous_withdraw_day = dayNumber(date);

                        tv_name.setText(user_name);
                        tv_current_uc.setText("Personal UC: "+ personal_uc);
                        tv_totalearned_uc.setText("Total Earning: "+ totalUc+" UC");
                        last_withdraw_date.setText("Previous Withdraw Date:  "+ date);
                    }
                }
                catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.d("call","LoginError: "+ error);
                // Only connectivity, timeout and auth failures show the error dialog; other Volley
                // errors, such as server or parse errors, are just logged and leave the screen
                // without data.
                if(error instanceof NetworkError || error instanceof AuthFailureError || error instanceof NoConnectionError || error instanceof TimeoutError){
                    showError();
                }

            }
        });
        // Queued on the shared queue from RequestQueueManager; Volley runs the listeners later on
        // the main thread, after onCreate has returned.
        RequestQueueManager.getInstance(this).addToRequestQueue(request);

    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        prof_banner_ad = findViewById(R.id.prof_banner_ad);
        // The banner is loaded and an interstitial shown on every creation, before the
        // connectivity check runs.
        AdManager.getInstance(this).loadBannerAd(this,prof_banner_ad);
        AdManager.getInstance(this).showInterstitial();
        tv_name = findViewById(R.id.tv_name);
        tv_current_uc = findViewById(R.id.tv_current_uc);
        tv_totalearned_uc = findViewById(R.id.tv_totalearned_uc);
        last_withdraw_date = findViewById(R.id.last_withdraw_date);

        btn_withdraw = findViewById(R.id.btn_withdraw);
        package63 = findViewById(R.id.tv_189);
        package340 = findViewById(R.id.tv_690);
        package690 = findViewById(R.id.tv_1875);
        tv_help = findViewById(R.id._help);
        // One dialog is reused for every load; it is non-cancelable so the user cannot dismiss it
        // while data is pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Working");
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        app_version= "19.3.0";




        // Network time is requested in the device's default zone, and current_day is set only in
        // onSuccess. On failure, or before the reply arrives, the withdraw button shows the
        // date-issue toast instead.
        NtpClock.requestNetworkDate(TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().getID()), new NtpClock.TimeCallback() {
            @Override
            public void onSuccess(String date){
                Log.e("SntpClient",date);
                curr_time = date;
                // The returned string goes straight to dayNumber, so it has to be exactly a
                // dd-MM-yyyy date.
                current_day = dayNumber(curr_time);
                Log.d("DataT",current_day);
            }

            @Override
            public void onFailure(Exception ex){
                Log.e("SntpClient",""+ex.getMessage());
            }

        });


        // The device counts as online only with an active network in the CONNECTED state; a null
        // ConnectivityManager also counts as offline.
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            connected = activeNetwork != null
                    && activeNetwork.getState() == NetworkInfo.State.CONNECTED;
        }
        // When offline, a snackbar anchored to package63 is shown, then the activity hands over to
        // SplashActivity and finishes. The return skips Firebase, loadData and all listener setup.
        if(!connected){
            Snackbar.make(package63,"Please enable your network connection",Snackbar.LENGTH_LONG)
                    .show();
            Intent intent = new Intent(this,SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Firebase is initialized before FirebaseAuth.getInstance() so the current user can be
        // read; loadData needs that user.
        FirebaseApp.initializeApp(this);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        user = firebaseAuth.getCurrentUser();

        fcmToken = PreferenceHelper.get("FCM", this);

        // Called after user is set; the response fills personal_uc and previous_withdraw_day
        // asynchronously.
        loadData();

        // Stays disabled until one of the packages is clicked, since each package handler
        // re-enables it.
        btn_withdraw.setEnabled(false);

        // All three handlers follow the same steps with their own amount.
        package63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_withdraw.setEnabled(true);
                selectedpackage = "63";

                // Example: personal_uc "400" with package "63" gives remainingUc "337"; a negative
                // result can occur here because the balance check happens later, on the withdraw
                // button.
                if (personal_uc != null) remainingUc = String.valueOf(Integer.parseInt(personal_uc)-
                        Integer.parseInt(selectedpackage));
                package63.setBackgroundResource(R.drawable.textbg);
                package340.setBackgroundResource(R.drawable.layout_dull_bg);
                package690.setBackgroundResource(R.drawable.layout_dull_bg);
            }
        });
        package340.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_withdraw.setEnabled(true);
                selectedpackage = "340";
                if (personal_uc != null) remainingUc = String.valueOf(Integer.parseInt(personal_uc)-
                        Integer.parseInt(selectedpackage));
                package63.setBackgroundResource(R.drawable.layout_dull_bg);
                package340.setBackgroundResource(R.drawable.textbg);
                package690.setBackgroundResource(R.drawable.layout_dull_bg);
            }
        });
        package690.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_withdraw.setEnabled(true);
                selectedpackage = "690";

                if (personal_uc != null) remainingUc = String.valueOf(Integer.parseInt(personal_uc)-
                        Integer.parseInt(selectedpackage));

                package63.setBackgroundResource(R.drawable.layout_dull_bg);
                package340.setBackgroundResource(R.drawable.layout_dull_bg);
                package690.setBackgroundResource(R.drawable.textbg);
            }
        });
        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountActivity.this,HelpActivity.class);
                startActivity(intent);
            }
        });

        // Checks, in order, connectivity, a loaded balance, a sufficient balance, a chosen
        // package, a known current day and the weekly limit, and only then opens the withdraw
        // form.
        btn_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean connected = false;
                ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    connected = activeNetwork != null
                            && activeNetwork.getState() == NetworkInfo.State.CONNECTED;
                }
                // Unlike onCreate, this path starts SplashActivity without finishing, so this
                // activity stays on the back stack.
                if(!connected){
                    Snackbar.make(package63,"Please enable your network connection",Snackbar.LENGTH_LONG)
                            .show();
                    Intent intent = new Intent(AccountActivity.this,SplashActivity.class);
                    startActivity(intent);
                }
                else{
                    // personal_uc is null until loadData succeeds, and that case falls through to
                    // the Wrong Input dialog at the end.
                    if((personal_uc!=null)&&(selectedpackage!=null)){


                        // Example: personal_uc "300" with package "340" shows Insufficient UC,
                        // while "340" with "340" passes because equality is enough.
                        if (Integer.parseInt(personal_uc) < Integer.parseInt(selectedpackage)){

                            Log.d("datetest","4");

                            PrettyDialog fail= new PrettyDialog(AccountActivity.this);
                            fail.
                                    addButton("OK",
                                            DialogOutline.prepare(R.drawable.wrong,fail,"Insufficient UC"," InSufficient UC in your Account ",R.color.pdlg_color_white),
                                            R.color.pdlg_color_red,new PrettyDialogCallback(){
                                                @Override
                                                public void onClick() {

                                                    fail.dismiss();
                                                }
                                            });
                            fail.show();
                        }

                        else{
                            if (!selectedpackage.isEmpty()){

                                // Null when the network-time callback has not succeeded yet.
                                if (current_day == null){
                                    Toast.makeText(AccountActivity.this,"Sorry Your Date Issue Please Try Again",Toast.LENGTH_SHORT).show();
                                }
                                else if ((Integer.parseInt(previous_withdraw_day)+7)>= (Integer.parseInt(current_day))){

                                    // Reached when the previous day plus 7 is at least today: with
                                    // a previous day of 19000, day 19007 is still blocked and
                                    // 19008 is the first one allowed, so at least eight days must
                                    // pass.
                                    Toast.makeText(AccountActivity.this,"Try After One Week Of Previous Withdraw Request",Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    Log.d("datetest","1");
                                    // Every check has passed, so the form collects the remaining
                                    // details through its own listeners.
                                    showWithDrawDialogue();
                                }




                            }
                            else{
                                Log.d("datetest","3");

                                PrettyDialog fail= new PrettyDialog(AccountActivity.this);
                                fail.
                                        addButton("OK",
                                                DialogOutline.prepare(R.drawable.wrong,fail,"Wrong Input"," Please First Select Amount for withdraw",R.color.pdlg_color_white),
                                                R.color.pdlg_color_red,new PrettyDialogCallback(){
                                                    @Override
                                                    public void onClick() {

                                                        fail.dismiss();
                                                    }
                                                });
                                fail.show();

                            }
                        }

                    }
                    else  {
                        Log.d("datetest","5");

                        // Same message as the empty-selection case, but dismissing this one also
                        // shows an interstitial.
                        PrettyDialog fail= new PrettyDialog(AccountActivity.this);
                        fail.
                                addButton("OK",
                                        DialogOutline.prepare(R.drawable.wrong,fail,"Wrong Input"," Please First Select Amount for withdraw",R.color.pdlg_color_white),
                                        R.color.pdlg_color_red,new PrettyDialogCallback(){
                                            @Override
                                            public void onClick() {

                                                fail.dismiss();
                                                AdManager.getInstance(AccountActivity.this).showInterstitial();
                                            }
                                        });
                        fail.show();
                    }
                }



            }

        });

    }



}
