/*
 * Shows a list of strings as a grid of fixed-height, centered, single-line cells. create builds
 * the RecyclerView with a GridLayoutManager of the given column count and attaches this adapter.
 * Each bound cell hands its own string to the listener when tapped.
 */
package krk.joker.jokerkeyboard.quicktext;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import krk.joker.jokerkeyboard.utils.DisplayUtils;

/**
 * A page of text items in a grid (the kaomoji pages); a tap hands the item to the listener.
 */
public class TextGridPage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    private final Context context;
    private final List<String> items;
    private final int color;
    private final OnItemClickListener listener;

    public TextGridPage(Context context, List<String> items, int color, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.color = color;
        this.listener = listener;
    }

    /**
     * columns must be at least 1, because GridLayoutManager rejects a smaller span count.
     */
    public static RecyclerView create(Context context, List<String> items, int columns, int color, OnItemClickListener listener) {
        RecyclerView page = new RecyclerView(context);
        page.setLayoutManager(new GridLayoutManager(context, columns));
        page.setAdapter(new TextGridPage(context, items, color, listener));
        return page;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Cells are 48 dp tall whatever the text, converted to pixels for this display.
        // Single-line mode keeps a long item from growing its row.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 48)));
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextColor(color);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is captured on each bind, so a recycled cell gets a new listener for the text
        // at its new position instead of keeping the old one.
        final String item = items.get(position);
        ((TextView) holder.itemView).setText(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
