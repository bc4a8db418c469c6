package krk.joker.jokerkeyboard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

/**
 * Load callback for loadAdmobFull. a() clears the ad, releases admobFullLoading and marks the
 * failure for a later retry. b() stores the ad.
 */
class AdmobFullLoadListener extends i5.b_2 {

        public final AdManager manager;
        public final Context context;

        AdmobFullLoadListener(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        }

@Override
public void a(@NonNull LoadAdError loadAdError) {
        super.a(loadAdError);
        AdManager.admobFullAd = null;
        AdManager.admobFullLoading = false;
        AdManager.admobFullFailed = true;
        }

@Override
public void b(@NonNull i5.a_2 ad) {
        super.b(ad);
        AdManager.admobFullAd = ad;

        ad.f(new AdmobFullDismissListener(this));
        }
}
