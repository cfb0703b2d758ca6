// Stand-in for Firebase Auth's signed-in user (sign-in service, not rebuilt).
package com.google.firebase.auth;

public abstract class FirebaseUser {

    public abstract String getPhoneNumber();
}
