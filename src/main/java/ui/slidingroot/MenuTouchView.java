package ui.slidingroot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.yarolegovich.slidingrootnav.SlidingRootNav;

public class MenuTouchView extends View {

  private SlidingRootNav menuHost;

  public MenuTouchView(Context context) {
    super(context);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Whether the touch is consumed comes from menuHost.isMenuClosed(); setMenuHost must be called first.
    return menuHost.isMenuClosed();
  }

  public void setMenuHost(SlidingRootNav menuHost) {
    this.menuHost = menuHost;
  }
}
