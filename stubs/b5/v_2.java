// Stand-in for Google Mobile Ads (play-services-ads): VideoOptions, under the shrunk name its callers use.
package b5;

import com.google.android.gms.ads.VideoOptions;

/**
 * The video options that native ad requests take, built by {@link a_2}.
 */
public class v_2 extends VideoOptions {
    v_2(a_2 builder) {
        super(builder.startMuted);
    }

    /** VideoOptions.Builder. */
    public static class a_2 {
        private boolean startMuted = true;

        /** setStartMuted. */
        public a_2 d(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        /** build. */
        public v_2 a() {
            return new v_2(this);
        }
    }
}
