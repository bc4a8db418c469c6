package krk.joker.jokerkeyboard.quicktext.kaomoji;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The kaomojis shipped with the app, in assets/kaomoji.json: an array of pages, each
 * {"title": ..., "items": [kaomoji, ...]}.
 */
public class KaomojiRepository {
    public static final String ASSET = "kaomoji.json";

    private KaomojiRepository() {
    }

    /** The pages in file order, in a list that takes more pages; empty when the file can't be read. */
    public static List<KaomojiCategory> loadCategories(Context context) {
        List<KaomojiCategory> categories = new ArrayList<>();
        try (InputStream in = context.getAssets().open(ASSET)) {
            byte[] data = new byte[in.available()];
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            JSONArray pages = new JSONArray(new String(data, StandardCharsets.UTF_8));
            for (int i = 0; i < pages.length(); i++) {
                JSONObject page = pages.getJSONObject(i);
                JSONArray items = page.getJSONArray("items");
                List<String> kaomojis = new ArrayList<>();
                for (int j = 0; j < items.length(); j++) {
                    kaomojis.add(items.getString(j));
                }
                KaomojiCategory category = new KaomojiCategory();
                category.setTitle(page.getString("title"));
                category.setItems(kaomojis);
                categories.add(category);
            }
        } catch (Exception e) {
            // no kaomoji pages
        }
        return categories;
    }
}
