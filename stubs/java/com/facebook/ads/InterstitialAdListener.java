// Stand-in for the Facebook Audience Network SDK (its real SDK loads code at run time and cannot run on a JVM): what an interstitial ad reports.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
