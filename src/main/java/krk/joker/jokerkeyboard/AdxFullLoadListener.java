/*
 * Receives the outcome of each loadAdxFull request and updates AdManager's static Adx interstitial
 * state. This lets showAdxFullAd and scheduleAdxPreload retry after a failure, and lets
 * AdxFullDismissListener reload after a dismissal.
 */
package krk.joker.jokerkeyboard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for loadAdxFull. onAdFailedToLoad clears adxFullAd, releases adxFullLoading and
 * marks the failure for a retry. onAdLoaded stores the ad.
 */
class AdxFullLoadListener extends InterstitialAdLoadCallback {

        public final AdManager manager;
        public final Context context;

        AdxFullLoadListener(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        }

@Override
public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdManager.adxFullAd = null;
        AdManager.adxFullLoading = false;
        AdManager.adxFullFailed = true;
        }

@Override
public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // adxFullLoading stays true after a success. AdxFullDismissListener clears it once the ad
        // shows, fails to show or is dismissed, so loadAdxFull requests nothing until then.
        AdManager.adxFullAd = interstitialAd;

        interstitialAd.setFullScreenContentCallback(new AdxFullDismissListener(this));
        }
}
