/*
 * Tests the store's sticker pack detail screen under Robolectric. storePack builds a pack whose
 * zip sits on the content server, and open starts the screen through its own start method. The
 * tests press download, share and the button that offers the pack to the messaging app, polling
 * with idleUntil until background work shows on screen. Downloads land under
 * StickerFileUtils.getBaseDir, and stickers are read back through StickerContentProvider.
 */
package joker.jokerkeyboard.ui.sticker;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import contentserver.ContentServer;

import java.io.File;

import krk.joker.jokerkeyboard.utils.StickerFileUtils;
import krk.joker.jokerkeyboard.whatsstk.StickerContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JKStickerDetailActivity2Test {

    /**
     * FileProvider keeps each authority's folders in a static cache, and every test has its own
     * temporary folders (a phone's process has one set): the cache is cleared before each test
     * that hands out files.
     */
    @org.junit.Before
    public void setUp() throws Exception {
        resetFileProviderRoots();
    }

    /**
     * sCache is a private static map in FileProvider. Reflection makes it reachable, and get(null)
     * works because the field is static. The method is public and static so other test classes can
     * clear the cache too.
     */
    public static void resetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The store's pack of that name on the content stand-in, as StickerFragment reads it from the server's list. */
    public static StickerPackInfo storePack(Context context, String name) throws Exception {
        StickerPackInfo pack = new StickerPackInfo();
        pack.setName(name);
        // The pack's folder sits under the base directory and is named after the pack.
        pack.setPath(StickerFileUtils.getBaseDir() + "/" + name);
        // The zip lies at stk/<name>.zip under the server's base URL for this context.
        pack.setZipUrl(ContentServer.writeBaseUrl(context) + "stk/" + name + ".zip");
        // The total is two, as many rows as the provider query in the first test returns.
        pack.setTotal("2");
        return pack;
    }

    /** The pack's detail screen, opened as the store opens it. */
    public static JKStickerDetailActivity2 open(Context context, StickerPackInfo pack) {
        // start only sends the intent. The test takes that intent from the application's shadow
        // and builds the activity from it.
        JKStickerDetailActivity2.start(context, pack, 1, null);
        return Robolectric.buildActivity(JKStickerDetailActivity2.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void downloadsThePackAndOffersItToWhatsAppThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the provider under its authority so the resolver query at the end reaches it.
        Robolectric.setupContentProvider(StickerContentProvider.class, StickerContentProvider.AUTHORITY);
        StickerPackInfo pack = storePack(app, "stk_pack_a");
        final JKStickerDetailActivity2 detail = open(app, pack);
        // Before the download, the button that offers the pack is hidden.
        assertEquals(View.GONE, detail.whatsAppButton.getVisibility());

        detail.downloadButton.performClick();
        // idleUntil keeps polling until the button shows, which marks the end of the download and
        // unzip.
        idleUntil(() -> detail.whatsAppButton.getVisibility() == View.VISIBLE);
        // The zip unpacks into a folder of its own name inside the pack path, hence stk_pack_a
        // twice.
        assertTrue(new File(pack.getPath(), "stk_pack_a/1.webp").exists());

        detail.whatsAppButton.performClick();
        Intent offer = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", offer.getAction());
        assertEquals("stk_pack_a", offer.getStringExtra(JKStickerDetailActivity2.EXTRA_STICKER_PACK_ID));
        // The authority is taken from the intent's extra, so the query goes wherever the screen
        // pointed.
        Uri stickers = Uri.parse("content://" + offer.getStringExtra(JKStickerDetailActivity2.EXTRA_STICKER_PACK_AUTHORITY) + "/stickers/stk_pack_a");
        try (Cursor cursor = app.getContentResolver().query(stickers, null, null, null, null)) {
            assertEquals(2, cursor.getCount());
        }
    }

    @Test
    public void aPackThatIsNotDownloadedSharesItsPreviewAfterFetchingIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StickerPackInfo pack = storePack(app, "stk_pack_b");
        pack.setPreviewImage(ContentServer.writeBaseUrl(app) + "stk/stk_pack_b_preview.png");
        final JKStickerDetailActivity2 detail = open(app, pack);

        detail.shareButton.performClick();
        final Intent[] shared = new Intent[1];
        // A lambda can capture only effectively final locals, so the started intent is kept in a
        // one-element array.
        idleUntil(() -> (shared[0] = Shadows.shadowOf(detail).getNextStartedActivity()) != null);
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shared[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("sample_share.webp"));
    }

    @Test
    public void aScreenRestoredWithoutItsPackOpens() {
        // With the static pack set to null, the screen is built as if restored after its process
        // ended.
        JKStickerDetailActivity2.stickerPack = null;
        // The activity is built without an intent.
        JKStickerDetailActivity2 detail = Robolectric.buildActivity(JKStickerDetailActivity2.class).setup().get();
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aZipLeftByAnEarlierDownloadDoesNotBlockTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StickerPackInfo pack = storePack(app, "stk_pack_a");
        new File(StickerFileUtils.getBaseDir()).mkdirs();
        // Three bytes that are not a zip, left at the name the download writes to.
        java.nio.file.Files.write(new File(StickerFileUtils.getBaseDir(), "stk_pack_a.zip").toPath(), new byte[]{1, 2, 3});
        final JKStickerDetailActivity2 detail = open(app, pack);

        detail.downloadButton.performClick();
        idleUntil(() -> detail.whatsAppButton.getVisibility() == View.VISIBLE);
        assertTrue(new File(pack.getPath(), "stk_pack_a/1.webp").exists());
    }
}
