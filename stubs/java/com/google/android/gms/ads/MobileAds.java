// Stand-in for Google Mobile Ads' setup (ads are not rebuilt): initialize(ctx, listener) records
// the initialisation.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private static boolean initialized;

    public static synchronized void initialize(Context ctx, OnInitializationCompleteListener listener) {
        // The listener is never called, unlike the real SDK.
        initialized = true;
    }
}
