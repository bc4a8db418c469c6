/*
 * Serializable set of key colours: base, light and dark fill colours plus matching font colours.
 * JKCustomThemeScheme picks among the font colours depending on the key shape and transparency.
 * The copy constructor copies all six ints, so the copy can change without affecting the source.
 */
package krk.joker.jokerkeyboard.diy_simple;

import java.io.Serializable;

public class JKCustomKeyColors implements Serializable {

    public int baseColor;
    public int lightColor;
    public int darkColor;

    public int baseFontColor;
    public int lightFontColor;
    public int darkFontColor;

    public JKCustomKeyColors(int baseColor, int lightColor, int darkColor, int baseFontColor,
            int lightFontColor, int darkFontColor) {
        this.baseColor = baseColor;
        this.lightColor = lightColor;
        this.darkColor = darkColor;

        this.baseFontColor = baseFontColor;
        this.lightFontColor = lightFontColor;
        this.darkFontColor = darkFontColor;

    }

    public JKCustomKeyColors(JKCustomKeyColors other) {
        this.baseColor = other.baseColor;
        this.lightColor = other.lightColor;
        this.darkColor = other.darkColor;

        this.baseFontColor = other.baseFontColor;
        this.lightFontColor = other.lightFontColor;
        this.darkFontColor = other.darkFontColor;
    }
}
