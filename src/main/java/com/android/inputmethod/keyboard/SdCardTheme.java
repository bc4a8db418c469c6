package com.android.inputmethod.keyboard;

import com.android.inputmethod.latin.utils.AThemeSdCard;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.ThemeStorage;

/**
 * A keyboard theme kept in a folder on the sdcard (its theme.json).
 */
public final class SdCardTheme {
    private SdCardTheme() {
    }

    /**
     * Reads the folder's theme.json into {@link AppPaths#sdCardTheme}; an unreadable file leaves
     * the loaded theme as it was.
     */
    public static class Loader {
        public final AThemeSdCard theme;

        public Loader(String themePath) {
            theme = ThemeStorage.readTheme(themePath);
            if (theme != null) {
                AppPaths.sdCardTheme = theme;
            }
        }
    }
}
