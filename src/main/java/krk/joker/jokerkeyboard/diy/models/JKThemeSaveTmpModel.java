package krk.joker.jokerkeyboard.diy.models;

import android.content.Context;

import java.util.ArrayList;

/**
 * The settings of the theme being made or edited in the diy screen. The editor writes each
 * choice here as it is made (colours, font, sound, effect, sparkle/animation/falling paths and
 * their transparencies), and the save step writes these values to the theme's JSON.
 * <p>
 * The empty constructor starts a new theme: transparencies fully opaque, paths empty, no colour
 * overrides.
 */
public class JKThemeSaveTmpModel {
    public String name = "";
    public String itemPath = "";
    public String packName = "";
    /** Path of the background image the theme uses. */
    public String bgPath = "";
    public int textColor;
    public int hintColor;
    public int popTextColor;
    public String fontPath = "";
    /** True when the keyboard background colour (preview_color) replaces the image. */
    public boolean isPreviewColorChange;
    public int preview_color;
    public boolean menu_color_check_save;
    public int menu_color_final;
    public boolean text_shadow;
    public float text_shadow_value;
    public boolean effect_on;
    public String effect_path = "";
    public String effect_new_path = "";
    public int effect_pos;
    public boolean prevEnable = true;
    public String selectedSountID = "";
    public int suggestiontextsize;
    public String keyboard_gif_bigPreview = "";
    public String keyboard_gif_smallPreview = "";
    public String gif_bg_image = "";
    public int keyboardHeight;
    public String sparkle = "";
    public String animation = "";
    public String falling = "";
    public int KeyTrans = 255;
    public int TopTrans = 255;
    public int SparkleTrans = 255;
    public int AnimationTrans = 255;
    public int FallingTrans = 255;
    public boolean isRgbEditable;
    public int led_type;
    /** 0 for a mirrored LED gradient, 1 for any other tile mode. */
    public int led_mode;
    public int led_speed;
    public int led_color_range;
    public int led_angle;
    public ArrayList<Integer> al_rgb_colors = new ArrayList<>();

    public JKThemeSaveTmpModel() {
    }

    /**
     * Takes every setting of a theme opened for editing, in the order the editor reads them from
     * the theme's resources.
     */
    public JKThemeSaveTmpModel(Context context, String name, String itemPath, String packName, int textColor,
                               int hintColor, String fontPath, boolean isPreviewColorChange,
                               boolean menu_color_check_save, boolean text_shadow, boolean effect_on,
                               boolean prevEnable, int preview_color, int menu_color_final, int KeyTrans,
                               String selectedSountID, int effect_pos, int suggestiontextsize,
                               float text_shadow_value, String keyboard_gif_bigPreview,
                               String keyboard_gif_smallPreview, String gif_bg_image, String effect_path,
                               int keyboardHeight, String sparkle, String animation, String falling,
                               int SparkleTrans, int AnimationTrans, int FallingTrans, int TopTrans,
                               int popTextColor, boolean isRgbEditable, int led_type, int led_mode,
                               int led_speed, int led_color_range, int led_angle,
                               ArrayList<Integer> al_rgb_colors) {
        this.name = name;
        this.itemPath = itemPath;
        this.packName = packName;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.fontPath = fontPath;
        this.isPreviewColorChange = isPreviewColorChange;
        this.menu_color_check_save = menu_color_check_save;
        this.text_shadow = text_shadow;
        this.effect_on = effect_on;
        this.prevEnable = prevEnable;
        this.preview_color = preview_color;
        this.menu_color_final = menu_color_final;
        this.KeyTrans = KeyTrans;
        this.selectedSountID = selectedSountID;
        this.effect_pos = effect_pos;
        this.suggestiontextsize = suggestiontextsize;
        this.text_shadow_value = text_shadow_value;
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
        this.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
        this.gif_bg_image = gif_bg_image;
        this.effect_path = effect_path;
        this.keyboardHeight = keyboardHeight;
        this.sparkle = sparkle;
        this.animation = animation;
        this.falling = falling;
        this.SparkleTrans = SparkleTrans;
        this.AnimationTrans = AnimationTrans;
        this.FallingTrans = FallingTrans;
        this.TopTrans = TopTrans;
        this.popTextColor = popTextColor;
        this.isRgbEditable = isRgbEditable;
        this.led_type = led_type;
        this.led_mode = led_mode;
        this.led_speed = led_speed;
        this.led_color_range = led_color_range;
        this.led_angle = led_angle;
        this.al_rgb_colors = al_rgb_colors;
    }

    /** The package of the theme this one was made from (its raw "sound" is looked up there). */
    public String getPackName() {
        return packName;
    }
}
