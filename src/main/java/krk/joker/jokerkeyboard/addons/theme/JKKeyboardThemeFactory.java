package krk.joker.jokerkeyboard.addons.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeFactory;
import krk.joker.jokerkeyboard.ThemeStorage;

/**
 * The keyboard themes: the app's built-in styles and the theme folders made in the DIY screen or
 * downloaded. The enabled theme's id is kept in the default preferences; while a folder theme is
 * enabled its theme.json is loaded into {@link ThemeStorage#sdCardTheme}.
 */
public class JKKeyboardThemeFactory {
    public static final String PREF_ENABLED_THEME_ID = "settings_key_keyboard_theme_key";
    private static final String PREF_FOLDER_THEMES = "keyboard_theme_folders";
    /** Prefix of the key, followed by a downloaded theme's folder, that holds the theme's online id. */
    private static final String PREF_FOLDER_THEME_ID = "keyboard_theme_id:";
    public static final String DEFAULT_THEME_ID = "jk-theme-default";
    private static final String LIGHT_THEME_ID = "jk-theme-light";

    private final Context mContext;
    private final SharedPreferences mPrefs;
    private final List<JKKeyboardThemeAddOn> mAddOns = new ArrayList<>();
    private JKKeyboardThemeAddOn mFallbackTheme;
    private String mLoadedFolderThemeId;

    public JKKeyboardThemeFactory(final Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        loadAllAddOn();
    }

    /**
     * Builds the list again: the built-in styles first, then each registered theme folder that
     * still exists.
     */
    public void loadAllAddOn() {
        mAddOns.clear();
        mFallbackTheme = new JKKeyboardThemeAddOn(mContext, DEFAULT_THEME_ID,
                mContext.getString(R.string.theme_name_default), R.style.KeyboardTheme_Default,
                JKKeyboardThemeAddOn.FROM_APP, "", 0);
        mAddOns.add(mFallbackTheme);
        mAddOns.add(new JKKeyboardThemeAddOn(mContext, LIGHT_THEME_ID,
                mContext.getString(R.string.theme_name_light), R.style.KeyboardTheme_Light,
                JKKeyboardThemeAddOn.FROM_APP, "", 1));
        final List<String> folders = new ArrayList<>(mPrefs.getStringSet(PREF_FOLDER_THEMES, Collections.<String>emptySet()));
        Collections.sort(folders);
        for (final String folder : folders) {
            if (new File(folder).isDirectory()) {
                mAddOns.add(new JKKeyboardThemeAddOn(mContext, mPrefs.getString(PREF_FOLDER_THEME_ID + folder, folder),
                        new File(folder).getName(), R.style.KeyboardTheme_Default, JKKeyboardThemeAddOn.FROM_SDCARD, folder,
                        mAddOns.size()));
            }
        }
    }

    public List<JKKeyboardThemeAddOn> getAllAddOns() {
        return Collections.unmodifiableList(mAddOns);
    }

    public JKKeyboardThemeAddOn getFallbackTheme() {
        return mFallbackTheme;
    }

    /**
     * The theme whose id is stored, or the fallback theme when none is stored or it is gone.
     */
    public JKKeyboardThemeAddOn getEnabledAddOn() {
        final String id = mPrefs.getString(PREF_ENABLED_THEME_ID, DEFAULT_THEME_ID);
        JKKeyboardThemeAddOn enabled = mFallbackTheme;
        for (final JKKeyboardThemeAddOn addOn : mAddOns) {
            if (TextUtils.equals(addOn.getId(), id)) {
                enabled = addOn;
                break;
            }
        }
        if (JKKeyboardThemeAddOn.FROM_SDCARD.equals(enabled.from)) {
            if (!TextUtils.equals(mLoadedFolderThemeId, enabled.getId()) || ThemeStorage.sdCardTheme == null) {
                ThemeStorage.sdCardTheme = ThemeStorage.readTheme(enabled.themePath);
                AppPaths.sdCardTheme = ThemeStorage.sdCardTheme;
                mLoadedFolderThemeId = enabled.getId().toString();
            }
            if (ThemeStorage.sdCardTheme == null) {
                return mFallbackTheme;
            }
        } else {
            ThemeStorage.sdCardTheme = null;
            mLoadedFolderThemeId = null;
        }
        return enabled;
    }

    /**
     * Enabling stores the id; disabling the enabled theme goes back to the default one.
     */
    public void setAddOnEnabled(final CharSequence id, final boolean enabled) {
        if (enabled) {
            mPrefs.edit().putString(PREF_ENABLED_THEME_ID, id.toString()).commit();
        } else if (TextUtils.equals(mPrefs.getString(PREF_ENABLED_THEME_ID, DEFAULT_THEME_ID), id)) {
            mPrefs.edit().putString(PREF_ENABLED_THEME_ID, DEFAULT_THEME_ID).commit();
        }
        mLoadedFolderThemeId = null;
    }

    /**
     * Registers a theme saved by the DIY screen under AppPaths' saved themes folder; returns its
     * id.
     */
    public CharSequence AddDiyTheme(final String themeName) {
        return addFolderTheme(AppPaths.getThemesRoot() + themeName);
    }

    /**
     * Registers a theme downloaded into AppPaths' online themes folder under its online id, the id
     * that the theme screens apply it by; returns that id.
     */
    public CharSequence AddDownloadedTheme(final String themeId, final String themeFileName) {
        final String folder = AppPaths.getThemesDirectory() + themeFileName;
        mPrefs.edit().putString(PREF_FOLDER_THEME_ID + folder, themeId).commit();
        addFolderTheme(folder);
        return themeId;
    }

    private CharSequence addFolderTheme(final String folder) {
        final Set<String> folders = new HashSet<>(mPrefs.getStringSet(PREF_FOLDER_THEMES, Collections.<String>emptySet()));
        folders.add(folder);
        mPrefs.edit().putStringSet(PREF_FOLDER_THEMES, folders).commit();
        loadAllAddOn();
        ThemeFactory.notifyCustomThemesChanged();
        return folder;
    }
}
