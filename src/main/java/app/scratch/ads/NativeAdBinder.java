/*
 * Listener for a Facebook native ad that, once the ad held in AdManager's nativeAd has loaded,
 * inflates a card into the given NativeAdLayout, fills the card from the ad and registers it for
 * clicks and impressions. Only onAdLoaded does any work. Because of the identity check, the
 * manager's nativeAd must already point at the loading ad when the callback arrives.
 */
package app.scratch.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.garterix.ucpubg.gameboy_x.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBinder implements NativeAdListener {
    public final AdManager manager;
    public final NativeAdLayout layout;

    public NativeAdBinder(AdManager manager, NativeAdLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = this.manager.nativeAd;
        // Callbacks for any ad other than the one the manager currently holds are dropped, so a
        // stale load cannot bind into the layout.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Clears views registered earlier for this ad before the new card is registered at the
        // end.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(this.manager.context);

        // The card is inflated unattached and then added by hand; every load appends another card
        // and replaces the manager's reference to it.
        this.manager.nativeAdView = (CardView) inflater.inflate(R.layout.facebook_native_layout, this.layout, false);
        this.layout.addView(this.manager.nativeAdView);

        CardView nativeAdView = this.manager.nativeAdView;

        LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.manager.context, nativeAd, this.layout);
        // The AdChoices view replaces whatever the container held before.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space in the card.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and call-to-action respond to taps; the body, social-context and
        // sponsored texts do not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(nativeAdView,nativeAdMedia,nativeAdIcon,clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
