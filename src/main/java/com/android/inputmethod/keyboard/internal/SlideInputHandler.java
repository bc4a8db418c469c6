/*
 * Draws a straight line from where a tracker was when update was called to where it is at each
 * draw, for as long as the tracker reports it is in a gesture. update records the start point and
 * requests a redraw. dismiss forgets the tracker, so the next draw shows nothing. The colour and
 * stroke width come from the theme's typed arrays.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.latin.common.CoordinateUtils;

import krk.joker.jokerkeyboard.utils.StyleAttributeReader;

/**
 * Draws the line of a finger sliding from the key it went down on, while it slides.
 */
public final class SlideInputHandler extends AbstractDrawingPreview {
    /**
     * Indexes passed to StyleAttributeReader, with a fallback array and a default of 0 for each.
     */
    private static final int ATTR_COLOR = 24;
    private static final int ATTR_WIDTH = 25;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mStart = CoordinateUtils.newInstance();
    private final int[] mCurrent = CoordinateUtils.newInstance();
    private PointerTracker mTracker;

    public SlideInputHandler(final TypedArray a, final TypedArray fallback) {
        mPaint.setColor(StyleAttributeReader.getColor(a, fallback, ATTR_COLOR, 0));
        // With the default width of 0, drawPreview draws nothing.
        mPaint.setStrokeWidth(StyleAttributeReader.getDimension(a, fallback, ATTR_WIDTH, 0f));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Starts following the tracker from where it is now.
     */
    public void update(final PointerTracker tracker) {
        mTracker = tracker;
        // The start is copied once here; later moves only change mCurrent.
        tracker.getPosition(mStart);
        invalidateDrawingView();
    }

    @Override
    public void dismiss() {
        mTracker = null;
        invalidateDrawingView();
    }

    @Override
    public void drawPreview(final Canvas canvas) {
        // The field is read once into a local so the checks and drawing below use the same
        // tracker.
        final PointerTracker tracker = mTracker;
        if (tracker == null || !tracker.isInGesture() || mPaint.getStrokeWidth() <= 0) {
            return;
        }
        tracker.getPosition(mCurrent);
        canvas.drawLine(CoordinateUtils.m2x(mStart), CoordinateUtils.y(mStart),
                CoordinateUtils.m2x(mCurrent), CoordinateUtils.y(mCurrent), mPaint);
    }
}
