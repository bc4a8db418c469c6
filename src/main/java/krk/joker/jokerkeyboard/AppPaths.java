package krk.joker.jokerkeyboard;

import android.app.Application;
import android.content.Context;

import com.android.inputmethod.latin.utils.AThemeSdCard;

import java.io.File;

/**
 * Where the app keeps what it downloads, unzips and saves, and a few flags shared by the DIY
 * screens.
 *
 * Every folder is one level below the app's external files dir (the app's files dir when no
 * external storage is mounted), so a caller's File.mkdir() of any folder here succeeds on its own.
 * Several names stand for one folder because different screens read back what others wrote:
 * <ul>
 * <li>base: DIYBackground/, DIYGIFBackground/, unzipped animations and effects
 * ({@link #getBasePath()}, {@link #getBaseDir()}, {@link #getDiyPath()}, {@link #getDiyRootDir()},
 * {@link #getStoragePath()}; these end with "/")</li>
 * <li>fonts/: DIY fonts, text sticker fonts and the image editor's language fonts</li>
 * <li>sounds/: key sounds</li>
 * <li>new_effects/: Lottie key effects, "name.json"</li>
 * <li>stickers/: downloaded sticker packs, one folder per pack id</li>
 * <li>custom_stickers/: the user's own pack (contents.json and one folder per category)</li>
 * <li>themes/: online themes, one folder per theme; KeyThemes/: DIY key themes</li>
 * <li>DiyThemes/: the default DIY themes unzipped from assets; MyThemes/: saved DIY themes</li>
 * <li>Bigmoji/: the bigmoji pack, downloaded and unzipped in place</li>
 * </ul>
 * Folder names that callers join with a file name directly end with "/", the others don't.
 */
public class AppPaths {

    /**
     * The theme description file inside an sdcard theme folder, joined to the folder path as it
     * stands (so it starts with "/"). All the names below are this one file.
     */
    public static final String THEME_FILE_NAME = "/theme.json";
    public static final String themeFileName = THEME_FILE_NAME;
    public static final String THEME_JSON_FILE = THEME_FILE_NAME;
    public static final String THEME_CONFIG_FILE = THEME_FILE_NAME;
    public static final String themeConfigFile = THEME_FILE_NAME;
    public static final String themeJsonName = THEME_FILE_NAME;
    public static final String themeConfigPath = THEME_FILE_NAME;

    /** Prefix of GIF backgrounds that come with the app rather than from a download. */
    public static final String GIF_ASSET_PREFIX = "file:///android_asset/";

    /** The description of the sdcard theme in use, read from its {@link #THEME_FILE_NAME}. */
    public static AThemeSdCard sdCardTheme;

    // Flags shared by the DIY screens.
    public static boolean previewMode = false;
    public static boolean isPreviewMode = false;
    public static boolean diyPreviewEnabled = false;
    public static boolean diyPreviewActive = false;
    public static boolean previewEnabled = false;
    public static boolean showToolbar = true;
    public static boolean isToolbarShown = true;
    public static boolean showOptionsBar = true;
    public static boolean panelHidden = false;
    public static boolean keyboardHidden = false;
    public static boolean needsRefresh = false;
    public static boolean refreshPending = false;
    public static boolean menuTitlesChanged = false;
    public static boolean isDiyTabVisible = false;
    public static boolean isSoundTabActive = false;
    public static boolean gifBackground = false;
    public static boolean backgroundTabShown = false;
    public static boolean blurDisabled = false;
    public static boolean diySettingsOpened = false;
    public static boolean fontSettingsOpened = false;
    public static boolean diyLaunched = false;
    public static boolean useDefaultBackground = true;

