package krk.joker.jokerkeyboard.fancy_fonts;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoolFontsTest {
    @Test
    public void lettersAndDigitsChangeOnlyWhereTheFontHasThem() {
        // full-width: letters and digits; circled: letters only; the rest stays as typed
        assertEquals("\uFF21\uFF42\uFF11!", CoolFonts.convert("cool_font_wide", "Ab1!"));
        assertEquals("\u24B6\u24D11!", CoolFonts.convert("cool_font_circle", "Ab1!"));
        assertEquals("Ab1!", CoolFonts.convert(CoolFonts.DEFAULT, "Ab1!"));
        assertEquals("Ab1!", CoolFonts.convert("no such font", "Ab1!"));
    }
}
