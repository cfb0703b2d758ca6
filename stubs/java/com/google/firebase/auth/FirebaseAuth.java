// Stand-in for Firebase Auth (sign-in service, not rebuilt): holds the signed-in user in f, signs
// in with a phone credential and signs out.
package com.google.firebase.auth;

import c.c.d.k.d0.b0;
import c.c.d.k.p;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    public p f;

    public static synchronized FirebaseAuth getInstance() {
        if (!c.c.d.p.a_2.initialized) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return new Task<>(null, new FirebaseException("Unsupported credential."));
        }
        final p user = new b0(((PhoneAuthCredential) credential).phoneNumber);
        f = user;
        return new Task<AuthResult>(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        }, null);
    }

    public void signOut() {
        f = null;
    }
}
