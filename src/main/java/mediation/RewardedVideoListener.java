package mediation;

/**
 * Listener for events triggered by the mediation adapter.
 */
public interface RewardedVideoListener extends MediationEventListener {

    /**
     * The callbacks carry no adapter or ad, so the listener is not told which source fired them.
     */
    void onAdLeftApplication();

    void onAdClicked();

    void onVideoPlayed();

    void onVideoComplete();

    void onUserEarnedReward();

    void onAdDismissed();

}
