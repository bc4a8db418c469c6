/*
 * Receives the outcome of each loadAdmobFull request and keeps AdManager's static Admob
 * interstitial state in step. This lets showAdmobFullAd and scheduleAdmobPreload retry after a
 * failure, and lets an AdmobFullDismissListener reload after a dismissal.
 */
package krk.joker.jokerkeyboard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for loadAdmobFull. onAdFailedToLoad clears the ad, releases admobFullLoading and
 * marks the failure for a later retry. onAdLoaded stores the ad.
 */
class AdmobFullLoadListener extends InterstitialAdLoadCallback {

        public final AdManager manager;
        public final Context context;

        AdmobFullLoadListener(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        }

@Override
public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdManager.admobFullAd = null;
        AdManager.admobFullLoading = false;
        AdManager.admobFullFailed = true;
        }

@Override
public void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        // admobFullLoading stays true on success. The dismiss listener clears it when the ad
        // shows, fails to show or is dismissed, so loadAdmobFull starts nothing until then.
        AdManager.admobFullAd = ad;

        ad.setFullScreenContentCallback(new AdmobFullDismissListener(this));
        }
}
