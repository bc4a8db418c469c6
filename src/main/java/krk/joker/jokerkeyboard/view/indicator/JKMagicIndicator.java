package krk.joker.jokerkeyboard.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import krk.joker.jokerkeyboard.view.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * The tab strip of a paged screen: it shows a navigator (the titles and the indicator line) and
 * passes it the pager's scroll and selection, which ViewPagerHelper.bind wires up.
 */
public class JKMagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public JKMagicIndicator(Context context) {
        super(context);
    }

    public JKMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        removeAllViews();
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Marks the title at position as selected and moves the line under it, without a pager.
     */
    public void selectItem(int position) {
        onPageSelected(position);
        onPageScrolled(position, 0f, 0);
    }
}
