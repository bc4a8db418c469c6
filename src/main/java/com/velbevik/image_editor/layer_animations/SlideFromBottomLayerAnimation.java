/*
 * Slides a layer's view up into place from 100 pixels below while fading it in. The overshoot
 * curve passes the resting spot and settles back. stopAnimation snaps the view to opaque at its
 * resting height.
 */
package com.velbevik.image_editor.layer_animations;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.velbevik.image_editor.editor.Layer;

public class SlideFromBottomLayerAnimation extends OverallBasedLayerAnimation {
    public SlideFromBottomLayerAnimation(Layer layer) {
        super(layer, "Slide From Bottom");
    }

    @Override
    public long getDuration() {
        // Speed value times frame count, e.g. 150 with 2 frames gives 300.
        return this.getSpeed().getIntValue() * getFrameCount();
    }

    @Override
    public int getOrderWeight() {
        return 1;
    }

    @Override
    public void applyInitialState() {
        // The start pose is invisible and pushed down, so a rerun always begins from the same
        // place.
        View view = this.layer.getView();
        view.setAlpha(0);
        view.setTranslationY(100);
    }

    @Override
    public Interpolator createDefaultInterpolator() {
        return new OvershootInterpolator();
    }

    @Override
    public void begin(int startDelay) {
        this.applyInitialState();

        View view = this.layer.getView();
        ViewPropertyAnimator anim = view.animate();

        // Runs for one step duration after startDelay and ends at full alpha with zero offset.
        anim.setInterpolator(this.getInterpolator())
                .setStartDelay(startDelay)
                .alpha(1)
                .translationY(0)
                .setDuration(this.getStepDuration());

        this.beginTextPattern(startDelay);
    }

    @Override
    public void stopAnimation() {
        View view = this.layer.getView();

        // Cancel first, then reset. Only Y is reset here because only Y is animated.
        view.clearAnimation();
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationY(0);

        stopTextPattern();
    }
}
