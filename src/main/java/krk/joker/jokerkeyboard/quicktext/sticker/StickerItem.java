/*
 * Row model for StickerAdapter; title rows store their text in path.
 */
package krk.joker.jokerkeyboard.quicktext.sticker;

public class StickerItem {
    public int viewType;
    public String path;
    public int code;
    public String label;
}
