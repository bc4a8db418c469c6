// Stand-in for Google Mobile Ads (play-services-ads): RewardedAdLoadCallback, told how a rewarded ad load ended.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Receives the outcome of {@link RewardedAd#load}: the load error or the loaded ad.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
