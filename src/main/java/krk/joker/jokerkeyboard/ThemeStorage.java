package krk.joker.jokerkeyboard;

import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import krk.joker.jokerkeyboard.utils.FileOps;

/**
 * The folder theme in use, and where key effects are kept.
 */
public final class ThemeStorage {
    /** The theme.json of the folder theme in use; null while a built-in theme is in use. */
    public static AThemeSdCard sdCardTheme;

    private ThemeStorage() {
    }

    /** The folder of Lottie key effects, "name.json". */
    public static File getEffectsDir() {
        return new File(AppPaths.getNewEffectsPath());
    }

    /**
     * Reads a theme folder's theme.json; null when it is missing or unreadable.
     */
    public static AThemeSdCard readTheme(final String themePath) {
        final File file = new File(themePath + AppPaths.THEME_FILE_NAME);
        try (FileInputStream in = new FileInputStream(file)) {
            return new Gson().fromJson(FileOps.readStream(in), AThemeSdCard.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
