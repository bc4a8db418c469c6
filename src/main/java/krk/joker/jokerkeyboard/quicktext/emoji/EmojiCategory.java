package krk.joker.jokerkeyboard.quicktext.emoji;

import java.util.List;

/**
 * One cell of an emoji page: the text it types, the drawables it shows instead of the text (null
 * for a text emoji), and the variants its long press opens.
 */
public class EmojiCategory {
    /** 1 when the cell has variants to open on long press, 0 otherwise. */
    public int popupFlag;
    private final CharSequence text;
    private final List<String> imageNames;
    private final String key;

    /**
     * key holds the variants separated by spaces; null or empty when there are none.
     */
    public EmojiCategory(CharSequence text, List<String> imageNames, String key) {
        this.text = text;
        this.imageNames = imageNames;
        this.key = key;
        this.popupFlag = key == null || key.trim().isEmpty() ? 0 : 1;
    }

    public CharSequence getText() {
        return text;
    }

    /** Drawable names in the emoji's package; null for a text emoji. */
    public List<String> getImageNames() {
        return imageNames;
    }

    /** The variants, separated by spaces; read by {@link EmojiLoader#loadPopupEmojis}. */
    public String getKey() {
        return key;
    }
}
