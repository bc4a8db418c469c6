// Stand-in for Google Mobile Ads (play-services-ads): FullScreenContentCallback, told of the events of a shown full-screen ad.
package com.google.android.gms.ads;

/**
 * Events of a shown full-screen ad (interstitial or rewarded). Each does nothing until overridden.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
