package krk.joker.jokerkeyboard;

/**
 * Styleables that the keyboard's panels read from a theme's styles.
 */
public final class AppSettings {
    private AppSettings() {
    }

    public static final class KeyboardStyleables {
        private KeyboardStyleables() {
        }

        /** Index 0: the panel background colour, index 1: the content colour. */
        public static final int[] SETTING_PALETTE_VIEW = R.styleable.SettingPaletteView;
        public static final int[] SettingPaletteView = SETTING_PALETTE_VIEW;
        public static final int[] SETTING_PALETTE_ATTRS = SETTING_PALETTE_VIEW;
    }
}
