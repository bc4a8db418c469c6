/*
 * Makes a side menu row with an icon and a title, inflated from the drawer option layout. The
 * with… setters return the item so the tints can be chained, and bindViewHolder picks the normal
 * or the selected pair of tints from the checked flag each time the row is bound.
 */
package krk.joker.jokerkeyboard.drawer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import krk.joker.jokerkeyboard.R;

/**
 * A side menu entry with an icon and a title. The tints are set in a chain while the list is
 * built; the selected tints are used while the item is checked.
 */
public class DrawerItemBuilder extends DrawerItem {

    private final Drawable icon;
    private final String title;
    private int iconTint;
    private int textTint;
    private int selectedIconTint;
    private int selectedTextTint;

    public DrawerItemBuilder(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public DrawerItemBuilder withIconTint(int iconTint) {
        this.iconTint = iconTint;
        return this;
    }

    public DrawerItemBuilder withTextTint(int textTint) {
        this.textTint = textTint;
        return this;
    }

    public DrawerItemBuilder withSelectedIconTint(int selectedIconTint) {
        this.selectedIconTint = selectedIconTint;
        return this;
    }

    public DrawerItemBuilder withSelectedTextTint(int selectedTextTint) {
        this.selectedTextTint = selectedTextTint;
        return this;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_drawer_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because DrawerAdapter gives each item class its own view type, so this
        // holder only comes from createViewHolder here.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(title);
        // Text and icon colour follow checked, so the row's look changes after
        // DrawerAdapter.setSelected rebinds it; a tint whose setter was never called stays 0.
        viewHolder.title.setTextColor(checked ? selectedTextTint : textTint);
        viewHolder.icon.setImageDrawable(icon);
        viewHolder.icon.setColorFilter(checked ? selectedIconTint : iconTint);
    }

    /**
     * Looks up the icon and title views once per holder, so binding only sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.drawer_icon);
            title = itemView.findViewById(R.id.drawer_title);
        }
    }
}
