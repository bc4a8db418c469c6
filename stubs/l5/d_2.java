// Stand-in for Google Mobile Ads (play-services-ads): nativead.NativeAdOptions, under the shrunk name its callers use.
package l5;

import b5.v_2;

/**
 * Options of a native ad request: the video options. Built by {@link b_2}.
 */
public class d_2 {
    private final v_2 videoOptions;

    d_2(b_2 builder) {
        videoOptions = builder.videoOptions;
    }

    public v_2 getVideoOptions() {
        return videoOptions;
    }

    /** NativeAdOptions.Builder. */
    public static class b_2 {
        private v_2 videoOptions;

        /** setVideoOptions. */
        public b_2 h(v_2 options) {
            videoOptions = options;
            return this;
        }

        /** build. */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
