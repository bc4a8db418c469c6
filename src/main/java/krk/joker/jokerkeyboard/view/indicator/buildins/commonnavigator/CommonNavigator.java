/*
 * Holds an adapter, two layout options and the title views built from the adapter. setAdapter
 * registers an observer, and onAttachToMagicIndicator builds the views. Data changes rebuild the
 * views only while attached. onPageScrolled blends the two titles involved, moves the indicator
 * and scrolls the row, while onPageSelected sets the final title colours. Adjust mode is read only
 * when the views are built, but the pivot is read on every scroll.
 */
package krk.joker.jokerkeyboard.view.indicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import navigator.IndicatorAdapter;
import navigator.IndicatorView;
import navigator.TitleView;

/**
 * A row of titles from an IndicatorAdapter with the adapter's indicator drawn over them. Without
 * adjust mode the row keeps each title's own width and scrolls sideways so that the selected
 * title sits at scrollPivotX of the visible width (0.5 is the middle); in adjust mode the titles
 * share the width equally. The views are built when the navigator is set on a JKMagicIndicator
 * and again when the adapter's data changes.
 */
public class CommonNavigator extends FrameLayout {

    private IndicatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IndicatorView indicator;
    private final List<View> titleViews = new ArrayList<>();

    /**
     * Kept across rebuilds so the same title stays selected after the data changes.
     */
    private int selectedIndex;
    /**
     * The last scroll position and offset are kept so that the layout listener can replay them
     * once the titles have bounds.
     */
    private int lastScrollPosition;
    private float lastScrollOffset;
    private boolean attached;

    /**
     * A detached navigator ignores data changes. Attaching it again rebuilds the views anyway.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        // Setting the same adapter again returns early and does not rebuild; refreshes come
        // through the observer.
        if (this.adapter == adapter) {
            return;
        }
        // Unregistering stops the old adapter from rebuilding this navigator.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Before attachment, building waits for onAttachToMagicIndicator.
        if (attached) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    private void init() {
        // The old tree, titles and indicator are dropped first, so a scroll callback that arrives
        // before the loop finds no titles and returns.
        removeAllViews();
        titleViews.clear();
        indicator = null;
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Outside adjust mode the container wraps its titles, so the row can be wider than the
        // view and scroll.
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the visible width when the titles together are
            // narrower.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Without an adapter only the empty frame remains, and later callbacks see zero titles.
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each title must be both a View and a TitleView, because the callbacks below cast it
            // to TitleView.
            View title = (View) adapter.getTitleView(getContext(), i);
            // In adjust mode a width of 0 with weight 1 shares the width equally, for example 4
            // titles in 400 px get 100 px each.
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
            titleViews.add(title);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            // The indicator lies over the titles in the same frame, so it scrolls with them. It
            // gets the title views to find their positions.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            indicator.onPositionDataProvide(titleViews);
        }
        // When the data shrinks, for example from 5 titles to 3 with title 4 selected, the
        // selection falls back to 0.
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        // Once the titles have their bounds the selection and the line are drawn in place.
        titleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Fresh titles have zero bounds, so the scroll targets are only right after
                // layout. A new listener is added to each new container.
                onPageScrolled(lastScrollPosition, lastScrollOffset, 0);
            }
        });
        // Sets the colours and the indicator now; the scroll position comes from the layout
        // listener.
        onPageSelected(selectedIndex);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Stored before the range check, so the replay after layout always uses the latest values.
        lastScrollPosition = position;
        lastScrollOffset = positionOffset;
        int count = titleViews.size();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        // At the last title the next title is the same one, so there is no blending and the scroll
        // target stays put.
        int next = Math.min(count - 1, position + 1);
        // An offset of 0 blends nothing; onPageSelected sets the final colours.
        if (positionOffset > 0f && next != position) {
            ((TitleView) titleViews.get(position)).onLeave(position, count, positionOffset, true);
            ((TitleView) titleViews.get(next)).onEnter(next, count, positionOffset, true);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (scrollView != null) {
            float from = scrollTargetFor(position);
            float to = scrollTargetFor(next);
            // For example, with targets of -50 and 50 and an offset of 0.25 the scroll is -25.
            // HorizontalScrollView.scrollTo keeps the scroll within its content.
            scrollView.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    /**
     * The scroll that puts the title's centre at scrollPivotX of the visible width.
     */
    private float scrollTargetFor(int index) {
        View title = titleViews.get(index);
        float centre = (title.getLeft() + title.getRight()) / 2f;
        // For example, a title spanning 300 to 400 has its centre at 350. With a 400 px view and a
        // pivot of 0.5 the target is 150.
        return centre - scrollView.getWidth() * scrollPivotX;
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        lastScrollPosition = position;
        // The offset is reset so the replay after layout lands exactly on the selected title.
        lastScrollOffset = 0f;
        int count = titleViews.size();
        // Every title gets either onSelected or onDeselected, which clears any colour left blended
        // by a swipe.
        for (int i = 0; i < count; i++) {
            TitleView title = (TitleView) titleViews.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        // Only the indicator receives the scroll state; the titles do not use it.
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
