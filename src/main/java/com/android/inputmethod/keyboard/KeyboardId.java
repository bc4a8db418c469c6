package com.android.inputmethod.keyboard;

import com.android.inputmethod.latin.RichInputMethodSubtype;

/**
 * Which keyboard this is: the subtype (language) it types, and letters or symbols.
 */
public final class KeyboardId {
    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_SYMBOLS = 1;

    public final RichInputMethodSubtype subtype;
    public final int mElementId;

    public KeyboardId(final RichInputMethodSubtype subtype, final int elementId) {
        this.subtype = subtype;
        mElementId = elementId;
    }

    public boolean isAlphabetKeyboard() {
        return mElementId == ELEMENT_ALPHABET;
    }
}
