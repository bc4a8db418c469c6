/*
 * Base for animations timed over the whole run, which render only sparse frames.
 */
package com.velbevik.image_editor.layer_animations;

import com.velbevik.image_editor.editor.Layer;

public abstract class OverallBasedLayerAnimation extends LayerAnimation {
    public OverallBasedLayerAnimation(Layer layer, String name) {
        super(layer, name);
    }

    @Override
    public LayerAnimation.LayerAnimationTimingType getTimingType() {
        return LayerAnimation.LayerAnimationTimingType.OVERALL_BASED;
    }

    // Only every (frameCount * 30)th frame is not skipped.
    @Override
    public boolean shouldSkipFrame(long frameIndex) {
        // E.g. frame count 2 gives a period of 60, so frames 0, 60 and 120 render. A frame count
        // of zero makes the modulus zero and throws ArithmeticException.
        return frameIndex % (long) (this.getFrameCount() * 10 * 3) != 0;
    }
}
