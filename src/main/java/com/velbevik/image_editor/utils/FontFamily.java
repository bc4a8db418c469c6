package com.velbevik.image_editor.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One editor font. Read from a font list entry:
 * {"id": "...", "name": "...", "fileName": "x.ttf", "unicode": true, "allCaps": false,
 *  "defaultTextSize": 40, "characters": "..."}.
 * A bundled (local) font's file is an asset under the language's font folder; a downloaded one is
 * in the fonts directory.
 */
public class FontFamily {

    public static final int DEFAULT_TEXT_SIZE = 40;

    private final String id;
    private final String name;
    private final String fileName;
    private final JKCustomFontLanguage language;
    private final boolean downloaded;
    private final boolean unicode;
    private final boolean allCaps;
    private final int defaultTextSize;
    private final String characters;
    private Typeface typeface;

    public FontFamily(String id, String name, String fileName, JKCustomFontLanguage language, boolean downloaded,
                      boolean unicode, boolean allCaps, int defaultTextSize, String characters) {
        this.id = id;
        this.name = name;
        this.fileName = fileName;
        this.language = language;
        this.downloaded = downloaded;
        this.unicode = unicode;
        this.allCaps = allCaps;
        this.defaultTextSize = defaultTextSize;
        this.characters = characters;
    }

    /**
     * @param downloaded true for an entry of a downloaded list (file in the fonts directory)
     * @param forceAllCaps true to show the font in capitals whatever the entry says
     */
    public static FontFamily fromJson(JSONObject json, JKCustomFontLanguage language, boolean downloaded, boolean forceAllCaps) throws JSONException {
        String name = json.optString("name", json.optString("id"));
        String id = json.optString("id", name);
        String fileName = json.optString("fileName", json.optString("file", name + ".ttf"));
        return new FontFamily(id, name, fileName, language, downloaded,
                json.optBoolean("unicode", language != JKCustomFontLanguage.HINDI),
                forceAllCaps || json.optBoolean("allCaps", false),
                json.optInt("defaultTextSize", DEFAULT_TEXT_SIZE),
                json.optString("characters", ""));
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("name", name);
        json.put("fileName", fileName);
        json.put("language", language.toString());
        json.put("unicode", unicode);
        json.put("allCaps", allCaps);
        json.put("defaultTextSize", defaultTextSize);
        json.put("characters", characters);
        return json;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public JKCustomFontLanguage getLanguage() {
        return language;
    }

    public boolean isLocal() {
        return !downloaded;
    }

    public boolean isUnicode() {
        return unicode;
    }

    public boolean isAllCaps() {
        return allCaps;
    }

    public boolean isCapsOnly() {
        return allCaps;
    }

    public int getDefaultTextSize() {
        return defaultTextSize;
    }

    public char[] getCharacters() {
        return characters.toCharArray();
    }

    public String getAssetPath() {
        return JKCustomFontLanguage.FONTS_ASSET_FOLDER + File.separator + language.getLangName() + File.separator + fileName;
    }

    public File getFontFile() {
        return new File(language.getLocalFontsDirectory(), fileName);
    }

    /** Typeface of a downloaded font file; Typeface.DEFAULT when the file is not there. */
    public Typeface getTypeface() {
        if (typeface == null && getFontFile().exists()) {
            try {
                typeface = Typeface.createFromFile(getFontFile());
            } catch (RuntimeException ignored) {
            }
        }
        return typeface == null ? Typeface.DEFAULT : typeface;
    }

    /** Loads a bundled font from the assets, a downloaded one from its file. */
    public Typeface getTypeface(Context context) {
        if (typeface == null && isLocal()) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), getAssetPath());
            } catch (RuntimeException ignored) {
            }
        }
        return getTypeface();
    }

    /** Fonts are the same when language and id are. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FontFamily)) return false;
        FontFamily other = (FontFamily) o;
        return language == other.language && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return 31 * language.hashCode() + id.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
