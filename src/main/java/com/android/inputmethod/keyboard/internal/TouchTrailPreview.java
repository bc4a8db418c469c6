/*
 * Keeps a list of points, one appended on each update call with its uptime in milliseconds, and
 * draws a segment between each pair of consecutive points. Each segment's alpha falls with the age
 * of its later point. Every draw first drops expired points from the front, then requests another
 * redraw while two or more points remain, so the trail fades and shortens with no further input.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.latin.common.CoordinateUtils;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.utils.StyleAttributeReader;

/**
 * The trail a sliding finger leaves: each point fades out over the fade-out duration.
 */
public final class TouchTrailPreview extends AbstractDrawingPreview {
    private static final int ATTR_COLOR = 21;
    private static final int ATTR_WIDTH = 22;
    private static final int ATTR_FADEOUT = 23;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mColor;
    private final int mFadeoutDuration;
    /**
     * Each entry is {x, y, time in ms}; appending keeps the list in time order, oldest first.
     */
    private final ArrayList<long[]> mPoints = new ArrayList<>();
    private final int[] mPosition = CoordinateUtils.newInstance();

    public TouchTrailPreview(final TypedArray a, final TypedArray fallback) {
        mColor = StyleAttributeReader.getColor(a, fallback, ATTR_COLOR, 0);
        mPaint.setStrokeWidth(StyleAttributeReader.getDimension(a, fallback, ATTR_WIDTH, 0f));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Kept at least 1 so the division in drawPreview never divides by zero; the default is 300
        // ms.
        mFadeoutDuration = Math.max(1, StyleAttributeReader.getInt(a, fallback, ATTR_FADEOUT, 300));
    }

    /** Adds the tracker's current point to the trail. */
    public void update(final PointerTracker tracker) {
        tracker.getPosition(mPosition);
        mPoints.add(new long[] { CoordinateUtils.m2x(mPosition), CoordinateUtils.y(mPosition),
                SystemClock.uptimeMillis() });
        invalidateDrawingView();
    }

    @Override
    public void dismiss() {
        mPoints.clear();
        invalidateDrawingView();
    }

    @Override
    public void drawPreview(final Canvas canvas) {
        final long now = SystemClock.uptimeMillis();
        // Only the front is checked, since the points are in time order and the oldest come first.
        while (!mPoints.isEmpty() && now - mPoints.get(0)[2] > mFadeoutDuration) {
            mPoints.remove(0);
        }
        for (int i = 1; i < mPoints.size(); i++) {
            final long[] from = mPoints.get(i - 1);
            final long[] to = mPoints.get(i);
            // For example, with a duration of 300 and a segment end 150 ms old, alpha is 255 * (1
            // - 0.5) = 127.
            final int alpha = (int) (255 * (1f - (now - to[2]) / (float) mFadeoutDuration));
            // Resetting the colour restores its own alpha before it is scaled again for this
            // segment.
            mPaint.setColor(mColor);
            // The fade is scaled by the colour's own alpha. For example, 127 with a colour alpha
            // of 128 gives 127 * 128 / 255 = 63.
            mPaint.setAlpha(Math.max(0, Math.min(255, alpha)) * android.graphics.Color.alpha(mColor) / 255);
            canvas.drawLine(from[0], from[1], to[0], to[1], mPaint);
        }
        // With fewer than two points there is no segment, so the redraw loop stops.
        if (mPoints.size() > 1) {
            invalidateDrawingView();
        }
    }
}
