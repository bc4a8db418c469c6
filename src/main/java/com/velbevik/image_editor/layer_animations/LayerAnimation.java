/*
 * Base for the animation attached to one editor layer, covering its timing, easing, JSON form and
 * an optional cycling text pattern. Subclasses set the view's start state, animate it in begin and
 * restore it in stopAnimation, and durations derive from speed times frame count. For text layers
 * with pattern rotations, beginTextPattern builds one tiled drawable per rotation. After the start
 * delay, a background thread steps through those drawables while running is true and posts each
 * frame to the layer's view. stopTextPattern clears running and reapplies the plain pattern.
 */
package com.velbevik.image_editor.layer_animations;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.widgets.textview.JKMagicTextView;
import com.velbevik.image_editor.editor.Layer;
import com.velbevik.image_editor.editor.TextLayer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

public abstract class LayerAnimation {

    /**
     * Null until set or first read; getSpeed then fills in NORMAL.
     */
    private LayerAnimationSpeed speed;
    /**
     * Created lazily by createDefaultInterpolator when nothing was set.
     */
    private Interpolator interpolator;
    /**
     * Written by beginTextPattern and stopTextPattern and read by the pattern loop thread, hence
     * volatile.
     */
    public volatile boolean running;
    public int textPatternIndex;
    public Handler handler;
    /**
     * Holds one tiled drawable per entry of textPatternRotations, in the same order. The loop's
     * index points into both.
     */
    public BitmapDrawable[] textPatternDrawables;
    public ArrayList<Integer> textPatternRotations;
    public Layer layer;
    public String friendlyName;
    /**
     * Frames per step. The presets set it to the active or the default frame count.
     */
    public int frameCount = 6;

    public LayerAnimation(Layer layer, String friendlyName) {

        this.layer = layer;
        this.friendlyName = friendlyName;
    }

    /**
     * Return an instance based on the provided json.
     *
     * @param json Json of a subclass that contains the property to know exactly which subclass.
     */
    public static LayerAnimation fromJson(Layer layer, JSONObject json) throws JSONException {

        LayerAnimation animation = null;
        String className = json.getString("className");

        // An older name and the current class name map to the same subclass.
        switch (className) {

            case "FadeInOverallLayerAnimation":
            case "FadeInLayerAnimation":
                animation = new FadeInLayerAnimation(layer);
                break;
            case "FadeInAndScaleInOverallLayerAnimation":
            case "ScaleInLayerAnimation":

                animation = new ScaleInLayerAnimation(layer);
                break;
            case "FadeInAndScaleOutOverallLayerAnimation":
            case "ScaleOutLayerAnimation":

                animation = new ScaleOutLayerAnimation(layer);
                break;
            case "NoneOverallLayerAnimation":
            case "NoneLayerAnimation":

                animation = new NoneLayerAnimation(layer);
                break;
            case "SlideInFromLeftOverallLayerAnimation":
            case "SlideFromLeftLayerAnimation":

                animation = new SlideFromLeftLayerAnimation(layer);
                break;
            case "SlideInFromTopOverallLayerAnimation":
            case "SlideFromTopLayerAnimation":

                animation = new SlideFromTopLayerAnimation(layer);
                break;
            case "SlideInFromRightOverallLayerAnimation":
            case "SlideFromRightLayerAnimation":

                animation = new SlideFromRightLayerAnimation(layer);
                break;
            case "SlideInFromBottomOverallLayerAnimation":
            case "SlideFromBottomLayerAnimation":

                animation = new SlideFromBottomLayerAnimation(layer);
                break;
            case "SlideInFromTopLeftOverallLayerAnimation":
            case "SlideFromTopLeftLayerAnimation":

                animation = new SlideFromTopLeftLayerAnimation(layer);
                break;
            case "SlideInFromTopRightOverallLayerAnimation":
            case "SlideFromTopRightLayerAnimation":

                animation = new SlideFromTopRightLayerAnimation(layer);
                break;
            case "SlideInFromBottomLeftOverallLayerAnimation":
            case "SlideFromBottomLeftLayerAnimation":

                animation = new SlideFromBottomLeftLayerAnimation(layer);
                break;
            case "SlideInFromBottomRightOverallLayerAnimation":
            case "SlideFromBottomRightLayerAnimation":

                animation = new SlideFromBottomRightLayerAnimation(layer);
                break;
        }

        // getString throws when interpolatorName is absent. An unknown name gives null and leaves
        // the subclass default to be created lazily.
        Interpolator interpolator = createInterpolator(json.getString("interpolatorName"));

        if (interpolator != null) {

            animation.setInterpolator2(interpolator);
        }

        // A missing speed reads as 0, which fromIntValue maps to NORMAL.
        LayerAnimationSpeed speed = LayerAnimationSpeed.fromIntValue(json.optInt("speed"));
        animation.setSpeed(speed);

        return animation;
    }

