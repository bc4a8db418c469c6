package krk.joker.jokerkeyboard.drawer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap between groups of side menu entries, the given number of dp high. It shows nothing and
 * can't be selected.
 */
public class DrawerHeaderItem extends DrawerItem {

    private final int spaceDp;

    public DrawerHeaderItem(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        int height = Math.round(spaceDp * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
