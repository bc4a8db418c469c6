package com.android.inputmethod.keyboard.internal;

/**
 * Remembers a slide of the finger along the space bar, which switches the language when the
 * finger lifts.
 */
public final class KeyboardSwitchHelper {
    public static final int NO_SLIDE = -1;

    private static int sSlideDirection = NO_SLIDE;

    private KeyboardSwitchHelper() {
    }

    public static void onSlide(final int direction) {
        sSlideDirection = direction;
    }

    public static boolean hasSlid() {
        return sSlideDirection != NO_SLIDE;
    }

    public static void reset() {
        sSlideDirection = NO_SLIDE;
    }
}
