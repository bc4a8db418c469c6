package krk.joker.jokerkeyboard.quicktext.emoji;

import android.content.Context;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.emoji.JKQuickTextKey;

/**
 * The first emoji tab, the recent emojis: its emojis come from the recent store, not from a
 * popup keyboard, so it names none (-1 keeps the key from reading popup lists).
 */
public class DefaultEmojiKey extends JKQuickTextKey {
    public final EmojiRecentStore store;

    public DefaultEmojiKey(Context context, EmojiRecentStore store) {
        super(context, context, "quick_text_recent", context.getString(R.string.melons_recent_record), -1, 0, 0, 0,
                R.drawable.ic_quick_text_recent, R.drawable.ic_quick_text_recent, true, "", 0);
        this.store = store;
    }
}
