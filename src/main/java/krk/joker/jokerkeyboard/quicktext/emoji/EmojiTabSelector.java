package krk.joker.jokerkeyboard.quicktext.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;

import krk.joker.jokerkeyboard.addons.AddOn;

/** Remembers which emoji tab was shown last, by its key's id. */
public class EmojiTabSelector {
    private static final String KEY = "quick_text_selected_emoji_tab";
    private final SharedPreferences preferences;

    public EmojiTabSelector(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveSelected(CharSequence id) {
        preferences.edit().putString(KEY, id.toString()).apply();
    }

    /** The position of the saved key among the keys; 0 (the recent tab) when it isn't there. */
    public int getSelectedPosition(List<? extends AddOn> keys) {
        String id = preferences.getString(KEY, null);
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).getId().toString().equals(id)) {
                return i;
            }
        }
        return 0;
    }
}
