package krk.joker.jokerkeyboard.diy;

import krk.joker.jokerkeyboard.diy.models.JKThemeSaveTmpModel;

/**
 * The settings of the DIY theme being edited, under the name the sound loader records the chosen
 * sound in. It is the same object as {@link DiyConstants#themeSettings}, so a sound chosen here is
 * the one the save step copies into the theme.
 */
public final class DiySettings {

    public static JKThemeSaveTmpModel current = DiyConstants.themeSettings;

    private DiySettings() {
    }
}
