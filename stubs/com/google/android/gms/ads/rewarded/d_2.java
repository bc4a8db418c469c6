// Stand-in for Google Mobile Ads (play-services-ads): RewardedAdLoadCallback, under the shrunk name its callers use.
package com.google.android.gms.ads.rewarded;

/**
 * Receives the outcome of {@link c_2#h}: a() with the load error, b() with the loaded ad.
 */
public abstract class d_2 {
    /** onAdFailedToLoad. */
    public void a(com.google.android.gms.ads.LoadAdError error) {
    }

    /** onAdLoaded. */
    public void b(c_2 rewardedAd) {
    }
}
