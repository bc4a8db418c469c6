// Stand-in for Google Mobile Ads (play-services-ads): MobileAds, the SDK-wide settings.
package com.google.android.gms.ads;

/**
 * Keeps the request configuration the app sets for every later ad request. Nothing is sent
 * anywhere: this stand-in has no ad server.
 */
public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /** Replaces the configuration applied to later requests. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
