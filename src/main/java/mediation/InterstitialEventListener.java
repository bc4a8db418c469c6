package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

/**
 * Listener for events triggered by the mediation interstitial adapter.
 */
public interface InterstitialEventListener extends MediationEventListener {
    /**
     * This adds a failure report to the events inherited from MediationEventListener.
     */
    void onAdFailedToShow(@NonNull AdError adError);
}
