/*
 * Runs a number-guessing game in which the player has 8 tries to find a secret number from 1 to
 * 2999. On creation it checks for a network connection. If there is none, it sends the player to
 * SplashActivity and stops; otherwise it picks the secret number and starts an asynchronous
 * balance request keyed by the user's phone number, showing a progress dialog. A keypad of digit
 * buttons builds the guess in a text field. The guess button rechecks the network and the tries
 * left, validates the input, uses up a try and shows a dialog for a correct, too-high or too-low
 * guess. From the correct-guess dialog, the restart button posts the phone number to a winner
 * endpoint.
 */
package com.garterix.ucpubg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import app.network.DialogDismissListener;
import app.network.NoGuessingBalanceHandler;
import app.network.NoGuessingErrorHandler;
import app.network.NoGuessingLoginErrorHandler;
import app.network.NoGuessingResponseHandler;
import app.network.UcBalanceRequest;
import app.scratch.ads.AdManager;
import app.scratch.network.RequestQueueManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garterix.ucpubg.gameboy_x.R;

import java.util.Random;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class NoGuesssingActivity extends AppCompatActivity {

  public FirebaseUser currentUser;
  public FrameLayout frameLayoutPageAd;
  /**
   * Set once in onCreate and never redrawn in this class. It is not kept in saved state, so
   * recreating the activity draws a new number and resets the tries to 8.
   */
  public int secretNumber; // variable to store the randomly generated number
  /**
   * Copy of the last guess that passed the range check; the three result branches compare and
   * display this field.
   */
  public int guessedNumber;

  /**
   * Decremented only for guesses that are non-empty and below 3000. Once eight such guesses have
   * been made it reaches 0, and the next press of the guess button shows the tries-finished dialog
   * instead of checking a guess.
   */
  public int remainingTries = 8;

  public MaterialButton zeroButton;
  public MaterialButton oneButton;
  public MaterialButton twoButton;
  public MaterialButton threeButton;
  public MaterialButton fourButton;
  public MaterialButton fiveButton;
  public MaterialButton sixButton;
  public MaterialButton sevenButton;
  public MaterialButton eightButton;
  public MaterialButton nineButton;
  public MaterialButton acButton;
  public MaterialButton clearButton;
  public EditText editText_guessNumber;
  public Button button;

  public TextView limitTv;

  public String userId, name;
  // UC and Total_UC of the player, as the balance request reads them
  public String uc, totalUc;
  /**
   * Made non-cancelable by back press and by outside touch in onCreate, and shown both while the
   * balance loads and while a win is being submitted.
   */
  public ProgressDialog progressDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_no_guesssing);

    // used for the secret number between 1 and 2999
    Random rand = new Random();

    // Counts as connected only when a connectivity manager exists and its active network reports
    // the CONNECTED state; a null manager or null network info means offline.
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    boolean connected = false;
    if (connectivityManager != null) {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
        connected = true;
      }
    }
    // Returning right after finish() means no field below is assigned and no listener is wired on
    // an offline start.
    if (!connected) {
      Snackbar.make(findViewById(android.R.id.content), "Please enable your network connection", Snackbar.LENGTH_LONG).show();
      Intent intent = new Intent(this, SplashActivity.class);
      startActivity(intent);
      finish();
      return;
    }

    // nextInt(2999) yields 0 to 2998, and adding 1 shifts the range to 1 to 2999; for example, a
    // raw 0 becomes 1 and a raw 2998 becomes 2999.
    secretNumber = rand.nextInt(2999) + 1;
    button = findViewById(R.id.guess);
    limitTv = findViewById(R.id.limit_tv);
    // The dialog is built here but shown only later, just before the balance request and before
    // the winner request.
    progressDialog = new ProgressDialog(this);
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setTitle("Working");
    progressDialog.setMessage("Please wait...");
    frameLayoutPageAd= findViewById(R.id.prof_banner_ad);


    zeroButton = findViewById(R.id.btn_no0);
    oneButton = findViewById(R.id.btn_no1);
    twoButton = findViewById(R.id.btn_no2);
    threeButton = findViewById(R.id.btn_no3);
    fourButton = findViewById(R.id.btn_no4);
    fiveButton = findViewById(R.id.btn_no5);
    sixButton = findViewById(R.id.btn_no6);
    sevenButton = findViewById(R.id.btn_no7);
    eightButton = findViewById(R.id.btn_no8);
    nineButton = findViewById(R.id.btn_no9);
    acButton = findViewById(R.id.btn_ac);
    clearButton = findViewById(R.id.btn_clr);

    FirebaseApp.initializeApp(this);
    // The code below calls getPhoneNumber on this user directly, so it requires a signed-in user
    // with a phone number; a null user or a null number throws NullPointerException.
    currentUser = FirebaseAuth.getInstance().getCurrentUser();

    AdManager.getInstance(this).loadBannerAd(this, frameLayoutPageAd);
    editText_guessNumber = findViewById(R.id.num_guessed);
    // TYPE_NULL keeps the soft keyboard from opening for this field, so digits arrive only through
    // the keypad buttons below.
    editText_guessNumber.setInputType(InputType.TYPE_NULL);
    progressDialog.show();
    String  phoneno = currentUser.getPhoneNumber();
    // Removes the plus sign from the international form, so "+15551234567" becomes "15551234567"
    // before it goes into the query string.
    String phone = phoneno.replace("+","");

    // The request is sent as a GET with the phone number as the Phone parameter. Both the success
    // handler and the error handler get this activity, so they can act on its fields and views.
    JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, "https://www.prizehub.example/spinwin/getuser.php?"+"Phone="+phone,  null,  new NoGuessingBalanceHandler(this), new NoGuessingErrorHandler(this));
    // Queuing is asynchronous, so onCreate continues to wire the keypad while the balance request
    // is in flight.
    RequestQueueManager.getInstance(this).addToRequestQueue(request);


    // Each digit button appends its digit to the current text with no length limit; leading zeros
    // are kept, so "0", "0", "7" reads "007" and later parses as 7.
    oneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "1");
      }
    });

    twoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "2");
      }
    });

    threeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "3");
      }
    });


    fourButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "4");
      }
    });

    fiveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "5");
      }
    });

    sixButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "6");
      }
    });

    sevenButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "7");
      }
    });

    eightButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "8");
      }
    });

    nineButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "9");
      }
    });

    zeroButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText(editText_guessNumber.getText() + "0");
      }
    });

    // Deletes the last character, so "123" becomes "12". The empty check prevents substring(0,
    // -1), which would throw on an empty string.
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!editText_guessNumber.getText().toString().isEmpty()) {
          String currentdata = editText_guessNumber.getText().toString();
          currentdata = currentdata.substring(0, currentdata.length() - 1);
          editText_guessNumber.setText(currentdata);
        }
      }
    });


    // Clears the whole entry; unlike the guess path, this does not use a try.
    acButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText_guessNumber.setText("");
      }
    });

    editText_guessNumber.addTextChangedListener(new TextWatcher() {
      public EditText editText = findViewById(R.id.num_guessed);

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    // handle the button click


    button.setOnClickListener(new View.OnClickListener() {
      // The network is checked again on every guess. Unlike onCreate, going offline here starts
      // SplashActivity without finishing this activity, and no try is used.
      public void onClick(View v) {

        EditText editText = findViewById(R.id.num_guessed);

        // Check if the device is connected to a network
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivityManager != null) {
          NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
          if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
          }
        }
        if (!connected) {
          Snackbar.make(editText, "Please enable your network connection", Snackbar.LENGTH_LONG).show();
          Intent intent = new Intent(NoGuesssingActivity.this, SplashActivity.class);
          startActivity(intent);
        } else {


          // With no tries left, a dialog that cannot be dismissed by back or outside touch offers
          // only OK. OK starts PlayActivity with CLEAR_TOP, which clears activities above an
          // existing PlayActivity in the task.
          if (remainingTries == 0) {

            PrettyDialog dialog = new PrettyDialog(NoGuesssingActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog
                    .setIcon(R.drawable.wrong)
                    .setTitle("Time Finished")
                    .setMessage("Sorry You Cross Your Tries Limit..Try Again")
                    .addButton(
                            "OK",                     // button text
                            R.color.pdlg_color_white,        // button text color
                            R.color.pdlg_color_red,        // button background color
                            new PrettyDialogCallback() {
                              @Override
                              public void onClick() {
                                dialog.dismiss();

                                Intent intent = new Intent(NoGuesssingActivity.this, PlayActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                              }
                            }
                    )
                    .show();
          } else {

            // An empty field only shows a toast, so the try count is unchanged.
            if (editText.getText().length() == 0) {
              Toast.makeText(NoGuesssingActivity.this,
                      "Please enter your guess..",
                      Toast.LENGTH_LONG).show();
            }
            else if (Integer.parseInt(editText.getText().toString())<3000) {
              // The try is used before the comparison, so a correct guess also costs a try. An
              // input of 3000 or more skips this branch entirely and costs nothing.
              remainingTries--;
              limitTv.setText("Remaining Limits: "+remainingTries);
              // convert the guess to an integer
              int guess = Integer.parseInt(editText.getText().toString().trim());
              // The value is the same number parsed in the range check; trim has no effect on text
              // built only from keypad digits.
              guessedNumber = guess;

              // The three branches test equal, greater and less against the same pair of values,
              // so exactly one result dialog opens per accepted guess. Each branch clears the
              // field first so the next guess starts empty.
              if (guess == secretNumber) {
                editText_guessNumber.setText("");
                LayoutInflater inflater = LayoutInflater.from(NoGuesssingActivity.this);
                View view = inflater.inflate(R.layout.result_right, null);
                AlertDialog dialog = new AlertDialog.Builder(NoGuesssingActivity.this).create();
                TextView textView = view.findViewById(R.id.num_generated);

                ImageView reguess = view.findViewById(R.id.btn_restart);
                dialog.setView(view);
                dialog.show();
                // The text is set after show(); the view is already attached, so the number
                // appears in the open dialog.
                textView.setText(String.valueOf(guessedNumber));
                reguess.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    dialog.cancel();

                    // Shows the progress dialog, then posts the phone number, with '+' stripped as
                    // in onCreate, to the winner endpoint. UcBalanceRequest receives this activity
                    // together with the response and error handlers.
                    progressDialog.show();
                    String phoneno = currentUser.getPhoneNumber();
                    String phone = phoneno.replace("+", "");
                    UcBalanceRequest ucBalanceRequest = new UcBalanceRequest(NoGuesssingActivity.this, Request.Method.POST, "https://prizehub.example/spinwin/puzzlewinner.php",
                            new NoGuessingResponseHandler(NoGuesssingActivity.this), new NoGuessingLoginErrorHandler(NoGuesssingActivity.this), phone);
                    RequestQueueManager.getInstance(NoGuesssingActivity.this).addToRequestQueue(ucBalanceRequest);
                  }
                });
              }

              // For example, with a secret of 1500, a guess of 2000 lands here and shows the
              // result_wrong_down layout with 2000 in it; the button only closes the dialog.
              if (guessedNumber > secretNumber) {
                editText_guessNumber.setText("");
                LayoutInflater inflater = LayoutInflater.from(NoGuesssingActivity.this);
                View view = inflater.inflate(R.layout.result_wrong_down, null);
                AlertDialog dialog = new AlertDialog.Builder(NoGuesssingActivity.this).create();
                TextView textView = view.findViewById(R.id.num_show_down);

                ImageView reguess = view.findViewById(R.id.btn_reguess);
                dialog.setView(view);
                dialog.show();
                textView.setText(String.valueOf(guessedNumber));
                reguess.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    dialog.cancel();

                  }
                });
              }

              // For example, with a secret of 1500, a guess of 900 lands here and shows the
              // result_wrong_up layout. A guess of 0 always lands here, because the secret is at
              // least 1.
              if (guessedNumber < secretNumber) {
                editText_guessNumber.setText("");
                LayoutInflater inflater = LayoutInflater.from(NoGuesssingActivity.this);
                View view = inflater.inflate(R.layout.result_wrong_up, null);
                AlertDialog dialog = new AlertDialog.Builder(NoGuesssingActivity.this).create();
                TextView textView = view.findViewById(R.id.num_show_up);

                ImageView reguess = view.findViewById(R.id.btn_reguess);
                dialog.setView(view);
                dialog.show();
                textView.setText(String.valueOf(guessedNumber));
                reguess.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    dialog.cancel();

                  }
                });
              }
            }
            else {
              // Reached for any value of 3000 or more; no try is used and the field keeps its
              // text.
              Toast.makeText(NoGuesssingActivity.this, "You Should Enter NO Less Than 2999", Toast.LENGTH_SHORT).show();
            }

          }

        }
      }
    });

  }

  /**
   * Builds a PrettyDialog with a red OK button wired to DialogDismissListener for the given
   * activity and this dialog. Only outside-touch cancel is disabled here, so back press can still
   * close it.
   */
  public static void showNetworkError(NoGuesssingActivity activity) {
    PrettyDialog dialog = new PrettyDialog(activity);
    dialog.setCanceledOnTouchOutside(false);
    dialog
            .setIcon(R.drawable.wrong)
            .setTitle("Internet Connection Error")
            .setMessage("Please Check Your Internet Connection")
            .addButton(
                    "OK",                     // button text
                    R.color.pdlg_color_white,        // button text color
                    R.color.pdlg_color_red,        // button background color
                    new DialogDismissListener(activity, dialog)
            )
            .show();
  }

}
