package joker.jokerkeyboard.ui.sticker;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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

    public static void resetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void downloadsThePackAndOffersItToWhatsAppThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = ContentServer.writeBaseUrl(app);
        Robolectric.setupContentProvider(StickerContentProvider.class, StickerContentProvider.AUTHORITY);
        // as StickerFragment reads the pack from the server's list
        StickerPackInfo pack = new StickerPackInfo();
        pack.setName("stk_pack_a");
        pack.setPath(StickerFileUtils.getBaseDir() + "/stk_pack_a");
        pack.setZipUrl(base + "stk/stk_pack_a.zip");
        pack.setTotal("2");
        JKStickerDetailActivity2.start(app, pack, 1, null);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        final JKStickerDetailActivity2 detail = Robolectric.buildActivity(JKStickerDetailActivity2.class, started).setup().get();
        assertEquals(View.GONE, detail.whatsAppButton.getVisibility());

        detail.downloadButton.performClick();
        idleUntil(() -> detail.whatsAppButton.getVisibility() == View.VISIBLE);
        assertTrue(new File(pack.getPath(), "stk_pack_a/1.webp").exists());

        detail.whatsAppButton.performClick();
        Intent offer = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", offer.getAction());
        assertEquals("stk_pack_a", offer.getStringExtra(JKStickerDetailActivity2.EXTRA_STICKER_PACK_ID));
        Uri stickers = Uri.parse("content://" + offer.getStringExtra(JKStickerDetailActivity2.EXTRA_STICKER_PACK_AUTHORITY) + "/stickers/stk_pack_a");
        try (Cursor cursor = app.getContentResolver().query(stickers, null, null, null, null)) {
            assertEquals(2, cursor.getCount());
        }
    }

    @Test
    public void aPackThatIsNotDownloadedSharesItsPreviewAfterFetchingIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = ContentServer.writeBaseUrl(app);
        StickerPackInfo pack = new StickerPackInfo();
        pack.setName("stk_pack_b");
        pack.setPath(StickerFileUtils.getBaseDir() + "/stk_pack_b");
        pack.setZipUrl(base + "stk/stk_pack_b.zip");
        pack.setPreviewImage(base + "stk/stk_pack_b_preview.png");
        pack.setTotal("2");
        JKStickerDetailActivity2.start(app, pack, 1, null);
        final JKStickerDetailActivity2 detail = Robolectric.buildActivity(JKStickerDetailActivity2.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();

        detail.shareButton.performClick();
        final Intent[] shared = new Intent[1];
        idleUntil(() -> (shared[0] = Shadows.shadowOf(detail).getNextStartedActivity()) != null);
        Intent send = shared[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("sample_share.webp"));
    }
}
