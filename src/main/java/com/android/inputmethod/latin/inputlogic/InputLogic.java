package com.android.inputmethod.latin.inputlogic;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.WordComposer;

/** The word being typed and the editor it goes to, for the input method and its panels. */
public final class InputLogic {
    public final WordComposer mWordComposer = new WordComposer();
    public final RichInputConnection mConnection;
    private final LatinIME mLatinIME;

    public InputLogic(final LatinIME latinIME) {
        mLatinIME = latinIME;
        mConnection = new RichInputConnection(latinIME);
    }

    /** Presses and releases the key in the editor, as a hardware key would. */
    public void sendDownUpKeyEvent(final int keyCode) {
        final InputConnection ic = mLatinIME.getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        final long eventTime = SystemClock.uptimeMillis();
        ic.sendKeyEvent(new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0));
        ic.sendKeyEvent(new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
