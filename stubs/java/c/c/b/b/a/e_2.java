// Stand-in for Google Mobile Ads' ad size (ads are not rebuilt): a(ctx, widthDp) is the adaptive
// banner size for that width.
package c.c.b.b.a;

import android.content.Context;

public class e_2 {

    final int widthDp;
    final int heightDp;

    e_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static e_2 a(Context ctx, int widthDp) {
        return new e_2(widthDp, widthDp < 400 ? 50 : 90);
    }
}
