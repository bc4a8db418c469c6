/*
 * Passes RecentList the given preferences and the key kaomoji_recent_list; storing and ordering
 * are done in RecentList.
 */
package krk.joker.jokerkeyboard.quicktext.kaomoji;

import android.content.SharedPreferences;

import krk.joker.jokerkeyboard.quicktext.RecentList;

/** The kaomojis used last, newest first. */
public class KaomojiRecentStore extends RecentList {
    public KaomojiRecentStore(SharedPreferences preferences) {
        super(preferences, "kaomoji_recent_list");
    }
}
