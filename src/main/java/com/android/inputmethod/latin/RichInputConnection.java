/*
 * Forwards composing and deleting calls to whichever editor the input method is connected to at
 * the moment of each call.
 */
package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.InputConnection;

/** The editor of the input method's current input connection; each call does nothing without one. */
public final class RichInputConnection {
    private final InputMethodService mParent;

    public RichInputConnection(final InputMethodService parent) {
        mParent = parent;
    }

    public void setComposingText(final CharSequence text, final int newCursorPosition) {
        // The connection is looked up on every call instead of being kept, so a switch to another
        // editor is picked up.
        final InputConnection ic = mParent.getCurrentInputConnection();
        if (ic != null) {
            ic.setComposingText(text, newCursorPosition);
        }
    }

    public void finishComposingText() {
        final InputConnection ic = mParent.getCurrentInputConnection();
        if (ic != null) {
            ic.finishComposingText();
        }
    }

    public void deleteTextBeforeCursor(final int length) {
        final InputConnection ic = mParent.getCurrentInputConnection();
        if (ic != null) {
            // The 0 leaves the text after the cursor alone; with "abc|def" and length 2, "a|def"
            // remains.
            ic.deleteSurroundingText(length, 0);
        }
    }
}
