// Stand-in for Google Mobile Ads (play-services-ads): OnUserEarnedRewardListener.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Told when the user has watched a rewarded ad to the end: RewardedAd's show call hands the
 * reward to {@link #onUserEarnedReward}.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
