package krk.joker.jokerkeyboard.diy.models;

import android.content.res.ColorStateList;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * The loaded resources of a keyboard theme: key backgrounds, label colours, top bar, key preview
 * popup, the function key symbols and icons, the keyboard background, and the theme's settings
 * (colour overrides, font, sound, effects and their transparencies, LED gradient).
 */
public class JKKeyboardThemeResources {

    /** Key background drawables; state lists with pressed and normal states. */
    public static class KeyBackground {
        public Drawable normal;
        /** The background of keys that show no preview popup (function keys). */
        public Drawable noPreview;
        public Drawable space;
    }

    /** Key label colours. */
    public static class KeyLabel {
        public ColorStateList normal;
        public ColorStateList noPreview;
    }

    /** The suggestion/top bar: its background, text colour and function icon colour. */
    public static class Topbar {
        public Drawable background;
        public int topbarTextColor;
        public int topbarFunctionsColor;
    }

    /** The key preview popup: its background and label colour. */
    public static class KeyPreview {
        public Drawable background;
        public int labelColor;
    }

    /** Shift key symbols: {@code def} is the unshifted one. */
    public static class ShiftSymbol {
        public Drawable def;
        public Drawable shifted;
        public Drawable locked;
    }

    /** Action key symbols. */
    public static class ActionSymbol {
        public Drawable enter;
    }

    public KeyBackground keyBackground = new KeyBackground();
    public KeyLabel keyLabel = new KeyLabel();
    public Topbar topbar = new Topbar();
    public KeyPreview keyPreview = new KeyPreview();
    public ShiftSymbol shiftSymbol = new ShiftSymbol();
    public ActionSymbol actionSymbol = new ActionSymbol();
    public Drawable deleteSymbol;
    public Drawable spaceSymbol;
    public Drawable icon_menu;
    public Drawable icon_emoji;
    public Drawable icon_voice;
    public Drawable icon_trans;
    public Drawable icon_menu_right;
    public Drawable keyboardBackground;

    public String pkg_name;
    public String font_file;
    /** When true, bg_color is shown instead of keyboardBackground. */
    public boolean isBgColorApply;
    public int bg_color;
    /** When true, the top bar icons are tinted with topbar.topbarFunctionsColor. */
    public boolean isMenuColorApply;
    public boolean is_text_shadow;
    public float text_shadow_value;
    public boolean is_effect_on;
    public boolean prevEnable;
    public String selectedSountID;
    public int effect_pos;
    public String effect_path;
    public int suggestiontextsize;
    public int keyboardHeight;
    public String sparkle_path;
    public String animation_path;
    public String falling_path;
    public int KeyTrans = 255;
    public int TopTrans = 255;
    public int SparkleTrans = 255;
    public int AnimationTrans = 255;
    public int FallingTrans = 255;
    public boolean isRgbEditable;
    public int led_type;
    public Shader.TileMode led_mode = Shader.TileMode.MIRROR;
    public int led_speed;
    public int led_color_range;
    public int led_angle;
    public ArrayList<Integer> al_rgb_colors = new ArrayList<>();
}
