package krk.joker.jokerkeyboard.diy_simple;

/**
 * Applies the key transparency of the simple theme editor to the scheme being edited.
 */
public class KeyTransparencyHelper {

    /** Key transparency in percent: from 70 on the keys count as see-through for the fonts. */
    public static void applyTransparency(int percent) {
        KeyboardPreferences.getInstance().getThemeModel().transparency = percent;
    }
}
