/*
 * Stops a fling-driven nested scroll once the Material app bar is already at either end of its
 * travel. Both the pre-scroll and the post-scroll callbacks first let the base behavior move the
 * bar, and only then check the resulting offset.
 */
package krk.joker.jokerkeyboard.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class JKFixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public JKFixAppBarLayoutBehavior() {
    }

    public JKFixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An offset of 0 means fully expanded, and minus the total scroll range means fully collapsed.
     * For example, with a range of 200, a fling with positive dy at offset -200 is stopped, and so
     * is a fling with negative dy at offset 0, because the bar can move no further in that
     * direction.
     */
    private void fixScrollState(int dyUnconsumed, AppBarLayout abl, View target, int type) {
        // type 1: non-touch (fling) scroll
        if (type == 1) {
            int mOffsetTopAndBottom = this.getTopAndBottomOffset();
            if (dyUnconsumed < 0 && mOffsetTopAndBottom == 0 || dyUnconsumed > 0 && mOffsetTopAndBottom == -abl.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // The check runs after the base call, so getTopAndBottomOffset already includes this
        // step's movement.
        this.fixScrollState(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        this.fixScrollState(dy, child, target, type);
    }
}
