/*
 * Turns each finger's touch events into key presses and typed codes, with one tracker per pointer
 * id kept in a shared static list that grows on demand. Touch events enter through processEvent
 * and go to the down, move, up and cancel handlers. These report presses, releases and codes to
 * the shared listener, draw through the view listener, and start or stop timers on the timer
 * object, which later calls back into onKeyRepeat and onLongPressed. Once a long press opens a
 * more keys panel, that finger's moves and lift go to the panel instead. The space-bar slide state
 * lives in KeyboardSwitchHelper and is reset on every down and at the end of tracking.
 */
package com.android.inputmethod.keyboard;

import android.content.res.TypedArray;
import android.view.MotionEvent;

import com.android.inputmethod.keyboard.internal.KeyPreviewManager;
import com.android.inputmethod.keyboard.internal.KeyboardSwitchHelper;
import com.android.inputmethod.keyboard.internal.KeyboardViewListener;
import com.android.inputmethod.latin.common.Constants;
import com.android.inputmethod.latin.common.CoordinateUtils;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.utils.StyleAttributeReader;

/**
 * Follows one finger over the keyboard: presses the key it goes down on, moves the press as it
 * slides to other keys, and types the key it is lifted from through the
 * {@link KeyboardActionListener}. Holding a repeatable key types it again and again; holding a key
 * with more keys opens their panel, which then gets the finger. Sliding along the space bar past
 * the slide threshold switches the language instead of typing a space.
 */
public final class PointerTracker {
    /** Indexes into ThemeResources.Styleable.MAIN_KEYBOARD_VIEW. */
    private static final int ATTR_LONG_PRESS_TIMEOUT = 34;
    private static final int ATTR_SLIDE_THRESHOLD = 44;

    /**
     * The list index equals the pointer id; getTracker fills any gaps.
     */
    private static final ArrayList<PointerTracker> sTrackers = new ArrayList<>();
    private static KeyboardActionListener sListener = KeyboardActionListener.EMPTY_LISTENER;
    private static KeyboardViewListener sDrawingProxy;
    private static KeyPreviewManager sTimerProxy;
    private static KeyDetector sDefaultKeyDetector;
    /**
     * Used until init reads the theme value.
     */
    private static int sLongPressTimeout = 400;
    /**
     * Zero, its value before init runs, turns the space slide off, because onMoveEvent needs it
     * above zero.
     */
    private static int sSlideThreshold;

    public final int mPointerId;
    private KeyDetector mKeyDetector;
    private Key mCurrentKey;
    private int mLastX;
    private int mLastY;
    private int mDownX;
    private boolean mIsActive;
    private boolean mCanceled;
    private boolean mIsInSlidingKeyInput;
    /**
     * Counts how many times the repeat timer has typed the held key; onUpEvent types nothing on
     * lift when it is above zero.
     */
    private int mRepeatCount;
    /**
     * Non-null while a long press has opened a panel that takes over this finger.
     */
    private MoreKeysPanel mMoreKeysPanel;

    /**
     * Reads the timing of long presses and the space bar's slide threshold from the theme, and
     * sets the timers and the view the trackers report to.
     */
    public static void init(final TypedArray a, final TypedArray fallback, final KeyPreviewManager timerProxy,
            final KeyboardViewListener drawingProxy) {
        sLongPressTimeout = StyleAttributeReader.getInt(a, fallback, ATTR_LONG_PRESS_TIMEOUT, 400);
        sSlideThreshold = StyleAttributeReader.getPixelSize(a, fallback, ATTR_SLIDE_THRESHOLD, 0);
        sTimerProxy = timerProxy;
        sDrawingProxy = drawingProxy;
    }

    public static PointerTracker getTracker(final int id) {
        // Creates every missing tracker up to id, so ids stay equal to list indexes; asking for id
        // 3 on an empty list creates trackers 0 to 3, each starting with the current default
        // detector.
        for (int i = sTrackers.size(); i <= id; i++) {
            final PointerTracker tracker = new PointerTracker(i);
            tracker.mKeyDetector = sDefaultKeyDetector;
            sTrackers.add(tracker);
        }
        return sTrackers.get(id);
    }

