/*
 * Callback that receives the view holder whose drag should begin.
 */
package ui.dragdrop;

import androidx.recyclerview.widget.RecyclerView;

public interface DragStartListener {
  void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
