/* Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only what the game calls. */
package com.yandex.mobile.ads.common;

public class ImpressionData {
}
