package ui.dragdrop;

/**
 * A list row that DragItemTouchCallback tells when it is picked up for a drag or swipe and when
 * it is let go.
 */
public interface DraggableViewHolder {

  /** The row was picked up (drag or swipe started). */
  void onItemSelected();

  /** The row was let go and its drag or swipe is over. */
  void onItemClear();
}
