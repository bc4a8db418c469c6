// Stand-in for Google Mobile Ads (play-services-ads): AdLoader, which loads native ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads native ads for one ad unit. This stand-in has no ad server: each load reports "no fill"
 * to the ad listener on the main thread, and the native ad listener is never called.
 */
public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final l5.b_2.c_2 nativeAdListener;
    private final AdListener adListener;
    private final l5.d_2 nativeAdOptions;

    AdLoader(Builder builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
        nativeAdOptions = builder.nativeAdOptions;
    }

    /** Requests one native ad; the answer arrives once the main looper runs. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    /** Builds an AdLoader. Each setter returns the builder. */
    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private l5.b_2.c_2 nativeAdListener;
        private AdListener adListener;
        private l5.d_2 nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** Receives each native ad that loads. */
        public Builder forNativeAd(l5.b_2.c_2 listener) {
            nativeAdListener = listener;
            return this;
        }

        /** Receives load failures and ad events. */
        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(l5.d_2 options) {
            nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
