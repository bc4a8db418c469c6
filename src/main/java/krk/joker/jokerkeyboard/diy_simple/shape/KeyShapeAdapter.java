/*
 * Lists the key shapes stored in KeyboardPreferences as a grid of swatches. Each swatch is drawn
 * with the editor's current key colours. The constructor finds the current shape's position by
 * comparing fields. A tap moves the check mark to the tapped cell and passes that position to the
 * listener, which has to map it back into the same shape list.
 */
package krk.joker.jokerkeyboard.diy_simple.shape;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import krk.joker.jokerkeyboard.IconViewHolder;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy_simple.JKCustomKeyColors;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;

/**
 * The key shapes of the simple theme editor, each drawn in the current key colours; the current
 * shape is checked and a tap reports the tapped shape's position.
 */
public class KeyShapeAdapter extends RecyclerView.Adapter<IconViewHolder> {

    /**
     * Receives the tapped position in the preferences' shape list, not a shape object.
     */
    public interface OnShapeSelectedListener {
        void onShapeSelected(int shape);
    }

    private final Context context;
    private final List<JKCustomKeyShape> shapes;
    private final JKCustomKeyColors keyColors;
    private int selectedPosition;
    private OnShapeSelectedListener listener;

    public KeyShapeAdapter(Context context, JKCustomKeyShape current, JKCustomKeyColors keyColors) {
        this.context = context;
        this.shapes = KeyboardPreferences.getInstance().getKeyShapes();
        this.keyColors = keyColors;
        this.selectedPosition = indexOf(current);
    }

    /**
     * Matches on all four fields instead of identity, so an equal copy of a stored shape is still
     * found. The result is -1 when current is null or no shape matches, and then no cell shows a
     * check.
     */
    private int indexOf(JKCustomKeyShape current) {
        for (int i = 0; i < shapes.size(); i++) {
            JKCustomKeyShape shape = shapes.get(i);
            if (current != null && shape.backgroundLight == current.backgroundLight
                    && shape.backgroundVisible == current.backgroundVisible
                    && shape.corners == current.corners && shape.border == current.border) {
                return i;
            }
        }
        return -1;
    }

    public void setOnShapeSelectedListener(OnShapeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_color, parent, false);
        return new IconViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final IconViewHolder holder, int position) {
        JKCustomKeyShape shape = shapes.get(position);
        // Swatches are 40dp squares, for example 120 px at density 3.0.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        // Uses the same light/dark swap as the keyboard itself, so each swatch looks like a key at
        // rest.
        int fill = shape.backgroundLight ? keyColors.lightColor : keyColors.darkColor;
        int border = shape.backgroundLight ? keyColors.darkColor : keyColors.lightColor;
        // Clears any colour filter left on the recycled ImageView so the shape keeps its own
        // colours.
        holder.imageView.clearColorFilter();
        holder.imageView.setImageDrawable(shape.createDrawable(fill, border, size, size));
        holder.checkImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int last = selectedPosition;
                // The holder's current position is read at tap time because the position captured
                // at bind time may be stale by then.
                selectedPosition = holder.getAdapterPosition();
                // Both the old cell and the new cell are rebound, so the old check hides and the
                // new one shows.
                notifyItemChanged(last);
                notifyItemChanged(selectedPosition);
                if (listener != null) {
                    listener.onShapeSelected(selectedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shapes.size();
    }
}
