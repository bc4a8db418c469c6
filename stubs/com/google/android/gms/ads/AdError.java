// Stand-in for Google Mobile Ads (play-services-ads): AdError, what a failed ad request or ad show reports.
package com.google.android.gms.ads;

/**
 * An error reported by an ad request or by showing an ad: a code, a message and the domain that
 * raised it.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
