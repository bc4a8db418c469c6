package krk.joker.jokerkeyboard.view.expandable;

/**
 * Items shown in groups under a title: a list screen asks each group whether it has items, how
 * many, and the item at a position (My Themes' ThemeGroup).
 */
public class ExpandableItems {

    /**
     * A group of items of type T.
     */
    public interface ExpandableGroup<T> {
        int getCount();

        boolean hasItems();

        T getItem(int position);
    }
}
