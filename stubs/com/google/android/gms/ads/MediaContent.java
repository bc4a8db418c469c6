// Stand-in for Google Mobile Ads (play-services-ads): MediaContent of a native ad.
package com.google.android.gms.ads;

/**
 * The media (image or video) of a native ad.
 */
public interface MediaContent {
    VideoController getVideoController();
}
