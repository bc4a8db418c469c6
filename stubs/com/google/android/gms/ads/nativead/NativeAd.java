// Stand-in for Google Mobile Ads (play-services-ads): nativead.NativeAd, a loaded native ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * A loaded native ad and its assets. The loads of this stand-in never fill, so no instance ever
 * exists; the getters return null for an asset the ad lacks.
 */
public abstract class NativeAd {
    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    /** An image asset of a native ad, such as its icon. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** The AdChoices overlay of a native ad. No ad of this stand-in carries one. */
    public abstract static class AdChoicesInfo {
    }

    /** Receives each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
