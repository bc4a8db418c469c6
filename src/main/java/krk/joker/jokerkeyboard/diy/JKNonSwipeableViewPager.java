package krk.joker.jokerkeyboard.diy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the DIY setting grids that the finger cannot swipe: the page changes only when the
 * title carousel calls setCurrentItem, so a drag inside a grid stays with the grid.
 */
public class JKNonSwipeableViewPager extends ViewPager {

    public JKNonSwipeableViewPager(Context context) {
        super(context);
    }

    public JKNonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
