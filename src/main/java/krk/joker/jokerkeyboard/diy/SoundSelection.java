package krk.joker.jokerkeyboard.diy;

import krk.joker.jokerkeyboard.diy.models.JKThemeSaveTmpModel;

/**
 * The DIY theme's current key sound, read when a saved theme restores the keypress sound. Same
 * object as {@link DiyConstants#themeSettings}, where the sound page and loadSound store it.
 */
public final class SoundSelection {

    public static JKThemeSaveTmpModel current = DiyConstants.themeSettings;

    private SoundSelection() {
    }
}
