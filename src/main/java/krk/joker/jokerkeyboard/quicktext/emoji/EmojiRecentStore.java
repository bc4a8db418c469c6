package krk.joker.jokerkeyboard.quicktext.emoji;

import android.content.SharedPreferences;

import krk.joker.jokerkeyboard.quicktext.RecentList;

/**
 * The emojis used last, as "text TAB image name" (a single space for a text emoji), under the key
 * that choosing another emoji theme clears.
 */
public class EmojiRecentStore extends RecentList {
    public EmojiRecentStore(SharedPreferences preferences) {
        super(preferences, "HistoryQuickTextKey_encoded_history_key");
    }

    /** The key is the emoji's text, which identifies it. */
    public void addRecent(String key, String text, String imageName) {
        addRecent(text + "\t" + imageName);
    }
}