    public static LayerAnimation createDefault(Layer layer) {

        StickerUtils.log("createDefault animation for : " + layer.getClass().getSimpleName());

        return new FadeInLayerAnimation(layer);
    }

    /**
     * Accepts short names and the simple class names that toJson writes. Empty or null input gives
     * AccelerateDecelerate, and an unrecognised name gives null.
     */
    public static Interpolator createInterpolator(String name) {

        if (TextUtils.isEmpty(name)) {

            return new AccelerateDecelerateInterpolator();
        }

        switch (name) {

            case "Accelerate":
            case "AccelerateDecelerateInterpolator":
                return new AccelerateDecelerateInterpolator();
            case "AnticipateOvershootInterpolator":
                return new AnticipateOvershootInterpolator();
            case "BounceInterpolator":
            case "Bounce":
                return new BounceInterpolator();
            case "DecelerateInterpolator":
            case "Decelerate":
                return new DecelerateInterpolator();
            case "FastOutLinearInInterpolator":
                return new FastOutLinearInInterpolator();
            case "FastOutSlowInInterpolator":
                return new FastOutSlowInInterpolator();
            case "LinearInterpolator":
                return new LinearInterpolator();
            case "LinearOutSlowInInterpolator":
                return new LinearOutSlowInInterpolator();
            case "OvershootInterpolator":
            case "Overshoot":
                return new OvershootInterpolator();
        }

        return null;
    }

    public abstract void applyInitialState();

    public abstract void begin(int delay);

    public abstract Interpolator createDefaultInterpolator();

    public abstract long getDuration();

    public String getFriendlyName() {

        return friendlyName;
    }

    /**
     * The default is created once and then reused, so toJson and toString report the same
     * interpolator.
     */
    public Interpolator getInterpolator() {

        if (interpolator == null) {

            interpolator = createDefaultInterpolator();
        }

        return interpolator;
    }

    public abstract LayerAnimationTimingType getTimingType();

