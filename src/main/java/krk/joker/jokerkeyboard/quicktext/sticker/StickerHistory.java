/*
 * Keeps up to eight recently sent stickers in SharedPreferences as one comma-joined string of
 * code, label and path triples, newest last. The constructor and getItems parse that string into
 * an internal list; add edits that list and writes it back.
 */
package krk.joker.jokerkeyboard.quicktext.sticker;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.content.SharedPreferencesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerHistory {
    private static final String HISTORY_TAG = "StickerHistoryRecords";
    private final SharedPreferences prefs;
    /**
     * getItems returns a read-only view of this list, so later add or getItems calls change what
     * callers see.
     */
    private final List<HistoryItem> items = new ArrayList<>(8);

    public StickerHistory(SharedPreferences prefs) {
        this.prefs = prefs;
        String history = prefs.getString("sticker_history_key", "");
        if (!TextUtils.isEmpty(history)) {
            parseRecords(history, items);
        }
    }

    private static void parseRecords(String history, List<HistoryItem> items) {
        String[] parts = history.split(",");
        // Records are triples of code, label and path; an incomplete trailing triple is dropped
        // and at most 8 are read. A non-numeric code ends reading, and a comma inside a label or
        // path shifts every later field.
        for (int i = 0; i + 2 < parts.length && items.size() < 8; i += 3) {
            int code;
            try {
                code = Integer.valueOf(parts[i]);
            } catch (NumberFormatException e) {
                break;
            }
            String label = parts[i + 1];
            String path = parts[i + 2];
            items.add(new HistoryItem(label, code, path));
        }
    }

    /**
     * Each record ends with a comma, e.g. "12,smile,/a.webp,"; String.split drops the trailing
     * empty field when read back.
     */
    private static String serialize(List<HistoryItem> items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            HistoryItem record = items.get(i);
            sb.append(record.code);
            sb.append(",");
            sb.append(record.label);
            sb.append(",");
            sb.append(record.path);
            sb.append(",");
        }
        return sb.toString();
    }

    public List<HistoryItem> getItems() {
        // Re-reads the stored string on every call rather than trusting the list in memory.
        items.clear();
        String history = prefs.getString("sticker_history_key", "");
        if (!TextUtils.isEmpty(history)) {
            parseRecords(history, items);
        }
        return Collections.unmodifiableList(items);
    }

    public void add(String path, int code, String label) {
        // Commas would break the stored format, so such entries are dropped; String.valueOf lets a
        // null label or path through as "null".
        if (String.valueOf(label).contains(",") || String.valueOf(path).contains(",")) {
            return;
        }
        HistoryItem record = new HistoryItem(label, code, path);
        // Removal matches on code only, so re-adding a sticker moves it to the end as newest.
        items.remove(record);
        items.add(record);
        // Trims from the front: adding a ninth distinct code drops the oldest.
        while (items.size() > 8) {
            items.remove(0);
        }
        String serialized = serialize(items);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("sticker_history_key", serialized);
        // apply writes in the background without blocking the caller.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }
}
