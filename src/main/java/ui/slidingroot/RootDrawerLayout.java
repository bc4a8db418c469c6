package ui.slidingroot;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import com.yarolegovich.slidingrootnav.e_2;

/**
 * A DrawerLayout whose overrides defer to adaptee, so setAdaptee must be called before any of them
 * runs.
 */
public class RootDrawerLayout extends DrawerLayout {

  private e_2 adaptee;

  public RootDrawerLayout(Context context) {
    super(context);
  }

  @Override
  public boolean isDrawerOpen(int edge) {
    return !adaptee.f();
  }

  @Override
  public void closeDrawer(int edge) {
    adaptee.b();
  }

  @Override
  public void openDrawer(int edge) {
    adaptee.g();
  }

  @Override
  public int getDrawerLockMode(int edgeGravity) {
    // The result depends only on adaptee's a() and f(); edgeGravity is ignored.
    if (adaptee.a() && adaptee.f()) {
      return DrawerLayout.STATE_DRAGGING;
    } else if (adaptee.a() && !adaptee.f()) {
      return DrawerLayout.STATE_SETTLING;
    } else {
      return DrawerLayout.STATE_IDLE;
    }
  }

  public void setAdaptee(e_2 adaptee) {
    this.adaptee = adaptee;
  }
}
