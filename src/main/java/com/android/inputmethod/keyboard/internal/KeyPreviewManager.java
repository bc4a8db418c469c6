/*
 * Runs the keyboard timers as delayed messages on the main thread. Repeat and long-press messages
 * carry their PointerTracker, so one finger's timers can be removed without touching another's.
 * Dismissal messages carry the key whose preview goes away.
 */
package com.android.inputmethod.keyboard.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.PointerTracker;

/**
 * The timers of a keyboard view: key repeat of a held repeatable key (first after the start
 * timeout, then every interval), the long press that opens more keys, and the delayed dismissal
 * of key previews.
 */
public final class KeyPreviewManager extends Handler {
    private static final int MSG_REPEAT_KEY = 1;
    private static final int MSG_LONGPRESS_KEY = 2;
    private static final int MSG_DISMISS_KEY_PREVIEW = 3;

    private final View mKeyboardView;
    private final int mKeyRepeatStartTimeout;
    private final int mKeyRepeatInterval;

    public KeyPreviewManager(final View keyboardView, final int keyRepeatStartTimeout, final int keyRepeatInterval) {
        super(Looper.getMainLooper());
        mKeyboardView = keyboardView;
        mKeyRepeatStartTimeout = keyRepeatStartTimeout;
        mKeyRepeatInterval = keyRepeatInterval;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case MSG_REPEAT_KEY:
                final PointerTracker tracker = (PointerTracker) msg.obj;
                // The tracker types first, then the next repeat is queued one interval later; the
                // chain keeps re-posting until a cancel removes the pending message.
                tracker.onKeyRepeat();
                sendMessageDelayed(obtainMessage(MSG_REPEAT_KEY, tracker), mKeyRepeatInterval);
                break;
            case MSG_LONGPRESS_KEY:
                ((PointerTracker) msg.obj).onLongPressed();
                break;
            case MSG_DISMISS_KEY_PREVIEW:
                KeyPreviewPresenter.dismissPreviewOf((Key) msg.obj);
                mKeyboardView.invalidate();
                break;
        }
    }

    public void startKeyRepeatTimer(final PointerTracker tracker) {
        // The first repeat waits the start timeout; later ones use the interval set in
        // handleMessage.
        sendMessageDelayed(obtainMessage(MSG_REPEAT_KEY, tracker), mKeyRepeatStartTimeout);
    }

    public boolean isInKeyRepeat() {
        // True while any tracker has a repeat queued.
        return hasMessages(MSG_REPEAT_KEY);
    }

    /**
     * Stops the repeats of every tracker.
     */
    public void cancelKeyRepeat() {
        removeMessages(MSG_REPEAT_KEY);
    }

    public void startLongPressTimer(final PointerTracker tracker, final int delay) {
        sendMessageDelayed(obtainMessage(MSG_LONGPRESS_KEY, tracker), delay);
    }

    public void cancelKeyTimersOf(final PointerTracker tracker) {
        // Removes only messages whose object is this tracker.
        removeMessages(MSG_REPEAT_KEY, tracker);
        removeMessages(MSG_LONGPRESS_KEY, tracker);
    }

    public void cancelKeyTimers() {
        removeMessages(MSG_REPEAT_KEY);
        removeMessages(MSG_LONGPRESS_KEY);
    }

    public void postDismissKeyPreview(final Key key, final long delay) {
        sendMessageDelayed(obtainMessage(MSG_DISMISS_KEY_PREVIEW, key), delay);
    }

    public void dismissKeyPreviews() {
        // Pending delayed dismissals are dropped before every preview is dismissed at once.
        removeMessages(MSG_DISMISS_KEY_PREVIEW);
        KeyPreviewPresenter.dismissAllPreviews();
    }

    public void cancelAllMessages() {
        // A null token removes every message and callback of this handler.
        removeCallbacksAndMessages(null);
    }
}
