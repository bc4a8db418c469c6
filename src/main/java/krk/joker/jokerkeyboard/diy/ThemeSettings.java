package krk.joker.jokerkeyboard.diy;

import krk.joker.jokerkeyboard.diy.models.JKThemeSaveTmpModel;

/**
 * Theme state the DIY preview reads while it plays an animation: the name of the online theme
 * being edited, the settings of the theme being made (the same object as
 * {@link DiyConstants#themeSettings}) and the alpha the animation view starts with.
 */
public final class ThemeSettings {

    /** Name of the online theme being edited, as stored under "onlineTheme". */
    public static String onlineTheme = "";

    public static JKThemeSaveTmpModel currentTheme = DiyConstants.themeSettings;

    /** Starting alpha of the animation view, 0 to 255: opaque until the transparency is set. */
    public static int animationAlpha = 255;

    private ThemeSettings() {
    }
}
