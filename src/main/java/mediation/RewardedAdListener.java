package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Listener for events triggered by the mediation rewarded adapter.
 */
public interface RewardedAdListener extends MediationEventListener {

    /**
     * A failure is reported as an AdError object. onAdFailedMessage is the deprecated string form.
     */
    void onAdFailedToShow(@NonNull AdError adError);

    void onAdClosed();

    @Deprecated
    void onAdFailedMessage(@NonNull String message);

    void onAdLoaded(@NonNull RewardItem rewardedVideoAd);

    /**
     * Called when the user was rewarded for watching the video ad.
     */
    void onUserEarnedReward();
}
