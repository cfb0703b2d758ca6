// Stand-in for Firebase Auth's phone credential (sign-in service, not rebuilt): a verified phone
// number.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    final String phoneNumber;

    public PhoneAuthCredential(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
