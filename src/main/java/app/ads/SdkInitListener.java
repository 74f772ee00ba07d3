/*
 * Once the ads SDK reports that initialisation is complete, starts the first interstitial load
 * through AdsInitializer.loadInterstitial with the stored context.
 */
package app.ads;

import android.content.Context;

import com.yandex.mobile.ads.common.InitializationListener;

import core.platform.ads.common.loader.util.AdsInitializer;

public final class SdkInitListener implements InitializationListener {

    public final Context context;

    public SdkInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInitializationCompleted() {
        AdsInitializer.loadInterstitial(context);
    }
}
