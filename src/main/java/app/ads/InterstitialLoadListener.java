/*
 * Handles the result of an interstitial ad load. A loaded ad is stored in AdsInitializer's static
 * interstitialAd field and given an event listener whose dismissal callback requests the next ad
 * by calling AdsInitializer.loadInterstitial. Every other event, and a failed load, is ignored
 * here.
 */
package app.ads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import core.platform.ads.common.loader.util.AdsInitializer;

public final class InterstitialLoadListener implements InterstitialAdLoadListener {

    /**
     * Kept so the anonymous event listener can pass it to loadInterstitial long after onAdLoaded
     * has returned.
     */
    public final Context context;

    public InterstitialLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(final InterstitialAd loadedInterstitialAd) {
        AdsInitializer.interstitialAd = loadedInterstitialAd;
        loadedInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdShown() { }
            @Override
            public void onAdDismissed() {
                AdsInitializer.loadInterstitial(context);
            }
            @Override
            public void onAdFailedToShow(AdError adError) { }
            @Override
            public void onAdClicked() { }
            @Override
            public void onAdImpression(ImpressionData impressionData) { }
        });
    }
    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        // there is nothing to do
    }
}
