/*
 * One saved custom theme slot: indexes into colour, shape and background choices, explicit
 * colours, transparency and LED effect settings, plus a transient description of the installed
 * theme. A slot is either live or deleted. The no-argument constructor and removeTheme reset every
 * setting to its default and mark the slot deleted, while the full constructor, enableTheme and
 * updateTheme mark it live. Because the description is transient, a deserialized slot has a null
 * description until enableTheme or updateTheme supplies one.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.graphics.Shader;

import java.io.Serializable;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.diy.DefaultColors;
import krk.joker.jokerkeyboard.diy.models.JKInstalledThemeDescription;

public class JKCustomSlot implements Serializable {
    public int indexKeyColor;
    public int indexKeyLabelColor;
    public int indexKeyShape;
    public int indexBackground;
    public int transparency;
    /**
     * Resets to 0, unlike transparency, which resets to -1.
     */
    public int top_transparancy;

    public boolean hasImage;
    public transient JKInstalledThemeDescription description;
    /**
     * Private and changed only by removeTheme, which sets it, and by the full constructor and
     * enableTheme, which clear it.
     */
    private boolean isDeleted;
    public JKCustomThemeScheme cts;

    public String gif_bg_path = "";
    public int bg_color = 0;
    public int font_color = 0, key_color = 0, topMenuColor, topBarColor, indexFuncKeyLabelColor, func_font_color = 0;
    /**
     * These defaults are set again in removeTheme, so every new slot gets speed 20 and colour
     * range 50 either way.
     */
    public int led_effect_type = 0, led_effect_speed = 20, led_effect_color_range = 50, led_effect_angle = 0;
    public ArrayList<Integer> al_rbg_colors;
    public Shader.TileMode led_effect_mode = Shader.TileMode.MIRROR;

    public JKCustomSlot() {
        removeTheme();
    }

    /**
     * Keeps the passed description and colour list by reference; the new slot starts live.
     */
    public JKCustomSlot(String gif_bg_path, int indexBackground, boolean hasImage, int indexKeyColor, int indexKeyLabelColor, int indexKeyShape, int transparency, int top_transparancy, JKInstalledThemeDescription description, int bg_color, int font_color, int key_color, int func_font_color, int indexFuncKeyLabelColor, int topBarColor, int topMenuColor, int led_effect_type, int led_effect_speed, int led_effect_angle, int led_effect_color_range, Shader.TileMode led_effect_mode, ArrayList<Integer> al_rbg_colors) {
        this.gif_bg_path = gif_bg_path;
        this.indexBackground = indexBackground;
        this.hasImage = hasImage;
        this.indexKeyColor = indexKeyColor;
        this.indexKeyLabelColor = indexKeyLabelColor;
        this.indexKeyShape = indexKeyShape;
        this.transparency = transparency;
        this.top_transparancy = top_transparancy;
        this.description = description;
        this.isDeleted = false;

        this.bg_color = bg_color;
        this.font_color = font_color;
        this.key_color = key_color;
        this.func_font_color = func_font_color;
        this.indexFuncKeyLabelColor = indexFuncKeyLabelColor;
        this.topBarColor = topBarColor;
        this.topMenuColor = topMenuColor;

        this.led_effect_type = led_effect_type;
        this.led_effect_speed = led_effect_speed;
        this.led_effect_angle = led_effect_angle;
        this.led_effect_color_range = led_effect_color_range;
        this.led_effect_mode = led_effect_mode;
        this.al_rbg_colors = al_rbg_colors;
    }

    public void enableTheme(JKInstalledThemeDescription description) {
        this.description = description;
        isDeleted = false;
    }

    public JKInstalledThemeDescription getDescription() {
        return description;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Indexes and the top bar and menu colours become -1, and explicit colours become 0. The
     * colour list comes from DefaultColors using the static MyKeyboardApplication.mContext at the
     * time of the call.
     */
    public void removeTheme() {
        indexBackground = -1;
        hasImage = false;
        indexKeyColor = -1;
        indexKeyLabelColor = -1;
        indexKeyShape = -1;
        transparency = -1;
        top_transparancy = 0;
        indexFuncKeyLabelColor = -1;
        topBarColor = -1;
        topMenuColor = -1;
        description = null;
        isDeleted = true;

        bg_color = 0;
        font_color = 0;
        key_color = 0;
        func_font_color = 0;
        led_effect_type = 0;
        led_effect_speed = 20;
        led_effect_color_range = 50;
        led_effect_angle = 0;
        led_effect_mode = Shader.TileMode.MIRROR;
        al_rbg_colors = DefaultColors.getDefaultColors(MyKeyboardApplication.mContext);
    }


    /**
     * Only the background, image flag, key colour, key shape and transparency change here; label
     * colours, explicit colours and LED settings keep their values. enableTheme then stores the
     * description and marks the slot live.
     */
    public void updateTheme(int indexBackground, boolean hasImage, int indexKeyColor, int indexKeyShape, int transparency, JKInstalledThemeDescription description) {
        this.indexBackground = indexBackground;
        this.hasImage = hasImage;
        this.indexKeyColor = indexKeyColor;
        this.indexKeyShape = indexKeyShape;
        this.transparency = transparency;

        enableTheme(description);
    }
}
