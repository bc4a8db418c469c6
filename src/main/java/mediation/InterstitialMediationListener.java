package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/**
 * Implemented this interface to be allowed to be
 * called as a listener delegate from the
 * mediation interstitial adapter.
 */
@Deprecated
public interface InterstitialMediationListener {

    /**
     * Called when an ad is loaded.
     */
    void onAdLoaded(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Called when an ad fails to load.
     */
    @Deprecated
    void onAdFailedWithCode(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter, int code);

    /**
     * Called when an ad is opened.
     */
    void onAdOpened(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Every callback takes the adapter first, so one listener can tell apart events from several
     * adapters. This one passes an AdError error, while the deprecated onAdFailedWithCode passes only
     * an int.
     */
    void onAdFailedToShow(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter,
                          @NonNull AdError adError);

    /**
     * Called when an ad is closed.
     */
    void onAdClosed(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Called when an ad is clicked.
     */
    void onAdClicked(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Called when an ad leaves your app.
     */
    void onAdLeftApplication(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);
}
