/*
 * A base RecyclerView adapter that shows each item as a white oval tinted with a per-item color
 * and puts a check mark on one selected position. Subclasses supply the fill color and the check
 * tint for each item. Binding draws both and routes taps to selectItem, which moves the selection,
 * redraws the old and new rows and reports the new position to an optional listener.
 * selectedPosition starts at 0 unless a subclass sets it in its constructor.
 */
package krk.joker.jokerkeyboard.diy_simple.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import krk.joker.jokerkeyboard.IconViewHolder;
import krk.joker.jokerkeyboard.R;

public abstract class ColorListAdapter<T> extends RecyclerView.Adapter<IconViewHolder> {

    public interface OnColorSelectedListener {
        void onColorSelected(int position);
    }

    public List<T> items;
    public Context context;
    /**
     * An adapter index; when it matches no bound position, no row shows the check.
     */
    public int selectedPosition;

    public OnColorSelectedListener listener;

    public abstract int getItemColor(T item);
    public abstract int getItemFontColor(T item);

    public ColorListAdapter(Context appContext, List<T> items)
    {
        this.context = appContext;
        this.items = items;
    }

    @Override
    public int getItemCount() {

        // A null list shows as an empty list instead of throwing.
        if(items == null){
            return 0;
        }

        return items.size();
    }

    @Override
    public void onBindViewHolder(final IconViewHolder holder, final int position) {

        final T item = items.get(position);


        // The drawable is set on every bind, so each recycled holder starts from the plain white
        // oval.
        holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_white));

        // SRC mode takes the filter color instead of blending it with the white, so the oval shows
        // the item's color.
        holder.imageView.setColorFilter(getItemColor(item), PorterDuff.Mode.SRC);

        if(selectedPosition == position){

            // set check visible
            holder.checkImage.setVisibility(View.VISIBLE);

            // tint check with the item's font color
            holder.checkImage.setColorFilter(getItemFontColor(item));
        }
        else
        {
            // A recycled holder may still show a check from an earlier row, so it must be hidden
            // here; INVISIBLE keeps its space, so the row does not resize.
            holder.checkImage.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right after rows move.
                selectItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_color, parent, false);
        return new IconViewHolder(v);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.listener = onColorSelectedListener;
    }

    public void selectItem(int position) {

        // The old index is kept so its row can be redrawn without the check.
        int lastSelectedPosition = selectedPosition;

        this.selectedPosition = position;

        // Example: selecting 4 while 1 is selected rebinds row 1 without the check and row 4 with
        // it.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(position);

        // The listener is optional and gets the same position that was just selected.
        if (this.listener != null) {
            listener.onColorSelected(position);
        }
    }
}
