package krk.joker.jokerkeyboard.drawer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the side menu list. The adapter asks each item for its view holder and binds it;
 * a checked item is drawn as the current screen.
 */
public abstract class DrawerItem {

    protected boolean checked;

    /**
     * Creates the row's view holder under the list.
     */
    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    /**
     * Shows this item in the holder made by {@link #createViewHolder}.
     */
    public abstract void bindViewHolder(RecyclerView.ViewHolder holder);

    /**
     * Returns the item itself, so it can be set while the list is built.
     */
    public DrawerItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Whether a tap selects this item; headers are not selectable.
     */
    public boolean isSelectable() {
        return true;
    }
}
