/*
 * Resolves which font and label colours the keyboard draws with, from the key colours, key label
 * colours, functional label colours, key shape and background. The font getters choose among base,
 * light and dark font colours. When the key shape hides its background, the background's colours
 * are used. Otherwise light-background keys use the key's light font for normal text and dark for
 * pressed, and dark-background keys the reverse. Every getter dereferences its component objects,
 * so those must be set before any getter is called.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.graphics.Shader;

import java.io.Serializable;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.diy_simple.shape.JKCustomKeyShape;

public class JKCustomThemeScheme implements Serializable {
    public JKCustomKeyColors keyColor;
    public JKCustomKeyLabelColors keyLabelColor;
    public JKCustomFuncKeyLabelColors keyFuncLabelColor;
    public JKCustomKeyShape keyShape;
    public JKCustomBackground background;
    public int transparency;
    public int top_transparency;
    /**
     * At 70 or above, normal and functional text use the background's base font colour, as if keys
     * had no background. Example: visible light keys at transparency 80 make getNormalFont return
     * background.baseFontColor, while at 60 it returns keyColor.lightFontColor.
     */
    private static final int TRANSPARENCY_VISIBLE = 70;

    public int topColor, topMenuColor, led_effect_angle, led_effect_speed, led_effect_type, led_effect_color_range;
    public ArrayList<Integer> al_rbg_colors;
    public Shader.TileMode led_effect_mode;

    public int getFuncLabelColor() {
        return keyFuncLabelColor.baseColor;
    }

    public int getFunctionalFont() {
        if (!keyShape.backgroundVisible || transparency >= TRANSPARENCY_VISIBLE) {
            return background.baseFontColor;
        } else {
            return keyColor.baseFontColor;
        }
    }

    public int getLabelColor() {
        return keyLabelColor.baseColor;
    }

    /**
     * Unlike getNormalFont, this ignores transparency, so high transparency still gives key font
     * colours here.
     */
    public int getMoreNormalFont() {
        if (!keyShape.backgroundVisible) {
            return background.lightFontColor;
        } else if (keyShape.backgroundLight) {
            return keyColor.lightFontColor;
        } else {
            return keyColor.darkFontColor;
        }
    }

    public int getMorePressedFont() {
        if (!keyShape.backgroundVisible) {
            return background.lightFontColor;
        } else if (keyShape.backgroundLight) {
            return keyColor.darkFontColor;
        } else {
            return keyColor.lightFontColor;
        }
    }

    public int getNormalFont() {
        if (!keyShape.backgroundVisible || transparency >= TRANSPARENCY_VISIBLE) {
            return background.baseFontColor;
        } else if (keyShape.backgroundLight) {
            return keyColor.lightFontColor;
        } else {
            return keyColor.darkFontColor;
        }
    }

    public int getPopupFont() {
        return background.lightFontColor;
    }

    public int getPressedFont() {
        if (!keyShape.backgroundVisible) {
            return background.baseFontColor;
        } else if (keyShape.backgroundLight) {
            return keyColor.darkFontColor;
        } else {
            return keyColor.lightFontColor;
        }
    }
}