    public static int getActivePointerCount() {
        int count = 0;
        for (final PointerTracker tracker : sTrackers) {
            if (tracker.mIsActive) {
                count++;
            }
        }
        return count;
    }

    public static void setKeyboardActionListener(final KeyboardActionListener listener) {
        sListener = listener;
    }

    public static void setKeyDetector(final KeyDetector keyDetector) {
        sDefaultKeyDetector = keyDetector;
        // Also replaces the detector of existing trackers, including one that onDownEvent was
        // given earlier.
        for (final PointerTracker tracker : sTrackers) {
            tracker.mKeyDetector = keyDetector;
        }
    }

    /** Lets every pressed key go up without typing it. */
    public static void releaseAllKeys() {
        for (final PointerTracker tracker : sTrackers) {
            tracker.releaseCurrentKey();
        }
    }

    public static void dismissAllMoreKeysPanels() {
        for (final PointerTracker tracker : sTrackers) {
            if (tracker.mMoreKeysPanel != null) {
                tracker.mMoreKeysPanel.dismissMoreKeysPanel();
                // Dropped after dismissal so that finger's later events no longer route to the
                // panel.
                tracker.mMoreKeysPanel = null;
            }
        }
    }

    public static void cancelAllPointerTrackers() {
        for (final PointerTracker tracker : sTrackers) {
            tracker.cancelTracking();
        }
    }

    private PointerTracker(final int id) {
        mPointerId = id;
    }

    public void getPosition(final int[] outCoords) {
        CoordinateUtils.set(outCoords, mLastX, mLastY);
    }

    /** Whether the finger has slid off the key it went down on. */
    public boolean isInGesture() {
        return mIsInSlidingKeyInput;
    }

    public void setCanceled(final boolean canceled) {
        mCanceled = canceled;
    }

    public Key getKey() {
        return mCurrentKey;
    }

