/*
 * Forwards each callback of the pager's page listener to the indicator unchanged. It then selects
 * the pager's current page at once, so the strip is right before any scroll happens.
 */
package krk.joker.jokerkeyboard.view.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes an indicator follow a pager.
 */
public class ViewPagerHelper {

    public static void bind(final JKMagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        // The listener only reacts to later changes. A pager that already shows another page would
        // otherwise leave the strip on its old selection.
        indicator.selectItem(viewPager.getCurrentItem());
    }
}
