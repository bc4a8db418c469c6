package krk.joker.jokerkeyboard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

/**
 * Load callback for loadAdxFull. a() clears adxFullAd, releases adxFullLoading and marks the
 * failure for a retry. b() stores the ad.
 */
class AdxFullLoadListener extends i5.b_2 {

        public final AdManager manager;
        public final Context context;

        AdxFullLoadListener(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        }

@Override
public void a(@NonNull LoadAdError loadAdError) {
        super.a(loadAdError);
        AdManager.adxFullAd = null;
        AdManager.adxFullLoading = false;
        AdManager.adxFullFailed = true;
        }

@Override
public void b(@NonNull i5.a_2 interstitialAd) {
        super.b(interstitialAd);
        AdManager.adxFullAd = interstitialAd;

        interstitialAd.f(new AdxFullDismissListener(this));
        }
}
