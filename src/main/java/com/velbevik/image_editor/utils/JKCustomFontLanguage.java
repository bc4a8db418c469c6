package com.velbevik.image_editor.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.DiyConstants;

/**
 * Languages (and symbol sets) that editor fonts are grouped by. ENGLISH and HINDI are the text
 * languages that can be typed; the others are the character (symbol) fonts of CharacterLayer.
 * Bundled fonts of a language are listed in the asset custom_sticker/editor/fonts/<lang>/configuration.json,
 * downloaded ones in <fonts dir>/<lang>_fonts.json.
 */
public enum JKCustomFontLanguage {
    ENGLISH("english", "English", "en", "Aa Bb Cc", "Aa Bb Cc"),
    HINDI("hindi", "हिन्दी", "hi-t-i0-und", "नमस्ते", "nmaste"),
    MEME("meme", "Meme", "en", "", ""),
    SIGN("sign", "Sign", "en", "", ""),
    ARROW("arrow", "Arrow", "en", "", ""),
    HUMAN("human", "Human", "en", "", ""),
    BUBBLE("bubble", "Bubble", "en", "", ""),
    GENERAL("general", "General", "en", "", ""),
    VALENTINE("valentine", "Valentine", "en", "", ""),
    ANIMAL("animal", "Animal", "en", "", ""),
    EMOTICON("emoticon", "Emoticon", "en", "", "");

    public static final String FONTS_ASSET_FOLDER = "custom_sticker/editor/fonts";

    private final String langName;
    private final String callingName;
    private final String googleInputToolsCode;
    private final String defaultDisplayText;
    private final String defaultDisplayTextInAscii;

    JKCustomFontLanguage(String langName, String callingName, String googleInputToolsCode,
                         String defaultDisplayText, String defaultDisplayTextInAscii) {
        this.langName = langName;
        this.callingName = callingName;
        this.googleInputToolsCode = googleInputToolsCode;
        this.defaultDisplayText = defaultDisplayText;
        this.defaultDisplayTextInAscii = defaultDisplayTextInAscii;
    }

    /** Case-insensitive; an unknown name gives null. */
    public static JKCustomFontLanguage from(String value) {
        if (value == null) return null;
        for (JKCustomFontLanguage language : values()) {
            if (language.name().equalsIgnoreCase(value) || language.langName.equalsIgnoreCase(value)) {
                return language;
            }
        }
        return null;
    }

    /** HINDI when the device language is Hindi, ENGLISH otherwise. */
    public static JKCustomFontLanguage getLocaleLanguage() {
        return "hi".equals(Locale.getDefault().getLanguage()) ? HINDI : ENGLISH;
    }

    /** The languages text can be typed in, in the order the language spinner shows them. */
    public static ArrayList<JKCustomFontLanguage> getValuesAsList() {
        return new ArrayList<>(Arrays.asList(ENGLISH, HINDI));
    }

    public String getLangName() {
        return langName;
    }

    /** E.g. "हिन्दी (Hindi)"; English is just "English". */
    public String getPlusEnglishCallingName(Context context) {
        String english = name().charAt(0) + name().substring(1).toLowerCase(Locale.ENGLISH);
        return callingName.equals(english) ? english : callingName + " (" + english + ")";
    }

    public String getLanguageGoogleInputToolsCode() {
        return googleInputToolsCode;
    }

    public String getDefaultDisplayText() {
        return defaultDisplayText;
    }

    public String getDefaultDisplayTextInAscii() {
        return defaultDisplayTextInAscii;
    }

    public String getConfigurationFilePath() {
        return FONTS_ASSET_FOLDER + File.separator + langName + File.separator + "configuration.json";
    }

    public String getWordsCacheFilePath() {
        return FONTS_ASSET_FOLDER + File.separator + langName + File.separator + "words.json";
    }

    /** List of the downloaded fonts of this language. */
    public File getDownloadConfigurationFile() {
        return new File(AppPaths.getFontsDir(), langName + DiyConstants.FONT_LIST_SUFFIX);
    }

    /** The text-sticker (character) fonts come in the same per-language list. */
    public File getDownloadConfigurationTextStkFile() {
        return getDownloadConfigurationFile();
    }

    /** Folder the downloaded font files of this language go to. */
    public File getLocalFontsDirectory() {
        return new File(AppPaths.getFontsDir());
    }

    public void createRequiredLocalFontsDirectories() {
        File dir = getLocalFontsDirectory();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
