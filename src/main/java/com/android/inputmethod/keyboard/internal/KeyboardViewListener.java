package com.android.inputmethod.keyboard.internal;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.MoreKeysPanel;
import com.android.inputmethod.keyboard.PointerTracker;

/**
 * What a pointer tracker shows on its keyboard view.
 */
public interface KeyboardViewListener {
    void onKeyPressed(Key key, boolean withPreview);

    void onKeyReleased(Key key, boolean withAnimation);

    void onPointerStart(PointerTracker tracker, boolean startsNewGesture);

    /**
     * The panel of the key's more keys, shown; null for a key without more keys.
     */
    MoreKeysPanel onCreateMoreKeysPanel(Key key, PointerTracker tracker);

    /** tracker is null when the trail ends. */
    void onTrailUpdate(PointerTracker tracker);

    void onCancelInput();

    /** 0: the finger slid left on the space bar, 1: right. */
    void onSlide(int whichHand);

    boolean hasEffects();
}
