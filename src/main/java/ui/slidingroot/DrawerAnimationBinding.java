/*
 * Turns the drag and state callbacks of a SlidingRootNav into calls on a
 * DrawerLayout.DrawerListener. Each call passes the stored content view as the drawer view, so
 * DrawerLayout listeners can follow the sliding menu.
 */
package ui.slidingroot;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

public class DrawerAnimationBinding implements DragStateListener, DragListener {

  private DrawerLayout.DrawerListener listener;
  private View contentView;

  public DrawerAnimationBinding(DrawerLayout.DrawerListener listener, View contentView) {
    this.listener = listener;
    this.contentView = contentView;
  }

  @Override
  public void onDrag(float slide) {
    listener.onDrawerSlide(contentView, slide);
  }

  @Override
  public void onDragStart() {
    listener.onDrawerStateChanged(DrawerLayout.STATE_DRAGGING);
  }

  @Override
  public void onDragEnd(boolean opened) {
    // The opened or closed event is sent first, and the state then goes back to idle.
    if (opened) {
      listener.onDrawerOpened(contentView);
    } else {
      listener.onDrawerClosed(contentView);
    }
    listener.onDrawerStateChanged(DrawerLayout.STATE_IDLE);
  }
}
