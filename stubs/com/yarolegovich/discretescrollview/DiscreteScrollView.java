// Stand-in for yarolegovich DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served
// by Maven Central): a horizontal RecyclerView carousel that snaps the nearest item to its centre
// (the first and last items can be centred too), and reports scroll start (onScrollStart),
// scroll progress (onScroll), scroll end (onScrollEnd) and a change of the current item.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain horizontal LinearLayoutManager with a LinearSnapHelper, plus edge padding that lets the
 * first and last items reach the centre; the library also lets callers set a vertical orientation
 * and item transformers, which this stub does not offer.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        /** Scrolling started from the current item. */
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        /** Scrolling settled on the current item. */
        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrentHolder);
    }

    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener<ViewHolder>> scrollStateListeners = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // setLayoutManager is not overridden, so a caller can replace this manager and lose the
        // centring; the library throws IllegalArgumentException for any layout manager other than
        // its own.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // One item width takes itemTransitionTimeMillis.
                        View child = getChildAt(0);
                        int width = child != null && child.getWidth() > 0 ? child.getWidth() : displayMetrics.widthPixels / 3;
                        return (float) itemTransitionTimeMillis / width;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        });
        snapHelper.attachToRecyclerView(this);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull State state) {
                int position = parent.getChildAdapterPosition(view);
                Adapter<?> adapter = parent.getAdapter();
                if (adapter == null || position == NO_POSITION) {
                    return;
                }
                if (position == 0 || position == adapter.getItemCount() - 1) {
                    if (view.getMeasuredWidth() == 0) {
                        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    }
                    int edge = Math.max(0, (parent.getWidth() - view.getMeasuredWidth()) / 2);
                    if (position == 0) {
                        outRect.left = edge;
                    }
                    if (position == adapter.getItemCount() - 1) {
                        outRect.right = edge;
                    }
                }
            }
        });
    }

    /** Time in ms that scrolling by one item takes. */
    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    @SuppressWarnings("unchecked")
    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateListeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        currentPosition = NO_POSITION;
        // The first item becomes current once it is laid out.
        post(new Runnable() {
            @Override
            public void run() {
                updateCurrentItem();
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            ViewHolder holder = currentPosition == NO_POSITION ? null : findViewHolderForAdapterPosition(currentPosition);
            if (holder != null) {
                for (ScrollStateChangeListener<ViewHolder> listener : scrollStateListeners) {
                    listener.onScrollStart(holder, currentPosition);
                }
            }
        } else if (state == SCROLL_STATE_IDLE) {
            updateCurrentItem();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        View center = snapHelper.findSnapView(getLayoutManager());
        if (center == null || currentPosition == NO_POSITION) {
            return;
        }
        int newPosition = getChildAdapterPosition(center);
        float offset = (center.getLeft() + center.getRight()) / 2f - getWidth() / 2f;
        float scrollPosition = center.getWidth() == 0 ? 0 : Math.max(-1f, Math.min(1f, -offset / center.getWidth()));
        for (ScrollStateChangeListener<ViewHolder> listener : scrollStateListeners) {
            listener.onScroll(scrollPosition, currentPosition, newPosition,
                    findViewHolderForAdapterPosition(currentPosition), getChildViewHolder(center));
        }
    }

    private void updateCurrentItem() {
        View center = snapHelper.findSnapView(getLayoutManager());
        if (center == null) {
            return;
        }
        int position = getChildAdapterPosition(center);
        ViewHolder holder = getChildViewHolder(center);
        for (ScrollStateChangeListener<ViewHolder> listener : scrollStateListeners) {
            listener.onScrollEnd(holder, position);
        }
        if (position != currentPosition) {
            currentPosition = position;
            for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }
}
