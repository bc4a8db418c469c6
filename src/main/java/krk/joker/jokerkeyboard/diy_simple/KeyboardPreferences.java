package krk.joker.jokerkeyboard.diy_simple;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The settings of the simple theme editor: the LED effect (type, speed, colour range, angle,
 * background tile mode and selected colours), key and top bar transparency, the background image
 * and the top bar colours. Setters change the values in memory; {@link #save()} stores them and
 * {@link #discardChanges()} goes back to the stored ones.
 */
public class KeyboardPreferences {
    private static final String PREFS_NAME = "keyboard_preferences";
    private static final String KEY_EFFECT_TYPE = "effect_type";
    private static final String KEY_SPEED = "effect_speed";
    private static final String KEY_COLOR_RANGE = "effect_color_range";
    private static final String KEY_ANGLE = "effect_angle";
    private static final String KEY_TILE_MODE = "effect_tile_mode";
    private static final String KEY_SELECTED_LIST = "effect_selected_colors";
    private static final String KEY_KEY_TRANSPARENCY = "key_transparency";
    private static final String KEY_TOP_TRANSPARENCY = "top_transparency";
    private static final String KEY_BACKGROUND_ENABLED = "background_enabled";
    private static final String KEY_BACKGROUND_PATH = "background_path";
    private static final String KEY_BACKGROUND_COLOR = "background_color";
    private static final String KEY_FONT_COLOR = "font_color";
    private static final String KEY_TOP_COLOR = "top_color";
    private static final String KEY_TOP_MENU_COLOR = "top_menu_color";

    private static KeyboardPreferences instance;

    private final SharedPreferences prefs;

    /** Further LED values, read back with the others; 0 until stored. */
    public int savedValueD, savedValueE, savedValueF, savedValueG, savedValueH;

    private int effectType;
    private int speed;
    private int colorRange;
    private int angle;
    private Shader.TileMode tileMode;
    private ArrayList<Integer> selectedList;
    private int keyTransparency;
    private int topTransparency;
    private boolean backgroundEnabled;
    private String backgroundPath;
    private int backgroundColor;
    private int fontColor;
    private int topColor;
    private int topMenuColor;

    private KeyboardPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        load();
    }

    public static void initialize(Context context) {
        instance = new KeyboardPreferences(context.getApplicationContext());
    }

    /** Null until {@link #initialize} has run. */
    public static KeyboardPreferences getInstance() {
        return instance;
    }

    private void load() {
        effectType = prefs.getInt(KEY_EFFECT_TYPE, 0);
        speed = prefs.getInt(KEY_SPEED, 20);
        colorRange = prefs.getInt(KEY_COLOR_RANGE, 50);
        angle = prefs.getInt(KEY_ANGLE, 0);
        tileMode = Shader.TileMode.valueOf(prefs.getString(KEY_TILE_MODE, Shader.TileMode.MIRROR.name()));
        selectedList = new ArrayList<>();
        String colors = prefs.getString(KEY_SELECTED_LIST, "");
        if (!TextUtils.isEmpty(colors)) {
            for (String color : colors.split(",")) {
                selectedList.add(Integer.parseInt(color));
            }
        }
        keyTransparency = prefs.getInt(KEY_KEY_TRANSPARENCY, 0);
        topTransparency = prefs.getInt(KEY_TOP_TRANSPARENCY, 0);
        backgroundEnabled = prefs.getBoolean(KEY_BACKGROUND_ENABLED, false);
        backgroundPath = prefs.getString(KEY_BACKGROUND_PATH, "");
        backgroundColor = prefs.getInt(KEY_BACKGROUND_COLOR, 0xFF000000);
        fontColor = prefs.getInt(KEY_FONT_COLOR, 0xFFFFFFFF);
        topColor = prefs.getInt(KEY_TOP_COLOR, 0xFF000000);
        topMenuColor = prefs.getInt(KEY_TOP_MENU_COLOR, 0xFFFFFFFF);
        savedValueD = prefs.getInt("saved_value_d", 0);
        savedValueE = prefs.getInt("saved_value_e", 0);
        savedValueF = prefs.getInt("saved_value_f", 0);
        savedValueG = prefs.getInt("saved_value_g", 0);
        savedValueH = prefs.getInt("saved_value_h", 0);
    }

    /** Stores every value as it is now. */
    public void save() {
        StringBuilder colors = new StringBuilder();
        for (Integer color : selectedList) {
            if (colors.length() > 0) {
                colors.append(',');
            }
            colors.append(color);
        }
        prefs.edit()
                .putInt(KEY_EFFECT_TYPE, effectType)
                .putInt(KEY_SPEED, speed)
                .putInt(KEY_COLOR_RANGE, colorRange)
                .putInt(KEY_ANGLE, angle)
                .putString(KEY_TILE_MODE, tileMode.name())
                .putString(KEY_SELECTED_LIST, colors.toString())
                .putInt(KEY_KEY_TRANSPARENCY, keyTransparency)
                .putInt(KEY_TOP_TRANSPARENCY, topTransparency)
                .putBoolean(KEY_BACKGROUND_ENABLED, backgroundEnabled)
                .putString(KEY_BACKGROUND_PATH, backgroundPath)
                .putInt(KEY_BACKGROUND_COLOR, backgroundColor)
                .putInt(KEY_FONT_COLOR, fontColor)
                .putInt(KEY_TOP_COLOR, topColor)
                .putInt(KEY_TOP_MENU_COLOR, topMenuColor)
                .putInt("saved_value_d", savedValueD)
                .putInt("saved_value_e", savedValueE)
                .putInt("saved_value_f", savedValueF)
                .putInt("saved_value_g", savedValueG)
                .putInt("saved_value_h", savedValueH)
                .apply();
    }

    /** Drops the unsaved edits: every value goes back to the stored one. */
    public void discardChanges() {
        load();
    }

    /** The LED effect type: 0 none, 1 linear, 2 radial, 3 sweep. */
    public int getKeyboardHeight() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getSpeed() {
        return speed;
    }

    public int getSavedValueC() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getColorRange() {
        return colorRange;
    }

    public int getSavedValueA() {
        return colorRange;
    }

    public void setColorRange(int colorRange) {
        this.colorRange = colorRange;
    }

    public int getAngle() {
        return angle;
    }

    public int getSavedValueZ() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public Shader.TileMode getTileMode() {
        return tileMode;
    }

    public void setTileMode(Shader.TileMode tileMode) {
        this.tileMode = tileMode;
    }

    /** The colours chosen for the LED effect; the live list. */
    public ArrayList<Integer> getSelectedList() {
        return selectedList;
    }

    /** Key transparency in percent. */
    public int getKeyTransparency() {
        return keyTransparency;
    }

    public void setKeyTransparency(int keyTransparency) {
        this.keyTransparency = keyTransparency;
    }

    /** Top bar transparency in percent. */
    public int getTopTransparency() {
        return topTransparency;
    }

    public void setTopTransparency(int topTransparency) {
        this.topTransparency = topTransparency;
    }

    public void setBackgroundEnabled(boolean enabled) {
        this.backgroundEnabled = enabled;
    }

    public void setBackgroundPath(String path) {
        this.backgroundPath = path == null ? "" : path;
    }

    /** The background image file, or null when no path is set. */
    public File getBackgroundFile() {
        return TextUtils.isEmpty(backgroundPath) ? null : new File(backgroundPath);
    }

    /** True while the background image is on and its file exists. */
    public boolean hasBackgroundImage() {
        File file = getBackgroundFile();
        return backgroundEnabled && file != null && file.exists();
    }

    public boolean isGifBackground() {
        return hasBackgroundImage() && backgroundPath.toLowerCase().endsWith(".gif");
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int color) {
        this.fontColor = color;
    }

    public int getTopColor() {
        return topColor;
    }

    public void setTopColor(int color) {
        this.topColor = color;
    }

    public int getTopMenuColor() {
        return topMenuColor;
    }

    public void setTopMenuColor(int color) {
        this.topMenuColor = color;
    }
}
