/*
 * Hover events are turned into keys through the shared KeyDetector. mLastHoverKey remembers the
 * key spoken last, so staying on one key announces it only once. Setting a keyboard, hiding the
 * window or a hover exit clears that memory, so the next key is spoken again.
 */
package com.android.inputmethod.accessibility;

import android.view.MotionEvent;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyDetector;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.KeyboardView;

/**
 * Speaks the key under the finger while touch exploration is on: each hover move onto another
 * key announces that key's label.
 */
public class KeyboardAccessibilityDelegate implements AccessibilityHoverHandler {
    private final KeyboardView mKeyboardView;
    private final KeyDetector mKeyDetector;
    private Keyboard mKeyboard;
    private Key mLastHoverKey;

    public KeyboardAccessibilityDelegate(final KeyboardView keyboardView, final KeyDetector keyDetector) {
        mKeyboardView = keyboardView;
        mKeyDetector = keyDetector;
    }

    public void setKeyboard(final Keyboard keyboard) {
        mKeyboard = keyboard;
        mLastHoverKey = null;
    }

    public void onHideWindow() {
        mLastHoverKey = null;
    }

    @Override
    public boolean onHoverEvent(final MotionEvent event) {
        // Before a keyboard is set, hovers are left unhandled.
        if (mKeyboard == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
            case MotionEvent.ACTION_HOVER_MOVE:
                // The detector maps view coordinates to keyboard ones and returns null when no key
                // is within hysteresis distance.
                final Key key = mKeyDetector.detectHitKey((int) event.getX(), (int) event.getY());
                if (key != null && key != mLastHoverKey) {
                    mKeyboardView.announceForAccessibility(key.getDescription());
                }
                // A null here means leaving every key and coming back re-announces the key.
                mLastHoverKey = key;
                return true;
            case MotionEvent.ACTION_HOVER_EXIT:
                mLastHoverKey = null;
                return true;
            default:
                // Other actions are not consumed, so the view can handle them.
                return false;
        }
    }
}
