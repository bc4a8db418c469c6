// Stand-in for Google Mobile Ads (play-services-ads): nativead.NativeAdOptions, under the shrunk name its callers use.
package l5;

import com.google.android.gms.ads.VideoOptions;

/**
 * Options of a native ad request: the video options. Built by {@link b_2}.
 */
public class d_2 {
    private final VideoOptions videoOptions;

    d_2(b_2 builder) {
        videoOptions = builder.videoOptions;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    /** NativeAdOptions.Builder. */
    public static class b_2 {
        private VideoOptions videoOptions;

        /** setVideoOptions. */
        public b_2 h(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        /** build. */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
