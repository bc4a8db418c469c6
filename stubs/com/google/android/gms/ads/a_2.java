// Stand-in for Google Mobile Ads (play-services-ads): AdError, under the shrunk name its callers use.
package com.google.android.gms.ads;

/**
 * An error reported by an ad request or by showing an ad: a code, a message and the domain that
 * raised it.
 */
public class a_2 {
    private final int code;
    private final String message;
    private final String domain;

    public a_2(int code, String message, String domain) {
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
