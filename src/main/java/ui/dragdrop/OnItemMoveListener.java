/*
 * Receives adapter positions for list items that are moved or dismissed.
 */
package ui.dragdrop;

public interface OnItemMoveListener {
  boolean onItemMoved(int fromPosition, int toPosition);

  void onItemDismissed(int position);
}
