package krk.joker.jokerkeyboard.diy;

/**
 * Sizes the keyboard view works out and the DIY screens draw with.
 */
public final class DiyConfig {
    /** Text size of the language name on the space bar, set by the keyboard view for its keyboard. */
    public static float spacebarLanguageTextSize;

    private DiyConfig() {
    }
}
