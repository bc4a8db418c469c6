// Stand-in for Google Mobile Ads (play-services-ads): VideoController of an ad's video.
package com.google.android.gms.ads;

/**
 * Controls the video of an ad. The ads of this stand-in never load, so none has a video to drive.
 */
public final class VideoController {
}
