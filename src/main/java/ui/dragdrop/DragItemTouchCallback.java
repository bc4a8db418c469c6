/*
 * Configures list drag behaviour. Built-in long-press drag and swipe are both turned off, so the
 * helper that uses this callback must start drags itself. Moves between rows of the same view type
 * are forwarded as adapter positions to the OnItemMoveListener. Dragged or swiped rows are
 * notified when selected and when released.
 */
package ui.dragdrop;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragItemTouchCallback extends ItemTouchHelper.Callback {

  private final OnItemMoveListener listener;

  public DragItemTouchCallback(OnItemMoveListener listener) {
    this.listener = listener;
  }

  @Override public boolean isLongPressDragEnabled() {
    return false;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
      final int swipeFlags = 0;
      return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }
    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
    return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public boolean onMove(RecyclerView source, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {
    // Dropping onto a row of another view type is refused, so rows only swap with rows of the same
    // kind.
    if (sourceViewHolder.getItemViewType() != targetViewHolder.getItemViewType()) {
      return false;
    } else {
      // True is returned whatever onItemMoved reports.
      listener.onItemMoved(sourceViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
      return true;
    }
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    listener.onItemDismissed(viewHolder.getAdapterPosition());
  }

  @Override
  public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isCurrentlyActive) {
    // Fade out the view as it is swiped out of the parent's bounds
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      // For example, a row 400 px wide swiped by dx = -200 gets alpha 1 - 200/400 = 0.5; at the
      // full width it reaches 0.
      final float alpha = 1.0f - Math.abs(dx) / (float)viewHolder.itemView.getWidth();
      viewHolder.itemView.setAlpha(alpha);
      viewHolder.itemView.setTranslationX(dx);
    } else {
      super.onChildDraw(canvas, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
    }
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // The opacity is restored because the swipe fade in onChildDraw may have left it lowered.
    viewHolder.itemView.setAlpha(1.0f);

    if (viewHolder instanceof DraggableViewHolder) {
      ((DraggableViewHolder)viewHolder).onItemClear();
    }
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // The holder is notified only when a drag or swipe begins, not when the state returns to idle.
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
      if (viewHolder instanceof DraggableViewHolder) {
        DraggableViewHolder itemViewHolder = (DraggableViewHolder) viewHolder;
        itemViewHolder.onItemSelected();
      }
    }
    super.onSelectedChanged(viewHolder, actionState);
  }
}
