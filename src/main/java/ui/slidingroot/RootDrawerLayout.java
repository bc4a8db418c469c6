/*
 * A DrawerLayout whose open, close and lock-mode queries go to a SlidingRootNav, and the edge
 * argument is ignored. setAdaptee must be called before any of these methods, because they use
 * adaptee directly.
 */
package ui.slidingroot;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import com.yarolegovich.slidingrootnav.SlidingRootNav;

public class RootDrawerLayout extends DrawerLayout {

  private SlidingRootNav adaptee;

  public RootDrawerLayout(Context context) {
    super(context);
  }

  @Override
  public boolean isDrawerOpen(int edge) {
    // "Open" here means "not closed", so a menu part-way open counts as open.
    return !adaptee.isMenuClosed();
  }

  @Override
  public void closeDrawer(int edge) {
    adaptee.closeMenu();
  }

  @Override
  public void openDrawer(int edge) {
    adaptee.openMenu();
  }

  @Override
  public int getDrawerLockMode(int edgeGravity) {
    // The result depends only on adaptee's isMenuLocked() and isMenuClosed(); edgeGravity is ignored.
    if (adaptee.isMenuLocked() && adaptee.isMenuClosed()) {
      return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    } else if (adaptee.isMenuLocked() && !adaptee.isMenuClosed()) {
      return DrawerLayout.LOCK_MODE_LOCKED_OPEN;
    } else {
      return DrawerLayout.LOCK_MODE_UNLOCKED;
    }
  }

  public void setAdaptee(SlidingRootNav adaptee) {
    this.adaptee = adaptee;
  }
}
