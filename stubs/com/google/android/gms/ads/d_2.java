// Stand-in for Google Mobile Ads (play-services-ads): LoadAdError, under the shrunk name its callers use.
package com.google.android.gms.ads;

/**
 * The error a failed ad load hands to its callback. This stand-in has no ad server, so every load
 * ends with {@link #noFill()}.
 */
public class d_2 extends a_2 {
    /** The SDK's code for a request that succeeded but returned no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public d_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The "no fill" answer that every load of this stand-in reports. */
    public static d_2 noFill() {
        return new d_2(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
