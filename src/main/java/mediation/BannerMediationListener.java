package mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;

/**
 * Implemented this interface to be allowed to be
 * called as a listener delegate from the
 * mediation banner adapter.
 */
@Deprecated
public interface BannerMediationListener {

    /**
     * Every callback receives the adapter, so one listener can serve several banner adapters. This
     * is the AdError form, and onAdFailedWithCode is the deprecated int form.
     */
    void onAdFailedToLoad(@NonNull MediationBannerAdapter adapter, @NonNull AdError adError);

    void onAdClicked(@NonNull MediationBannerAdapter adapter);

    void onAdClosed(@NonNull MediationBannerAdapter adapter);

    void onAdLeftApplication(@NonNull MediationBannerAdapter adapter);

    void onAppEvent(@NonNull MediationBannerAdapter adapter, @NonNull String name, @NonNull String data);

    @Deprecated
    void onAdFailedWithCode(@NonNull MediationBannerAdapter adapter, int code);

    void onAdLoaded(@NonNull MediationBannerAdapter adapter);

    void onAdOpened(@NonNull MediationBannerAdapter adapter);
}
