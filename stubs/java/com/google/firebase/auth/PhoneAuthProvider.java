// Stand-in for Firebase Auth's phone verification (sign-in service, not rebuilt): a well-formed
// number ("+" and 6 to 15 digits) is verified at once, anything else fails; the answer comes
// later on the main looper, as a real service's would.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit,
                                  Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // There is no SMS code step and the timeout is ignored, unlike Firebase's
                // verification.
                if (phoneNumber != null && phoneNumber.matches("\\+[0-9]{6,15}")) {
                    callbacks.onVerificationCompleted(new PhoneAuthCredential(phoneNumber));
                } else {
                    callbacks.onVerificationFailed(new FirebaseException(
                            "The format of the phone number provided is incorrect."));
                }
            }
        });
    }
}
