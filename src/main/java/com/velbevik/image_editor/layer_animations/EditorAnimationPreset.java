/*
 * Base for presets that start, time and stop the animations of an editor's layers as a group. Each
 * subclass supplies the start sequence, the total duration, its default layer order and the frame
 * settings for each layer. The shared helpers here walk the layers in the order from getOrderType,
 * which falls back to the subclass default when none is set. Presets round-trip through JSON by
 * their simple class name.
 */
package com.velbevik.image_editor.layer_animations;

import android.content.Context;

import com.velbevik.image_editor.editor.Editor;
import com.velbevik.image_editor.editor.Layer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

public abstract class EditorAnimationPreset {

    /**
     * Decides the order in which layers are animated. CUSTOM keeps the editor's list order, and
     * TOP_TO_BOTTOM sorts that list by ascending y position.
     */
    public enum EditorAnimationOrderType {
        CUSTOM,
        TOP_TO_BOTTOM;

        public static EditorAnimationOrderType getDefault() {
            return TOP_TO_BOTTOM;
        }

        public static void log(String message) {
            StickerUtils.logWithTag("EditorAnimationOrderType", message);
        }

        public ArrayList<Layer> getAnimatableLayersInOrder(Editor editor) {
            if (this == CUSTOM) {
                return editor.getLayers();
            }

            EditorAnimationOrderType orderType = EditorAnimationOrderType.TOP_TO_BOTTOM;
            ArrayList<Layer> layers = editor.getLayers();

            if (this == orderType) {

                // Collections.sort reorders the list returned by editor.getLayers in place, so any
                // holder of that same list sees the new order.
                Collections.sort(layers, new YPositionComparator());
                return layers;
            }

            return layers;
        }

        /**
         * Orders by ascending y, so a layer nearer the top comes first. The logged value is the
         * difference taken the other way and does not affect the result.
         */
        public class YPositionComparator implements Comparator<Layer> {

            @Override
            public int compare(Layer o1, Layer o2) {

                int compare = o2.getPosition().y - o1.getPosition().y;
                log("Diff compare : " + o2.getType().name() + " | " + o1.getType().name() + " || " + compare);
                return o1.getPosition().y - o2.getPosition().y;
            }
        }
    }

    /**
     * Frame count used by the timing helpers at preset level. It is six unless changed through
     * setFrameCount.
     */
    public int frameCount = 6;
    public Editor editor;
    public String friendlyName;
    public EditorAnimationOrderType orderType;
    /**
     * Preference keys for the sleep time per frame, read by getSleepTimeout and by
     * LayerAnimation.beginTextPattern.
     */
    public static String sleepTimeoutMp4Key = "SLEEP_TIMEOUT_FOR_MAIN_WHILE_LOOP_MP4";
    public static String sleepTimeoutGifKey = "SLEEP_TIMEOUT_FOR_MAIN_WHILE_LOOP_GIF";

    public EditorAnimationPreset(Editor editor, String friendlyName) {

        log2("EditorAnimationPreset : " + editor);

        this.editor = editor;
        this.friendlyName = friendlyName;
    }

    public static EditorAnimationPreset createFadeInPreset(Editor editor) {

        return new FadeInAnimationPreset(editor);
    }

    /**
     * Return an instance based on the provided json.
     *
     * @param json Json of a subclass that contains the property to know exactly which subclass.
     */
    public static EditorAnimationPreset fromJson(Editor editor, JSONObject json) throws JSONException {

        // An older name and the current simple class name both map to each preset, so JSON written
        // by toJson reads back. Any other name yields null.
        String className = json.getString("className");

        switch (className) {

            case "CustomEditorAnimationPreset":
            case "CustomAnimationPreset":
                return new CustomAnimationPreset(editor);
            case "FadeInAllLayersEditorAnimationPreset":
            case "FadeInAnimationPreset":
                return new FadeInAnimationPreset(editor);
        }

        return null;
    }

    abstract public void beginLayerAnimations(boolean gif);

    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Return (in ms) the duration, correctly incorporating frame count and frame speed, of 1 step, aka 1/2 of the cycle.
     */
    public long getStepDuration() {

        // 600 ms per frame. With the default six frames, a step is 3600 ms and a cycle is 7200 ms.
        return 600 * getFrameCount();
    }

    public abstract EditorAnimationOrderType getDefaultOrderType();

    /**
     * Get the duration, in ms, of 1 whole loop, aka cycle.
     */
    public abstract long getTotalDuration();

    public long getCycleDuration() {

        return getStepDuration() * 2;
    }

    public int getFrameRate() {

        return 30;
    }

    public String getFriendlyName() {

        return friendlyName;
    }

    public EditorAnimationOrderType getOrderType() {

        // Setting null restores the subclass default order.
        return orderType == null ? getDefaultOrderType() : orderType;
    }

    public int getSleepTimeout(Context context, boolean gif) {

        // Frame count times a stored value per frame, which defaults to 50 for GIF and 40
        // otherwise when unset. Six frames give 300 ms or 240 ms.
        return gif ? (getFrameCount() * StickerUtils.getIntPreference(context, sleepTimeoutGifKey, 50)) :
                (getFrameCount() * StickerUtils.getIntPreference(context, sleepTimeoutMp4Key, 40));
    }

    public void log2(String message) {

        StickerUtils.logWithTag(getClass().getSimpleName(), message);
    }

    public void applyLayerOrder() {

        // A custom order is left as arranged. Only computed orders rewrite the order values of
        // layers.
        if (getOrderType() == EditorAnimationOrderType.CUSTOM) {

            return;
        }

        int index = -1;
        for (Layer layer : getOrderType().getAnimatableLayersInOrder(editor)) {

            index++;
            // Order values step by 10 (0, 10, 20 and so on), and each layer's visibility type is
            // passed back unchanged.
            layer.setOrder(index * 10, layer.getVisibilityType());
        }
    }

    public void setFrameCount(int frameCount) {

        this.frameCount = frameCount;
    }

    public abstract void applyAnimationSettings(boolean gif);

    abstract public void stop();

    public void resetLayerAnimations() {

        for (Layer layer : getOrderType().getAnimatableLayersInOrder(editor)) {

            LayerAnimation animation = layer.getAnimation();

            if (animation != null) {

                animation.applyInitialState();
            }
        }
    }

    public void setOrderType(EditorAnimationOrderType orderType) {

        this.orderType = orderType;
    }

    public boolean shouldSkipFrame(long frame, boolean render) {

        if (render) {

            // Keeps one frame in every 10×frames×5 when rendering and one in every 8×frames×5
            // otherwise. With six frames, frames 0, 300 and 600 pass when rendering, and frames 0,
            // 240 and 480 pass otherwise.
            return frame % (10 * getFrameCount() * 5) != 0;
        } else {

            return frame % (8 * getFrameCount() * 5) != 0;
        }
    }

    public void stopLayerAnimations() {

        for (Layer layer : getOrderType().getAnimatableLayersInOrder(editor)) {

            LayerAnimation animation = layer.getAnimation();

            if (animation != null) {

                animation.stopAnimation();
            }
        }
    }

    @Override
    public String toString() {

        return super.toString();
    }

    public JSONObject toJson() throws JSONException {

        JSONObject object = new JSONObject();

        // Only the class name and friendly name are written; the order type and frame count are
        // not stored.
        object.put("className", getClass().getSimpleName());
        object.put("friendlyName", getFriendlyName());

        return object;
    }
}
