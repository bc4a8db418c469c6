// Stand-in for Google Mobile Ads (play-services-ads): MobileAds, the SDK-wide settings.
package com.google.android.gms.ads;

import b5.s_2;

/**
 * Keeps the request configuration the app sets for every later ad request. Nothing is sent
 * anywhere: this stand-in has no ad server.
 */
public class MobileAds {
    private static s_2 requestConfiguration = new s_2.a_2().a();

    private MobileAds() {
    }

    /** setRequestConfiguration: replaces the configuration applied to later requests. */
    public static void n(s_2 configuration) {
        requestConfiguration = configuration;
    }
}
