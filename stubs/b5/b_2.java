// Stand-in for Google Mobile Ads (play-services-ads): AdListener, under the shrunk name its callers use.
package b5;

import com.google.android.gms.ads.LoadAdError;

/**
 * Events of a banner or of an AdLoader's native ads. Each does nothing until overridden.
 */
public abstract class b_2 {
    /** onAdFailedToLoad: the request ended without an ad. */
    public void e(LoadAdError error) {
    }

    /** onAdOpened: the ad opened an overlay over the screen. */
    public void m() {
    }

    /** onAdLoaded: an ad arrived. */
    public void n() {
    }
}
