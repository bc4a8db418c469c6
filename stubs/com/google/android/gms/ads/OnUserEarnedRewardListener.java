// Stand-in for Google Mobile Ads (play-services-ads): OnUserEarnedRewardListener.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import b5.r_2;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.b_2;

/**
 * Told when the user has watched a rewarded ad to the end. It is the {@link r_2} that
 * RewardedAd's show call takes, so the reward arrives through {@link #onUserEarnedReward}.
 */
public interface OnUserEarnedRewardListener extends r_2 {
    void onUserEarnedReward(@NonNull RewardItem rewardItem);

    @Override
    default void a(@NonNull b_2 rewardItem) {
        onUserEarnedReward(rewardItem);
    }
}
