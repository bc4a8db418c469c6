/*
 * Holds one saved diy theme in a single object: the superclass's empty constructor runs first,
 * then each argument is copied into the field of the same name, whether inherited or declared
 * here.
 */
package krk.joker.jokerkeyboard.diy.models;

import android.content.Context;

/**
 * The settings of a diy theme as it is saved: the editor's settings (see
 * {@link JKThemeSaveTmpModel}) plus the theme's kind, whether it was made in the diy editor, the
 * live preview colour and the key sound volume.
 */
public class JKThemeSaveModel extends JKThemeSaveTmpModel {
    public boolean isDiy;
    /**
     * The "" default never survives construction, because the only constructor assigns themeType,
     * possibly to null.
     */
    public String themeType = "";
    public int livePreviewColor;
    public float soundVolume;

    /**
     * Arguments are stored as given, with no checks; a null string replaces its field's
     * empty-string default. Inherited fields with no argument keep the superclass defaults:
     * SparkleTrans, AnimationTrans and FallingTrans stay 255, hintColor, keyboardHeight and the
     * led values stay 0, and al_rgb_colors stays an empty list. The argument order differs from
     * the superclass's full constructor, so match positions carefully.
     */
    public JKThemeSaveModel(Context context, String name, String itemPath, boolean isDiy, String themeType,
                            String packName, int textColor, int preview_color, String fontPath,
                            boolean isPreviewColorChange, boolean menu_color_check_save, boolean text_shadow,
                            boolean effect_on, int livePreviewColor, int menu_color_final, String bgPath,
                            String selectedSountID, int effect_pos, int suggestiontextsize,
                            float text_shadow_value, String keyboard_gif_bigPreview,
                            String keyboard_gif_smallPreview, String gif_bg_image, String effect_path,
                            String sparkle, String animation, String falling, int KeyTrans, int TopTrans,
                            float soundVolume, boolean prevEnable, int popTextColor, String effect_new_path) {
        this.name = name;
        this.itemPath = itemPath;
        this.isDiy = isDiy;
        this.themeType = themeType;
        this.packName = packName;
        this.textColor = textColor;
        this.preview_color = preview_color;
        this.fontPath = fontPath;
        this.isPreviewColorChange = isPreviewColorChange;
        this.menu_color_check_save = menu_color_check_save;
        this.text_shadow = text_shadow;
        this.effect_on = effect_on;
        this.livePreviewColor = livePreviewColor;
        this.menu_color_final = menu_color_final;
        this.bgPath = bgPath;
        this.selectedSountID = selectedSountID;
        this.effect_pos = effect_pos;
        this.suggestiontextsize = suggestiontextsize;
        this.text_shadow_value = text_shadow_value;
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
        this.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
        this.gif_bg_image = gif_bg_image;
        this.effect_path = effect_path;
        this.sparkle = sparkle;
        this.animation = animation;
        this.falling = falling;
        this.KeyTrans = KeyTrans;
        this.TopTrans = TopTrans;
        this.soundVolume = soundVolume;
        this.prevEnable = prevEnable;
        this.popTextColor = popTextColor;
        this.effect_new_path = effect_new_path;
    }
}
