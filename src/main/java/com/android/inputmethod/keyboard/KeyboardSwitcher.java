package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.RichInputMethodSubtype;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.android.inputmethod.latin.utils.ResourceUtils;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.JKMainKeyboardView2;
import krk.joker.jokerkeyboard.view.JKLanguageGuide;

/**
 * Chooses the keyboard the input view shows (letters or symbols, for the current subtype) and
 * keeps the shift state: shift turns capitals on for the next letter, or off again.
 */
public final class KeyboardSwitcher {
    public static KeyboardSwitcher instance;

    private final LatinIME mLatinIME;
    private JKMainKeyboardView2 mKeyboardView;
    private Keyboard mAlphabetKeyboard;
    private Keyboard mSymbolsKeyboard;
    private Keyboard mCurrentKeyboard;

    public static KeyboardSwitcher init(final LatinIME latinIme) {
        instance = new KeyboardSwitcher(latinIme);
        return instance;
    }

    private KeyboardSwitcher(final LatinIME latinIme) {
        mLatinIME = latinIme;
    }

    public LatinIME getInputService() {
        return mLatinIME;
    }

    public void setKeyboardView(final JKMainKeyboardView2 keyboardView) {
        mKeyboardView = keyboardView;
    }

    public JKMainKeyboardView2 getMainKeyboardView() {
        return mKeyboardView;
    }

    /**
     * Builds the letters and symbols keyboards for the current subtype at the screen width and
     * shows the letters.
     */
    public void loadKeyboard() {
        mAlphabetKeyboard = createKeyboard(mLatinIME, KeyboardId.ELEMENT_ALPHABET);
        mSymbolsKeyboard = createKeyboard(mLatinIME, KeyboardId.ELEMENT_SYMBOLS);
        setKeyboard(mAlphabetKeyboard);
    }

    /** The letters or symbols keyboard for the current subtype at the screen width (the theme maker's preview shows the letters). */
    public static Keyboard createKeyboard(final Context context, final int elementId) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final InputMethodSubtype[] subtypes = AdditionalSubtypeUtils.createAdditionalSubtypesArray(
                Settings.readCurrentSubtypes(prefs, context.getResources()));
        final int position = Settings.readCurrentSubtypesPosition(prefs, context.getResources());
        final RichInputMethodSubtype subtype = subtypes.length == 0 ? null
                : new RichInputMethodSubtype(subtypes[Math.min(Math.max(position, 0), subtypes.length - 1)]);
        return new Keyboard(context, elementId == KeyboardId.ELEMENT_ALPHABET ? R.xml.kbd_qwerty : R.xml.kbd_symbols,
                new KeyboardId(subtype, elementId), ResourceUtils.getDefaultKeyboardWidth(context.getResources()));
    }

    /**
     * The language switch: the next subtype after the current one whose language is on (in the
     * languages screen) becomes the current one; loadKeyboard then builds its keys.
     */
    public static void selectNextLanguage(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final InputMethodSubtype[] subtypes = AdditionalSubtypeUtils.createAdditionalSubtypesArray(
                Settings.readCurrentSubtypes(prefs, context.getResources()));
        final int position = Settings.readCurrentSubtypesPosition(prefs, context.getResources());
        for (int i = 1; i < subtypes.length; i++) {
            if (JKLanguageGuide.isLanguageEnabled(subtypes[(position + i) % subtypes.length].getLocale())) {
                prefs.edit().putInt(Settings.PREF_CURRENT_SUBTYPES_POSITION, (position + i) % subtypes.length).apply();
                return;
            }
        }
    }

    public void setAlphabetKeyboard() {
        setKeyboard(mAlphabetKeyboard);
    }

    public void toggleAlphabetAndSymbols() {
        setKeyboard(mCurrentKeyboard == mAlphabetKeyboard ? mSymbolsKeyboard : mAlphabetKeyboard);
    }

    private void setKeyboard(final Keyboard keyboard) {
        if (keyboard == null) {
            return;
        }
        if (mCurrentKeyboard != null) {
            keyboard.setShifted(false);
        }
        mCurrentKeyboard = keyboard;
        if (mKeyboardView != null) {
            mKeyboardView.setKeyboard(keyboard);
        }
    }

    public Keyboard getKeyboard() {
        return mCurrentKeyboard;
    }

    /** Shift pressed: capitals for the next letter, or off when they were on. */
    public void onShift() {
        if (mCurrentKeyboard == null || !mCurrentKeyboard.mId.isAlphabetKeyboard()) {
            return;
        }
        mCurrentKeyboard.setShifted(!mCurrentKeyboard.isShifted());
        invalidateKeyboard();
    }

    public boolean isShifted() {
        return mCurrentKeyboard != null && mCurrentKeyboard.isShifted();
    }

    /** Auto capitalization: the letters shifted where the editor asks for a capital, else not. */
    public void setAutoShifted(final boolean shifted) {
        if (mCurrentKeyboard != null && mCurrentKeyboard.mId.isAlphabetKeyboard() && shifted != isShifted()) {
            mCurrentKeyboard.setShifted(shifted);
            invalidateKeyboard();
        }
    }

    /** A letter was typed: a shift that was on goes off. */
    public void onLetterTyped() {
        if (isShifted()) {
            mCurrentKeyboard.setShifted(false);
            invalidateKeyboard();
        }
    }

    /** The keyboard theme changed: the view is styled again and the keys redrawn. */
    public void reloadKeyboardTheme() {
        if (mKeyboardView != null) {
            mKeyboardView.reloadThemeStyle();
            if (mCurrentKeyboard != null) {
                mKeyboardView.setKeyboard(mCurrentKeyboard);
            }
        }
    }

    private void invalidateKeyboard() {
        if (mKeyboardView != null) {
            mKeyboardView.invalidate();
        }
    }
}
