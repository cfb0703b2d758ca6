// Stand-in for Firebase Auth's user under its short name (sign-in service, not rebuilt).
package c.c.d.k;

import com.google.firebase.auth.FirebaseUser;

public abstract class p extends FirebaseUser {
}
