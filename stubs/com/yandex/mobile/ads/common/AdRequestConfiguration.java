/* Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only what the game calls. */
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration {
    public static final class Builder {
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
