// Stand-in for Google Mobile Ads (play-services-ads): AdRequest, one request for an ad.
package com.google.android.gms.ads;

/**
 * One ad request, built by {@link Builder}. It carries no targeting here.
 */
public class AdRequest {
    AdRequest(Builder builder) {
    }

    /** Builds an AdRequest. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
