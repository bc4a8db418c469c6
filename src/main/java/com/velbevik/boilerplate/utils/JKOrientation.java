package com.velbevik.boilerplate.utils;

import java.util.Locale;

/**
 * Orientation of an image or layout.
 */
public enum JKOrientation {
    PORTRAIT,
    LANDSCAPE;

    /**
     * Matching ignores case; "landscape" gives LANDSCAPE and any other text PORTRAIT.
     */
    public static JKOrientation from(String orientation) {
        if (orientation != null && orientation.toLowerCase(Locale.ENGLISH).equals("landscape")) {
            return LANDSCAPE;
        }
        return PORTRAIT;
    }
}
