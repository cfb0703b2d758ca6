// Stand-in for Firebase Auth's user implementation (sign-in service, not rebuilt): a user signed
// in by phone number, kept in c_4.h ("+digits").
package c.c.d.k.d0;

import c.c.d.k.p;

public class b0 extends p {

    public y0 c_4;

    public b0(String phoneNumber) {
        c_4 = new y0(phoneNumber);
    }

    @Override
    public String getPhoneNumber() {
        return c_4.h;
    }
}
