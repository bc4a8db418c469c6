// Stand-in for Google Mobile Ads (play-services-ads): interstitial.InterstitialAd, a full-screen ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen interstitial ad. This stand-in has no ad server: every load reports "no fill" to
 * its callback on the main thread, so no instance ever exists.
 */
public abstract class InterstitialAd {

    /**
     * Requests an interstitial for adUnitId. The callback's failure method receives the
     * "no fill" error once the main looper runs; nothing goes over the network.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Shows the ad over activity. */
    public abstract void show(Activity activity);
}
