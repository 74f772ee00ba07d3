/*
 * Keeps one shared interstitial ad in a static field and starts loading another: loadInterstitial
 * builds a loader for the given context, attaches an InterstitialLoadListener to take the result,
 * and requests the ad unit named by the yandex_interstitial_id string resource.
 */
package core.platform.ads.common.loader.util;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import app.ads.InterstitialLoadListener;
import style_7.jigsawpuzzle_7.R;

/**
 * Holds the interstitial that InterstitialLoadListener stores and GameType shows.
 */
public final class AdsInitializer {
    public static InterstitialAd interstitialAd;

    /**
     * Each call makes a new loader and listener, so repeated calls start separate requests.
     */
    public static void loadInterstitial(Context context) {
        InterstitialAdLoader loader = new InterstitialAdLoader(context);
        loader.setAdLoadListener(new InterstitialLoadListener(context));
        loader.loadAd(new AdRequestConfiguration.Builder(context.getString(R.string.yandex_interstitial_id)).build());
    }
}
