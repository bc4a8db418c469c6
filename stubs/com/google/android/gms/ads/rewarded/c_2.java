// Stand-in for Google Mobile Ads (play-services-ads): RewardedAd, under the shrunk name its callers use.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import b5.r_2;

/**
 * A full-screen ad that rewards the user for watching it. This stand-in has no ad server: every
 * load reports "no fill" to its callback on the main thread, so no instance ever exists.
 */
public abstract class c_2 {

    /**
     * load: requests a rewarded ad for adUnitId. The callback's failure method receives the
     * "no fill" error once the main looper runs; nothing goes over the network.
     */
    public static void h(Context context, String adUnitId, AdRequest request, final d_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(com.google.android.gms.ads.LoadAdError.noFill());
            }
        });
    }

    /** setFullScreenContentCallback: told when the shown ad is dismissed, fails or shows. */
    public abstract void j(FullScreenContentCallback callback);

    /** show: shows the ad over activity and tells listener of the earned reward. */
    public abstract void o(Activity activity, r_2 listener);
}
