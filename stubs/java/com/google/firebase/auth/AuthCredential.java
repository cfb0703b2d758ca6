// Stand-in for Firebase Auth's sign-in credential (sign-in service, not rebuilt).
package com.google.firebase.auth;

/**
 * It lacks the Firebase class's getProvider and getSignInMethod.
 */
public abstract class AuthCredential {
}
