/* Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only what the game calls. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

/** Keeps what it is given; without the service, a request loads no ad and the view stays empty. */
public class BannerAdView extends View {
    public BannerAdSize adSize;
    public String adUnitId;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }
}
