package com.android.inputmethod.keyboard.internal;

import android.view.MotionEvent;

import com.android.inputmethod.keyboard.KeyDetector;
import com.android.inputmethod.keyboard.PointerTracker;

/**
 * Touch handling for screens that do not tell fingers apart: one tracker follows the newest
 * finger. A second finger going down types the key under the first one and starts on its own
 * point, as if the first had been lifted.
 */
public final class MultiTouchHandler {
    private int mOldPointerCount = 1;
    private int mLastX;
    private int mLastY;

    public void processTouchEvent(final MotionEvent me, final KeyDetector keyDetector) {
        final int pointerCount = me.getPointerCount();
        final int oldPointerCount = mOldPointerCount;
        mOldPointerCount = pointerCount;
        final PointerTracker tracker = PointerTracker.getTracker(0);
        tracker.setCanceled(false);
        final int index = me.getActionIndex();
        final int x = (int) me.getX(index);
        final int y = (int) me.getY(index);
        final long eventTime = me.getEventTime();
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mOldPointerCount = 1;
                tracker.onDownEvent(x, y, eventTime, keyDetector);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                tracker.onUpEvent(mLastX, mLastY, eventTime);
                tracker.onDownEvent(x, y, eventTime, keyDetector);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount == 1 && oldPointerCount == 1) {
                    tracker.onMoveEvent(x, y, eventTime);
                } else {
                    return;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                tracker.onUpEvent(x, y, eventTime);
                break;
            case MotionEvent.ACTION_CANCEL:
                tracker.onCancelEvent();
                break;
        }
        mLastX = x;
        mLastY = y;
    }
}
