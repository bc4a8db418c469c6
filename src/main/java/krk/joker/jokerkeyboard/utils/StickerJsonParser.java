package krk.joker.jokerkeyboard.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import joker.jokerkeyboard.ui.sticker.StickerPack;

/**
 * Reads the content server's answer to a sticker version check (stickerpack/versions/): a JSON
 * array of packs, each in the package.json shape that {@link StickerPackParser} reads.
 */
public class StickerJsonParser {

    /**
     * Returns the packs in the array; an answer that is not an array gives an empty list, and an
     * entry that is not a pack is left out.
     */
    public static List<StickerPack> parseStickerPacks(String json) {
        List<StickerPack> packs = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                try {
                    packs.add(StickerPackParser.parse(array.getJSONObject(i)));
                } catch (JSONException e) {
                    Logger.e("StickerJsonParser", "bad pack " + i + ": " + e.getMessage());
                }
            }
        } catch (JSONException e) {
            Logger.e("StickerJsonParser", "bad pack list: " + e.getMessage());
        }
        return packs;
    }
}
