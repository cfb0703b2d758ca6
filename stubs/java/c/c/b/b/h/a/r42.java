// Stand-in for Google Mobile Ads' setup (ads are not rebuilt): a(ctx, appId, listener) records
// the initialisation.
package c.c.b.b.h.a;

import android.content.Context;

import c.c.b.b.a.q.c_2;

public class r42 {

    private static r42 instance;

    private boolean initialized;

    public static synchronized r42 a() {
        if (instance == null) {
            instance = new r42();
        }
        return instance;
    }

    public void a(Context ctx, String appId, c_2 listener) {
        initialized = true;
    }
}
