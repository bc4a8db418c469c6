package krk.joker.jokerkeyboard.quicktext.gif;

import android.content.SharedPreferences;

import krk.joker.jokerkeyboard.quicktext.RecentList;

/** The GIFs sent last (their URLs), newest first. */
public class GifRecentStore extends RecentList {
    public GifRecentStore(SharedPreferences preferences) {
        super(preferences, "gif_recent_list");
    }
}
