package krk.joker.jokerkeyboard.diy;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import krk.joker.jokerkeyboard.diy.models.JKThemeSaveTmpModel;

/**
 * Content server addresses and the state shared by the DIY theme editor's screens.
 *
 * The content server's base URL is kept in the default SharedPreferences under one key,
 * {@link #BASE_URL_KEY}; every other name of that setting below holds the same key. A request URL
 * is that stored base URL followed by the path constants here, for example
 * base + {@link #API_PATH} + {@link #SOUND_ENDPOINT} for the sound list, or
 * base + "GetData." + {@link #API_EXTENSION} for the lists that are posted for.
 */
public class DiyConstants {

    // ---- the content server's base URL, one preference key under every name ----

    public static final String BASE_URL_KEY = "base_url";
    public static final String BASE_URL = BASE_URL_KEY;
    public static final String baseUrlKey = BASE_URL_KEY;
    public static final String baseUrl = BASE_URL_KEY;
    public static final String PREF_KEY_BASE_URL = BASE_URL_KEY;
    public static final String KEY_BASE_URL = BASE_URL_KEY;
    public static final String serverUrlKey = BASE_URL_KEY;
    public static final String SERVER_URL_KEY = BASE_URL_KEY;
    public static final String PREF_RESOURCE_BASE_URL = BASE_URL_KEY;
    public static final String DOWNLOAD_URL = BASE_URL_KEY;

    // ---- paths below the base URL ----

    /** Extension of the "GetData" script that the lists are posted to. */
    public static final String API_EXTENSION = "php";
    public static final String apiExtension = API_EXTENSION;
    public static final String serviceExtension = API_EXTENSION;
    public static final String fileExtension = API_EXTENSION;
    public static final String SCRIPT_EXTENSION = API_EXTENSION;

    /** Folder of the DIY lists. */
    public static final String API_PATH = "api/";
    public static final String FALLING_ENDPOINT = "fallings.json";
    public static final String FONT_ENDPOINT = "fonts.json";
    public static final String SOUND_ENDPOINT = "sounds.json";
    public static final String EFFECT_ENDPOINT = "new_effects.json";
    public static final String EFFECT_LIST_PATH = "effects.json";

    public static final String diyPath = "diy/";
    public static final String backgroundsFile = "backgrounds.json";
    public static final String animationsFile = "animations.json";
    /** The image backgrounds list; the posted "value" is this name without ".json". */
    public static final String dataKey = "backgrounds.json";

    /** Folder of the font files and font lists. */
    public static final String FONTS_PATH = "fonts/";
    public static final String FONTS_URL_PATH = FONTS_PATH;
    public static final String FONT_LIST_PATH = "font_list.json";
    /** A language's font file, e.g. "hindi.ttf", unpacked from "hindi.zip". */
    public static final String FONT_FILE_SUFFIX = ".ttf";
    /** A language's list of fonts, e.g. "hindi_fonts.json", unpacked from "hindi.zip". */
    public static final String FONT_LIST_SUFFIX = "_fonts.json";

    /** The editor's background patterns, one zip. */
    public static final String PATTERN_FILE_NAME = "patterns.zip";

    /** The bigmoji pack and the file in it whose presence marks the pack as installed. */
    public static final String bigmojiZipName = "bigmoji.zip";
    public static final String bigmojiCheckFile = "bigmoji.json";

    /** The online theme list is posted for with IsSpecial=true; these name its controller. */
    public static final String themeListUrl = "";
    public static final String controllerName = "GetData";
    public static final String DATA_FOLDER = "";
    public static final String DATA_NAME = "search_theme";

    /** Sticker lists are posted for with value = STICKER_KEY or GIF_KEY. */
    public static final String PREFIX_KEY = "value";
    public static final String STICKER_KEY = "Sticker";
    public static final String GIF_KEY = "GIF";

    /** Key press sound level, out of the music stream's maximum volume. */
    public static final float SOUND_VOLUME_LEVEL = 5f;

    // ---- the theme being edited ----

    /**
     * The one settings model of the theme being edited. Every name below refers to this same
     * instance, so a value set under one name is read under the others.
     */
    public static JKThemeSaveTmpModel themeSettings = new JKThemeSaveTmpModel();
    public static JKThemeSaveTmpModel settings = themeSettings;
    public static JKThemeSaveTmpModel themeTmp = themeSettings;
    public static JKThemeSaveTmpModel tmpThemeModel = themeSettings;
    public static JKThemeSaveTmpModel editSettings = themeSettings;
    public static JKThemeSaveTmpModel themeSaveTmpModel = themeSettings;
    public static JKThemeSaveTmpModel themeSaveTmp = themeSettings;
    public static JKThemeSaveTmpModel fontSettings = themeSettings;
    /** The model being saved; set by the editor when it saves or loads a theme. */
    public static JKThemeSaveTmpModel themeSaveModel = themeSettings;

    /** A theme intent that arrived before setup was done, handled once it is. */
    public static Intent pendingThemeIntent;

    public static int keyTrans = 255;
    public static int topTrans = 255;
    public static int sparkleTrans = 255;
    public static int animationTrans = 255;
    public static int fallingTrans = 255;
    public static int keyAlpha = 255;
    public static int toolbarAlpha = 255;
    public static float soundVolume = 50f;
    public static float soundProgress = 50f;
    public static int suggestionTextSize;
    public static int keyboardBgColor;

    public static boolean themeApplied = false;
    public static boolean gifSelected = false;
    public static boolean usePreviewPopupAnimation = true;
    public static boolean clickPreviewEnabled = true;

    public static String currentBackground = "";
    public static String onlineThemeName = "";

    // Colours and images of the theme before editing, restored on reset.
    public static int Background_Color;
    public static int Original_BgColor;
    public static int Font_Color;
    public static int Original_Font_Color;
    public static String Image_Path = "";
    public static String Original_Image_Path = "";
    public static String Image_Path2 = "";
    public static String Original_Image_Path2 = "";
    public static int menu_color_final;
    public static int Original_menu_color_final;

    /**
     * Unpacks a zip into a folder, creating it and any folders the entries name. Entries whose
     * path leads outside the folder are refused.
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        dest.mkdirs();
        String root = dest.getCanonicalPath() + File.separator;
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    while ((n = zin.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            zin.close();
        }
    }

    /** Unpacks a zip that was just written at zipPath into targetPath. */
    public static void copyToTarget(String zipPath, String targetPath) throws IOException {
        unzip(zipPath, targetPath);
    }

    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Setup is complete once this keyboard is enabled in the system settings and chosen as the
     * current input method.
     */
    public static boolean isSetupComplete(Context context) {
        String pkg = context.getPackageName();
        boolean enabled = false;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
                if (pkg.equals(info.getPackageName())) {
                    enabled = true;
                    break;
                }
            }
        }
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return enabled && current != null && current.startsWith(pkg + "/");
    }

    /** Selects the built-in theme at index, leaving any online theme. */
    public static void selectTheme(Context context, int index) {
        DiyPrefs.putInt(context, "theme_no", index);
        DiyPrefs.putBoolean(context, "onlineThemeSelected", false);
    }

    /** Selects the downloaded online theme in the named folder. */
    public static void applyOnlineTheme(Context context, String folderName) {
        DiyPrefs.putString(context, "onlineTheme", folderName);
        DiyPrefs.putBoolean(context, "onlineThemeSelected", true);
    }
}
