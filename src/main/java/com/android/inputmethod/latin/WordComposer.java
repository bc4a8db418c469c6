package com.android.inputmethod.latin;

/** The word being typed: the letters since the last separator, kept as the editor's composing text. */
public final class WordComposer {
    private final StringBuilder mTypedWord = new StringBuilder();

    public void add(final String text) {
        mTypedWord.append(text);
    }

    /** Removes the last character (a whole surrogate pair); nothing when the word is empty. */
    public void deleteLast() {
        final int length = mTypedWord.length();
        if (length > 0) {
            mTypedWord.delete(length - Character.charCount(mTypedWord.codePointBefore(length)), length);
        }
    }

    public String getTypedWord() {
        return mTypedWord.toString();
    }

    public boolean isComposingWord() {
        return mTypedWord.length() > 0;
    }

    /** Forgets the word (it was committed, replaced or deleted). */
    public void resetAndUpdateState() {
        mTypedWord.setLength(0);
    }
}
