package krk.joker.jokerkeyboard.utils;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stores the add-on settings of each keyboard theme, and a few app-wide values, as small text
 * files in the app's files folder:
 * <pre>
 *   files/addons/&lt;theme id&gt;/&lt;name&gt;   per theme: effect, effect_new, animation, sparkle,
 *                                   falling, font, sound and their "_on" switches
 *   files/addons/global/&lt;name&gt;       app wide: keypress sound, theme package, clipboard,
 *                                   sticker order and purchases, cool font, language, flags
 * </pre>
 * A value never written reads as "". A feature's on/off switch that was never written reads as on,
 * so a theme that sets a path shows it until the user turns it off.
 */
public class AddOnFileWriter {

    public static final String ADDONS_DIR = "addons";
    public static final String GLOBAL_DIR = "global";

    // per theme
    public static final String EFFECT = "effect";
    public static final String EFFECT_NEW = "effect_new";
    public static final String ANIMATION = "animation";
    public static final String SPARKLE = "sparkle";
    public static final String FALLING = "falling";
    public static final String FONT = "font";
    public static final String SOUND = "sound";
    public static final String ON_SUFFIX = "_on";

    // app wide
    public static final String KEYPRESS_SOUND = "keypress_sound";
    public static final String THEME_PACKAGE = "theme_package";
    public static final String CLIPBOARD = "clipboard";
    public static final String STICKER_ORDER = "sticker_order";
    public static final String STICKER_PURCHASES = "sticker_purchases";
    public static final String STICKER_BUYS = "sticker_buys";
    public static final String STICKER_REWARDED_AD_WATCH = "sticker_rewarded_ad_watch";
    public static final String COOL_FONT = "cool_font";
    public static final String CURRENT_LANGUAGE = "current_language";
    public static final String PERMISSION_ASKED = "permission_asked";
    public static final String EDIT_HINT_SHOWN = "edit_hint_shown";

    private static final String[] GLOBAL_FILES = {KEYPRESS_SOUND, THEME_PACKAGE, CLIPBOARD, STICKER_ORDER,
            STICKER_PURCHASES, STICKER_BUYS, STICKER_REWARDED_AD_WATCH};

    // ---- folders ----

    public static File getAddOnsDir(Context context) {
        return new File(context.getFilesDir(), ADDONS_DIR);
    }

    /** The folder of one theme's settings. */
    public static File getThemeDir(Context context, String themeId) {
        return new File(getAddOnsDir(context), themeId);
    }

    public static File getGlobalDir(Context context) {
        return new File(getAddOnsDir(context), GLOBAL_DIR);
    }

    /** Creates the add-on folders when missing. */
    public static void ensureDirectories(Context context) {
        getGlobalDir(context).mkdirs();
    }

    /** Creates the empty app-wide files when missing, so they can be read before any write. */
    public static void ensureFiles(Context context) {
        File dir = getGlobalDir(context);
        dir.mkdirs();
        for (String name : GLOBAL_FILES) {
            File f = new File(dir, name);
            if (!f.exists()) {
                write(f, "");
            }
        }
    }

    // ---- key press effect (effect1) ----

    public static void setEffectPath(Context context, String path, String themeId) {
        writeTheme(context, themeId, EFFECT, path);
    }

    public static void saveEffectPath(Context context, String path, String themeId) {
        writeTheme(context, themeId, EFFECT, path);
    }

    /** The diy editor's save: the effect chosen for the new theme. */
    public static void saveEffect(Context context, String path, String themeId) {
        writeTheme(context, themeId, EFFECT, path);
    }

    public static void writeEffectFile(Context context, String effectName, String themeId) {
        writeTheme(context, themeId, EFFECT_NEW, effectName);
    }

    public static String getEffectPath(Context context, String themeId) {
        return readTheme(context, themeId, EFFECT);
    }

    public static String readEffectFile(Context context, String themeId) {
        return readTheme(context, themeId, EFFECT_NEW);
    }

    public static String getEffect1Uri(Context context, String themeId) {
        return readTheme(context, themeId, EFFECT);
    }

    public static void setEffectEnabled(Context context, boolean enabled, String themeId) {
        setOn(context, themeId, EFFECT, enabled);
    }

    public static void setEffect1Enabled(Context context, boolean enabled, String themeId) {
        setOn(context, themeId, EFFECT, enabled);
    }

    public static boolean isEffect1Enabled(Context context, String themeId) {
        return isOn(context, themeId, EFFECT);
    }

    // ---- new (Lottie) effect (effect2) ----

    public static void setEffectNewPath(Context context, String path, String themeId) {
        writeTheme(context, themeId, EFFECT_NEW, path);
    }

    public static void saveNewEffect(Context context, String path, String themeId) {
        writeTheme(context, themeId, EFFECT_NEW, path);
    }

