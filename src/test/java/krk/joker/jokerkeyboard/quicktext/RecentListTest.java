/*
 * Checks the recent lists behind the quick-text panel. A reused entry moves to the front instead
 * of repeating, the oldest entry drops once RecentList.MAX_SIZE is passed, and an emoji recent
 * keeps an image name only when a real one was stored. Every store here reads and writes the test
 * application's default shared preferences.
 */
package krk.joker.jokerkeyboard.quicktext;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import krk.joker.jokerkeyboard.quicktext.emoji.EmojiLoader;
import krk.joker.jokerkeyboard.quicktext.emoji.EmojiRecentStore;
import krk.joker.jokerkeyboard.quicktext.kaomoji.KaomojiRecentStore;

@RunWith(RobolectricTestRunner.class)
public class RecentListTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void newestComesFirstAndAReusedOneMovesToTheFront() {
        KaomojiRecentStore store = new KaomojiRecentStore(prefs);
        store.addRecent("a");
        store.addRecent("b");
        store.addRecent("a");
        assertEquals(Arrays.asList("a", "b"), store.getRecents());
    }

    @Test
    public void theOldestGoesPastTheLimit() {
        KaomojiRecentStore store = new KaomojiRecentStore(prefs);
        // Adds MAX_SIZE + 1 entries, k0 up to kMAX_SIZE. With a limit of 20, for example, k0 is
        // dropped, k20 is first and k1 is last.
        for (int i = 0; i <= RecentList.MAX_SIZE; i++) {
            store.addRecent("k" + i);
        }
        List<String> recents = store.getRecents();
        assertEquals(RecentList.MAX_SIZE, recents.size());
        assertEquals("k" + RecentList.MAX_SIZE, recents.get(0));
        assertEquals("k1", recents.get(RecentList.MAX_SIZE - 1));
    }

    @Test
    public void recentEmojisKeepTheirImageAndTextEmojisHaveNone() {
        EmojiRecentStore store = new EmojiRecentStore(prefs);
        store.addRecent("x", "x", "emoji_x");
        // A blank image name must read back as null. The blank one was added last, so it sits at
        // index 0 and the earlier emoji_x sits at index 1.
        store.addRecent("😀", "😀", " ");
        assertEquals(null, EmojiLoader.loadRecent(null, store, "").get(0).getImageNames());
        assertEquals(Arrays.asList("emoji_x"), EmojiLoader.loadRecent(null, store, "").get(1).getImageNames());
    }
}
