/*
 * Draws a filled circle at the finger's down point that grows from half to full radius while
 * fading to transparent over the duration, in keyboard coordinates on the placer view.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.latin.common.CoordinateUtils;

import krk.joker.jokerkeyboard.ThemeStorage;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.utils.StyleAttributeReader;

/**
 * A ring that grows and fades where a finger goes down. A folder theme colours it with its
 * gesture trail colour.
 */
public final class KeyDrawFeedback extends AbstractDrawingPreview {
    private static final int ATTR_COLOR = 26;
    private static final int ATTR_RADIUS = 27;
    private static final int ATTR_DURATION = 28;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mColor;
    private final float mRadius;
    private final int mDuration;
    private final int[] mCenter = CoordinateUtils.newInstance();
    private long mStartTime = -1;

    public KeyDrawFeedback(final JKKeyboardThemeAddOn keyboardTheme, final TypedArray a, final TypedArray fallback,
            final JKKeyboardThemeAddOn theme) {
        // A keyboard-specific theme wins over the general one when deciding whether the folder
        // theme's colour applies.
        final JKKeyboardThemeAddOn styled = keyboardTheme != null ? keyboardTheme : theme;
        int color = StyleAttributeReader.getColor(a, fallback, ATTR_COLOR, 0);
        if (styled != null && "sdcard".equals(styled.from) && ThemeStorage.sdCardTheme != null
                && !TextUtils.isEmpty(ThemeStorage.sdCardTheme.gestureTrailColor)) {
            try {
                color = Color.parseColor(ThemeStorage.sdCardTheme.gestureTrailColor);
            } catch (final IllegalArgumentException e) {
                // Keep the styled colour when the theme's colour string is not valid.
            }
        }
        mColor = color;
        mRadius = StyleAttributeReader.getDimension(a, fallback, ATTR_RADIUS, 0f);
        // At least 1 ms, so the fraction below is always a finite ratio.
        mDuration = Math.max(1, StyleAttributeReader.getInt(a, fallback, ATTR_DURATION, 250));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void onPointerDown(final PointerTracker tracker) {
        // The centre is the tracker's last recorded position, which onDownEvent sets to the down
        // point.
        tracker.getPosition(mCenter);
        mStartTime = SystemClock.uptimeMillis();
        invalidateDrawingView();
    }

    @Override
    public void dismiss() {
        // -1 marks that no ring is in progress.
        mStartTime = -1;
        invalidateDrawingView();
    }

    @Override
    public void drawPreview(final Canvas canvas) {
        // Nothing is drawn when idle, when there is no radius, or when the colour is fully
        // transparent.
        if (mStartTime < 0 || mRadius <= 0 || Color.alpha(mColor) == 0) {
            return;
        }
        // Example: duration 250 and radius 20; 125 ms after the down the fraction is 0.5, so the
        // ring has radius 15 and half the colour's alpha.
        final float fraction = (SystemClock.uptimeMillis() - mStartTime) / (float) mDuration;
        // At the end the ring stops and no further redraw is requested.
        if (fraction >= 1f) {
            mStartTime = -1;
            return;
        }
        mPaint.setColor(mColor);
        mPaint.setAlpha((int) (Color.alpha(mColor) * (1f - fraction)));
        canvas.drawCircle(CoordinateUtils.m2x(mCenter), CoordinateUtils.y(mCenter), mRadius * (0.5f + fraction / 2), mPaint);
        // Asks for the next frame, so the animation continues until the fraction reaches 1.
        invalidateDrawingView();
    }
}
