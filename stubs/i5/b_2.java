// Stand-in for Google Mobile Ads (play-services-ads): InterstitialAdLoadCallback, under the shrunk name its callers use.
package i5;

import com.google.android.gms.ads.LoadAdError;

/**
 * Receives the outcome of {@link a_2#e}: a() with the load error, b() with the loaded ad.
 */
public abstract class b_2 {
    /** onAdFailedToLoad. */
    public void a(LoadAdError error) {
    }

    /** onAdLoaded. */
    public void b(a_2 interstitialAd) {
    }
}
