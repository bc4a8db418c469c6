// Stand-in for Google Mobile Ads (play-services-ads): LoadAdError, the error of a failed ad load.
package com.google.android.gms.ads;

/**
 * The error a failed ad load hands to its callback. This stand-in has no ad server, so every load
 * ends with {@link #noFill()}.
 */
public class LoadAdError extends AdError {
    /** The SDK's code for a request that succeeded but returned no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The "no fill" answer that every load of this stand-in reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
