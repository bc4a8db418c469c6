/*
 * Turns a simple editor scheme into the JKKeyboardThemeResources the preview keyboard reads.
 * create derives the key colours and shape drawables, then copies the top bar, popup, background,
 * transparency and LED fields over. The two private helpers build state-aware drawables and colour
 * lists. Each pressed entry is registered before the default entry, so a pressed key shows its
 * pressed look.
 */
package krk.joker.jokerkeyboard.diy_simple.keyboard_view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources;
import krk.joker.jokerkeyboard.diy_simple.JKCustomThemeScheme;
import krk.joker.jokerkeyboard.diy_simple.shape.JKCustomKeyShape;

/**
 * Builds the keyboard resources the preview keyboard is drawn with from a simple editor scheme:
 * key backgrounds in the key shape and colours, label colours, top bar, key preview popup,
 * background and the LED settings.
 */
public class ThemeResourcesFactory {
    private static final int[] PRESSED = {android.R.attr.state_pressed};

    public static JKKeyboardThemeResources create(Context context, JKCustomThemeScheme scheme) {
        JKKeyboardThemeResources res = new JKKeyboardThemeResources();
        JKCustomKeyShape shape = scheme.keyShape;
        // Keys are drawn as 48dp squares. At density 2.0 this gives 96 px, and a ROUNDED shape
        // then gets a corner radius of 16 px.
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        // Light shapes show the light key colour at rest and the dark one when pressed; dark
        // shapes swap the two.
        int normal = shape.backgroundLight ? scheme.keyColor.lightColor : scheme.keyColor.darkColor;
        int pressed = shape.backgroundLight ? scheme.keyColor.darkColor : scheme.keyColor.lightColor;
        // The label colour doubles as the border colour, so bordered shapes are outlined in the
        // same colour as their letters.
        res.keyBackground.normal = keyBackground(shape, normal, pressed, scheme.getLabelColor(), height);
        // noPreview keys fill with the key colour's base shade and take the function label colour
        // for their border.
        res.keyBackground.noPreview = keyBackground(shape, scheme.keyColor.baseColor, pressed, scheme.getFuncLabelColor(), height);
        res.keyBackground.space = keyBackground(shape, normal, pressed, scheme.getLabelColor(), height);
        res.keyLabel.normal = labelColors(scheme.getLabelColor(), scheme.getPressedFont());
        res.keyLabel.noPreview = labelColors(scheme.getFuncLabelColor(), scheme.getPressedFont());
        res.topbar.background = new ColorDrawable(scheme.topColor);
        res.topbar.topbarTextColor = scheme.getLabelColor();
        res.topbar.topbarFunctionsColor = scheme.topMenuColor;
        res.isMenuColorApply = true;
        res.keyPreview.background = new ColorDrawable(scheme.background.lightColor);
        res.keyPreview.labelColor = scheme.getPopupFont();
        res.keyboardBackground = scheme.background.getBackground();
        // Plain colour is applied only when the background is not an image.
        res.isBgColorApply = !scheme.background.isBackgroundImage();
        res.bg_color = scheme.background.baseColor;
        // Turns the transparency percent into an opaque alpha. 0 gives 255, and 30 gives
        // (70*255)/100 = 178 in integer division.
        res.KeyTrans = ((100 - scheme.transparency) * 255) / 100;
        // Copied without conversion, unlike KeyTrans.
        res.TopTrans = scheme.top_transparency;
        res.isRgbEditable = true;
        res.led_type = scheme.led_effect_type;
        // A null mode leaves the value that the new resources object started with.
        if (scheme.led_effect_mode != null) {
            res.led_mode = scheme.led_effect_mode;
        }
        res.led_speed = scheme.led_effect_speed;
        res.led_color_range = scheme.led_effect_color_range;
        res.led_angle = scheme.led_effect_angle;
        // The scheme's colours are appended to the resources' own list rather than replacing it.
        if (scheme.al_rbg_colors != null) {
            res.al_rgb_colors.addAll(scheme.al_rbg_colors);
        }
        return res;
    }

    private static Drawable keyBackground(JKCustomKeyShape shape, int normal, int pressed, int border, int height) {
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable pressedDrawable = shape.createDrawable(pressed, border, height, height);
        GradientDrawable normalDrawable = shape.createDrawable(normal, border, height, height);
        // StateListDrawable uses the first state that matches. The empty set matches every state,
        // so adding it first would hide the pressed drawable.
        drawable.addState(PRESSED, pressedDrawable);
        drawable.addState(new int[0], normalDrawable);
        return drawable;
    }

    private static ColorStateList labelColors(int normal, int pressed) {
        // The order is the same as in keyBackground: the pressed entry comes first, and the empty
        // set catches every other state.
        return new ColorStateList(new int[][]{PRESSED, new int[0]}, new int[]{pressed, normal});
    }
}