    private static Context appContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's storage root, without a trailing separator. */
    public static String getAppDir() {
        Context context = appContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    private static String dir(String name) {
        return getAppDir() + "/" + name;
    }

    // ---- base folder, ends with "/" ----

    public static String getBasePath() {
        return getAppDir() + "/";
    }

    public static String getBaseDir() {
        return getBasePath();
    }

    public static String getDiyPath() {
        return getBasePath();
    }

    public static String getDiyRootDir() {
        return getBasePath();
    }

    /** Root that bigmoji audio paths are relative to. */
    public static String getStoragePath() {
        return getBasePath();
    }

    /** The DIY background image, in base/DIYBackground/. */
    public static String getBgImagePath() {
        return getBasePath() + "DIYBackground/DiyBg.jpg";
    }

    // ---- animations and effects: zips unzipped straight into the base folder ----

    public static String getThemeDirPath() {
        return getAppDir();
    }

    public static String getEffectsPath() {
        return getAppDir();
    }

    public static String getEffectDirPath() {
        return getAppDir();
    }

    // ---- Lottie effects ----

    public static String getNewEffectsPath() {
        return dir("new_effects");
    }

    public static String getEffectsDirPath() {
        return getNewEffectsPath();
    }

    public static String getEffectsDir() {
        return getNewEffectsPath();
    }

    public static String getAnimDir() {
        return getNewEffectsPath();
    }

    // ---- fonts ----

    public static String getFontDir() {
        return dir("fonts");
    }

    public static String getFontsDir() {
        return getFontDir();
    }

    public static String getFontsPath() {
        return getFontDir();
    }

    public static String getFontPath() {
        return getFontDir();
    }

    public static String getTextStickerDir() {
        return getFontDir();
    }

    // ---- sounds ----

    public static String getSoundPath() {
        return dir("sounds");
    }

    public static String getSoundsDir() {
        return getSoundPath();
    }

    public static String getSoundDir() {
        return getSoundPath();
    }

    public static String getSoundDirectory() {
        return getSoundPath();
    }

    // ---- stickers and patterns ----

    public static String getStickerDir() {
        return dir("stickers");
    }

    public static String getStickersDir() {
        return dir("custom_stickers");
    }

    public static String getPackPath() {
        return getStickersDir();
    }

    public static String getPatternDir() {
        return dir("patterns");
    }

    public static String getPatternDirectory() {
        return getPatternDir();
    }

    // ---- bigmoji and emoji art ----

    public static String getDownloadDir() {
        return dir("Bigmoji");
    }

    public static String getExtractDir() {
        return getDownloadDir();
    }

    /** The bigmoji folder, created when missing: the keyboard lists it before any download. */
    public static String getBigmojiPath() {
        new File(getDownloadDir()).mkdirs();
        return getDownloadDir();
    }

    public static String getEmojiArtPath() {
        return dir("EmojiArt");
    }

    // ---- themes ----

    /** Online themes, one folder per theme; no trailing separator. */
    public static String getThemesRootPath() {
        return dir("themes");
    }

    public static String getThemesDirectory() {
        return getThemesRootPath() + "/";
    }

    /** DIY key themes, "name.zip" unzipped to "name/". */
    public static String getThemeDownloadDir() {
        return dir("KeyThemes") + "/";
    }

    /** Default DIY themes copied from assets and unzipped in place. */
    public static String getDiyThemesDir() {
        return dir("DiyThemes") + "/";
    }

    public static String getDiyZipDir() {
        return getDiyThemesDir();
    }

    public static String getThemesDir() {
        return getDiyThemesDir();
    }

    public static String getSdCardThemesDir() {
        return getDiyThemesDir();
    }

    /** The default DIY theme's folder. */
    public static String getDefaultThemeDir() {
        return getDiyThemesDir() + "default/";
    }

    public static String getThemeDir() {
        return getDefaultThemeDir();
    }

    public static String getAssetsDir() {
        return getDefaultThemeDir();
    }

    public static String getDefaultBackgroundPath() {
        return getDefaultThemeDir() + "bg.jpg";
    }

    /** Saved DIY themes, "My Theme N". */
    public static String getThemesRoot() {
        return dir("MyThemes") + "/";
    }

    public static String getMyThemesDir() {
        return getThemesRoot();
    }

    /** Prefix of a saved DIY theme's id: its folder. */
    public static String getThemePrefix() {
        return getThemesRoot();
    }

    public static String getGifAssetPrefix() {
        return GIF_ASSET_PREFIX;
    }

    /** Whether theme previews use the "_ad" variants of the preview images. */
    public static boolean useAdPreviews() {
        return false;
    }
}