    /**
     * Handles the event for this tracker's pointer.
     */
    public void processEvent(final MotionEvent me, final KeyDetector keyDetector) {
        final int action = me.getActionMasked();
        final long eventTime = me.getEventTime();
        if (action == MotionEvent.ACTION_MOVE) {
            // A move event carries every pointer, so this tracker's position is looked up by its
            // id; an event without that pointer is ignored.
            final int index = me.findPointerIndex(mPointerId);
            if (index >= 0) {
                onMoveEvent((int) me.getX(index), (int) me.getY(index), eventTime);
            }
            return;
        }
        // Down and up events concern the pointer at the action index.
        final int index = me.getActionIndex();
        final int x = (int) me.getX(index);
        final int y = (int) me.getY(index);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onDownEvent(x, y, eventTime, keyDetector);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onUpEvent(x, y, eventTime);
                break;
            case MotionEvent.ACTION_CANCEL:
                onCancelEvent();
                break;
        }
    }

    public void onDownEvent(final int x, final int y, final long eventTime, final KeyDetector keyDetector) {
        // A null detector keeps the one the tracker already has.
        if (keyDetector != null) {
            mKeyDetector = keyDetector;
        }
        mLastX = x;
        mLastY = y;
        mDownX = x;
        // The tracker counts as active even when the code below returns early, so
        // getActivePointerCount includes it from here on.
        mIsActive = true;
        mIsInSlidingKeyInput = false;
        mRepeatCount = 0;
        // Clears the slide state of an earlier gesture, so a new slide on the space bar can switch
        // languages again.
        KeyboardSwitchHelper.reset();
        if (mCanceled || mKeyDetector == null) {
            return;
        }
        final Key key = mKeyDetector.detectHitKey(x, y);
        // Stored even when the key is disabled, so onMoveEvent compares later hits against it.
        mCurrentKey = key;
        if (key == null || !key.isEnabled()) {
            return;
        }
        // This tracker is already active, so a count of one means no other finger is down.
        sListener.onPressKey(key.getCode(), 0, getActivePointerCount() == 1);
        if (sDrawingProxy != null) {
            sDrawingProxy.onKeyPressed(key, true);
            sDrawingProxy.onPointerStart(this, true);
        }
        if (sTimerProxy != null) {
            // A repeatable key gets the repeat timer and never the long press timer, even if it
            // has more keys.
            if (key.isRepeatable()) {
                sTimerProxy.startKeyRepeatTimer(this);
            } else if (key.getMoreKeys() != null) {
                sTimerProxy.startLongPressTimer(this, sLongPressTimeout);
            }
        }
    }

    public void onMoveEvent(final int x, final int y, final long eventTime) {
        mLastX = x;
        mLastY = y;
        // With a panel open, moves go to it in its own coordinates, ahead of the active and
        // canceled checks.
        if (mMoreKeysPanel != null) {
            mMoreKeysPanel.onMoveEvent(mMoreKeysPanel.translateX(x), mMoreKeysPanel.translateY(y), mPointerId, eventTime);
            return;
        }
        if (!mIsActive || mCanceled || mKeyDetector == null) {
            return;
        }
        final Key oldKey = mCurrentKey;
        // Example: threshold 40, finger down at x 100 on space, then moved to 55. The distance of
        // 45 reaches the threshold and x is left of the down point, so direction is 0. The switch
        // is sent once per gesture because hasSlid then stays true, and the return keeps space as
        // the current key so the lift types no space.
        if (oldKey != null && oldKey.getCode() == Constants.CODE_SPACE && sSlideThreshold > 0
                && Math.abs(x - mDownX) >= sSlideThreshold) {
            if (!KeyboardSwitchHelper.hasSlid()) {
                final int direction = x < mDownX ? 0 : 1;
                KeyboardSwitchHelper.onSlide(direction);
                if (sDrawingProxy != null) {
                    sDrawingProxy.onSlide(direction);
                }
                sListener.onCodeInput(Constants.CODE_LANGUAGE_SWITCH, Constants.NOT_A_COORDINATE,
                        Constants.NOT_A_COORDINATE, false);
            }
            return;
        }
        Key key = mKeyDetector.detectHitKey(x, y);
        // On the same key, or still on no key, nothing changes.
        if (key == oldKey) {
            return;
        }
        // Hysteresis: the finger stays on the old key while its squared distance to that key's
        // edge is below the detector's limit, so small jitter across a border does not switch
        // keys.
        if (oldKey != null && oldKey.squaredDistanceToEdge(mKeyDetector.getTouchX(x), mKeyDetector.getTouchY(y))
                < mKeyDetector.getKeyHysteresisDistanceSquared(oldKey.isFunctional())) {
            return;
        }
        // The old key's timers must not fire for the new key.
        if (sTimerProxy != null) {
            sTimerProxy.cancelKeyTimersOf(this);
        }
        if (oldKey != null) {
            if (sDrawingProxy != null) {
                sDrawingProxy.onKeyReleased(oldKey, false);
            }
            // true marks this release as part of a slide.
            sListener.onReleaseKey(oldKey.getCode(), true);
        }
        mCurrentKey = key;
        // Set even when the finger slides onto no key, so the lift still counts as sliding input.
        mIsInSlidingKeyInput = true;
        if (key != null && key.isEnabled()) {
            sListener.onPressKey(key.getCode(), 0, true);
            if (sDrawingProxy != null) {
                sDrawingProxy.onKeyPressed(key, true);
            }
            if (sTimerProxy != null) {
                if (key.isRepeatable()) {
                    sTimerProxy.startKeyRepeatTimer(this);
                } else if (key.getMoreKeys() != null) {
                    sTimerProxy.startLongPressTimer(this, sLongPressTimeout);
                }
            }
        }
        // Runs after every key change, including onto no key; finishTracking clears the trail at
        // the end.
        if (sDrawingProxy != null) {
            sDrawingProxy.onTrailUpdate(this);
        }
    }

    public void onUpEvent(final int x, final int y, final long eventTime) {
        mLastX = x;
        mLastY = y;
        // Cancelled first, so no repeat or long press can fire after the lift.
        if (sTimerProxy != null) {
            sTimerProxy.cancelKeyTimersOf(this);
        }
        if (mMoreKeysPanel != null) {
            final MoreKeysPanel panel = mMoreKeysPanel;
            // Cleared before forwarding, so this tracker routes nothing more to the panel once the
            // panel has the up event.
            mMoreKeysPanel = null;
            panel.onUpEvent(panel.translateX(x), panel.translateY(y), mPointerId, eventTime);
            finishTracking();
            return;
        }
        final Key key = mCurrentKey;
        mCurrentKey = null;
        if (key != null && key.isEnabled()) {
            if (!mCanceled) {
                // No code is typed when the finger slid on space, since the language switch was
                // sent instead, or when the repeat timer has already typed the key. A backspace
                // held through two repeats has mRepeatCount 2 and types nothing more on lift,
                // while a quick tap has 0 and types once.
                final boolean slidOnSpace = key.getCode() == Constants.CODE_SPACE && KeyboardSwitchHelper.hasSlid();
                final boolean alreadyRepeated = key.isRepeatable() && mRepeatCount > 0;
                if (!slidOnSpace && !alreadyRepeated) {
                    sListener.onCodeInput(key.getCode(), mKeyDetector.getTouchX(x), mKeyDetector.getTouchY(y), false);
                }
            }
            // The release is reported even for a canceled tracker, so every press is paired with a
            // release.
            if (sDrawingProxy != null) {
                sDrawingProxy.onKeyReleased(key, true);
            }
            sListener.onReleaseKey(key.getCode(), mIsInSlidingKeyInput);
        }
        finishTracking();
    }

    public void onCancelEvent() {
        cancelTracking();
        if (sDrawingProxy != null) {
            sDrawingProxy.onCancelInput();
        }
    }

    /**
     * The key repeat timer fired: the held key is typed once more.
     */
    public void onKeyRepeat() {
        final Key key = mCurrentKey;
        if (key == null || mCanceled) {
            return;
        }
        // The press is reported with the repeat number, 1 on the first firing, and the code is
        // typed as a repeat at the last known position.
        mRepeatCount++;
        sListener.onPressKey(key.getCode(), mRepeatCount, true);
        sListener.onCodeInput(key.getCode(), mKeyDetector.getTouchX(mLastX), mKeyDetector.getTouchY(mLastY), true);
    }

    /**
     * The long press timer fired: the held key's more keys come up and take the finger.
     */
    public void onLongPressed() {
        final Key key = mCurrentKey;
        // No panel can open without a view listener to build it.
        if (key == null || sDrawingProxy == null) {
            return;
        }
        final MoreKeysPanel panel = sDrawingProxy.onCreateMoreKeysPanel(key, this);
        if (panel == null) {
            return;
        }
        // The key is drawn as released but the listener gets no release; with mCurrentKey null,
        // the lift will not type it.
        sDrawingProxy.onKeyReleased(key, false);
        mCurrentKey = null;
        mMoreKeysPanel = panel;
        // Gives the panel the finger's current position at once, without waiting for the next
        // move.
        panel.onMoveEvent(panel.translateX(mLastX), panel.translateY(mLastY), mPointerId, 0);
    }

    /**
     * Lets the key go up without typing it; false tells the listener this release is not part of a
     * slide.
     */
    private void releaseCurrentKey() {
        final Key key = mCurrentKey;
        if (key != null) {
            if (sDrawingProxy != null) {
                sDrawingProxy.onKeyReleased(key, false);
            }
            sListener.onReleaseKey(key.getCode(), false);
        }
        mCurrentKey = null;
    }

    /**
     * Serves both cancel events and cancelAllPointerTrackers: timers, the held key and any panel
     * are dropped without typing anything.
     */
    private void cancelTracking() {
        if (sTimerProxy != null) {
            sTimerProxy.cancelKeyTimersOf(this);
        }
        releaseCurrentKey();
        if (mMoreKeysPanel != null) {
            mMoreKeysPanel.dismissMoreKeysPanel();
            mMoreKeysPanel = null;
        }
        finishTracking();
    }

    private void finishTracking() {
        KeyboardSwitchHelper.reset();
        // The trail is cleared only when a slide drew it.
        if (mIsInSlidingKeyInput && sDrawingProxy != null) {
            sDrawingProxy.onTrailUpdate(null);
        }
        mIsInSlidingKeyInput = false;
        mIsActive = false;
    }
}
