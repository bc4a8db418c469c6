/*
 * Drives the side menu list, with each DrawerItem making and binding its own row. The constructor
 * numbers one view type per item class and keeps that class's first item as the factory for its
 * rows. A tap goes through setSelected, which moves the single check mark, rebinds both changed
 * rows and calls the listener.
 */
package krk.joker.jokerkeyboard.drawer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The side menu list. A tap on a selectable item checks it (and unchecks the one checked before)
 * and tells the listener its position.
 */
public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told the position of the item the user picked.
     */
    public interface DrawerListener {
        void onDrawerItemSelected(int position);
    }

    private final List<DrawerItem> items;
    private final Map<Class<? extends DrawerItem>, Integer> viewTypes = new HashMap<>();
    private final Map<Integer, DrawerItem> holderFactories = new HashMap<>();
    private DrawerListener listener;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
        for (DrawerItem item : items) {
            if (!viewTypes.containsKey(item.getClass())) {
                // Types are numbered by first appearance: for [header, entry, header] the header
                // class gets 0 and the entry class gets 1.
                int type = viewTypes.size();
                viewTypes.put(item.getClass(), type);
                holderFactories.put(type, item);
            }
        }
    }

    public void setListener(DrawerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(items.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderFactories.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the tap happens, not the bound one, so it stays right
                // after rows move; a holder no longer in the list gives -1, which setSelected
                // ignores.
                setSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Checks the item at the position and reports it, when it is selectable.
     */
    public void setSelected(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        DrawerItem newChecked = items.get(position);
        if (!newChecked.isSelectable()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            DrawerItem item = items.get(i);
            // Clears only the first checked item, so at most one item is expected to be checked;
            // tapping the checked item again rechecks it and still calls the listener.
            if (item.isChecked()) {
                item.setChecked(false);
                notifyItemChanged(i);
                break;
            }
        }
        newChecked.setChecked(true);
        notifyItemChanged(position);
        if (listener != null) {
            listener.onDrawerItemSelected(position);
        }
    }
}
