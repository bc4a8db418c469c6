package krk.joker.jokerkeyboard.text_sticker;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.diy.NetworkUtils;

/** One text sticker style: a font file of the fonts folder, a text colour and an outline colour. */
public class TextStickerItem {
    public String fontFile;
    public String textColor;
    public String strokeColor;

    public TextStickerItem(String fontFile, String textColor, String strokeColor) {
        this.fontFile = fontFile;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
    }

    public String getFontFile() {
        return fontFile;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    /**
     * The styles offered for a word: each chosen font with each chosen colour (an outline that
     * stands out from it), at most {@link TextStickerConfig#maxStickerLength} of them.
     */
    public static ArrayList<TextStickerItem> loadStyles(Context context, List<String> fonts, List<String> colors) {
        ArrayList<TextStickerItem> styles = new ArrayList<>();
        for (String font : fonts) {
            for (String color : colors) {
                if (styles.size() == TextStickerConfig.maxStickerLength) {
                    return styles;
                }
                styles.add(new TextStickerItem(font, color, NetworkUtils.isDarkColor(Color.parseColor(color)) ? "#FFFFFFFF" : "#FF000000"));
            }
        }
        return styles;
    }
}
