/*
 * Fades a layer's view in from fully transparent to opaque on an ease-in, ease-out curve, then
 * starts the shared text pattern. stopAnimation cancels the fade and leaves the view opaque and
 * unshifted.
 */
package com.velbevik.image_editor.layer_animations;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.velbevik.image_editor.editor.Layer;

public class FadeInLayerAnimation extends OverallBasedLayerAnimation {

    public FadeInLayerAnimation(Layer layer) {
        super(layer, "Fade In");
    }

    @Override
    public long getDuration() {
        // Speed value times frame count, e.g. speed 200 with 3 frames gives 600.
        return this.getSpeed().getIntValue() * getFrameCount();
    }

    @Override
    public int getOrderWeight() {
        return 1;
    }

    @Override
    public void applyInitialState() {
        View view = this.layer.getView();
        view.setAlpha(0);
    }

    @Override
    public Interpolator createDefaultInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }

    @Override
    public void begin(int startDelay) {
        // Alpha is reset to 0 first, so a restart always fades from transparent rather than from
        // wherever an earlier run stopped.
        applyInitialState();

        View view = this.layer.getView();
        ViewPropertyAnimator anim = view.animate();

        // The fade lasts one step duration, not getDuration().
        anim.setInterpolator(this.getInterpolator())
                .setStartDelay(startDelay)
                .alpha(1)
                .setDuration(this.getStepDuration());

        this.beginTextPattern(startDelay);
    }

    @Override
    public void stopAnimation() {
        View view = this.layer.getView();

        // Cancelling before setting the final values stops a pending animator from overwriting
        // them on a later frame.
        view.clearAnimation();
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationX(0);
        view.setTranslationY(0);

        stopTextPattern();
    }
}
