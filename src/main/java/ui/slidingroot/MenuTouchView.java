package ui.slidingroot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.yarolegovich.slidingrootnav.e_2;

public class MenuTouchView extends View {

  private e_2 menuHost;

  public MenuTouchView(Context context) {
    super(context);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Whether the touch is consumed comes from menuHost.f(); setMenuHost must be called first.
    return menuHost.f();
  }

  public void setMenuHost(e_2 menuHost) {
    this.menuHost = menuHost;
  }
}
