// Stand-in for Google Mobile Ads (play-services-ads): the native ad options as a request carries them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * The native ad options a mediation request carries; {@link #toNativeAdOptions} turns them into
 * the public NativeAdOptions.
 */
public class RequestNativeAdOptions {
    private final VideoOptions videoOptions;

    public RequestNativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    /** The options held by carried, or the default options when carried is null. */
    public static NativeAdOptions toNativeAdOptions(RequestNativeAdOptions carried) {
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        if (carried != null && carried.videoOptions != null) {
            builder.setVideoOptions(carried.videoOptions);
        }
        return builder.build();
    }
}
