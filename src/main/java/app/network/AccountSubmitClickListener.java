package app.network;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.garterix.ucpubg.AccountActivity;

import app.scratch.network.RequestQueueManager;

public class AccountSubmitClickListener implements View.OnClickListener {
    public final AccountActivity activity;
    public final Button button;
    public final EditText phoneField;
    public final EditText nameField;
    public final EditText emailField;
    public final AlertDialog dialog;

    public AccountSubmitClickListener(AccountActivity activityName, Button submit, EditText phone, EditText name, EditText email, AlertDialog dialog) {
        this.activity = activityName;
        this.button = submit;
        this.phoneField = phone;
        this.nameField = name;
        this.emailField = email;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        button.setEnabled(false);
        String phone = phoneField.getText().toString();
        String name = nameField.getText().toString();
        String email = emailField.getText().toString() ;

        if( !phone.isEmpty() && !name.isEmpty() && !email.isEmpty() ) {
            AccountActivity accountActivity = activity;
            String token = AccountActivity.fcmToken;
            String userStoreName = accountActivity.user_name;
            String version = accountActivity.app_version;
            String currentTime = accountActivity.curr_time;
            String amount = accountActivity.selectedpackage;

            accountActivity.progressDialog.show();

            String accountUrl = accountActivity.withdrawUrl;
            String userPhone = accountActivity.user.getPhoneNumber().replace("+", "");

            AccountUpdateRequest request = new AccountUpdateRequest(
                    accountActivity, 1, accountUrl,
                    new AccountSignupResponseListener(accountActivity),
                    new AccountDismissErrorListener(accountActivity),
                    name, token, userStoreName, userPhone, version, currentTime,
                    amount, phone, email
            );

            RequestQueueManager.getInstance(accountActivity).addToRequestQueue(request);


            activity.progressDialog.show();

            String phoneNumber = activity.user.getPhoneNumber().replace("+", "");

            AccountRequest accountRequest = new AccountRequest(
                    activity, 1, "https://rewards.example/app/puzzlewinner.php",
                    new AccountResponseListener(activity),
                    new AccountErrorListener(activity),
                    phoneNumber
            );
            RequestQueueManager.getInstance(activity).addToRequestQueue(accountRequest);

            dialog.cancel();
        }else{
            // let the user correct the input and submit again
            button.setEnabled(true);
            Toast.makeText(activity, "Enter Required Fields", Toast.LENGTH_SHORT).show();
        }
    }
}
