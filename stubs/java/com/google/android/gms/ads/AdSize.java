// Stand-in for Google Mobile Ads' ad size (ads are not rebuilt): the adaptive banner size for a
// width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    final int widthDp;
    final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * ctx is ignored here; the real adaptive height depends on the device's screen.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context ctx, int widthDp) {
        return new AdSize(widthDp, widthDp < 400 ? 50 : 90);
    }
}
