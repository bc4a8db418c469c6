/*
 * Shows a row of tab titles with a divider after every title except the last; tapping a title
 * smooth-scrolls the RecyclerView this adapter is attached to until that title comes into view.
 * The RecyclerView reference is captured in onAttachedToRecyclerView, so it is null until the
 * adapter is attached. The holder also offers dimTitle and resetTitle to switch a title between
 * grey and white text.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;

public class TabTitleAdapter extends RecyclerView.Adapter<TabTitleAdapter.TabTitleViewHolder> {
    private ArrayList<JKCustomBgTitle> titles;
    /**
     * Set when the adapter is attached; the click handler scrolls this list.
     */
    public RecyclerView recyclerView;

    public TabTitleAdapter(ArrayList<JKCustomBgTitle> title_items) {
        this.titles = title_items;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(TabTitleViewHolder holder, int position) {
        holder.title.setText(titles.get(position).getTitle());
        // With 4 titles lastIndex is 3, so only position 3 hides its divider. The else branch
        // restores the divider on a recycled view that last showed the final title.
        int lastIndex = titles.size() - 1;
        if (position == lastIndex) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TabTitleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jk_custom_tab_title, viewGroup, false);
        return new TabTitleViewHolder(view);
    }

    public class TabTitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public View divider;

        public TabTitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_tab_title);
            divider = itemView.findViewById(R.id.title_view);

            // Only the container view takes clicks, not the whole item view.
            View container = itemView.findViewById(R.id.container);
            container.setOnClickListener(this);
        }

        public void dimTitle() {
            title.setTextColor(Color.parseColor("#a1a1a1"));
        }

        public void resetTitle() {
            title.setTextColor(Color.WHITE);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the item's current position, which stays correct even if
            // items moved after this holder was bound.
            recyclerView.smoothScrollToPosition(getAdapterPosition());
        }
    }
}
