package com.android.inputmethod.latin.utils;

import android.graphics.Paint;

public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    /**
     * Width of the text drawn with the paint's current size, typeface and horizontal scale.
     */
    public static float getStringWidth(final String text, final Paint paint) {
        if (text == null) {
            return 0;
        }
        return paint.measureText(text);
    }
}
