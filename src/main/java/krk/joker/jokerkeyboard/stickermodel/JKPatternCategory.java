/*
 * Builds a pattern category from its JSON configuration object. from reads the id and display
 * name, then makes one JKPatternItem for each file name in the optional "patterns" array, and each
 * item points back at this category.
 */
package krk.joker.jokerkeyboard.stickermodel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pattern category from the patterns configuration:
 * {"id": 1, "displayName": "Dots", "patterns": ["1.png", "2.png"]}.
 */
public class JKPatternCategory {

    public long id;
    public String displayName;
    public ArrayList<JKPatternItem> patternItems = new ArrayList<>();

    public JKPatternCategory(long id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public static JKPatternCategory from(JSONObject jsonObject) throws JSONException {
        JKPatternCategory category = new JKPatternCategory(jsonObject.getLong("id"), jsonObject.getString("displayName"));
        // optJSONArray gives null when "patterns" is missing or not an array, so such a category
        // has no items. A missing id or displayName makes the getters throw instead.
        JSONArray patterns = jsonObject.optJSONArray("patterns");
        if (patterns != null) {
            for (int i = 0; i < patterns.length(); i++) {
                category.patternItems.add(new JKPatternItem(patterns.getString(i), category));
            }
        }
        return category;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ArrayList<JKPatternItem> getPatternItems() {
        return patternItems;
    }

    public int getNumberOfItems() {
        return patternItems.size();
    }

    @Override
    public String toString() {
        return displayName;
    }
}
