package com.android.inputmethod.accessibility;

import android.view.MotionEvent;

/**
 * Receives the hover events of a keyboard view while touch exploration is on.
 */
public interface AccessibilityHoverHandler {
    boolean onHoverEvent(MotionEvent event);
}
