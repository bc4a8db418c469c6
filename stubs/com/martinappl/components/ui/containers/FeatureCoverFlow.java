// Stand-in for Martin Appl's FeatureCoverFlow (com.martinappl.components, not served by Maven
// Central; its fork it.moondroid.coverflow 1.0 is served but extends android.support.v4 classes,
// which AndroidX lacks): a horizontal cover flow. Each adapter item is a cover of coverWidth x
// coverHeight px; the centred cover is enlarged up to maxScaleFactor, the others turn away and
// shrink, and each has a faint mirrored reflection below it. Dragging scrolls the covers and
// letting go snaps the nearest one to the centre; taps reach the covers' own click listeners.
package com.martinappl.components.ui.containers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Drag moves in onTouchEvent change the fractional position, measured in covers. Each change, and
 * each frame of the release snap, requests a new layout. onLayout then places, scales and turns
 * every child from its distance to position. dispatchDraw rebuilds drawingOrder from that same
 * distance before drawing, and getChildDrawingOrder reads it. Every adapter item is created as a
 * child at once in populate, passing no convertView.
 */
public class FeatureCoverFlow extends ViewGroup {

    private static final float MAX_ROTATION = 45f;

    private Adapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };
    private int coverWidth = 200;
    private int coverHeight = 200;
    private float maxScaleFactor = 1.5f;
    private int reflectionGap;
    private float rotationThreshold = 0.5f;
    private float scalingThreshold = 0.5f;
    private float spacing = 0.5f;
    private int reflectionOpacity = 70;

    /** Scroll position in covers: 0 centres the first cover. */
    private float position;
    private float downX, lastX;
    private boolean dragging;
    private ValueAnimator snap;
    private final int touchSlop;
    private int[] drawingOrder = new int[0];

    public FeatureCoverFlow(Context context) {
        this(context, null);
    }

    public FeatureCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        position = 0;
        populate();
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
        requestLayout();
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
        requestLayout();
    }

    /** Scale of the centred cover. */
    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
        requestLayout();
    }

    /** Gap in px between a cover and its reflection. */
    public void setReflectionGap(int reflectionGap) {
        this.reflectionGap = reflectionGap;
        invalidate();
    }

    /** Distance from the centre (in covers) at which a cover is fully turned. */
    public void setRotationTreshold(float rotationThreshold) {
        this.rotationThreshold = rotationThreshold;
        requestLayout();
    }

    /** Distance from the centre (in covers) within which a cover is enlarged. */
    public void setScalingThreshold(float scalingThreshold) {
        this.scalingThreshold = scalingThreshold;
        requestLayout();
    }

    /** Distance between cover centres, in cover widths times two (0.5 puts covers side by side). */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        requestLayout();
    }

    /** Opacity of the reflections, 0 to 255. */
    public void setReflectionOpacity(int reflectionOpacity) {
        this.reflectionOpacity = reflectionOpacity;
        invalidate();
    }

    private void populate() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View cover = adapter.getView(i, null, this);
                addViewInLayout(cover, -1, new LayoutParams(coverWidth, coverHeight), true);
            }
            position = Math.max(0, Math.min(position, adapter.getCount() - 1));
        }
        requestLayout();
        invalidate();
    }

    private float step() {
        return coverWidth * spacing * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(coverWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(coverHeight, MeasureSpec.EXACTLY));
        }
        int wanted = (int) (coverHeight * maxScaleFactor * 1.5f) + reflectionGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerY = getPaddingTop() + (int) (coverHeight * maxScaleFactor / 2);
        for (int i = 0; i < getChildCount(); i++) {
            View cover = getChildAt(i);
            float offset = i - position;
            int centerX = (int) ((r - l) / 2f + offset * step());
            cover.layout(centerX - coverWidth / 2, centerY - coverHeight / 2,
                    centerX + coverWidth / 2, centerY + coverHeight / 2);
            float distance = Math.abs(offset);
            float scale = 1 + (maxScaleFactor - 1) * Math.max(0, 1 - distance / scalingThreshold);
            cover.setScaleX(scale);
            cover.setScaleY(scale);
            cover.setRotationY(-MAX_ROTATION * Math.max(-1, Math.min(1, offset / rotationThreshold)));
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Covers far from the centre are drawn first, the centred one last (on top).
        if (drawingOrder.length != childCount) {
            return drawingPosition;
        }
        return drawingOrder[drawingPosition];
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Integer[] order = new Integer[getChildCount()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        java.util.Arrays.sort(order, new java.util.Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(b - position), Math.abs(a - position));
            }
        });
        drawingOrder = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            drawingOrder[i] = order[i];
        }
        // Reflections first, below the covers.
        for (int i = 0; i < getChildCount(); i++) {
            View cover = getChildAt(i);
            float scale = cover.getScaleX();
            float bottom = cover.getTop() + coverHeight / 2f + coverHeight * scale / 2f;
            int save = canvas.saveLayerAlpha(cover.getLeft() - coverWidth, bottom,
                    cover.getRight() + coverWidth, bottom + reflectionGap + coverHeight * scale, reflectionOpacity);
            canvas.translate(0, 2 * bottom + reflectionGap);
            canvas.scale(1, -1);
            drawChild(canvas, cover, getDrawingTime());
            canvas.restoreToCount(save);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                if (snap != null) {
                    snap.cancel();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = event.getX();
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                position -= (event.getX() - lastX) / step();
                position = Math.max(-0.5f, Math.min(getChildCount() - 0.5f, position));
                lastX = event.getX();
                requestLayout();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                snapTo(Math.max(0, Math.min(getChildCount() - 1, Math.round(position))));
                return true;
            default:
                return true;
        }
    }

    private void snapTo(int index) {
        snap = ValueAnimator.ofFloat(position, index);
        snap.setDuration(200);
        snap.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                requestLayout();
                invalidate();
            }
        });
        snap.start();
    }
}
