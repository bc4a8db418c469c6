package krk.joker.jokerkeyboard.whatsstk;

import java.util.List;

/**
 * One sticker of a {@link StickerPack}: its image file inside the pack's folder and the emojis it
 * stands for.
 */
public class Sticker {

    private final String imageFileName;
    private final List<String> emojis;

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public List<String> getEmojis() {
        return emojis;
    }
}
