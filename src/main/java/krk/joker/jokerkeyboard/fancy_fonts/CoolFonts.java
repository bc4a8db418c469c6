package krk.joker.jokerkeyboard.fancy_fonts;

/**
 * The cool fonts: each one writes the Latin letters (and digits where it has them) as other
 * Unicode characters of the same letter. The name is what the settings keep
 * (AddOnFileWriter.setCoolFont); "cool_font_default" leaves text as typed.
 */
public final class CoolFonts {
    public static final String DEFAULT = "cool_font_default";

    /** name, first capital, first small letter, first digit (0 when it has none). */
    private static final Object[][] FONTS = {
            {DEFAULT, 0, 0, 0},
            {"cool_font_bold", 0x1D400, 0x1D41A, 0x1D7CE},
            {"cool_font_script", 0x1D4D0, 0x1D4EA, 0},
            {"cool_font_fraktur", 0x1D56C, 0x1D586, 0},
            {"cool_font_sans", 0x1D5D4, 0x1D5EE, 0x1D7EC},
            {"cool_font_mono", 0x1D670, 0x1D68A, 0x1D7F6},
            {"cool_font_wide", 0xFF21, 0xFF41, 0xFF10},
            {"cool_font_circle", 0x24B6, 0x24D0, 0},
    };

    private CoolFonts() {
    }

    public static String[] names() {
        String[] names = new String[FONTS.length];
        for (int i = 0; i < FONTS.length; i++) {
            names[i] = (String) FONTS[i][0];
        }
        return names;
    }

    /** The text in the named font; an unknown name, or a character the font lacks, stays as it is. */
    public static String convert(String fontName, String text) {
        Object[] font = null;
        for (Object[] f : FONTS) {
            if (f[0].equals(fontName)) {
                font = f;
            }
        }
        if (font == null || (int) font[1] == 0) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            if (c >= 'A' && c <= 'Z') {
                out.appendCodePoint((int) font[1] + c - 'A');
            } else if (c >= 'a' && c <= 'z') {
                out.appendCodePoint((int) font[2] + c - 'a');
            } else if (c >= '0' && c <= '9' && (int) font[3] != 0) {
                out.appendCodePoint((int) font[3] + c - '0');
            } else {
                out.appendCodePoint(c);
            }
        }
        return out.toString();
    }
}
