/*
 * Lets the signed-in user spend UC on spins. loadData fetches the current UC balance and
 * purchased-spin count, and the user picks a pack of 1, 2 or 3 spins costing 5, 8 or 10 UC. The
 * buy button compares the balance with the pack cost and stores the new totals in total_spin and
 * remainingUc. consumeSpin then posts an update whose response and error handlers receive this
 * activity. uc and purchased_spin must be loaded before a buy is attempted, since the button
 * parses both.
 */
package com.garterix.ucpubg;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.network.BuySpinDialogListener;
import app.network.BuySpinErrorHandler;
import app.network.BuySpinRequest2;
import app.network.BuySpinResponseHandler;
import app.scratch.ads.AdManager;
import app.scratch.network.RequestQueueManager;

import app.util.DialogOutline;
import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garterix.ucpubg.gameboy_x.R;
import com.victor.loading.rotate.RotateLoading;

import libs.mjn.prettydialog.PrettyDialogCallback;

import libs.mjn.prettydialog.PrettyDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuySpinActivity extends AppCompatActivity {

    public LinearLayout buy1_spin;
    public LinearLayout buy2_spin;
    public LinearLayout buy3_spin;
    public AppCompatButton btn_buy;
    public FirebaseUser user;
    public String selectedPack = "";
    public TextView tv_purchased;
    public TextView tv_uc;




    /**
     * uc and purchased_spin are loaded strings, while total_spin and remainingUc are computed just
     * before consumeSpin is called.
     */
    public String uc,remainingUc,purchased_spin,total_spin;
    public RotateLoading rotateLoading;
    public PrettyDialog insufficient_uc;
    public PrettyDialog success;
    public PrettyDialog instruction;
    public FrameLayout bannerAdLayout;




    /**
     * getPhoneNumber() is called on user directly, so a signed-in user with a phone number is
     * required; the spinner runs until either listener stops it.
     */
    public final void loadData(){
        rotateLoading.start();

        String phone = user.getPhoneNumber().replace("+","");



        String url = "https://www.backend.example/spinwin/getuser.php?Phone="+phone;
        JsonArrayRequest request =  new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONArray jsonArray = (JSONArray)response;

                rotateLoading.stop();
                try{
                    // Each row overwrites uc and purchased_spin, so the last row wins; an empty
                    // array leaves both fields unchanged.
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        rotateLoading.stop();
                        uc= jsonObject.getString("UC");



                        purchased_spin = jsonObject.getString("Buy_spin");
                        tv_uc.setText("My UC: "+uc);
                        tv_purchased.setText("Purchased Spins: "+purchased_spin);


                    }
                }
                catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only stops the spinner, with no message, and leaves uc and
                // purchased_spin unset.
                rotateLoading.stop();

            }
        });
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Sends a POST keyed by the phone number with its plus sign removed; the request and both
     * handlers receive this activity.
     */
    public void consumeSpin(){


        rotateLoading.start();
        String phone = user.getPhoneNumber().replace("+","");

        String url = "https://backend.example/spinwin/updateucandspin.php";


        BuySpinRequest2 buySpinRequest = new BuySpinRequest2(this,Request.Method.POST,url,new BuySpinResponseHandler(this), new BuySpinErrorHandler(this), phone);
        RequestQueueManager.getInstance(this).addToRequestQueue(buySpinRequest);



    }

    /**
     * The OK button's listener receives this activity and the dialog; outside taps do not dismiss
     * it.
     */
    public void showError(){
        PrettyDialog errorDialog= new PrettyDialog(this);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.
                addButton("OK",
                        DialogOutline.prepare(R.drawable.wrong,errorDialog,"Internet Connection Error","Please Check Your Internet Connection",R.color.pdlg_color_white),
                        R.color.pdlg_color_red,new BuySpinDialogListener(this,errorDialog));

        errorDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_spin);
        bannerAdLayout = findViewById(R.id.prof_banner_ad);
        AdManager.getInstance(this).loadBannerAd(this,bannerAdLayout);



        buy1_spin = findViewById(R.id.tv_buy1);
        buy2_spin = findViewById(R.id.tv_buy2);
        buy3_spin = findViewById(R.id.tv_buy3);
        btn_buy = findViewById(R.id.btn_buy);
        tv_purchased = findViewById(R.id.tv_purchased);
        tv_uc = findViewById(R.id.tv_uc);
        rotateLoading = findViewById(R.id.rotateloading);

        // The device counts as online only with an active network in the CONNECTED state. When
        // offline, the activity moves to SplashActivity, finishes, and skips loading and listener
        // setup.
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            connected = activeNetwork != null
                    && activeNetwork.getState() == NetworkInfo.State.CONNECTED;
        }
        if(!connected){
            Snackbar.make(buy1_spin,"Please enable your network connection",Snackbar.LENGTH_LONG)
                    .show();
            Intent intent = new Intent(this,SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        FirebaseApp.initializeApp(this);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        user = firebaseAuth.getCurrentUser();

        // Queued before the dialogs and listeners are built; its result arrives later and fills uc
        // and purchased_spin.
        loadData();

        // Both result dialogs are non-cancelable, so their OK buttons, which also re-enable
        // btn_buy, are the way to close them.
        insufficient_uc = new PrettyDialog(this);
        insufficient_uc.setCancelable(false);

        success  = new PrettyDialog(this);
        success.setCancelable(false);
        instruction  = new PrettyDialog(this);
        instruction.addButton("OK",DialogOutline.prepare(R.drawable.ic_spinner,instruction,"Insutruction","Buy 1 Spin with 5 UC\n Buy 2 Spin with 8 UC \n Buy 3 Spin with 10 UC",R.color.pdlg_color_white),R.color.pdlg_color_green,new PrettyDialogCallback(){
            @Override
            public void onClick() {

                instruction.dismiss();
            }
        });
        // Shown on each creation; the listed prices are the same values the buy handler charges,
        // so changing one means changing the other.
        instruction.show();


        insufficient_uc
                .addButton("OK",
                        DialogOutline.prepare(R.drawable.wrong,insufficient_uc,"Failure","Insufficient UC",R.color.pdlg_color_white),
                        R.color.pdlg_color_red,new PrettyDialogCallback(){
                            @Override
                            public void onClick() {

                                insufficient_uc.dismiss();
                                btn_buy.setEnabled(true);


                            }
                        });

        success.addButton("OK",DialogOutline.prepare(R.drawable.ic_celebration,success,"Congrats","You Buy Spins Successfully",R.color.pdlg_color_white),R.color.pdlg_color_green,new PrettyDialogCallback(){
            @Override
            public void onClick() {

                success.dismiss();
                btn_buy.setEnabled(true);

            }
        });

        // Each pack click records its spin count as a string, highlights that pack and dims the
        // other two; it does not touch btn_buy.
        buy1_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedPack = "1";

                buy1_spin.setBackgroundResource(R.drawable.textbg);
                buy2_spin.setBackgroundResource(R.drawable.layout_dull_bg);
                buy3_spin.setBackgroundResource(R.drawable.layout_dull_bg);

            }
        });
        buy2_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedPack = "2";

                buy1_spin.setBackgroundResource(R.drawable.layout_dull_bg);
                buy2_spin.setBackgroundResource(R.drawable.textbg);
                buy3_spin.setBackgroundResource(R.drawable.layout_dull_bg);

            }
        });
        buy3_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedPack = "3";

                buy1_spin.setBackgroundResource(R.drawable.layout_dull_bg);
                buy2_spin.setBackgroundResource(R.drawable.layout_dull_bg);
                buy3_spin.setBackgroundResource(R.drawable.textbg);

            }
        });

        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so repeated taps cannot start a second purchase while this one is
                // being handled.
                btn_buy.setEnabled(false);




                // With no pack chosen, the toast shows and the button is re-enabled right away.
                if (selectedPack.isEmpty()){
                    Toast.makeText(BuySpinActivity.this,"Select One to Buy Spin",Toast.LENGTH_SHORT).show();
                    btn_buy.setEnabled(true);
                }
                else{



                    int cost= 0;

                    // Each case compares the balance with the pack cost and returns early when it
                    // is short. That return leaves btn_buy disabled until the insufficient
                    // dialog's OK re-enables it.
                    switch(selectedPack) {
                        case "1":
                            // Example: uc "7" with pack "2" needs 8, so the insufficient dialog
                            // shows and nothing is charged.
                            if (Integer.parseInt(uc) < 5){
                                insufficient_uc.show();
                                return;
                            }
                            cost = 5;

                            break;
                        case "2":
                            if (Integer.parseInt(uc) < 8){
                                insufficient_uc.show();
                                return;
                            }
                            cost = 8;

                            break;

                        case "3":
                            if (Integer.parseInt(uc) < 10){
                                insufficient_uc.show();
                                return;
                            }
                            cost = 10;

                            break;

                        default:
                            return;
                    }

                    int purchasedSpins = Integer.parseInt(purchased_spin);

                    // Example: pack "2", purchased_spin "3" and uc "12" give total_spin "5" and
                    // remainingUc "4".
                    total_spin = String.valueOf(Integer.parseInt(selectedPack)+purchasedSpins);

                    remainingUc = String.valueOf(Integer.parseInt(uc)-cost);

                    // btn_buy is left disabled here; in this class, only the OK buttons of the
                    // success and insufficient dialogs enable it again.
                    consumeSpin();


                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
