/*
 * Brings a layer in by fading it from transparent to opaque while it grows from a quarter to full
 * size, and restores the view when stopped.
 */
package com.velbevik.image_editor.layer_animations;

import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;

import com.velbevik.image_editor.editor.Layer;

/**
 * Fades in while scaling up from a quarter to full size.
 */
public class ScaleOutLayerAnimation extends OverallBasedLayerAnimation {

    public ScaleOutLayerAnimation(Layer layer) {

        super(layer, "Scale Out");
    }

    @Override
    public void begin(int delay) {

        // Resets first so each begin starts from the same transparent, quarter-size state. The
        // animator then runs for one step after the delay.
        applyInitialState();

        layer.getView().animate()
                .setInterpolator(getInterpolator())
                .setStartDelay(delay)
                .alpha(1.0f)
                .scaleX(1)
                .scaleY(1)
                .setDuration(getStepDuration());

        beginTextPattern(delay);
    }

    @Override
    public int getOrderWeight() {
        return 1;
    }

    @Override
    public long getDuration() {

        // Uses the same formula as getStepDuration, so presets that chain by duration start the
        // next layer as this one finishes.
        return getSpeed().getIntValue() * getFrameCount();
    }

    @Override
    public void applyInitialState() {

        View view = layer.getView();
        view.setAlpha(0f);
        view.setScaleX(0.25f);
        view.setScaleY(0.25f);
    }

    @Override
    public Interpolator createDefaultInterpolator() {

        return new AnticipateOvershootInterpolator();
    }

    @Override
    public void stopAnimation() {

        View view = layer.getView();

        // Cancels both the older view animation and the property animator, then snaps to the
        // finished state, including zero translation, and stops any text pattern cycling.
        view.clearAnimation();
        view.animate().cancel();

        view.setAlpha(1.0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);

        stopTextPattern();
    }
}