    public void log(String message) {

        StickerUtils.logWithTag(getClass().getSimpleName(), message);
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setInterpolator2(Interpolator interpolator) {

        this.interpolator = interpolator;
    }

    public void setSpeed(LayerAnimationSpeed speed) {

        this.speed = speed;
    }

    public void setTextPatternRotations(ArrayList<Integer> textPatternRotations) {

        this.textPatternRotations = textPatternRotations;
    }

    /**
     * Keeps one frame in every frames×50, so with six frames it keeps frames 0, 300, 600 and so
     * on.
     */
    public boolean shouldSkipFrame(long frame) {

        return frame % (getFrameCount() * 10 * 5) != 0;
    }

    public abstract void stopAnimation();

    public void stopTextPattern() {

        // Cleared first so the loop thread stops at its next check, either before or after its
        // sleep.
        running = false;

        log("stopTextPatternAnimations called");

        if (!(layer instanceof TextLayer)) {

            log("stopTextPatternAnimations skipping since not text layer");
        } else if (textPatternRotations == null) {

            log("stopTextPatternAnimations skipping since textPattenAnimationSettings is null");
        } else {

            TextLayer textLayer = (TextLayer) layer;

            if (!TextUtils.isEmpty(textLayer.getTextPatternName())) {

                // Resets the index and, on the view's thread, reapplies the layer's named pattern
                // in place of the last rotated frame.
                textPatternIndex = 0;
                textLayer.getContentView().post(new Runnable() {

                    @Override
                    public void run() {

                        textLayer.setTextPatternByName(textLayer.getTextPatternName());
                    }
                });
            }
        }
    }

    @Override
    public String toString() {

        return friendlyName + " -  : " + speed + " : " + getInterpolator() + " | " + textPatternRotations;
    }

    public JSONObject toJson() throws JSONException {

        JSONObject object = new JSONObject();

        object.put("className", getClass().getSimpleName());
        object.put("friendlyName", getFriendlyName());
        object.put("speed", getSpeed().getIntValue());
        // Stores the interpolator's simple class name, which createInterpolator maps back for the
        // classes it lists.
        object.put("interpolatorName", getInterpolator().getClass().getSimpleName());

        return object;
    }

    public abstract int getOrderWeight();

    public int getDefaultFrameCount() {
        return 6;
    }

    public int getActiveFrameCount() {
        return 1;
    }

    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Return (in ms) the duration, correctly incorporating {@link #getFrameCount()} and {@link #getSpeed()},
     * of 1 step, aka 1/2 of the cycle.
     */
    public long getStepDuration() {

        // Speed in ms times frames. NORMAL (600) with six frames gives 3600 ms, or 600 ms with the
        // GIF frame count of one.
        return getSpeed().getIntValue() * getFrameCount();
    }

    /**
     * Get the duration, in ms, of 1 whole loop, aka cycle.
     */
    public long getCycleDuration() {

        return getStepDuration() * 2;
    }

    public int getFrameRate() {

        return 30;
    }

    public LayerAnimationSpeed getSpeed() {
        // Stores the default so that later reads and toJson use the same value.
        if (speed == null) {

            speed = LayerAnimationSpeed.getDefault();
        }

        return speed;
    }

    public void beginTextPattern(int delay) {

        if (!(layer instanceof TextLayer)) {

            log("beginTextPatternAnimations skipping since not text layer");
        } else if (textPatternRotations == null) {

            log("beginTextPatternAnimations skipping since textPattenAnimationSettings is null");
        } else {

            TextLayer layer = (TextLayer) this.layer;

            if (!TextUtils.isEmpty(layer.getTextPatternName())) {

                Bitmap bitmap = layer.getPatternBitmap();
                int rotatedPatternIndex = 0;
                textPatternDrawables = new BitmapDrawable[textPatternRotations.size()];
                textPatternIndex = 0;

                // Pattern frames always use the GIF preference for time per frame, which is 50
                // when unset.
                int sleepTimeout = StickerUtils.getIntPreference(layer.getContext(), EditorAnimationPreset.sleepTimeoutGifKey, 50);

                // Slower speeds hold each rotation for more steps.
                int stepCount;
                switch (getSpeed()) {
                    case FAST:
                        stepCount = 2;
                        break;
                    case NORMAL:
                        stepCount = 4;
                        break;
                    case SLOW:
                        stepCount = 8;
                        break;
                    default:
                        stepCount = 2;
                        break;
                }

                // Sets how long each rotation stays shown. NORMAL with six frames gives 50 × 4 × 6
                // = 1200 ms, or 200 ms with one frame.
                sleepTimeout = sleepTimeout * stepCount * getFrameCount();

                log("beginTextPatternAnimations beginning rotation : " + delay);

                // Builds all rotated drawables up front, so the loop only swaps drawables.
                for (int rotation : textPatternRotations) {

                    Bitmap bitmapToProcess = FileIconLoader.rotateBitmap(bitmap, rotation);
                    BitmapDrawable rotatedBitmapDrawable = new BitmapDrawable(layer.getContext().getResources(),
                            bitmapToProcess);

                    // Repeat tiling spreads the pattern across the view instead of drawing it
                    // once.
                    rotatedBitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
                    rotatedBitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
                    log("beginTextPatternAnimations rotating : " + rotation + " | " + rotatedBitmapDrawable);
                    textPatternDrawables[rotatedPatternIndex] = rotatedBitmapDrawable;
                    rotatedPatternIndex++;
                }

                // The Handler with no arguments is bound to the calling thread's Looper, so the
                // delay and the thread start run there. running is set before posting, so a stop
                // during the delay ends the loop before its first frame.
                handler = new Handler();
                running = true;
                handler.postDelayed(new TextPatternStarter(this, sleepTimeout, stepCount, layer),
                        delay);
            }
        }
    }

    public enum LayerAnimationSpeed {
        SLOW,
        NORMAL,
        FAST;

        public static LayerAnimationSpeed getDefault() {
            return NORMAL;
        }

        /**
         * Milliseconds per frame, used by getStepDuration and the animation durations.
         * fromIntValue is its inverse.
         */
        public int getIntValue() {

            int speed;
            switch (this) {

                case NORMAL:
                    speed = 600;
                    break;
                case SLOW:
                    speed = 900;
                    break;
                case FAST:
                default:
                    speed = 300;
                    break;
            }

            return speed;
        }

        /**
         * Any value other than 300, 600 or 900 gives NORMAL.
         */
        public static LayerAnimationSpeed fromIntValue(int speed) {

            LayerAnimationSpeed preset;
            switch (speed) {

                case 300:
                    preset = FAST;
                    break;
                case 600:
                    preset = LayerAnimationSpeed.NORMAL;
                    break;
                case 900:
                    preset = SLOW;
                    break;
                default:
                    preset = LayerAnimationSpeed.NORMAL;
                    break;
            }

            return preset;
        }
    }

    public enum LayerAnimationTimingType {
        LETTER_BASED,
        WORD_BASED,
        OVERALL_BASED
    }

    /**
     * Runs on the handler once the start delay passes and moves the stepping onto a new thread, so
     * the sleeps do not block the handler's thread.
     */
    static class TextPatternStarter implements Runnable {
        private final LayerAnimation layerAnimation;
        private final int sleepTimeout;
        private final int stepCount;
        private final TextLayer textLayer;

        TextPatternStarter(LayerAnimation layerAnimation, int sleepTimeout, int stepCount, TextLayer textLayer) {

            this.layerAnimation = layerAnimation;
            this.sleepTimeout = sleepTimeout;
            this.stepCount = stepCount;
            this.textLayer = textLayer;
        }

        @Override
        public void run() {
            new Thread(new TextPatternLoop(this)).start();
        }

        static class TextPatternLoop implements Runnable {
            private final TextPatternStarter starter;

            TextPatternLoop(TextPatternStarter starter) {
                this.starter = starter;
            }

            @Override
            public void run() {
                starter.layerAnimation.log(" ``` beginTextPatternAnimations inside thread sleepTimeout : (" + starter.sleepTimeout + " : " + starter.stepCount + ") : " + starter.layerAnimation.running);
                // Runs at most 1000 steps, so the cycling ends by itself after 1000 × sleepTimeout
                // even if never stopped.
                for (int ii = 0; ii < 1000; ii++) {

                    if (!starter.layerAnimation.running) {

                        break;
                    }

                    try {

                        // An interrupt only cuts the sleep short; the loop continues unless
                        // running was cleared.
                        Thread.sleep(starter.sleepTimeout);
                    } catch (InterruptedException ignored) {
                    }

                    if (!starter.layerAnimation.running) {

                        break;
                    }

                    starter.layerAnimation.log("beginTextPatternAnimations inside thread : " + starter.layerAnimation.textPatternIndex);

                    // Advances and wraps. With four rotations the shown index goes 1, 2, 3, 0, 1.
                    starter.layerAnimation.textPatternIndex++;

                    if (starter.layerAnimation.textPatternIndex >= starter.layerAnimation.textPatternRotations.size()) {

                        starter.layerAnimation.textPatternIndex = 0;
                    }

                    // Copied so the posted update shows this step's drawable even if the shared
                    // index moves before the view thread runs it.
                    int tempCurrentTextPatternDrawablesIndex = starter.layerAnimation.textPatternIndex;
                    starter.textLayer.getContentView().post(new TextPatternFrameUpdater(this, tempCurrentTextPatternDrawablesIndex));
                }
            }

            static class TextPatternFrameUpdater implements Runnable {
                private final TextPatternLoop loop;
                private final int index;

                TextPatternFrameUpdater(TextPatternLoop loop, int index) {
                    this.loop = loop;
                    this.index = index;
                }

                @Override
                public void run() {
                    // Any exception while applying the frame is swallowed, and that frame is not
                    // shown.
                    try {

                        loop.starter.layerAnimation.log("tempCurrentTextPatternDrawablesIndex : " + index + " || " + loop.starter.layerAnimation.textPatternDrawables[index]);
                        ((JKMagicTextView) loop.starter.textLayer.getContentView()).setForegroundDrawable(loop.starter.layerAnimation.textPatternDrawables[index]);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
