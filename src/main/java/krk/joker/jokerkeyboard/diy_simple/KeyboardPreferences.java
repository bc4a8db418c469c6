package krk.joker.jokerkeyboard.diy_simple;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;
import krk.joker.jokerkeyboard.diy_simple.shape.JKCustomKeyShape;

/**
 * The settings of the simple theme editor: the LED effect (type, speed, colour range, angle,
 * background tile mode and selected colours), key and top bar transparency, the background image
 * and the top bar colours, and the theme scheme being edited (key shape, key colours, label colours
 * and background). Setters change the values in memory; {@link #save()} stores them and
 * {@link #discardChanges()} goes back to the stored ones. {@link #saveTheme(View)} also writes the
 * scheme as a keyboard theme folder and turns it on.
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
    private static final String KEY_THEME_SCHEME = "theme_scheme";
    /** Folder name, under AppPaths' saved themes, of the simple editor's first theme; the others add the time they were made. */
    public static final String SIMPLE_THEME_NAME = "Simple Theme";
    private static final int KEY_BITMAP_WIDTH = 96;
    private static final int KEY_BITMAP_HEIGHT = 128;

    private static KeyboardPreferences instance;

    private SharedPreferences prefs;
    private final Context context;
    /** The folder name of the theme being edited, which {@link #saveTheme(View)} writes. */
    private String themeName;

    /** The scheme being edited; the keyboard preview is drawn from it. */
    public JKCustomThemeScheme currentTheme;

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
        this.context = context;
        open(SIMPLE_THEME_NAME);
    }

    /** Edits the theme of this folder name: its own stored values, or the defaults for a new one. */
    public void open(String themeName) {
        this.themeName = themeName;
        prefs = context.getSharedPreferences(SIMPLE_THEME_NAME.equals(themeName) ? PREFS_NAME : PREFS_NAME + " " + themeName, Context.MODE_PRIVATE);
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
        currentTheme = readScheme(prefs.getString(KEY_THEME_SCHEME, ""));
        if (currentTheme == null) {
            currentTheme = createDefaultScheme();
        }
        if (hasBackgroundImage()) {
            applyBackgroundImage();
        }
    }

    private static JKCustomThemeScheme readScheme(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            return (JKCustomThemeScheme) in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    private static String writeScheme(JKCustomThemeScheme scheme) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(scheme);
        } catch (IOException e) {
            return "";
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** The first entry of each palette, the first shape and the stored LED values. */
    private JKCustomThemeScheme createDefaultScheme() {
        JKCustomThemeScheme scheme = new JKCustomThemeScheme();
        scheme.keyShape = CustomThemeSchemes.getKeyShapes().get(0);
        scheme.keyColor = new JKCustomKeyColors(getKeyColors().get(0));
        scheme.keyLabelColor = new JKCustomKeyLabelColors(getLabelColors().get(0));
        scheme.keyFuncLabelColor = new JKCustomFuncKeyLabelColors(getFuncLabelColors().get(0));
        scheme.background = new JKCustomBackground(CustomThemeSchemes.getBackgrounds(context).get(0));
        scheme.top_transparency = 255;
        return scheme;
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
                .putString(KEY_THEME_SCHEME, writeScheme(currentTheme))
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

    /** Selects the palette background at position; its base colour becomes the background colour. */
    public void setBackgroundColor(int position) {
        JKCustomBackground background = new JKCustomBackground(CustomThemeSchemes.getBackgrounds(context).get(position));
        background.backgroundImage = currentTheme.background.backgroundImage;
        currentTheme.background = background;
        this.backgroundColor = background.baseColor;
        savedValueD = position;
    }

    public int getFontColor() {
        return fontColor;
    }

    /** Selects the palette label colours at position. */
    public void setFontColor(int position) {
        currentTheme.keyLabelColor = new JKCustomKeyLabelColors(getLabelColors().get(position));
        this.fontColor = currentTheme.keyLabelColor.baseColor;
        savedValueF = position;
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

    public JKCustomThemeScheme getThemeScheme() {
        currentTheme.transparency = keyTransparency;
        currentTheme.topColor = topColor;
        currentTheme.topMenuColor = topMenuColor;
        currentTheme.led_effect_type = effectType;
        currentTheme.led_effect_speed = speed;
        currentTheme.led_effect_color_range = colorRange;
        currentTheme.led_effect_angle = angle;
        currentTheme.led_effect_mode = tileMode;
        currentTheme.al_rbg_colors = selectedList;
        return currentTheme;
    }

    public JKCustomThemeScheme getCurrentTheme() {
        return currentTheme;
    }

    public JKCustomThemeScheme getThemeModel() {
        return currentTheme;
    }

    /** The key shapes to choose from, in the order {@link #setKeyShape(int)} selects them. */
    public List<JKCustomKeyShape> getKeyShapes() {
        return CustomThemeSchemes.getKeyShapes();
    }

    public JKCustomKeyShape getKeyShape() {
        return currentTheme.keyShape;
    }

    /** Selects the key shape at position in {@link CustomThemeSchemes#getKeyShapes()}. */
    public void setKeyShape(int position) {
        currentTheme.keyShape = CustomThemeSchemes.getKeyShapes().get(position);
        savedValueH = position;
    }

    public JKCustomKeyColors getKeyColor() {
        return currentTheme.keyColor;
    }

    public List<JKCustomKeyColors> getKeyColors() {
        return CustomThemeSchemes.getKeyColors(context);
    }

    public List<JKCustomKeyLabelColors> getLabelColors() {
        return CustomThemeSchemes.getKeyLabelColors(context);
    }

    public List<JKCustomFuncKeyLabelColors> getFuncLabelColors() {
        return CustomThemeSchemes.getFuncKeyLabelColors(context);
    }

    /** The base colours of the palette backgrounds, in palette order. */
    public ArrayList<Integer> getBackgroundColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        for (JKCustomBackground background : CustomThemeSchemes.getBackgrounds(context)) {
            colors.add(background.baseColor);
        }
        return colors;
    }

    /** A picked background: main, secondary, shadow, highlight, label and popup colours. */
    public void setBackgroundColors(int main, int secondary, int shadow, int highlight, int label, int popup) {
        JKCustomBackground background = new JKCustomBackground("custom", main, secondary, shadow, label, popup, highlight);
        background.backgroundImage = currentTheme.background.backgroundImage;
        currentTheme.background = background;
        backgroundColor = main;
        savedValueD = -1;
    }

    /** Picked label colours: main, secondary, shadow, highlight, label and popup colours. */
    public void setFontColors(int main, int secondary, int shadow, int highlight, int label, int popup) {
        currentTheme.keyLabelColor = new JKCustomKeyLabelColors(main, secondary, shadow, label, popup, highlight);
        fontColor = main;
        savedValueF = -1;
    }

    /** Selects the palette key colours at position. */
    public void selectKeyColor(int position) {
        currentTheme.keyColor = new JKCustomKeyColors(getKeyColors().get(position));
        savedValueE = position;
    }

    /** Selects the palette function key label colour at position. */
    public void selectFuncLabelColor(int position) {
        currentTheme.keyFuncLabelColor = new JKCustomFuncKeyLabelColors(getFuncLabelColors().get(position));
        savedValueG = position;
    }

    /** Picked key colours, in the order of {@link JKCustomKeyColors}' constructor. */
    public void setCustomKeyColors(int baseColor, int lightColor, int darkColor, int baseFontColor,
            int lightFontColor, int darkFontColor) {
        currentTheme.keyColor = new JKCustomKeyColors(baseColor, lightColor, darkColor, baseFontColor,
                lightFontColor, darkFontColor);
        savedValueE = -1;
    }

    public void setCustomFuncLabelColor(int color) {
        currentTheme.keyFuncLabelColor = new JKCustomFuncKeyLabelColors(color);
        savedValueG = -1;
    }

    /** The background image file as a drawable, or null when there is none or it can't be read. */
    public Drawable getBackgroundDrawable() {
        File file = getBackgroundFile();
        if (file == null || !file.isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Puts the background image file on the scheme; without a readable file nothing changes. */
    public void applyBackgroundImage() {
        Drawable drawable = getBackgroundDrawable();
        if (drawable != null) {
            currentTheme.background.setBackgroundImage(drawable);
        }
    }

    /**
     * Stores every value, then writes the scheme as the keyboard theme folder
     * AppPaths.getThemesRoot() + the opened theme's name: key images drawn in the key shape,
     * the background colour or image, the label colours in theme.json and the preview of the given
     * view, and turns that theme on.
     */
    public void saveTheme(View preview) {
        getThemeScheme();
        save();
        File dir = new File(AppPaths.getThemesRoot() + themeName);
        dir.mkdirs();
        JKCustomThemeScheme scheme = currentTheme;
        JKCustomKeyShape shape = scheme.keyShape;
        int keyFill = shape.backgroundLight ? scheme.keyColor.lightColor : scheme.keyColor.darkColor;
        int keyPressed = shape.backgroundLight ? scheme.keyColor.darkColor : scheme.keyColor.lightColor;
        int alpha = ((100 - keyTransparency) * 255) / 100;
        keyFill = (keyFill & 0x00FFFFFF) | (alpha << 24);
        AThemeSdCard theme = new AThemeSdCard();
        theme.keyTextColor = colorString(scheme.getLabelColor());
        theme.functionalTextColor = colorString(scheme.getFuncLabelColor());
        theme.spaceTextColor = colorString(scheme.getFuncLabelColor());
        theme.spaceSideIndicatorColor = colorString(scheme.getFuncLabelColor());
        theme.keyPreviewTextColor = colorString(scheme.getPopupFont());
        theme.normalKeyUp = writeKey(dir, "key_up.png", shape, keyFill, scheme.getLabelColor());
        theme.normalKeyPress = writeKey(dir, "key_press.png", shape, keyPressed, scheme.getLabelColor());
        theme.sideKeyUp = writeKey(dir, "side_key_up.png", shape, scheme.keyColor.baseColor, scheme.getFuncLabelColor());
        theme.sideKeyPress = writeKey(dir, "side_key_press.png", shape, keyPressed, scheme.getFuncLabelColor());
        theme.spaceKeyUp = theme.normalKeyUp;
        theme.spaceKeyPress = theme.normalKeyPress;
        theme.bgColor = colorString(scheme.background.baseColor);
        theme.topMenuColor = colorString(topMenuColor);
        theme.KeyTrans = keyTransparency;
        theme.TopTrans = topTransparency;
        if (backgroundEnabled && scheme.background.isBackgroundImage() && writeBitmap(new File(dir, "bg.png"), drawBackground(scheme.background.backgroundImage))) {
            theme.background = "bg.png";
            theme.isBgColorApply = "false";
        } else {
            theme.isBgColorApply = "true";
        }
        if (preview != null && preview.getWidth() > 0 && preview.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
            preview.draw(new Canvas(bitmap));
            writeBitmap(new File(dir, "preview.png"), bitmap);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, AppPaths.THEME_FILE_NAME.substring(1)))) {
            out.write(new Gson().toJson(theme).getBytes("UTF-8"));
        } catch (IOException e) {
            return;
        }
        JKKeyboardThemeFactory factory = MyKeyboardApplication.mKeyboardThemeFactory;
        if (factory == null) {
            factory = new JKKeyboardThemeFactory(context);
        }
        CharSequence id = factory.AddDiyTheme(themeName);
        factory.setAddOnEnabled(id, true);
    }

    private static String colorString(int color) {
        return String.format("#%08X", color);
    }

    private static Bitmap drawBackground(Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws one key image in the shape; returns its file name, or "" when it can't be written. */
    private static String writeKey(File dir, String name, JKCustomKeyShape shape, int fillColor, int borderColor) {
        Bitmap bitmap = Bitmap.createBitmap(KEY_BITMAP_WIDTH, KEY_BITMAP_HEIGHT, Bitmap.Config.ARGB_8888);
        shape.createDrawable(fillColor, borderColor, KEY_BITMAP_WIDTH, KEY_BITMAP_HEIGHT).draw(new Canvas(bitmap));
        return writeBitmap(new File(dir, name), bitmap) ? name : "";
    }

    private static boolean writeBitmap(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
