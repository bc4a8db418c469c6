package com.android.inputmethod.keyboard;

/**
 * Receives what the keys of a keyboard view type.
 */
public interface KeyboardActionListener {
    /**
     * A key went down; repeatCount is 0 for the first press.
     */
    void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer);

    void onReleaseKey(int primaryCode, boolean withSliding);

    /**
     * A key was typed: its code, and where it was touched in keyboard coordinates, or -1 for
     * codes sent by other means than a touch.
     */
    void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat);

    void onTextInput(String text);

    KeyboardActionListener EMPTY_LISTENER = new Adapter();

    class Adapter implements KeyboardActionListener {
        @Override
        public void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer) {
        }

        @Override
        public void onReleaseKey(int primaryCode, boolean withSliding) {
        }

        @Override
        public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        }

        @Override
        public void onTextInput(String text) {
        }
    }
}
