// Stand-in for Google Mobile Ads (play-services-ads): FullScreenContentCallback, under the shrunk name its callers use.
package b5;

import com.google.android.gms.ads.AdError;

/**
 * Events of a shown full-screen ad (interstitial or rewarded). Each does nothing until overridden.
 */
public abstract class j_2 {
    /** onAdDismissedFullScreenContent. */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void c(AdError error) {
    }

    /** onAdShowedFullScreenContent. */
    public void e() {
    }
}
