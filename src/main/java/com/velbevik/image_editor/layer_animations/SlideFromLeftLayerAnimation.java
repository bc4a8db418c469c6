/*
 * Slides a layer's view in from 100 pixels to the left while fading it in. The overshoot curve
 * passes the target and settles. stopAnimation snaps the view to opaque and clears both offsets.
 */
package com.velbevik.image_editor.layer_animations;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.velbevik.image_editor.editor.Layer;

public class SlideFromLeftLayerAnimation extends OverallBasedLayerAnimation {
    public SlideFromLeftLayerAnimation(Layer layer) {
        super(layer, "Slide From Left");
    }

    @Override
    public long getDuration() {
        // Speed value times frame count, e.g. 300 with 2 frames gives 600.
        return this.getSpeed().getIntValue() * getFrameCount();
    }

    @Override
    public int getOrderWeight() {
        return 1;
    }

    @Override
    public void applyInitialState() {
        // The start pose is invisible, with a negative X that places it to the left, so every run
        // starts from the same spot.
        View view = this.layer.getView();
        view.setAlpha(0);
        view.setTranslationX(-100);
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

        // Only X animates, over one step duration after startDelay.
        anim.setInterpolator(this.getInterpolator())
                .setStartDelay(startDelay)
                .alpha(1)
                .translationX(0)
                .setDuration(this.getStepDuration());


        this.beginTextPattern(startDelay);
    }

    @Override
    public void stopAnimation() {
        View view = this.layer.getView();

        // Cancel first, then reset. Y is cleared too, even though this animation never moves it.
        view.clearAnimation();
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationX(0);
        view.setTranslationY(0);

        stopTextPattern();
    }
}
