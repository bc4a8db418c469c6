// Stand-in for Google Mobile Ads (play-services-ads): VideoOptions for ads with video.
package com.google.android.gms.ads;

/**
 * Video options of a native ad request: whether its video starts muted. Built by {@link Builder}.
 */
public class VideoOptions {
    private final boolean startMuted;

    protected VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }

    /** Builds VideoOptions; the video starts muted unless told otherwise. */
    public static class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
