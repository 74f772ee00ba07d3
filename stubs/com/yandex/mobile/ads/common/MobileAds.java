/* Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only what the game calls. */
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    public static void setUserConsent(boolean consent) {
    }

    /** There is nothing to set up without the service, so initialization completes at once. */
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
