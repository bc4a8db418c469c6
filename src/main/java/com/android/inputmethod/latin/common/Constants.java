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

    /** Shows the quick-text panel (emoji, stickers, GIFs, emoji art, kaomoji) in place of the keys. */
    public static final int CODE_EMOJI = -11;
    /** Sent by the quick-text panel's keyboard button: the keys come back. */
    public static final int CODE_CLOSE_QUICK_TEXT = -20;
    /** Sent by the GIF page's search button: the keys type a search word. */
    public static final int CODE_GIF_SEARCH = -24;

    public static final int NOT_A_COORDINATE = -1;

    /** The keyboard's menu key: shows the menu pages in place of the keys, or hides them. */
    public static final int CODE_SETTINGS = -6;
    /** The voice key: switches to the voice input method when the phone has one. */
    public static final int CODE_SHORTCUT = -7;
    /** Shows the height bar over the keys (the menu's height item sends -14 first). */
    public static final int CODE_RESIZE_KEYBOARD = -18;
    /** Shows the translator above the keys; what is typed then goes into its field. */
    public static final int CODE_TRANSLATOR = -19;
    /** The translator's field was tapped: what is typed goes into it again. */
    public static final int CODE_TRANSLATOR_INPUT = -999;

    private Constants() {
    }
}
