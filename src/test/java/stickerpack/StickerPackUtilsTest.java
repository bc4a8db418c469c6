/*
 * Loads the personal sticker pack 1000 from contents.json in AppPaths' stickers folder into
 * StickerPackUtils' static packs map. The map is keyed by pack identifier, and each sticker is
 * stored as a file path.
 */
package stickerpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import krk.joker.jokerkeyboard.AppPaths;

@RunWith(RobolectricTestRunner.class)
public class StickerPackUtilsTest {

    @Test
    public void readsPackStickersIncludingALineEditedEntry() throws IOException {
        File dir = new File(AppPaths.getStickersDir());
        dir.mkdirs();
        // the editor inserts "{", "image_file", "}," after the stickers line, which can leave a
        // trailing comma
        try (FileWriter writer = new FileWriter(new File(dir, "contents.json"))) {
            writer.write("{\"sticker_packs\": [{\n\"identifier\": \"1000\",\n\"stickers\": [\n{\n"
                    + "\"image_file\": \"42.webp\"\n},\n]\n}]}");
        }

        StickerPackUtils.init(RuntimeEnvironment.getApplication());

        // The trailing comma adds no empty entry, so exactly one sticker is read.
        assertEquals(1, StickerPackUtils.packs.get("1000").size());
        assertTrue(StickerPackUtils.packs.get("1000").get(0).endsWith("custom_stickers/1000/42.webp"));
    }

    @Test
    public void noContentsFileLeavesAnEmptyPersonalPack() {
        new File(AppPaths.getStickersDir(), "contents.json").delete();
        StickerPackUtils.loadPacks(RuntimeEnvironment.getApplication());
        // With no contents file, key 1000 is still in the map with an empty list rather than
        // missing.
        assertTrue(StickerPackUtils.packs.get("1000").isEmpty());
    }
}
