package navigator;

import android.view.View;

import java.util.List;

/**
 * The mark drawn under (or over) the selected title of a CommonNavigator, following the pager's
 * scroll. It gets the title views once they are laid out, to place itself by their bounds.
 * Implementations are Views.
 */
public interface IndicatorView {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<View> titleViews);
}
