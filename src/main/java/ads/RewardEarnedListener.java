package ads;

import androidx.annotation.NonNull;

import b5.r_2;

import com.google.android.gms.ads.rewarded.b_2;

/**
 * Reward callback that AdManager's showAdmobReward and showAdxReward take: onRewardEarned runs
 * once the user has watched the rewarded ad to the end.
 */
public interface RewardEarnedListener extends r_2 {

    void onRewardEarned(@NonNull b_2 rewardItem);

    @Override
    default void a(@NonNull b_2 rewardItem) {
        onRewardEarned(rewardItem);
    }
}
