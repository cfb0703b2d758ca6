/*
 * Handles the submit button of the account dialog. It disables the button and reads the game id,
 * name and email fields. When all three are non-empty, it sends two POST requests through the
 * shared queue: an AccountUpdateRequest built from those fields plus values held by the activity,
 * and an AccountRequest carrying the phone number. Both requests rely on the activity's
 * progressDialog, which their listeners dismiss. On missing input the button is re-enabled and a
 * toast is shown.
 */
package app.network;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.android.volley.Request;
import com.garterix.ucpubg.AccountActivity;

import app.scratch.network.RequestQueueManager;

public class AccountSubmitClickListener implements View.OnClickListener {
    public final AccountActivity activity;
    public final Button button;
    public final EditText gameIdField;
    public final EditText nameField;
    public final EditText emailField;
    public final AlertDialog dialog;

    public AccountSubmitClickListener(AccountActivity activity, Button submit, EditText gameId, EditText name, EditText email, AlertDialog dialog) {
        this.activity = activity;
        this.button = submit;
        this.gameIdField = gameId;
        this.nameField = name;
        this.emailField = email;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Disabled before validation so a double tap cannot queue the requests twice; it is
        // re-enabled only on the invalid-input branch.
        button.setEnabled(false);
        String gameId = gameIdField.getText().toString();
        String name = nameField.getText().toString();
        String email = emailField.getText().toString() ;

        // The fields are not trimmed, so a field holding only spaces counts as filled.
        if( !gameId.isEmpty() && !name.isEmpty() && !email.isEmpty() ) {
            String token = AccountActivity.fcmToken;
            String userStoreName = activity.user_name;
            String version = activity.app_version;
            String currentTime = activity.curr_time;
            String amount = activity.selectedpackage;

            activity.progressDialog.show();

            String accountUrl = activity.withdrawUrl;
            // The leading plus is stripped, e.g. +441234 becomes 441234.
            String userPhone = activity.user.getPhoneNumber().replace("+", "");

            AccountUpdateRequest request = new AccountUpdateRequest(
                    activity, Request.Method.POST, accountUrl,
                    new AccountSignupResponseListener(activity),
                    new AccountDismissErrorListener(activity),
                    name, token, userStoreName, userPhone, version, currentTime,
                    amount, gameId, email
            );

            // Volley runs queued requests asynchronously, so the listeners of the two requests may
            // fire in either order.
            RequestQueueManager.getInstance(activity).addToRequestQueue(request);


            activity.progressDialog.show();

            String phoneNumber = activity.user.getPhoneNumber().replace("+", "");

            AccountRequest accountRequest = new AccountRequest(
                    activity, Request.Method.POST, "https://rewards.example/app/puzzlewinner.php",
                    new AccountResponseListener(activity),
                    new AccountErrorListener(activity),
                    phoneNumber
            );
            RequestQueueManager.getInstance(activity).addToRequestQueue(accountRequest);

            // The dialog is cancelled at once, without waiting for either response.
            dialog.cancel();
        }else{
            // let the user correct the input and submit again
            button.setEnabled(true);
            Toast.makeText(activity, "Enter Required Fields", Toast.LENGTH_SHORT).show();
        }
    }
}
