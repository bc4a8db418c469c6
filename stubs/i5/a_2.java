// Stand-in for Google Mobile Ads (play-services-ads): InterstitialAd, under the shrunk name its callers use.
package i5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import b5.j_2;

/**
 * A full-screen interstitial ad. This stand-in has no ad server: every load reports "no fill" to
 * its callback on the main thread, so no instance ever exists.
 */
public abstract class a_2 {

    /**
     * load: requests an interstitial for adUnitId. The callback's failure method receives the
     * "no fill" error once the main looper runs; nothing goes over the network.
     */
    public static void e(Context context, String adUnitId, AdRequest request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(com.google.android.gms.ads.LoadAdError.noFill());
            }
        });
    }

    /** setFullScreenContentCallback. */
    public abstract void f(j_2 callback);

    /** show: shows the ad over activity. */
    public abstract void i(Activity activity);
}
