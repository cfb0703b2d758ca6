// Stand-in for Firebase Auth (sign-in service, not rebuilt): holds the signed-in user, signs in
// with a phone credential and signs out.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Only phone credentials sign in here, and the Task returns already complete; Firebase
        // Auth accepts other credential kinds and completes asynchronously.
        if (!(credential instanceof PhoneAuthCredential)) {
            return new Task<>(null, new FirebaseException("Unsupported credential."));
        }
        final String phoneNumber = ((PhoneAuthCredential) credential).phoneNumber;
        final FirebaseUser user = new FirebaseUser() {
            @Override
            public String getPhoneNumber() {
                return phoneNumber;
            }
        };
        currentUser = user;
        return new Task<AuthResult>(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        }, null);
    }

    public void signOut() {
        currentUser = null;
    }
}
