// Stand-in for Google Mobile Ads (play-services-ads): RewardItem, what a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

/**
 * The reward for watching a rewarded ad: an amount of some type.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
