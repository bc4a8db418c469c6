package com.android.inputmethod.latin.common;

/**
 * Key codes that are not characters. A key whose code is positive outputs that character.
 */
public final class Constants {
    public static final int CODE_ENTER = '\n';
    public static final int CODE_SPACE = ' ';

    public static final int CODE_SHIFT = -1;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DELETE = -5;
    public static final int CODE_LANGUAGE_SWITCH = -10;
    /** Leaves a panel (emoji, settings, translator) and shows the letters again. */
    public static final int CODE_ALPHA_FROM_EMOJI = -14;

    public static final int NOT_A_COORDINATE = -1;

    private Constants() {
    }
}
