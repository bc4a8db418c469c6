/*
 * Base for drawings the placer view paints: attach registers it, then the placer passes in the
 * keyboard size and calls drawPreview with a canvas already moved to the keyboard's origin.
 */
package com.android.inputmethod.keyboard.internal;

import android.graphics.Canvas;

/**
 * Something drawn on the {@link DrawingPreviewPlacerView} in keyboard coordinates.
 */
public abstract class AbstractDrawingPreview {
    private DrawingPreviewPlacerView mPlacerView;
    protected int mKeyboardWidth;
    protected int mKeyboardHeight;

    public void attach(final DrawingPreviewPlacerView placerView) {
        mPlacerView = placerView;
        placerView.addPreview(this);
    }

    void setKeyboardViewGeometry(final int width, final int height) {
        mKeyboardWidth = width;
        mKeyboardHeight = height;
    }

    protected void invalidateDrawingView() {
        // Before attach there is no view, so nothing is redrawn.
        if (mPlacerView != null) {
            mPlacerView.invalidate();
        }
    }

    public abstract void drawPreview(Canvas canvas);

    public abstract void dismiss();
}
