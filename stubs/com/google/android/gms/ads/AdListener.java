// Stand-in for Google Mobile Ads (play-services-ads): AdListener, told of the events of an ad.
package com.google.android.gms.ads;

/**
 * Events of a banner or of an AdLoader's native ads. Each does nothing until overridden.
 */
public abstract class AdListener {
    /** The request ended without an ad. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad opened an overlay over the screen. */
    public void onAdOpened() {
    }

    /** An ad arrived. */
    public void onAdLoaded() {
    }
}
