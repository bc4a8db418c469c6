/*
 * Runs the animations that each layer already carries, in the editor's own layer order, and chains
 * them one after another. beginLayerAnimations sets frame counts, resets every animation to its
 * start state, then begins each animation with a start delay. getTotalDuration repeats the same
 * delay arithmetic without starting anything, so the two methods must change together.
 */
package com.velbevik.image_editor.layer_animations;

import com.velbevik.image_editor.editor.Editor;
import com.velbevik.image_editor.editor.Layer;

import java.util.ArrayList;

public class CustomAnimationPreset extends EditorAnimationPreset {

    public CustomAnimationPreset(Editor editor) {

        super(editor, "Custom");
    }

    @Override
    public void beginLayerAnimations(boolean gif) {

        log2("beginLayerAnimations : " + gif);
        // Frame counts must be set before resetting and beginning, because each animation's
        // duration is its speed times its frame count.
        applyAnimationSettings(gif);
        resetLayerAnimations();

        ArrayList<Layer> layers = getOrderType().getAnimatableLayersInOrder(editor);
        int index = -1;
        int startDelay = 0;
        for (Layer layer : layers) {

            index++;
            // The lookahead to the next layer decides whether that layer waits for this one.
            Layer nextLayer = index + 1 < layers.size() ? layers.get(index + 1) : null;

            if (layer.getAnimation() != null) {

                layer.getAnimation().begin(startDelay);

                // The delay grows only when the next layer has an animation and its visibility
                // type is not 1. Otherwise the next layer starts at the same delay. Example: A and
                // B each last 600 ms, B has type 0 and C has type 1. A starts at 0, B at 600, and
                // C also at 600.
                if (nextLayer != null && nextLayer.getAnimation() != null
                        && nextLayer.getVisibilityType() != 1) {

                    startDelay += layer.getAnimation().getDuration();
                }

                log2("animation (" + index + ") : " + startDelay);
            }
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

            // Layers without an animation add nothing to the delay and are not counted.
            if (animation == null) {

                continue;
            }

            log2("Animation calc : (" + totalDuration + ") : " + animation.getDuration());
            // Keeps the latest end time rather than a sum, because layers that share a delay
            // overlap. In the example above, with C lasting 600 ms, the result is 1200.
            totalDuration = Math.max(totalDuration, startDelay + animation.getDuration());

            if (nextLayer != null && nextLayer.getAnimation() != null
                    && nextLayer.getVisibilityType() != 1) {

                startDelay += animation.getDuration();
            }
        }

        return totalDuration;
    }

    @Override
    public EditorAnimationOrderType getDefaultOrderType() {

        return EditorAnimationOrderType.CUSTOM;
    }

    @Override
    public void applyAnimationSettings(boolean gif) {

        for (Layer layer : getOrderType().getAnimatableLayersInOrder(editor)) {

            LayerAnimation animation = layer.getAnimation();

            if (animation != null) {

                // GIF output uses the animation's active frame count (1 in the base class) and
                // other output uses its default (6). A NORMAL animation therefore lasts 600 ms or
                // 3600 ms.
                animation.setFrameCount(gif ? animation.getActiveFrameCount() : animation.getDefaultFrameCount());
            }
        }
    }

    @Override
    public void stop() {

        stopLayerAnimations();
    }
}
