package com.android.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * The layer over the window where a keyboard view shows what goes beyond its own bounds: key
 * previews and effects (child views placed in keyboard coordinates plus the keyboard's origin),
 * and the drawn previews attached to it (touch trail, sliding input, touch feedback).
 */
public final class DrawingPreviewPlacerView extends RelativeLayout {
    private final int[] mKeyboardViewOrigin = new int[2];
    private final ArrayList<AbstractDrawingPreview> mPreviews = new ArrayList<>();

    public DrawingPreviewPlacerView(final Context context, final AttributeSet attrs) {
        super(context);
        setWillNotDraw(false);
    }

    public void addPreview(final AbstractDrawingPreview preview) {
        if (!mPreviews.contains(preview)) {
            mPreviews.add(preview);
        }
    }

    /**
     * Where the keyboard view is in the window, and its size.
     */
    public void setLocation(final int[] originCoords, final int width, final int height) {
        mKeyboardViewOrigin[0] = originCoords[0];
        mKeyboardViewOrigin[1] = originCoords[1];
        for (final AbstractDrawingPreview preview : mPreviews) {
            preview.setKeyboardViewGeometry(width, height);
        }
    }

    public int getKeyboardOriginX() {
        return mKeyboardViewOrigin[0];
    }

    public int getKeyboardOriginY() {
        return mKeyboardViewOrigin[1];
    }

    /**
     * Puts a preview view at (x, y) of the keyboard view, width by height.
     */
    public void placeChild(final View view, final int x, final int y, final int width, final int height) {
        final LayoutParams lp = new LayoutParams(width, height);
        lp.leftMargin = mKeyboardViewOrigin[0] + x;
        lp.topMargin = mKeyboardViewOrigin[1] + y;
        if (view.getParent() == this) {
            view.setLayoutParams(lp);
        } else {
            addView(view, lp);
        }
    }

    public void setHardwareAcceleratedDrawingEnabled(final boolean enabled) {
        if (enabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Removes the preview views and ends the drawn previews.
     */
    public void clearPreviews() {
        removeAllViews();
        for (final AbstractDrawingPreview preview : mPreviews) {
            preview.dismiss();
        }
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(mKeyboardViewOrigin[0], mKeyboardViewOrigin[1]);
        for (final AbstractDrawingPreview preview : mPreviews) {
            preview.drawPreview(canvas);
        }
        canvas.restore();
    }
}
