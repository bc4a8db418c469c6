/*
 * Plain holder for one kaomoji page, filled through its setters; both fields stay null until set,
 * so callers of the getters may get null.
 */
package krk.joker.jokerkeyboard.quicktext.kaomoji;

import java.util.List;

/** A kaomoji page: its tab title and its kaomojis. */
public class KaomojiCategory {
    private String title;
    private List<String> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
