/*
 * Keeps one list of downloaded fonts for each JKCustomFontLanguage, parsed from the language's
 * text-sticker download configuration file when getInstance first creates the manager. initialize
 * is public, so the file can be reparsed after it changes. getFirstFont hands out the first parsed
 * entry.
 */
package com.velbevik.image_editor.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import com.velbevik.boilerplate.utils.AppStorage;

import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

public class DownloadedFontsManager {

    // Static Content
    public static HashMap<JKCustomFontLanguage, DownloadedFontsManager> instances;

    /**
     * Works as a lazy per-language cache that holds the application context. Its map is separate
     * from CustomFontsManager.instances, so the two managers for one language load independently.
     */
    public static DownloadedFontsManager getInstance(Context context, JKCustomFontLanguage language) {
        Context appContext = context.getApplicationContext();

        // Initialize Map
        if (instances == null) { instances = new HashMap<>(); }

        // Create New Instance
        if (!instances.containsKey(language)) {
            instances.put(language, new DownloadedFontsManager(appContext, language));
        }

        // Return Instance
        return instances.get(language);
    }

    // Variables
    public Context context;
    public JKCustomFontLanguage language;
    public ArrayList<FontFamily> downloadedFonts;

    private DownloadedFontsManager(Context context, JKCustomFontLanguage language) {
        this.context = context;
        this.language = language;

        initialize();
    }

    public void initialize() {
        loadDownloadedFonts();
    }

    /**
     * Ensures the shared and per-language font directories exist, then parses the text-sticker
     * file. A missing file gives an empty list. An exception is swallowed: downloadedFonts then
     * keeps its earlier value (null on first load) if the failure comes before the list is
     * created, and otherwise keeps the entries parsed so far.
     */
    private void loadDownloadedFonts() {
        if (!AppStorage.getFontsDirectory().exists()) { AppStorage.getFontsDirectory().mkdirs(); }
        if (!AppStorage.getCacheDirectory().exists()) { AppStorage.getCacheDirectory().mkdirs(); }

        // Create Local Font Directories
        language.createRequiredLocalFontsDirectories();

        // Load Text Stk File
        try {
            JSONArray json = new JSONArray();
            if (language.getDownloadConfigurationTextStkFile().exists()) {
                json = new JSONArray(StickerUtils.readFile(language.getDownloadConfigurationTextStkFile()));
            }
            downloadedFonts = new ArrayList<>();
            for (int i=0; i<json.length(); i++) {
                FontFamily font = FontFamily.fromJson(json.getJSONObject(i), language, true, false);
                downloadedFonts.add(font);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Returns null both when loading never created the list and when the file listed no fonts.
     */
    public FontFamily getFirstFont() {
        return downloadedFonts != null && downloadedFonts.size() > 0 ? downloadedFonts.get(0) : null;
    }

}
