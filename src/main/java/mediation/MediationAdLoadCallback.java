package mediation;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

/**
 * Interface for a callback object to load ads.
 *
 * @param <MediationAdT>         the type of the loaded ad
 * @param <MediationAdCallbackT> the type of the callback returned when loading succeeds
 */
@Keep
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

    /**
     * This handler will be called when the mediation adapter fails to load its ads.
     *
     * @deprecated Use {@link #onAdFailedToLoad(AdError)} instead.
     */
    @Deprecated
    void onFailureMessage(@NonNull String error);

    /**
     * This is the replacement for the deprecated onFailureMessage. It takes an AdError error object
     * instead of a plain string.
     */
    void onAdFailedToLoad(@NonNull AdError adError);

    /**
     * This handler will be called when the mediation adapter successfully loads its ads.
     */
    @NonNull
    MediationAdCallbackT onSuccess(@NonNull MediationAdT mediationAd);
}
