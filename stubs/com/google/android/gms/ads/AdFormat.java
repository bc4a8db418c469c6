// Stand-in for Google Mobile Ads (play-services-ads): AdFormat, the kinds of ad a request asks for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD
}
