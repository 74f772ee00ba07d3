/* Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only what the game calls. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Sizes in dp. */
public final class BannerAdSize {
    /** The height of a sticky banner on a phone. */
    static final int STICKY_HEIGHT = 50;

    public final int width, height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width, STICKY_HEIGHT);
    }

    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        return new BannerAdSize(width, maxHeight);
    }
}
