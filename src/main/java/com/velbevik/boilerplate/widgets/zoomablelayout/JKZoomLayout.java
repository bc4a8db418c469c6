package com.velbevik.boilerplate.widgets.zoomablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout whose content can be pinched to zoom (1x to 4x, around the pinch focus). When a
 * touch that no child takes (empty canvas) ends (ACTION_UP) the listener set with
 * setOnMotionEventUpListener is told.
 */
public class JKZoomLayout extends FrameLayout {

    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 4.0f;

    private ScaleGestureDetector scaleDetector;
    private float scale = MIN_ZOOM;
    private View.OnClickListener onMotionEventUpListener;

    public JKZoomLayout(Context context) {
        super(context);
        init(context);
    }

    public JKZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JKZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnMotionEventUpListener(View.OnClickListener listener) {
        this.onMotionEventUpListener = listener;
    }

    public float getZoom() {
        return scale;
    }

    /**
     * Scales every child around the given point of this layout, clamped to 1x..4x.
     */
    public void setZoom(float zoom, float pivotX, float pivotY) {
        scale = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(pivotX - child.getLeft());
            child.setPivotY(pivotY - child.getTop());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Two fingers belong to the zoom; one finger goes on to the layers.
        if (ev.getPointerCount() > 1) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onMotionEventUpListener != null) {
            onMotionEventUpListener.onClick(this);
        }
        return true;
    }
}
