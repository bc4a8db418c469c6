package krk.joker.jokerkeyboard;

import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import krk.joker.jokerkeyboard.utils.FileOps;

/**
 * The folder theme in use ({@link AppPaths#sdCardTheme}; null while a built-in theme is in use),
 * and where key effects are kept ({@link AppPaths#getEffectsDir()}): the same values as AppPaths.
 */
public final class ThemeStorage extends AppPaths {

    private ThemeStorage() {
    }

    /**
     * Reads a theme folder's theme.json (a theme the DIY maker saved names it resources.json);
     * null when it is missing or unreadable.
     */
    public static AThemeSdCard readTheme(final String themePath) {
        File file = new File(themePath + AppPaths.THEME_FILE_NAME);
        if (!file.exists()) {
            file = new File(themePath, "resources.json");
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return new Gson().fromJson(FileOps.readStream(in), AThemeSdCard.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
