package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

/**
 * Listener for events triggered by the mediation interstitial adapter.
 */
public interface InterstitialAdListener extends MediationEventListener {

    void onAdOpened();

    /**
     * A failure is reported as an AdError object. onAdFailedMessage is the deprecated string form.
     */
    void onAdFailedToShow(@NonNull AdError adError);

    /**
     * Called when the adapter has encountered an error.
     */
    @Deprecated
    void onAdFailedMessage(@NonNull String message);
}
