package com.android.inputmethod.keyboard.internal;

import android.graphics.Typeface;

/**
 * How the labels of keys are drawn; a key view may change a copy of it for one key.
 */
public final class KeyDrawParams {
    public Typeface typeface = Typeface.DEFAULT;
    public int letterSize;
    public int labelSize;
    public int textColor;
    public int functionalTextColor;
    public int textShadowColor;
    public float textShadowRadius;
    public int previewTextColor;
    public int alpha = 255;

    public KeyDrawParams copy() {
        final KeyDrawParams p = new KeyDrawParams();
        p.typeface = typeface;
        p.letterSize = letterSize;
        p.labelSize = labelSize;
        p.textColor = textColor;
        p.functionalTextColor = functionalTextColor;
        p.textShadowColor = textShadowColor;
        p.textShadowRadius = textShadowRadius;
        p.previewTextColor = previewTextColor;
        p.alpha = alpha;
        return p;
    }
}
