package com.android.inputmethod.latin.utils;

import android.content.res.Resources;
import android.util.TypedValue;

import krk.joker.jokerkeyboard.R;

public final class ResourceUtils {
    /** The letters layout has four rows of keys. */
    private static final int DEFAULT_KEYBOARD_ROWS = 4;

    private ResourceUtils() {
    }

    public static int getDefaultKeyboardWidth(final Resources res) {
        return res.getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the keyboard's four rows of keys at the configured key height.
     */
    public static int getDefaultKeyboardHeight(final Resources res) {
        return DEFAULT_KEYBOARD_ROWS * res.getDimensionPixelSize(R.dimen.config_key_height);
    }

    /**
     * A layout value: "10%p" is a share of base, "54dp" is density independent pixels and a plain
     * number is pixels.
     */
    public static int getDimensionOrFraction(final String value, final int base, final int defValue,
            final Resources res) {
        if (value == null || value.length() == 0) {
            return defValue;
        }
        final String v = value.trim();
        if (v.endsWith("%p")) {
            return Math.round(Float.parseFloat(v.substring(0, v.length() - 2)) * base / 100f);
        }
        if (v.endsWith("dp") || v.endsWith("dip")) {
            final float dp = Float.parseFloat(v.substring(0, v.length() - (v.endsWith("dp") ? 2 : 3)));
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()));
        }
        return Math.round(Float.parseFloat(v));
    }
}
