package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward callback that AdManager's showAdmobReward and showAdxReward take: onRewardEarned runs
 * once the user has watched the rewarded ad to the end.
 */
public interface RewardEarnedListener extends OnUserEarnedRewardListener {

    void onRewardEarned(@NonNull RewardItem rewardItem);

    @Override
    default void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        onRewardEarned(rewardItem);
    }
}
