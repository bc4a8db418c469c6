package krk.joker.jokerkeyboard.quicktext;

import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.List;

import krk.joker.jokerkeyboard.diy.NetworkUtils;

/**
 * What was used last on a quick-text page, newest first, kept in the preferences under one key as
 * a JSON array. Using an entry again moves it to the front; past {@link #MAX_SIZE} the oldest goes.
 */
public class RecentList {
    public static final int MAX_SIZE = 30;
    private final SharedPreferences preferences;
    private final String key;

    public RecentList(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public List<String> getRecents() {
        return NetworkUtils.getStringList(preferences, key);
    }

    public void addRecent(String entry) {
        List<String> recents = getRecents();
        recents.remove(entry);
        recents.add(0, entry);
        while (recents.size() > MAX_SIZE) {
            recents.remove(recents.size() - 1);
        }
        preferences.edit().putString(key, new JSONArray(recents).toString()).apply();
    }
}
