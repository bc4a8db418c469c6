/*
 * Groups theme add-ons under a title for an expandable list; the count, emptiness check and
 * positional lookup all read the same live items list, so changes to it show immediately.
 */
package krk.joker.jokerkeyboard.ui.themes.my_themes;

import java.util.List;

import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.view.expandable.ExpandableItems;

public class ThemeGroup implements ExpandableItems.ExpandableGroup<JKKeyboardThemeAddOn> {

    private String title;
    public List<JKKeyboardThemeAddOn> items;

    public ThemeGroup(String title, List<JKKeyboardThemeAddOn> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean hasItems() {
        return getCount() > 0;
    }

    @Override
    public JKKeyboardThemeAddOn getItem(int position) {
        // Positions at or past the end return null instead of throwing; a negative position still
        // reaches List.get.
        if (items.size() <= position) {
            return null;
        }
        return items.get(position);
    }
}
