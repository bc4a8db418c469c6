package mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import ads.NativeAd;

import androidx.annotation.NonNull;

/**
 * Implemented this interface to be allowed to be
 * called as a listener delegate from the
 * mediation native adapter.
 */
@Deprecated
public interface NativeAdListener {
    void onAdLoaded(@NonNull MediationNativeAdapter adapter);

    /**
     * This takes an AdError error. onAdFailedWithCode is the deprecated int-code form.
     */
    void onAdFailedToLoad(@NonNull MediationNativeAdapter adapter, @NonNull AdError error);

    void onAdOpened(@NonNull MediationNativeAdapter adapter);

    void onAdClosed(@NonNull MediationNativeAdapter adapter);

    /**
     * There are three loaded callbacks: this one with a MediationAdData, onAdLoadedWithCallback
     * with a NativeAd, and onAdLoadedWithMessage, which adds a message string.
     */
    void onAdLoadedMapper(@NonNull MediationNativeAdapter mediationNativeAdapter,
                          @NonNull MediationAdData mapper);

    void onAdLoadedWithCallback(@NonNull MediationNativeAdapter mediationNativeAdapter,
                                @NonNull NativeAd customAd);

    void onAdClicked(@NonNull MediationNativeAdapter adapter);

    void onAdImpression(@NonNull MediationNativeAdapter adapter);

    void onAdLoadedWithMessage(@NonNull MediationNativeAdapter mediationNativeAdapter,
                               @NonNull NativeAd customAd,
                               @NonNull String message);

    @Deprecated
    void onAdFailedWithCode(@NonNull MediationNativeAdapter adapter, int code);

    void onAdLeftApplication(@NonNull MediationNativeAdapter adapter);
}
