package krk.joker.jokerkeyboard.diy_simple;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeFactory;
import krk.joker.jokerkeyboard.diy.models.JKInstalledThemeDescription;

/**
 * The themes saved by the simple theme maker: each folder under AppPaths' saved themes whose name
 * starts with {@link KeyboardPreferences#SIMPLE_THEME_NAME} and that holds a theme.json. The
 * thumbnail of each is its preview.png.
 */
public class CustomThemeStore implements ThemeFactory.CustomThemesListener {

    /** Told the new list whenever a saved theme is added or removed. */
    public interface Listener {
        void onInstalledThemesChanged(List<JKInstalledThemeDescription> installedThemes);
    }

    private static CustomThemeStore instance;

    private final List<Listener> listeners = new ArrayList<>();

    public static CustomThemeStore getInstance() {
        if (instance == null) {
            instance = new CustomThemeStore();
        }
        return instance;
    }

    /** The maker's save registers its folder, which ThemeFactory reports: the list is read again. */
    private CustomThemeStore() {
        ThemeFactory.getInstance().addListener(this);
    }

    @Override
    public void onCustomThemesChanged() {
        notifyThemesChanged();
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** The saved theme folders, sorted by name. */
    public List<File> getThemeFolders() {
        List<File> folders = new ArrayList<>();
        File[] files = new File(AppPaths.getThemesRoot()).listFiles();
        if (files == null) {
            return folders;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory() && file.getName().startsWith(KeyboardPreferences.SIMPLE_THEME_NAME)
                    && new File(file, AppPaths.THEME_FILE_NAME.substring(1)).isFile()) {
                folders.add(file);
            }
        }
        return folders;
    }

    /** Reads the saved themes from disk each time. */
    public List<JKInstalledThemeDescription> getThemes() {
        List<JKInstalledThemeDescription> themes = new ArrayList<>();
        for (File folder : getThemeFolders()) {
            themes.add(new JKCustomInstalledThemeDescription(Uri.fromFile(new File(folder, "preview.png")),
                    folder.getName(), R.drawable.theme_placeholder));
        }
        return themes;
    }

    /** Reads the list again and hands it to every listener. */
    public void notifyThemesChanged() {
        List<JKInstalledThemeDescription> themes = getThemes();
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onInstalledThemesChanged(themes);
        }
    }
}
