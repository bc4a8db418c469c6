/*
 * A layer animation with no motion: the view is left untouched, and only the shared text pattern
 * is started and stopped.
 */
package com.velbevik.image_editor.layer_animations;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.velbevik.image_editor.editor.Layer;

public class NoneLayerAnimation extends OverallBasedLayerAnimation {
    public NoneLayerAnimation(Layer layer) {
        super(layer, "None");
    }

    @Override
    public long getDuration() {
        // Speed value times frame count, e.g. 100 with 4 frames gives 400, even though the view
        // itself never moves.
        return this.getSpeed().getIntValue() * getFrameCount();
    }

    @Override
    public int getOrderWeight() {
        return 1;
    }

    /**
     * Empty because this animation changes nothing about the view.
     */
    @Override
    public void applyInitialState() {
    }

    @Override
    public Interpolator createDefaultInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }

    @Override
    public void begin(int startDelay) {
        this.beginTextPattern(startDelay);
    }

    @Override
    public void stopAnimation() {
        this.stopTextPattern();
    }
}
