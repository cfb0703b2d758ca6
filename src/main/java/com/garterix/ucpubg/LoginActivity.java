/*
 * Signs a player in with a phone number through Firebase phone authentication. The entered number
 * is sent for verification, and a completed verification passes its credential to signIn. A
 * successful sign-in replaces this screen with UserInfoActivity. The login button stays disabled
 * while a request is out and is enabled again when verification fails or when sign-in finishes,
 * whatever the outcome.
 */
package com.garterix.ucpubg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.garterix.ucpubg.gameboy_x.R;

import java.util.concurrent.TimeUnit;

/**
 * Signs the player in with a phone number, then opens the player details.
 */
public class LoginActivity extends AppCompatActivity {

    public TextInputEditText phoneInput;
    public AppCompatButton loginButton;
    public FirebaseAuth firebaseAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phoneInput = findViewById(R.id.phone_number);
        loginButton = findViewById(R.id.btn_login);
        // The default Firebase app must exist before FirebaseAuth.getInstance is called on the
        // next line, so these two steps must stay in this order.
        FirebaseApp.initializeApp(this);
        firebaseAuth = FirebaseAuth.getInstance();

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed first, so input made only of spaces counts as empty and
                // shows the prompt instead of starting verification.
                String phone = phoneInput.getText().toString().trim();
                if (phone.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter your phone number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled so that repeated taps cannot start several verifications at once.
                loginButton.setEnabled(false);
                // Verification times out after 60 seconds, and its callbacks are bound to this
                // activity.
                PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, LoginActivity.this,
                        new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                            @Override
                            public void onVerificationCompleted(PhoneAuthCredential credential) {
                                signIn(credential);
                            }

                            @Override
                            public void onVerificationFailed(FirebaseException e) {
                                loginButton.setEnabled(true);
                                Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    public void signIn(PhoneAuthCredential credential) {
        // The listener is registered with this activity, so it follows the activity's lifecycle
        // instead of outliving it.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                loginButton.setEnabled(true);
                if (task.isSuccessful()) {
                    startActivity(new Intent(LoginActivity.this, UserInfoActivity.class));
                    // Finishing here means Back from the next screen does not return to the login
                    // form.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "Sign in failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
