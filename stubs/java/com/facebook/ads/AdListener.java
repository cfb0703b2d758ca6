// Stand-in for the Facebook Audience Network SDK (its real SDK loads code at run time and cannot run on a JVM): what every ad reports.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