    public static String getEffect2Uri(Context context, String themeId) {
        return readTheme(context, themeId, EFFECT_NEW);
    }

    public static void setEffect2Enabled(Context context, boolean enabled, String themeId) {
        setOn(context, themeId, EFFECT_NEW, enabled);
    }

    public static boolean isEffect2Enabled(Context context, String themeId) {
        return isOn(context, themeId, EFFECT_NEW);
    }

    // ---- animation ----

    public static void setAnimationPath(Context context, String path, String themeId) {
        writeTheme(context, themeId, ANIMATION, path);
    }

    public static void writeAnimationPath(Context context, String path, String themeId) {
        writeTheme(context, themeId, ANIMATION, path);
    }

    public static void saveAnimation(Context context, String path, String themeId) {
        writeTheme(context, themeId, ANIMATION, path);
    }

    public static String getAnimationPath(Context context, String themeId) {
        return readTheme(context, themeId, ANIMATION);
    }

    public static String getAnimUri(Context context, String themeId) {
        return readTheme(context, themeId, ANIMATION);
    }

    public static void writeAnimationEnabled(Context context, boolean enabled, String themeId) {
        setOn(context, themeId, ANIMATION, enabled);
    }

    public static void setAnimEnabled(Context context, boolean enabled, String themeId) {
        setOn(context, themeId, ANIMATION, enabled);
    }

    public static boolean isAnimEnabled(Context context, String themeId) {
        return isOn(context, themeId, ANIMATION);
    }

    // ---- sparkle ----

    public static void setSparklePath(Context context, String path, String themeId) {
        writeTheme(context, themeId, SPARKLE, path);
    }

    public static void saveSparkle(Context context, String path, String themeId) {
        writeTheme(context, themeId, SPARKLE, path);
    }

    public static String getSparkleUri(Context context, String themeId) {
        return readTheme(context, themeId, SPARKLE);
    }

    public static void setSparkleEnabled(Context context, boolean enabled, String themeId) {
        setOn(context, themeId, SPARKLE, enabled);
    }

    public static boolean isSparkleEnabled(Context context, String themeId) {
        return isOn(context, themeId, SPARKLE);
    }

    // ---- falling ----

    public static void setFallingPath(Context context, String path, String themeId) {
        writeTheme(context, themeId, FALLING, path);
    }

    public static void saveFalling(Context context, String path, String themeId) {
        writeTheme(context, themeId, FALLING, path);
    }

    public static String getFallingUri(Context context, String themeId) {
        return readTheme(context, themeId, FALLING);
    }

    public static void setFallingEnabled(Context context, boolean enabled, String themeId) {
        setOn(context, themeId, FALLING, enabled);
    }

    public static boolean isFallingEnabled(Context context, String themeId) {
        return isOn(context, themeId, FALLING);
    }

    // ---- font ----

    public static void setFontPath(Context context, String path, String themeId) {
        writeTheme(context, themeId, FONT, path);
    }

    public static void setFontStyle(Context context, String fontStyle, String themeId) {
        writeTheme(context, themeId, FONT, fontStyle);
    }

    public static void saveFont(Context context, String path, String themeId) {
        writeTheme(context, themeId, FONT, path);
    }

    public static String getFontPath(Context context, String themeId) {
        return readTheme(context, themeId, FONT);
    }

    /** The app-wide "cool font" text style; loadCoolFontName reads it back. */
    public static void setCoolFont(Context context, String coolFontName) {
        writeGlobal(context, COOL_FONT, coolFontName);
    }

    /** The stored cool font name, or defaultName when none is stored. */
    public static String loadCoolFontName(Context context, String defaultName) {
        String name = readGlobal(context, COOL_FONT);
        return TextUtils.isEmpty(name) ? defaultName : name;
    }

    // ---- sound ----

    public static void setSoundPath(Context context, String path, String themeId) {
        writeTheme(context, themeId, SOUND, path);
    }

    public static void saveSound(Context context, String path, String themeId) {
        writeTheme(context, themeId, SOUND, path);
    }

    public static void writeSoundFile(Context context, String path, String themeId) {
        writeTheme(context, themeId, SOUND, path);
    }

    public static String getSoundPath(Context context, String themeId) {
        return readTheme(context, themeId, SOUND);
    }

    public static String getSoundUri(Context context, String themeId) {
        return readTheme(context, themeId, SOUND);
    }

    /** The sound a theme's APK set for it; "" when it set none. */
    public static String getApkSound(Context context, String themeId) {
        return readTheme(context, themeId, SOUND);
    }

    /** The key press sound in use: "" for none, "default_system_sound" for the system click. */
    public static void setKeypressSound(Context context, String sound) {
        writeGlobal(context, KEYPRESS_SOUND, sound);
    }

