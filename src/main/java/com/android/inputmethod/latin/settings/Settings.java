package com.android.inputmethod.latin.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;

/**
 * Reads the keyboard's settings from the default shared preferences.
 */
public final class Settings {
    public static final String PREF_CURRENT_SUBTYPES = "current_subtypes";
    public static final String PREF_CURRENT_SUBTYPES_POSITION = "current_subtypes_position";

    private Settings() {
    }

    /**
     * The subtypes the user keeps, in AdditionalSubtypeUtils' form; the QWERTY languages of
     * config_default_subtypes when none is stored.
     */
    public static String readCurrentSubtypes(final SharedPreferences prefs, final Resources res) {
        return prefs.getString(PREF_CURRENT_SUBTYPES, res.getString(R.string.config_default_subtypes));
    }

    /**
     * Index of the subtype in use among readCurrentSubtypes' entries.
     */
    public static int readCurrentSubtypesPosition(final SharedPreferences prefs, final Resources res) {
        return prefs.getInt(PREF_CURRENT_SUBTYPES_POSITION, 0);
    }

    public static boolean readVibrationEnabled(final SharedPreferences prefs, final Resources res) {
        return prefs.getBoolean(res.getString(R.string.pref_key_vibration_enabled),
                res.getBoolean(R.bool.config_default_vibration_enabled));
    }

    /** The key-press vibration's length in ms (the settings' vibration bar); -1, the phone's own, when none is set. */
    public static int readVibrationDuration(final SharedPreferences prefs, final Resources res) {
        return prefs.getInt(res.getString(R.string.pref_key_vibration), -1);
    }

    /** Auto capitalization (on when none is stored, as the settings screen shows it). */
    public static boolean readAutoCapitalize(final SharedPreferences prefs, final Resources res) {
        return prefs.getBoolean(res.getString(R.string.pref_key_auto_capitalize), true);
    }

    public static boolean readSoundEnabled(final SharedPreferences prefs, final Resources res) {
        return prefs.getBoolean(res.getString(R.string.pref_key_sound_enabled),
                res.getBoolean(R.bool.config_default_sound_enabled));
    }

    public static float readSoundVolume(final SharedPreferences prefs, final Resources res) {
        return prefs.getFloat(res.getString(R.string.pref_key_sound_volume), 0.3f);
    }

    /** The keyboard's height as a share of its standard height, set by the menu's height bar. */
    public static final String PREF_KEYBOARD_HEIGHT_SCALE = "keyboard_height_scale";

    public static float readKeyboardHeightScale(final SharedPreferences prefs) {
        return prefs.getFloat(PREF_KEYBOARD_HEIGHT_SCALE, 1f);
    }

    public static boolean readKeyPreviewPopupEnabled(final SharedPreferences prefs, final Resources res) {
        return prefs.getBoolean(res.getString(R.string.pref_key_preview_enabled), true);
    }

    // ---- bigmoji and sticker sharing (the quick-text panel and the text stickers) ----

    public static final String PREF_ANIM_EMOJI_SHARE = "pref_anim_emoji_share";
    public static final String PREF_BIGMOJI_WATERMARK = "pref_bigmoji_watermark";

    private static final Settings sInstance = new Settings();

    public static Settings getInstance() {
        return sInstance;
    }

    /** The sharing settings as they stand now in the default preferences. */
    public SettingsValues getCurrent() {
        return new SettingsValues(PreferenceManager.getDefaultSharedPreferences(MyKeyboardApplication.getContext()));
    }
}
