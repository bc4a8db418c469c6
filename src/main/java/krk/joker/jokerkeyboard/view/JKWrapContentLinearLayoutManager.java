package krk.joker.jokerkeyboard.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager for lists whose adapter data is replaced while a layout is pending (the
 * text sticker strip): a layout that finds the old positions gone is dropped instead of crashing.
 */
public class JKWrapContentLinearLayoutManager extends LinearLayoutManager {
    public JKWrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the next layout pass sees the new data
        }
    }
}
