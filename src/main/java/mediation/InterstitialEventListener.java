package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.a_2;

/**
 * Listener for events triggered by the mediation interstitial adapter.
 */
public interface InterstitialEventListener extends MediationEventListener {
    /**
     * This adds a failure report to the events inherited from MediationEventListener.
     */
    void onAdFailedToShow(@NonNull a_2 adError);
}
