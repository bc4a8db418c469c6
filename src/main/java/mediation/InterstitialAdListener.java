package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.a_2;

/**
 * Listener for events triggered by the mediation interstitial adapter.
 */
public interface InterstitialAdListener extends MediationEventListener {

    void onAdOpened();

    /**
     * A failure is reported as an a_2 object. onAdFailedMessage is the deprecated string form.
     */
    void onAdFailedToShow(@NonNull a_2 adError);

    /**
     * Called when the adapter has encountered an error.
     */
    @Deprecated
    void onAdFailedMessage(@NonNull String message);
}