    public static void setSoundEffect(Context context, String sound) {
        writeGlobal(context, KEYPRESS_SOUND, sound);
    }

    public static void writeSoundSource(Context context, String sound) {
        writeGlobal(context, KEYPRESS_SOUND, sound);
    }

    // ---- theme ----

    /** The package whose assets the keyboard theme is drawn from. */
    public static void writeThemePackage(Context context, String packageName) {
        writeGlobal(context, THEME_PACKAGE, packageName);
    }

    /**
     * Sets each feature of a newly saved theme on when the theme has a path for it, and off when
     * it has none.
     */
    public static void saveThemeConfig(Context context, String themeId) {
        String[] features = {EFFECT, EFFECT_NEW, ANIMATION, SPARKLE, FALLING};
        for (String feature : features) {
            setOn(context, themeId, feature, !TextUtils.isEmpty(readTheme(context, themeId, feature)));
        }
    }

    // ---- clipboard ----

    /** The saved clipboard entries, in order; an empty list when none are saved. */
    public static List<String> loadClipboardItems(Context context) {
        List<String> items = new ArrayList<>();
        String text = readGlobal(context, CLIPBOARD);
        if (TextUtils.isEmpty(text)) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getString(i));
            }
        } catch (JSONException e) {
        }
        return items;
    }

    public static void saveClipboardItems(Context context, List<String> items) {
        JSONArray array = new JSONArray();
        for (String item : items) {
            array.put(item);
        }
        writeGlobal(context, CLIPBOARD, array.toString());
    }

    // ---- stickers ----

    /** The sticker add-on ids in the user's order, comma separated. */
    public static void saveStickerOrder(Context context, String order) {
        writeGlobal(context, STICKER_ORDER, order);
    }

    public static String readStickerOrder(Context context) {
        return readGlobal(context, STICKER_ORDER);
    }

    /** Adds each stored sticker purchase (one product id a line) to the given set. */
    public static void loadStickerPurchases(Context context, Set<String> purchases) {
        loadLines(context, STICKER_PURCHASES, purchases);
    }

    public static void loadStickerBuys(Context context, Set<String> buys) {
        loadLines(context, STICKER_BUYS, buys);
    }

    public static void loadStickerRewardedAdWatch(Context context, Set<String> watched) {
        loadLines(context, STICKER_REWARDED_AD_WATCH, watched);
    }

    /** True once the sticker edit hint has been shown. */
    public static boolean isEditHintShown(Context context) {
        return Boolean.parseBoolean(readGlobal(context, EDIT_HINT_SHOWN));
    }

    public static void setEditHintShown(Context context) {
        writeGlobal(context, EDIT_HINT_SHOWN, "true");
    }

    // ---- language and permission ----

    /** The keyboard language last stored, or null when none is. */
    public static String loadCurrentLanguage(Context context) {
        String language = readGlobal(context, CURRENT_LANGUAGE);
        return TextUtils.isEmpty(language) ? null : language;
    }

    /** Records that the permission rationale was shown and the permission asked for. */
    public static void markPermissionAsked(Context context) {
        writeGlobal(context, PERMISSION_ASKED, "true");
    }

    /** True once the permission was asked for, so the request goes straight to the system. */
    public static boolean shouldShowRationale(Context context) {
        return Boolean.parseBoolean(readGlobal(context, PERMISSION_ASKED));
    }

    // ---- files ----

    private static void writeTheme(Context context, String themeId, String name, String value) {
        write(new File(getThemeDir(context, themeId), name), value);
    }

    private static String readTheme(Context context, String themeId, String name) {
        return read(new File(getThemeDir(context, themeId), name));
    }

    private static void setOn(Context context, String themeId, String feature, boolean on) {
        writeTheme(context, themeId, feature + ON_SUFFIX, String.valueOf(on));
    }

    private static boolean isOn(Context context, String themeId, String feature) {
        String value = readTheme(context, themeId, feature + ON_SUFFIX);
        return value.isEmpty() || Boolean.parseBoolean(value);
    }

    private static void writeGlobal(Context context, String name, String value) {
        write(new File(getGlobalDir(context), name), value);
    }

    private static String readGlobal(Context context, String name) {
        return read(new File(getGlobalDir(context), name));
    }

    private static void loadLines(Context context, String name, Set<String> into) {
        for (String line : readGlobal(context, name).split("\n")) {
            if (!line.trim().isEmpty()) {
                into.add(line.trim());
            }
        }
    }

    /** Writes value (null as "") to file, creating its folder. */
    private static void write(File file, String value) {
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /** The file's text, or "" when it does not exist or cannot be read. */
    private static String read(File file) {
        if (!file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
