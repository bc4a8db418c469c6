// Stand-in for Google Mobile Ads (play-services-ads): AdLoader, under the shrunk name its callers use.
package b5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads native ads for one ad unit. This stand-in has no ad server: each load reports "no fill"
 * to the ad listener on the main thread, and the native ad listener is never called.
 */
public class d_2 {
    private final Context context;
    private final String adUnitId;
    private final l5.b_2.c_2 nativeAdListener;
    private final b_2 adListener;
    private final l5.d_2 nativeAdOptions;

    d_2(a_2 builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
        nativeAdOptions = builder.nativeAdOptions;
    }

    /** loadAd: requests one native ad; the answer arrives once the main looper runs. */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.e(com.google.android.gms.ads.LoadAdError.noFill());
                }
            }
        });
    }

    /** AdLoader.Builder. Each setter returns the builder. */
    public static class a_2 {
        private final Context context;
        private final String adUnitId;
        private l5.b_2.c_2 nativeAdListener;
        private b_2 adListener;
        private l5.d_2 nativeAdOptions;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** forNativeAd: receives each native ad that loads. */
        public a_2 e(l5.b_2.c_2 listener) {
            nativeAdListener = listener;
            return this;
        }

        /** withAdListener: receives load failures and ad events. */
        public a_2 g(b_2 listener) {
            adListener = listener;
            return this;
        }

        /** withNativeAdOptions. */
        public a_2 j(l5.d_2 options) {
            nativeAdOptions = options;
            return this;
        }

        /** build. */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
