// Stand-in for Firebase Auth's user info (sign-in service, not rebuilt): h = the phone number.
package c.c.d.k.d0;

public class y0 {

    public String h;

    public y0(String phoneNumber) {
        h = phoneNumber;
    }
}
