/*
 * Listener for AdManager's interstitial. It logs load results and, after each dismissal, loads a
 * fresh ad so that a later showInterstitial call can find one ready.
 */
package app.scratch.ads;

import android.util.Log;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class AdLoadListener extends AbstractAdListener {
    public final AdManager manager;

    public AdLoadListener(AdManager manager){
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("LoadAds", "onAdLoaded: ");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        Log.i("LoadAds", "onError: error:"+adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        manager.interstitialAd.loadAd();
        super.onInterstitialDismissed(ad);
    }
}
