/*
 * Fades every layer in, one after another, from top to bottom by default. applyAnimationSettings
 * gives each layer a fresh fade-in before anything starts, so beginLayerAnimations relies on every
 * layer having an animation. Start delays and the total duration follow the same chaining rule.
 */
package com.velbevik.image_editor.layer_animations;

import com.velbevik.image_editor.editor.Editor;
import com.velbevik.image_editor.editor.Layer;

import java.util.ArrayList;

public class FadeInAnimationPreset extends EditorAnimationPreset {

    public FadeInAnimationPreset(Editor editor) {

        super(editor, "Fade In");
    }

    @Override
    public void beginLayerAnimations(boolean gif) {

        log2("beginLayerAnimations : " + gif);
        applyAnimationSettings(gif);
        resetLayerAnimations();

        ArrayList<Layer> layers = getOrderType().getAnimatableLayersInOrder(editor);
        int index = -1;
        int startDelay = 0;
        for (Layer layer : layers) {

            index++;
            Layer nextLayer = index + 1 < layers.size() ? layers.get(index + 1) : null;
            // No null check is needed here, because applyAnimationSettings, called just above,
            // gave this layer an animation.
            layer.getAnimation().begin(startDelay);

            // Only the next layer's visibility type is checked. A type of 1 starts that layer
            // together with this one. Three 600 ms layers of type 0 start at 0, 600 and 1200.
            if (nextLayer != null && nextLayer.getVisibilityType() != 1) {

                startDelay += layer.getAnimation().getDuration();
            }

            log2("animation (" + index + ") : " + startDelay);
        }
    }

    @Override
    public long getTotalDuration() {

        ArrayList<Layer> layers = getOrderType().getAnimatableLayersInOrder(editor);
        // Uses the same start delays as beginLayerAnimations and returns the latest end time.
        long totalDuration = 0;
        int index = -1;
        int startDelay = 0;

        for (Layer layer : layers) {

            index++;
            Layer nextLayer = index + 1 < layers.size() ? layers.get(index + 1) : null;
            LayerAnimation animation = layer.getAnimation();

            if (animation == null) {

                continue;
            }

            // Keeps the latest end time across layers. In the three-layer example this is 1200 +
            // 600 = 1800 ms.
            totalDuration = Math.max(totalDuration, startDelay + animation.getDuration());

            if (nextLayer != null && nextLayer.getVisibilityType() != 1) {

                startDelay += animation.getDuration();
            }
        }

        return totalDuration;
    }

    @Override
    public EditorAnimationOrderType getDefaultOrderType() {

        return EditorAnimationOrderType.TOP_TO_BOTTOM;
    }

    @Override
    public void applyAnimationSettings(boolean gif) {

        for (Layer layer : getOrderType().getAnimatableLayersInOrder(editor)) {

            // Replaces whatever animation the layer had, so any choice made for a single layer
            // gives way while this preset applies.
            LayerAnimation animation = new FadeInLayerAnimation(layer);
            layer.setAnimation(animation);
            animation.setFrameCount(gif ? animation.getActiveFrameCount() : animation.getDefaultFrameCount());
        }
    }

    @Override
    public void stop() {

        stopLayerAnimations();
    }
}
