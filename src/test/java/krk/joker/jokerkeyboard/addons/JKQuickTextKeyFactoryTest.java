/*
 * Robolectric tests of the quick-text key factory against the app's own package. One test checks
 * the single enabled key, its package and its first emoji page; the other checks that loading
 * twice keeps one page. getAllEmoji returns a list of pages, each a list of emoji categories.
 */
package krk.joker.jokerkeyboard.addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.addons.emoji.JKQuickTextKey;
import krk.joker.jokerkeyboard.addons.emoji.JKQuickTextKeyFactory;
import krk.joker.jokerkeyboard.quicktext.emoji.EmojiCategory;
import krk.joker.jokerkeyboard.quicktext.emoji.EmojiLoader;

@RunWith(RobolectricTestRunner.class)
public class JKQuickTextKeyFactoryTest {

    @Test
    public void loadsTheBuiltInKeyAndItsEmojis() {
        MyKeyboardApplication app = (MyKeyboardApplication) RuntimeEnvironment.getApplication();
        JKQuickTextKeyFactory factory = new JKQuickTextKeyFactory(app);

        List<JKQuickTextKey> keys = factory.getEnabledAddOns();
        assertEquals(1, keys.size());
        assertEquals("quick_text_smileys", keys.get(0).getId());
        assertEquals(app.getPackageName(), factory.getEnabledAddOnPkg());

        // Page 0 belongs to the single built-in key and holds eight entries.
        List<EmojiCategory> emojis = factory.getAllEmoji().get(0);
        assertEquals(8, emojis.size());
        assertEquals("😀", emojis.get(0).getText().toString());
        // The first entry is plain text with flag 0 and no image names.
        assertEquals(0, emojis.get(0).popupFlag);
        assertNull(emojis.get(0).getImageNames());

        EmojiCategory thumb = emojis.get(5);
        // The sixth entry carries flag 1, and its key loads five popup variants.
        assertEquals(1, thumb.popupFlag);
        assertEquals(5, EmojiLoader.loadPopupEmojis(app, thumb.getKey(), null).size());
    }

    @Test
    public void reloadingDoesNotDuplicateEmojiPages() {
        JKQuickTextKeyFactory factory = new JKQuickTextKeyFactory(RuntimeEnvironment.getApplication());
        // A second load must replace the pages rather than append to them, so the page count stays
        // at one.
        factory.loadData();
        factory.loadData();
        assertEquals(1, factory.getAllEmoji().size());
    }
}
