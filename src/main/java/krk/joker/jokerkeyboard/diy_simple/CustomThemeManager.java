package krk.joker.jokerkeyboard.diy_simple;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;

/**
 * Applies, edits and deletes the saved simple themes by their position in
 * {@link CustomThemeStore#getThemes()}. A theme is applied when the keyboard theme factory's
 * enabled id is its folder.
 */
public class CustomThemeManager {

    private static CustomThemeManager instance;

    public static CustomThemeManager getInstance() {
        if (instance == null) {
            instance = new CustomThemeManager();
        }
        return instance;
    }

    private Context getContext() {
        return MyKeyboardApplication.mApp;
    }

    private File getFolder(int pos) {
        List<File> folders = CustomThemeStore.getInstance().getThemeFolders();
        if (pos < 0 || pos >= folders.size()) {
            return null;
        }
        return folders.get(pos);
    }

    private JKKeyboardThemeFactory getFactory() {
        JKKeyboardThemeFactory factory = MyKeyboardApplication.mKeyboardThemeFactory;
        if (factory == null) {
            factory = new JKKeyboardThemeFactory(getContext());
        }
        return factory;
    }

    public boolean isApplied(int pos) {
        File folder = getFolder(pos);
        if (folder == null) {
            return false;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String enabled = prefs.getString(JKKeyboardThemeFactory.PREF_ENABLED_THEME_ID, JKKeyboardThemeFactory.DEFAULT_THEME_ID);
        return TextUtils.equals(new File(enabled).getPath(), folder.getPath());
    }

    /** A theme saved without its preview.png is still a draft. */
    public boolean isDraft(int pos) {
        File folder = getFolder(pos);
        return folder != null && !new File(folder, "preview.png").isFile();
    }

    /** Registers the folder with the keyboard theme factory and turns it on. */
    public void apply(int pos) {
        File folder = getFolder(pos);
        if (folder == null) {
            return;
        }
        JKKeyboardThemeFactory factory = getFactory();
        CharSequence id = factory.AddDiyTheme(folder.getName());
        factory.setAddOnEnabled(id, true);
    }

    /** The maker opens the theme's own values and saves over its folder. */
    public void edit(int pos, Runnable startEditor) {
        File folder = getFolder(pos);
        if (folder != null) {
            KeyboardPreferences.getInstance().open(folder.getName());
            startEditor.run();
        }
    }

    /** The maker starts a theme of a new folder name, which sorts after the others. */
    public void createNew(Runnable startEditor) {
        long stamp = System.currentTimeMillis();
        while (new File(AppPaths.getThemesRoot() + KeyboardPreferences.SIMPLE_THEME_NAME + " " + stamp).exists()) {
            stamp++;
        }
        KeyboardPreferences.getInstance().open(KeyboardPreferences.SIMPLE_THEME_NAME + " " + stamp);
        startEditor.run();
    }

    /** Removes the folder and its files, then tells the store's listeners. */
    public void delete(int pos) {
        File folder = getFolder(pos);
        if (folder == null) {
            return;
        }
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.delete();
        getFactory().setAddOnEnabled(folder.getPath(), false);
        CustomThemeStore.getInstance().notifyThemesChanged();
    }
}
