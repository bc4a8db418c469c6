// Stand-in for Google Mobile Ads (play-services-ads): RewardedAd, a full-screen ad that grants a reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A full-screen ad that rewards the user for watching it. This stand-in has no ad server: every
 * load reports "no fill" to its callback on the main thread, so no instance ever exists.
 */
public abstract class RewardedAd {

    /**
     * Requests a rewarded ad for adUnitId. The callback's failure method receives the
     * "no fill" error once the main looper runs; nothing goes over the network.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** Told when the shown ad is dismissed, fails or shows. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Shows the ad over activity and tells listener of the earned reward. */
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
