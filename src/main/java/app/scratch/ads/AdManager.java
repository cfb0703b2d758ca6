/*
 * Lazily created singleton that owns one Facebook interstitial ad, loads it at construction and
 * again after each dismissal through AdLoadListener, and places banner ads into given layouts. The
 * Context from the first getInstance call is kept for the life of the process, and later calls
 * ignore their argument.
 */
package app.scratch.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.garterix.ucpubg.gameboy_x.R;

public class AdManager {

    public Context context;
    public NativeAd nativeAd;
    public CardView nativeAdView;
    public InterstitialAd interstitialAd;
    public static AdManager instance;

    public AdManager(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.facebook_interstitial));
        interstitialAd.setAdListener(new AdLoadListener(this));
        interstitialAd.loadAd();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * When no ad is ready, nothing is shown and a load starts instead, so a later call can show
     * it.
     */
    public void showInterstitial() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd();
        }
    }

    public void loadBannerAd(Context mContext, FrameLayout frameLayout) {
        // Each call creates a new 90 dp banner and appends it, so two calls on one layout add two
        // banners.
        AdView adView = new AdView(mContext, mContext.getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_90);
        frameLayout.addView(adView);
        adView.loadAd();
    }
}
