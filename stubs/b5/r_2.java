// Stand-in for Google Mobile Ads (play-services-ads): OnUserEarnedRewardListener, under the shrunk name its callers use.
package b5;

import com.google.android.gms.ads.rewarded.b_2;

/**
 * Told when the user has earned the reward of a shown rewarded ad.
 */
public interface r_2 {
    /** onUserEarnedReward. */
    void a(b_2 rewardItem);
}
