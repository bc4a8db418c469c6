/*
 * Serves a sticker pack through StickerContentProvider and checks its metadata and stickers
 * queries, its file access and how it reads a downloaded pack folder. setUp registers the provider
 * under its authority. Under AppPaths' pack path it writes a contents.json describing one pack,
 * 1000, and puts a three-byte 42.webp in that pack's folder. initFromPath on the provider's static
 * instance loads a pack from a folder, and each test that queries calls it first.
 */
package krk.joker.jokerkeyboard.whatsstk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import krk.joker.jokerkeyboard.AppPaths;

@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {

    private ContentResolver resolver;
    private File dir;

    @Before
    public void setUp() throws IOException {
        Robolectric.setupContentProvider(StickerContentProvider.class, StickerContentProvider.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        dir = new File(AppPaths.getPackPath());
        new File(dir, "1000").mkdirs();
        // the editor's line edits can leave a trailing comma in the stickers list
        try (FileWriter writer = new FileWriter(new File(dir, "contents.json"))) {
            // A strict JSON parser would reject the comma before the closing bracket, so the
            // provider's reader has to accept it.
            writer.write("{\"android_play_store_link\": \"\", \"sticker_packs\": [{\n\"identifier\": \"1000\",\n"
                    + "\"name\": \"My Stickers\",\n\"publisher\": \"me\",\n\"tray_image_file\": \"tray.png\",\n"
                    + "\"stickers\": [\n{\n\"image_file\": \"42.webp\", \"emojis\": [\"a\", \"b\"]\n},\n]\n}]}");
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "1000/42.webp"))) {
            out.write(new byte[]{1, 2, 3});
        }
    }

    private static Uri uri(String path) {
        return Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/" + path);
    }

    @Test
    public void ownPackIsServedAsMetadataAndStickers() throws Exception {
        StickerPack pack = StickerContentProvider.instance.initFromPath(dir.getPath());
        assertEquals("1000", pack.getIdentifier());
        assertEquals("My Stickers", pack.getName());

        try (Cursor metadata = resolver.query(uri("metadata"), null, null, null, null)) {
            assertEquals(1, metadata.getCount());
            metadata.moveToFirst();
            assertEquals("1000", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("tray.png", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = resolver.query(uri("stickers/1000"), null, null, null, null)) {
            assertEquals(1, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("42.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            // The emojis array ["a", "b"] comes back as one comma-joined column.
            assertEquals("a,b", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
        }
    }

    @Test
    public void fileOutsideThePackListIsNotServed() throws Exception {
        StickerContentProvider.instance.initFromPath(dir.getPath());
        try {
            // %2F is an encoded slash, so the segment decodes to ../../contents.json. A file the
            // pack does not list must give FileNotFoundException instead of being opened.
            resolver.openAssetFileDescriptor(uri("stickers_asset/1000/..%2F..%2Fcontents.json"), "r");
            fail("a file the pack doesn't list was served");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void downloadedPackFolderIsOnePackOfItsWebpFiles() throws Exception {
        File folder = new File(AppPaths.getStickerDir(), "stk_pack_a");
        folder.mkdirs();
        new File(folder, "2.webp").createNewFile();
        new File(folder, "1.webp").createNewFile();
        new File(folder, "icon.png").createNewFile();

        // This folder has no contents.json, so the pack comes from the folder itself: the folder
        // name is the identifier and icon.png is the tray image.
        StickerPack pack = StickerContentProvider.instance.initFromPath(folder.getPath());

        assertEquals("stk_pack_a", pack.getIdentifier());
        assertEquals("icon.png", pack.getTrayImageFile());
        // Only the two .webp files become stickers, and 1.webp must come first even though 2.webp
        // was created first.
        assertEquals(2, pack.getStickers().size());
        assertEquals("1.webp", pack.getStickers().get(0).getImageFileName());
    }

    @Test
    public void packIsNotAddedWithoutWhatsApp() {
        // Robolectric installs no other apps, so the check finds no WhatsApp and reports false.
        assertFalse(WhatsAppUtils.isPackAdded(RuntimeEnvironment.getApplication(), "1000"));
    }
}
