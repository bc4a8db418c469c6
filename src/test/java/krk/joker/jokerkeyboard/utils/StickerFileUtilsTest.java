/*
 * Installs a sticker pack by hand under StickerFileUtils' base folder, with a package.json and one
 * empty sticker file. It then checks that the pack reader, the keyboard's sticker loader and the
 * search index all see the pack. Finally it checks that deleting the pack removes both its folder
 * and its index entries.
 */
package krk.joker.jokerkeyboard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import joker.jokerkeyboard.ui.sticker.StickerAddOn;
import krk.joker.jokerkeyboard.quicktext.sticker.StickerLoader;
import krk.joker.jokerkeyboard.search.StickerSearchIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerFileUtilsTest {

    private static final String PACK_JSON = "{\"id\":7,\"name\":\"Cats\",\"version\":3,"
            + "\"tags\":[{\"id\":1,\"name\":\"cute\"}],"
            + "\"stickers\":[{\"id\":1,\"name\":\"1.webp\",\"description\":\"happy cat\",\"url\":\"http://x/1.webp\"}]}";

    @Test
    public void readsAnInstalledPackAndIndexesItsStickersForSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(StickerFileUtils.getStickerBaseDir(app), "7");
        new File(dir, "stickers").mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "package.json"))) {
            w.write(PACK_JSON);
        }
        new File(dir, "stickers/1.webp").createNewFile();

        StickerAddOn addOn = StickerFileUtils.readPackInfo(dir);
        assertEquals(7, addOn.getId());
        assertEquals(3, addOn.getCategory().getVersion());
        // The icon path is built from the pack folder even though no icon.png was written.
        assertEquals(dir.getPath() + "/icon.png", addOn.getIconPath());
        assertTrue(StickerFileUtils.isPackDownloaded(app, 7));

        // The keyboard's sticker panel reads the same folder.
        List<StickerAddOn> panel = StickerLoader.loadStickers(app);
        assertEquals(1, panel.size());
        assertEquals("1.webp", panel.get(0).getCategory().getStickers().get(0).getName());

        StickerSearchIndex.getInstance().updateBaseStickers();
        String index = new String(Files.readAllBytes(StickerSearchIndex.getIndexFile(app).toPath()), StandardCharsets.UTF_8);
        // Index lines are tab-separated: the word happy from the description points at pack 7, id
        // 1 and the sticker's URL.
        assertTrue(index.contains("happy\t7\t1\thttp://x/1.webp"));
        // The tag name cute is indexed as well.
        assertTrue(index.contains("cute\t7\t1\t"));

        StickerFileUtils.deletePack(7);
        assertFalse(dir.exists());
        // After deletePack the index file still exists, but it is empty.
        assertEquals("", new String(Files.readAllBytes(StickerSearchIndex.getIndexFile(app).toPath()), StandardCharsets.UTF_8));
    }
}
