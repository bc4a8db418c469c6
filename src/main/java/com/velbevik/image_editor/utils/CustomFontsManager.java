/*
 * Keeps one font catalogue for each JKCustomFontLanguage. The catalogue holds a bundled list
 * parsed from an asset config and a downloaded list parsed from the language's download
 * configuration file. Both lists are built when getInstance first creates the manager for that
 * language, and loadDownloadedFonts can be called again to reread the downloaded list. Name
 * lookups search the downloaded list before the bundled one. The recent-fonts list is stored as a
 * JSON array of names in a per-language preference, and markRecentlyUsed reads it, moves a font to
 * the front and writes it back.
 */
package com.velbevik.image_editor.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

import com.velbevik.boilerplate.utils.AppStorage;

import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

public class CustomFontsManager {

    // Static Content
    private static final String RECENTLY_USED_KEY_TEMPLATE = "RECENTLY_USED_CUSTOM_FONTS_@language@";
    /**
     * Managers keyed by language. The map is created on the first getInstance call, and entries
     * are only ever added here, so each language's configs are parsed once while the map lives.
     */
    public static HashMap<JKCustomFontLanguage, CustomFontsManager> instances;

    /**
     * Returns the cached manager for the language and creates it on first request. The manager
     * holds the application context, not the caller's context.
     */
    public static CustomFontsManager getInstance(Context context, JKCustomFontLanguage language) {
        Context appContext = context.getApplicationContext();

        // Initialize Map
        if (instances == null) { instances = new HashMap<>(); }

        // Create New Instance
        if (!instances.containsKey(language)) {
            instances.put(language, new CustomFontsManager(appContext, language));
        }

        // Return Instance
        return instances.get(language);
    }

    // Variables
    public Context context;
    public JKCustomFontLanguage language;
    public ArrayList<FontFamily> configFonts;
    public ArrayList<FontFamily> downloadedFonts;
    /**
     * Raw JSON array read from the downloaded configuration file, kept next to the parsed
     * downloadedFonts. It is an empty array when the file does not exist.
     */
    public JSONArray downloadedConfig;

    private CustomFontsManager(Context context, JKCustomFontLanguage language) {
        this.context = context;
        this.language = language;

        initialize();
    }

    private void initialize() {
        loadBundledFonts();
    }

    /**
     * Creates the shared fonts and cache directories and the language's local font directories
     * before parsing. Any exception in the bundled config is swallowed, which also skips
     * loadDownloadedFonts. In that case downloadedFonts keeps its earlier value and configFonts
     * may be partly filled.
     */
    private void loadBundledFonts() {
        if (!AppStorage.getFontsDirectory().exists()) { AppStorage.getFontsDirectory().mkdirs(); }
        if (!AppStorage.getCacheDirectory().exists()) { AppStorage.getCacheDirectory().mkdirs(); }

        // Create Local Font Directories
        language.createRequiredLocalFontsDirectories();

        // Parse Configuration File
        try {
            JSONArray json = new JSONArray(StickerUtils.readAsset(context, language.getConfigurationFilePath()));
            configFonts = new ArrayList<>();
            for (int i=0; i<json.length(); i++) {
                // Bundled entries are built with the flags false, false, while downloaded entries
                // use true, false.
                FontFamily font = FontFamily.fromJson(json.getJSONObject(i), language, false, false);
                configFonts.add(font);
            }

            // Load Downloaded Fonts
            loadDownloadedFonts();

        } catch (Exception ignored) { }
    }

    public static void log(String message) {
        StickerUtils.logDebug("CustomFontsManager", message);
    }

    /**
     * Matches names case-insensitively, first among downloadedFonts, then configFonts. Returns
     * null when nothing matches.
     */
    public FontFamily findFontByName(String fontName) {
        for (FontFamily font : downloadedFonts) {
            if (font.getName().equalsIgnoreCase(fontName)) {
                return font;
            }
        }
        for (FontFamily font : configFonts) {
            if (font.getName().equalsIgnoreCase(fontName)) {
                return font;
            }
        }
        return null;
    }

    /**
     * Returns the first bundled font in config order, or null when the config listed no fonts.
     */
    public FontFamily getDefaultFont() {
        return configFonts.size() > 0 ? configFonts.get(0) : null;
    }

    /**
     * The fonts bundled in the config, in config order (the inbuilt list).
     */
    public ArrayList<FontFamily> getFonts() {
        return configFonts;
    }

    public ArrayList<FontFamily> getDownloadedFonts() {
        return downloadedFonts;
    }

    /**
     * The stored list is per language, e.g. key RECENTLY_USED_CUSTOM_FONTS_ plus
     * language.toString(). With nothing stored, the result is just the default font, which may be
     * null. Stored names not found among downloaded or bundled fonts are dropped. Malformed JSON keeps
     * whatever was parsed before the error.
     */
    public ArrayList<FontFamily> getRecentlyUsedFonts() {
        ArrayList<FontFamily> recentFonts = new ArrayList<>();
        String key = RECENTLY_USED_KEY_TEMPLATE.replace("@language@",language.toString());
        String recentFontsJson = StickerUtils.getPreference(context, key, null);

        if (TextUtils.isEmpty(recentFontsJson)) {
            recentFonts.add(getDefaultFont());
        } else {
            try {
                JSONArray json = new JSONArray(recentFontsJson);
                for (int i=0; i<json.length(); i++) {
                    FontFamily font = findFontByName(json.getString(i));
                    if (font != null) {
                        recentFonts.add(font);
                    }
                }
            } catch (JSONException ignored) { }
        }

        return recentFonts;
    }

    /**
     * Rebuilds downloadedFonts from scratch, so calling it again after the file changes refreshes
     * the list. A missing file yields an empty list. A JSON error keeps the fonts parsed before
     * it.
     */
    public void loadDownloadedFonts() {
        downloadedFonts = new ArrayList<>();
        try {
            // Get Downloaded Configuration File
            downloadedConfig = new JSONArray();
            if (language.getDownloadConfigurationFile().exists()) {
                downloadedConfig = new JSONArray(StickerUtils.readFile(language.getDownloadConfigurationFile()));
            }

            // Initialize Downloaded Fonts
            downloadedFonts = new ArrayList<>();
            for (int i=0; i<downloadedConfig.length(); i++) {
                FontFamily font = FontFamily.fromJson(downloadedConfig.getJSONObject(i), language, true, false);
                downloadedFonts.add(font);
            }
        } catch (JSONException ignored) { }
    }

    /**
     * Example: a stored list [A, B, C] with font B gives [B, A, C], and a new font D gives [D, A,
     * B, C]. When nothing is stored, the list read first is just the default font, so marking X
     * gives [X, default]. The list has no size cap.
     */
    public void markRecentlyUsed(FontFamily font) {
        ArrayList<FontFamily> fonts = getRecentlyUsedFonts();
        int idx = fonts.indexOf(font);
        if (idx != -1) {
            fonts.remove(font);
        }
        fonts.add(0, font);

        JSONArray json = new JSONArray();
        int i = 0;
        for (FontFamily f : fonts) {
            // Only names are persisted. On reading, each name is resolved back through
            // findFontByName, so a font whose name later disappears drops out.
            try { json.put(i++, f.getName()); } catch (JSONException ignored) { }
        }

        String key = RECENTLY_USED_KEY_TEMPLATE.replace("@language@",language.toString());
        StickerUtils.setPreference(context, key, json.toString());
    }
}
