// Stand-in for Google Mobile Ads (play-services-ads): VideoOptions for ads with video.
package com.google.android.gms.ads;

/**
 * Video options of a native ad request: whether its video starts muted. Built through
 * {@link b5.v_2.a_2}.
 */
public class VideoOptions {
    private final boolean startMuted;

    protected VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }
}
