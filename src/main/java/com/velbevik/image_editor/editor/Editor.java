/*
 * Holds the state of one image-editing session: an ordered list of layers whose views live in a
 * canvas inside the zoom layout, plus the canvas size, background, animation settings and session
 * ids. The constructor stores its inputs and runs initialize. That sizes the root view, builds the
 * bottom bar and floating panel, then fills the canvas from a saved config, a template, or the
 * size and layout types, in that order of preference. Selecting a layer dims the others and shows
 * the panel entries tagged for its class, and the draft and export JSON methods write the same
 * state back out. Animated export starts in doRenderAnimation: a view animation times a background
 * loop that posts BitmapCaptureTask frames to the UI thread, FrameAddTask collects them into
 * animationBitmapSources, and finishCaching hands the list once to a GIF or MP4 encoding thread
 * whose result reaches the EditorCallback.
 */
package com.velbevik.image_editor.editor;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.velbevik.boilerplate.utils.AppStorage;
import com.velbevik.boilerplate.utils.ErrorReporter;
import com.velbevik.boilerplate.widgets.zoomablelayout.JKZoomLayout;
import com.velbevik.image_editor.layer_animations.CustomAnimationPreset;
import com.velbevik.image_editor.layer_animations.EditorAnimationPreset;
import com.velbevik.image_editor.layer_animations.LayerBitmapSource;
import com.velbevik.image_editor.utils.EditorConfigCodec;
import com.velbevik.image_editor.utils.Mp4Encoder;
import com.waynejo.androidndkgif.GifEncoder;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.stickermodel.JKExportedEditorImage;
import krk.joker.jokerkeyboard.stickermodel.JKTemplate;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.EditorActivity;

public class Editor {

    /**
     * Several of these keys are stored as preferences through StickerUtils by the static setters
     * below and read back by the scaling and padding getters.
     */
    public static final String KEY_TEMPLATE_FILENAME = "TEMPLATE_FILENAME";
    public static final String KEY_TEMPLATE_CATEGORY_ID = "TEMPLATE_CATEGORY_ID";
    public static final String KEY_TEMPLATE_IS_INSTANT = "TEMPLATE_IS_INSTANT";
    public static final String KEY_BASE_IMAGE_FILE_PATH = "BASE_IMAGE_FILE_PATH";
    public static final String KEY_IMAGE_LAYER_TO_ADD_PATH = "IMAGE_LAYER_TO_ADD_FILE_PATH";
    public static final String KEY_CANVAS_SCALING = "EDITOR_CANVAS_SCALING_TO_USE";
    public static final String KEY_CANVAS_SCALING_GIF = "EDITOR_CANVAS_SCALING_TO_USE_FOR_GIF_CANVAS";
    public static final String KEY_ANIMATION_REPEAT_COUNT_ENABLED = "IS_ANIMATION_REPEAT_COUNT_ENABLED";
    public static final String KEY_EXPORT_AS_GIF_ENABLED = "IS_EXPORT_AS_GIF_ENABLED";
    public static final String KEY_EXPORT_AS_MP4_ENABLED = "IS_EXPORT_AS_MP4_ENABLED";
    public static final String KEY_MEME_IMAGES_DISABLED = "IS_MEME_IMAGES_DISABLED_STR";
    public static final String KEY_LAYER_PADDING_PERCENTAGE = "LAYER_CONTAINER_PADDING_PERCENTAGE_TO_USE";
    /**
     * The last editor constructed, returned by getCurrentInstance. setWorkInProgress(true) clears
     * it.
     */
    private static Editor __currentInstance;

    /**
     * The order of this list matches the child order of canvasLayout, because insertLayer and
     * removeLayer change both together. Later entries are drawn on top.
     */
    public ArrayList<Layer> layers;

    public Layer selectedLayer;
    public JKTemplate template;
    public JSONObject savedConfig;
    public JKZoomLayout zoomLayout;
    public EditorSizeType sizeType;
    public EditorLayoutType layoutType;
    public EditorLayoutPreset layoutPreset;
    public FrameLayout rootContainer;
    public FrameLayout floatingPanel;
    public EditorAnimationPreset animationPreset;
    public EditorActivity activity;
    public LinearLayout bottomBar;
    public Context context;
    public EditorCallback callback;
    public FrameLayout.LayoutParams rootLayoutParams;
    /**
     * currentSize is the canvas size now applied to the zoom layout. baseSize stays the size
     * passed to the constructor and is the reference for the square size, the gravity rule and
     * restore scaling.
     */
    public com.velbevik.boilerplate.utils.ImageSize currentSize;
    public com.velbevik.boilerplate.utils.ImageSize baseSize;
    /**
     * Millisecond time at construction. An exported image's id replaces it in setWorkInProgress
     * and saveAsEditableImage, and it names the editor directory.
     */
    public long sessionId;
    /**
     * Session id read from a restored config. Any value above zero makes hasDraftSession return
     * true.
     */
    public long draftSessionId;
    public long timestamp;
    public boolean isFromDraftTemplate;
    public boolean isFromExportedTemplate;
    public boolean isWorkInProgress;
    public int index;
    /**
     * 0 is Color.TRANSPARENT. initialize always sets this again at its end.
     */
    public int backgroundColor = 0;
    public String backgroundPattern = null;
    /**
     * Used in export file names and as the quality argument in saveBitmapToCache.
     */
    public int compressQuality = 100;
    public View saveButtonView;
    /**
     * The first child of the zoom layout. Every layer view is added here, and every capture draws
     * this view.
     */
    public FrameLayout canvasLayout;
    /**
     * Written on the UI thread in onAnimationEnd and read by the background capture loop, hence
     * volatile. Setting it to false ends the loop.
     */
    public volatile boolean isCachingBitmaps = false;
    /**
     * Frames actually drawn so far. BitmapCaptureTask raises it on the UI thread.
     */
    public int startedFrameCount = 0;
    /**
     * Frames posted so far by the capture loop thread. FrameAddTask threads compare their frame
     * number with it to detect the last frame.
     */
    public volatile int scheduledFrameCount = 0;
    /**
     * Captured frames in the order the FrameAddTask threads add them. Each capture start replaces
     * it with a new list.
     */
    public ArrayList<LayerBitmapSource> animationBitmapSources;
    /**
     * Total preset duration in milliseconds, or 3000 when the preset reports 0. It times the
     * capture and selects the GIF scale cap.
     */
    public long animationDuration;
    public View blockingView;
    public boolean isPreviewShowing = false;
    public boolean isGifExport = false;
    public boolean isTutorialShown = false;
    public boolean isSavingExportedImage = false;
    public boolean isCustomOrderApplied = false;
    public String selectedAspectRatio = null;
    /**
     * Milliseconds the GIF holds its final frame, added as 400 ms frames in encodeGif.
     */
    public int lastFrameDelay = 2000;
    /**
     * 0 leaves the encoded GIF file untouched. Any other value is written into the file after
     * encoding.
     */
    public int repeatCount = 0;
    /**
     * Set by the first finish request to run, so a capture is exported once even though two paths
     * can ask to finish.
     */
    public boolean isStopCachingDone = false;
    /**
     * The final frame of the last GIF export, passed to onGifFinished as its bitmap.
     */
    public Bitmap lastFrameBitmap = null;
    /**
     * While this view is not GONE, handleBackPressed consumes back presses.
     */
    public View touchBlockerView;

    public Editor(Activity activity,
                  JKZoomLayout zoomLayout,
                  JKTemplate template,
                  JSONObject savedConfig,
                  EditorSizeType type,
                  EditorLayoutType layoutType,
                  EditorLayoutPreset layoutPreset,
                  int index,
                  long timestamp,
                  FrameLayout rootContainer,
                  FrameLayout floatingPanel,
                  com.velbevik.boilerplate.utils.ImageSize size,
                  EditorCallback callback) {
        // The editor is registered before initialize, so getCurrentInstance already returns it
        // while layers are being built.
        __currentInstance = this;
        // This cast throws ClassCastException unless the activity is an EditorActivity. Layers
        // built later also cast it to Layer.LayerConfig.
        this.activity = (EditorActivity) activity;
        this.context = activity.getApplicationContext();
        this.template = template;
        this.savedConfig = savedConfig;
        this.zoomLayout = zoomLayout;
        this.sizeType = type;
        this.layoutType = layoutType;
        this.layoutPreset = layoutPreset;
        this.rootContainer = rootContainer;
        this.floatingPanel = floatingPanel;
        // Both sizes start as the same object. Later size changes replace currentSize but leave
        // baseSize.
        this.currentSize = size;
        this.baseSize = size;
        this.index = index;
        this.timestamp = timestamp;
        this.callback = callback;

        this.isFromDraftTemplate = false;
        this.isFromExportedTemplate = false;
        this.isWorkInProgress = true;
        sessionId = new Date().getTime();

        // Runs last because it reads nearly every field set above, and layers built there call
        // back into this editor.
        initialize();
    }

    // ========== Static Methods ==========

    public static void setCanvasScaling(Context context, float scale) {
        // A stored nonzero value makes calculateScaleFactor return it unchanged. Storing 0 returns
        // to the size tiers.
        StickerUtils.putFloat(context, KEY_CANVAS_SCALING, scale);
    }

    public static void setGifCanvasScaling(Context context, float scale) {
        // The same override for calculateGifScale, which sets the capture size of animated
        // exports.
        StickerUtils.putFloat(context, KEY_CANVAS_SCALING_GIF, scale);
    }

    public static float getLayerPaddingPercentage(Context context) {
        // The default 0.05 gives 54 px of padding on a 1080 px wide root in initialize.
        return StickerUtils.getFloat(context, KEY_LAYER_PADDING_PERCENTAGE, 0.05f);
    }

    public static void setThreadIndexLimit(Context context, int value) {
        // getCachingThreadLimit reads this back as the highest frame number FrameAddTask keeps in
        // memory.
        StickerUtils.putInt(context, "THREAD_INDEX_LIMIT_FOR_CACHING_BITMAP_IN_MEMORY", value);
    }

    public static Editor getCurrentInstance() {
        return __currentInstance;
    }

    public static void setAnimationRepeatCountEnabled(Context context, boolean enabled) {
        StickerUtils.putBoolean(context, KEY_ANIMATION_REPEAT_COUNT_ENABLED, enabled);
    }

    public static void setExportAsGifEnabled(Context context, boolean enabled) {
        StickerUtils.putBoolean(context, KEY_EXPORT_AS_GIF_ENABLED, enabled);
    }

    public static void setExportAsMp4Enabled(Context context, boolean enabled) {
        StickerUtils.putBoolean(context, KEY_EXPORT_AS_MP4_ENABLED, enabled);
    }

    public static void setMemeImagesDisabled(Context context, boolean disabled) {
        StickerUtils.putBoolean(context, KEY_MEME_IMAGES_DISABLED, disabled);
    }

    public static int getDefaultLastFrameDelay(Context context) {
        // Fixed at 2000 ms, the same as the initial lastFrameDelay. The context is not consulted.
        return 2000;
    }

    public static void setNormalGifFrameDelay(Context context, int delay) {
        // Writes the preference that getGifFrameDelay reads. saveNormalGifFrameDelay writes the
        // same key.
        StickerUtils.putInt(context, "NORMAL_GIF_FRAME_DELAY", delay);
    }

    public static void setLayerPaddingPercentage(Context context, float percentage) {
        StickerUtils.putFloat(context, KEY_LAYER_PADDING_PERCENTAGE, percentage);
    }

    public static void saveNormalGifFrameDelay(Context context, int delay) {
        StickerUtils.putInt(context, "NORMAL_GIF_FRAME_DELAY", delay);
    }

    /**
     * These three static bridges let the capture tasks and inner runnables reach the private
     * capture, finish and repeat-count methods.
     */
    public static void startCachingFromTask(Editor editor) {
        editor.startCachingBitmapsSync();
    }

    public static void finishCachingFromTask(Editor editor, ArrayList<LayerBitmapSource> sources) {
        editor.finishCaching(sources);
    }

    public static void applyRepeatCountToFile(Editor editor, File file) {
        editor.writeRepeatCountToFile(file);
    }

    // ========== Private Methods ==========

    private void startCachingBitmapsSync() {
        // Runs on a background thread started by doRenderAnimation. It blocks until onAnimationEnd
        // clears isCachingBitmaps, posting one BitmapCaptureTask per step.
        log(" startCachingBitmapsSync  ");
        // Counters and the frame list are reset before any capture is posted, so frame numbering
        // restarts at 1 for each export.
        isCachingBitmaps = true;
        isStopCachingDone = false;
        scheduledFrameCount = 0;
        startedFrameCount = 0;

        animationBitmapSources = new ArrayList<>();
        canvasLayout.setDrawingCacheEnabled(true);
        canvasLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        canvasLayout.buildDrawingCache();

        com.velbevik.boilerplate.utils.ImageSize imageSize = com.velbevik.boilerplate.utils.ImageSize.fromView(canvasLayout);
        int originalWidth = imageSize.width;
        int originalHeight = imageSize.height;

        // The scale depends on the unscaled canvas size and the animation length (see
        // calculateGifScale).
        float scale = calculateGifScale(new com.velbevik.boilerplate.utils.ImageSize(originalWidth, originalHeight), animationDuration);
        int scaledWidth = (int) (originalWidth * scale);
        int scaledHeight = (int) (originalHeight * scale);

        // Odd sides are rounded up by one. At scale 1.0 a 1081 x 1350 canvas is captured as 1082 x
        // 1350, and the scaled draw leaves the extra column empty.
        if (scaledWidth % 2 != 0) scaledWidth++;
        if (scaledHeight % 2 != 0) scaledHeight++;

        // With no stored limit this is 0, and FrameAddTask then writes every frame to the cache
        // directory.
        int threadIndexLimit = getCachingThreadLimit();
        log(" startCachingBitmapsSync : " + scale);
        log(" threadIndexLimitForCachingBitmapInMemory : " + threadIndexLimit);
        log(" scaledWidthToUse : " + scaledWidth);
        log(" scaledHeightToUse : " + scaledHeight);

        StickerUtils.getTimestamp();
        // The gap in milliseconds between captures, taken from the preset; it depends on whether a
        // GIF is being made.
        int stepDuration = animationPreset.getSleepTimeout(getActivity(), isGifExport);

        // The sleep comes before each capture, so the first frame is taken one step after the
        // animation starts. The loop exits at the first check after isCachingBitmaps turns false.
        while (isCachingBitmaps) {
            try {
                Thread.sleep(stepDuration);
            } catch (InterruptedException e) {
                // ignore
            }

            // Raised before posting, so when a BitmapCaptureTask runs this count is at least its
            // frame number.
            scheduledFrameCount++;
            log(" creating bitmap  : " + scheduledFrameCount);
            // The capture is posted to the UI thread because it lays out and draws views.
            getActivity().runOnUiThread(new BitmapCaptureTask(this, scaledWidth, scaledHeight,
                    originalWidth, originalHeight, scale, threadIndexLimit));
        }
    }

    private void finishCaching(ArrayList<LayerBitmapSource> sources) {
        // DelayedFinishRunnable and FrameAddTask's FinishCachingRunnable both call this on the UI
        // thread. The flag lets only the first one through.
        if (isStopCachingDone) {
            log("isStopCachingDone is true. So skipping");
            return;
        }

        // Layer animations stop before encoding starts. isStopCachingDone is set right after, so
        // later finish requests return early.
        animationPreset.stopLayerAnimations();
        isStopCachingDone = true;

        // Encoding runs on its own thread, so this method returns at once.
        if (isGifExport) {
            exportGifAsync(sources);
        } else {
            exportMp4Async(sources);
        }

        try {
            // The blocking overlay is hidden two seconds later, whatever state the encoder is in.
            // Exceptions from this step are ignored.
            blockingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        blockingView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }, 2000);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Encodes the frames to a GIF on a new thread. The callback is called from that thread, not
     * the UI thread.
     */
    private void exportGifAsync(final ArrayList<LayerBitmapSource> sources) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GifEncoder gifEncoder = new GifEncoder();
                try {
                    // Progress updates go through runOnUiThread because this code runs on the
                    // worker thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().updateProgress("Saving Gif File", "Almost done", 75);
                        }
                    });

                    // The first frame fixes the GIF dimensions. An empty list throws here, and the
                    // catch below reports it as an error.
                    sources.get(0).loadBitmap();
                    com.velbevik.boilerplate.utils.ImageSize imageSize = com.velbevik.boilerplate.utils.ImageSize.fromBitmap(sources.get(0).bitmap);
                    File gifFile = encodeGif(sources, imageSize, gifEncoder, animationPreset);

                    // encodeGif returns null only after it has already reported its own exception.
                    if (gifFile == null) {
                        callback.onError("Failed to generate gif : File not generated");
                        return;
                    }

                    // The repeat count is written into the finished file before the callback
                    // receives it.
                    applyRepeatCountToFile(Editor.this, gifFile);
                    callback.onGifFinished(gifFile, lastFrameBitmap, imageSize);
                } catch (Exception e) {
                    ErrorReporter.reportError(context, e, "Gif Export Failed");
                    callback.onError("Failed to generate gif : " + e.toString());
                } catch (Error e) {
                    getActivity().dismissProgress();
                    ErrorReporter.reportFatal(context, e, "Gif Export Failed");
                    callback.onError("Failed to generate gif : " + e.toString());
                }
            }
        }).start();
    }

    /**
     * Encodes the frames into an MP4 in the cache directory on a new thread. Completion comes
     * through the encoder's onFinished listener, which passes the file to callback.onMp4Finished.
     */
    private void exportMp4Async(final ArrayList<LayerBitmapSource> sources) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Named from compressQuality and a timestamp, like the GIF file.
                File mp4File = new File(AppStorage.getCacheDirectory(getActivity()),
                        StickerUtils.sanitizeName("editor_" + compressQuality + "_") + "_"
                                + StickerUtils.getTimestamp() + ".mp4");

                log("Mp4 File save path : " + mp4File.getAbsolutePath());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().updateProgress("Saving Mp4 File", "Almost done", 75);
                    }
                });

                // The first frame sets the video size passed to Mp4Encoder.start.
                sources.get(0).loadBitmap();
                final com.velbevik.boilerplate.utils.ImageSize imageSize = com.velbevik.boilerplate.utils.ImageSize.fromBitmap(sources.get(0).bitmap);

                Mp4Encoder encoder = new Mp4Encoder();
                encoder.start(imageSize.width, imageSize.height, mp4File.getAbsolutePath(), new Mp4Encoder.EncodeListener() {
                    @Override
                    public void onStarted() {
                        log("mp4 Video onStarted");
                    }

                    @Override
                    public void onFinished() {
                        log("mp4 Video onFinished");
                        callback.onMp4Finished(mp4File, imageSize);
                    }
                });

                // Starting at -1 lets the increment at the top of the loop make the first frame 0.
                int frameIndex = -1;
                for (LayerBitmapSource source : sources) {
                    frameIndex++;
                    source.loadBitmap();
                    Bitmap bitmap = source.bitmap;

                    // Only the final position, size - 1, is added with 50 and true; with 30 frames
                    // that is position 29.
                    if (frameIndex != sources.size() - 1) {
                        encoder.addFrame(bitmap, 1, false);
                    } else {
                        encoder.addFrame(bitmap, 50, true);
                    }
                }

                log("Added all frames");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().updateProgress("Saving Mp4 File", "Almost done", 85);
                    }
                });
                // Called only after every frame has gone through addFrame and progress shows 85.
                encoder.finish();
            }
        }).start();
    }

    private void writeRepeatCountToFile(File gifFile) {
        log("baseFile ( " + repeatCount + ") : " + gifFile.getName());
        // With 0 the file stays as the encoder wrote it.
        if (repeatCount == 0) {
            log("selectedEditorAnimationRepeatCount is already zero. No need to edit file");
            return;
        }

        try {
            // Overwrites the byte at offset 797 of the encoded gif with the repeat count
            RandomAccessFile raf = new RandomAccessFile(gifFile, "rw");
            raf.seek(797L);
            // write(int) stores only the low eight bits, so a repeat count of 3 writes 3 and 300
            // writes 44.
            raf.write(repeatCount);
            raf.close();
        } catch (Exception e) {
            // ignore
        }
    }

    private void initialize() {
        // Created before any setup step, so later steps have a list to add layers to.
        layers = new ArrayList<>();
        setupRootLayout();
        createBottomBar();
        setupFloatingPanel();

        // canvasLayout is set only after the root, bar and panel steps, so those steps must not
        // add layers; insertLayer needs it. Every step from here on may add them.
        canvasLayout = (FrameLayout) zoomLayout.getChildAt(0);
        // Turning off clipping lets layers moved past the canvas edge or into its padding stay
        // visible.
        canvasLayout.setClipChildren(false);
        canvasLayout.setClipToPadding(false);
        canvasLayout.setBackgroundColor(Color.TRANSPARENT);

        float paddingPercentage = getLayerPaddingPercentage(getActivity());
        // Padding is a share of the root width, applied on all four sides: 0.05 of 1080 gives 54
        // px.
        int paddingPx = (int) (((float) rootLayoutParams.width) * paddingPercentage);
        log("paddingInPx : " + paddingPx + " | total : " + rootLayoutParams.width + " | " + paddingPercentage);
        canvasLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        // A saved config wins over a template, and either wins over the base image and layout-type
        // layers. A failure in either restore path is only logged, which keeps whatever layers
        // were added before it.
        if (savedConfig != null) {
            try {
                restoreFromSavedConfig();
            } catch (Exception e) {
                log("Error initialing editor from savedInstanceStateConfiguration " + e);
            }
        } else if (template != null) {
            try {
                initFromTemplate();
            } catch (Exception e) {
                log("Error initialing editor from template " + e);
            }
        } else {
            addBaseLayer();
            addLayoutLayers();
        }

        // Each start ends with a transparent background, replacing any background set during the
        // steps above.
        setBackgroundColor(Color.TRANSPARENT);
        updateBackgroundUI();
        isTutorialShown = false;
    }

    // ========== Public Methods ==========

    public int indexOfLayer(Layer layer) {
        return layers.indexOf(layer);
    }

    /**
     * A linear scan that returns the first layer with the id, or null when none matches.
     */
    public Layer findLayerById(int layerId) {
        Layer target = null;
        for (Layer layer : layers) {
            if (layer.getId() == layerId) {
                target = layer;
                break;
            }
        }
        return target;
    }

    public Context getAppContext() {
        return context;
    }

    /**
     * The screen the editor runs in; layers show their dialogs through it.
     */
    public EditorActivity getHostContext() {
        return activity;
    }

    /**
     * The canvas size now in use.
     */
    public com.velbevik.boilerplate.utils.ImageSize getEditorSize() {
        return currentSize;
    }

    public int getEditorPadding() {
        return getCanvasPadding();
    }

    /**
     * Reads only the left padding; initialize sets all four sides to the same value.
     */
    public int getCanvasPadding() {
        return canvasLayout.getPaddingLeft();
    }

    /**
     * Whatever ratio string arrives, the target is a square on the shorter side of baseSize, so
     * 1080 x 1920 becomes 1080 x 1080. The string is only kept in selectedAspectRatio.
     * setupRootLayout passes "4:3" for LANDSCAPE.
     */
    public void setAspectRatio(String ratio) {
        log("setSelectedAspectRatio : " + ratio);
        selectedAspectRatio = ratio;

        com.velbevik.boilerplate.utils.ImageSize originalSize = getOriginalSize();

        // A square on the shorter side of the original size
        double side;
        if (originalSize.getHeight() > originalSize.getWidth()) {
            side = originalSize.getWidth();
        } else {
            side = originalSize.getHeight();
        }

        com.velbevik.boilerplate.utils.ImageSize targetSize = new com.velbevik.boilerplate.utils.ImageSize(side, side);

        if (side > originalSize.getWidth() || side > originalSize.getHeight()) {
            targetSize = com.velbevik.boilerplate.media.FileIconLoader.computeFitSize(
                    new com.velbevik.boilerplate.utils.ImageSize(side, side), originalSize);
        }

        // Applying the size also recomputes the zoom layout's gravity.
        updateRootViewSize(targetSize);
    }

    public void setLastFrameDelay(int delay) {
        lastFrameDelay = delay;
    }

    public ArrayList<Layer> getLayers() {
        return layers;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public com.velbevik.boilerplate.utils.ImageSize getOriginalSize() {
        return baseSize;
    }

    /**
     * Puts one layer into editing mode. The other layers are dimmed to half alpha and stop taking
     * clicks, the bottom bar is hidden, and the floating panel shows this layer's options.
     */
    public void selectLayer(final Layer layer) {
        // hideHandles first ends any previous selection and restores every layer, so the loop
        // below starts from a known state.
        hideHandles();
        selectedLayer = layer;
        layer.setEditing(true);
        bottomBar.setVisibility(View.INVISIBLE);

        for (Layer l : layers) {
            if (l != null) {
                l.getView().setClickable(false);
                l.getView().setAlpha(0.5f);
            }
        }

        layer.getView().setClickable(true);
        layer.getView().setAlpha(1.0f);

        // After 100 ms, a layer that set pendingReselect during selection gets onReleased, and
        // errors in that late call are ignored. new Handler() binds to the calling thread's
        // Looper, so this method must run on a Looper thread such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (layer != null && layer.pendingReselect) {
                        layer.onReleased();
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }, 100);

        floatingPanel.setVisibility(View.VISIBLE);
        updateLayerPanel();
    }

    public int getGifFrameDelay() {
        // The per-frame GIF delay from preferences, 40 by default. encodeGif uses it for every
        // captured frame.
        return StickerUtils.getInt(getActivity(), "NORMAL_GIF_FRAME_DELAY", 40);
    }

    public EditorActivity getActivity() {
        return activity;
    }

    public void setWorkInProgress(boolean isWorkInProgress, JKExportedEditorImage exportedImage) {
        this.isWorkInProgress = isWorkInProgress;
        // An editor marked as work in progress is no longer returned by getCurrentInstance.
        if (isWorkInProgress) {
            __currentInstance = null;
        }
        // The exported image's id becomes the session id, which selects the editor directory.
        if (exportedImage != null) {
            sessionId = exportedImage.getId();
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * A bottom-sheet confirmation. SAVE calls callback.onSaveConfirmed and then dismisses; CANCEL
     * only dismisses.
     */
    public void showSaveDialog() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                .setTitle(R.string.editorStringItem_SaveStickerTitle)
                .setTextGravity(Gravity.CENTER)
                .setCornerRadius(25.0f)
                .setMessage(R.string.editorStringItem_SaveStickerDescription)
                .setCancelable(true);

        int saveColor = activity.getResources().getColor(R.color.btn_apply_clr);
        builder.addButton("SAVE", Color.WHITE, saveColor, CFAlertDialog.CFAlertActionStyle.POSITIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSaveConfirmed(dialog, which);
                    }
                });

        int cancelColor = activity.getResources().getColor(R.color.btn_cancel_clr);
        builder.addButton("CANCEL", Color.WHITE, cancelColor, CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCancelClicked(dialog, which);
                    }
                });

        builder.show();
    }

    public float calculateScaleFactor(com.velbevik.boilerplate.utils.ImageSize imageSize) {
        // A stored nonzero scale takes priority over the size tiers below.
        float savedScale = StickerUtils.getFloat(context, KEY_CANVAS_SCALING, 0.0f);
        if (savedScale != 0.0f) {
            return savedScale;
        }

        float scale;
        // A tier applies only when both sides are within its bound. 500 x 500 gives 3.0, 700 x 500
        // gives 2.5, 900 x 700 gives 2.25, 1200 x 900 gives 2.0, 1600 x 1000 gives 1.5, and more
        // than 1800 on either side gives 1.25.
        if (imageSize.width <= 1800 && imageSize.height <= 1800) {
            if (imageSize.width <= 1500 && imageSize.height <= 1500) {
                if (imageSize.width <= 1000 && imageSize.height <= 1000) {
                    if (imageSize.width <= 800 && imageSize.height <= 800) {
                        if (imageSize.width <= 550 && imageSize.height <= 550) {
                            scale = 3.0f;
                        } else {
                            scale = 2.5f;
                        }
                    } else {
                        scale = 2.25f;
                    }
                } else {
                    scale = 2.0f;
                }
            } else {
                scale = 1.5f;
            }
        } else {
            scale = 1.25f;
        }

        // The scaled size is computed only for the log line.
        com.velbevik.boilerplate.utils.ImageSize scaledSize = com.velbevik.boilerplate.utils.ImageSize.scaled(imageSize, scale);
        log("Using Scaling Factor : " + scale + " for - " + imageSize + " to reach : " + scaledSize);
        return scale;
    }

    public void showTutorialOnce() {
        // Shown once per editor object; initialize resets isTutorialShown to false.
        if (isTutorialShown) return;
        isTutorialShown = true;
        StickerUtils.showTutorial(activity,
                activity.getResources().getString(R.string.resetDefaultValueOfLayerOptionTutorialTitle));
    }

    public float calculateGifScale(com.velbevik.boilerplate.utils.ImageSize imageSize, long duration) {
        // A stored nonzero GIF scale overrides the duration rules.
        float savedScale = StickerUtils.getFloat(context, KEY_CANVAS_SCALING_GIF, 0.0f);
        if (savedScale != 0.0f) {
            return savedScale;
        }

        // The scale stays 1.0 when both sides are within the cap for the duration.
        float scale = 1.0f;
        int width = imageSize.width;

        // The cap depends on the animation length. Under 5000 ms allows 1400 px, over 15000 ms
        // allows 900 px, and 5000 to 15000 ms inclusive allows 1000 px. For an 8000 ms animation,
        // a 1200 x 900 canvas falls under the 1000 cap, while 800 x 600 stays at 1.0.
        if (duration < 5000L) {
            if (width > 1400 || imageSize.height > 1400) {
                scale = (float) com.velbevik.boilerplate.media.FileIconLoader.getScaleFactor(
                        imageSize.getWidth(), imageSize.getHeight(),
                        new com.velbevik.boilerplate.utils.ImageSize(1400, 1400));
            }
        } else if (duration > 15000L) {
            if (width > 900 || imageSize.height > 900) {
                scale = (float) com.velbevik.boilerplate.media.FileIconLoader.getScaleFactor(
                        imageSize.getWidth(), imageSize.getHeight(),
                        new com.velbevik.boilerplate.utils.ImageSize(900, 900));
            }
        } else if (width > 1000 || imageSize.height > 1000) {
            scale = (float) com.velbevik.boilerplate.media.FileIconLoader.getScaleFactor(
                    imageSize.getWidth(), imageSize.getHeight(),
                    new com.velbevik.boilerplate.utils.ImageSize(1000, 1000));
        }

        com.velbevik.boilerplate.utils.ImageSize scaledSize = com.velbevik.boilerplate.utils.ImageSize.scaled(imageSize, scale);
        log("Using Scaling Factor : " + scale + " for - " + imageSize + " to reach : " + scaledSize);
        return scale;
    }

    public int getLastFrameDelay() {
        return lastFrameDelay;
    }

    public Layer getSelectedLayer() {
        return selectedLayer;
    }

    public com.velbevik.boilerplate.utils.ImageSize getCurrentSize() {
        return currentSize;
    }

    @Keep
    public JSONObject toDraftJsonObject() throws JSONException {
        // Draft form: the export fields plus sessionId and isWorkInProgress, with each layer
        // written by its own toDraftJsonObject.
        JSONObject config = new JSONObject();
        config.put("sessionId", sessionId);
        config.put("isWorkInProgress", isWorkInProgress);
        config.put("maxSize", getOriginalSize().toJson());
        config.put("size", getCurrentSize().toJson());
        config.put("editorSizeType", sizeType.toString());
        config.put("editorLayoutType", layoutType.toString());
        config.put("backgroundColor", backgroundColor);
        config.put("backgroundPattern", backgroundPattern);

        // The preset is optional; restoreFromSavedConfig checks for this key before reading it.
        if (animationPreset != null) {
            config.put("selectedEditorAnimationPreset", animationPreset.toJson());
        }

        config.put("selectedEditorAnimationLastFrameDelay", lastFrameDelay);
        config.put("selectedEditorAnimationRepeatCount", repeatCount);

        // Layers are written in list order, and restore reads them back in the same order, so
        // stacking survives a round trip.
        JSONArray layersArray = new JSONArray();
        int i = 0;
        for (Layer layer : getLayers()) {
            layersArray.put(i, layer.toDraftJsonObject());
            i++;
        }
        config.put("layers", layersArray);

        return config;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Keep
    public JSONObject toExportJsonObject() throws JSONException {
        // The same fields as the draft form, without sessionId and isWorkInProgress. saveState and
        // getExportJson use this form.
        JSONObject config = new JSONObject();
        config.put("maxSize", getOriginalSize().toJson());
        config.put("size", getCurrentSize().toJson());
        config.put("editorSizeType", sizeType.toString());
        config.put("editorLayoutType", layoutType.toString());
        config.put("backgroundColor", backgroundColor);
        config.put("backgroundPattern", backgroundPattern);

        if (animationPreset != null) {
            config.put("selectedEditorAnimationPreset", animationPreset.toJson());
        }

        config.put("selectedEditorAnimationLastFrameDelay", lastFrameDelay);
        config.put("selectedEditorAnimationRepeatCount", repeatCount);

        JSONArray layersArray = new JSONArray();
        int i = 0;
        for (Layer layer : getLayers()) {
            layersArray.put(i, layer.toExportJsonObject());
            i++;
        }
        config.put("layers", layersArray);

        return config;
    }

    public int getCachingThreadLimit() {
        // Returns the stored limit, or 0 when none is stored. FrameAddTask keeps in memory only
        // frames numbered at or below it.
        int limit = StickerUtils.getInt(getActivity(), "THREAD_INDEX_LIMIT_FOR_CACHING_BITMAP_IN_MEMORY", 0);
        if (limit != 0) {
            return limit;
        }
        return 0;
    }

    public JSONObject getExportJson() throws JSONException {
        return toExportJsonObject();
    }

    /**
     * true means this method handled the back press. A selected layer is deselected first, and
     * while the touch blocker is showing the press is consumed.
     */
    public boolean handleBackPressed() {
        if (getSelectedLayer() != null) {
            hideHandles();
            return true;
        } else if (isTouchBlocked()) {
            log("isTouchBlockedForAnimationPreview is true");
            return true;
        }
        return false;
    }

    public void onLayerClicked(View view) {
        // Panel buttons act on the selected layer; with no layer selected the click does nothing.
        if (selectedLayer != null) {
            selectedLayer.handleInlineClick(view);
        }
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // Setting a solid color clears any pattern.
        backgroundPattern = null;
        log("onOK : " + color);
        canvasLayout.setBackgroundColor(backgroundColor);
    }

    public boolean hasDraftSession() {
        return draftSessionId > 0L;
    }

    /**
     * Chooses the zoom layout's background drawable: the transparent-mode one for a transparent
     * color and the card one otherwise. It also sets 1 dp padding, and any exception is ignored.
     */
    public void updateBackgroundUI() {
        try {
            String colorName;
            if (backgroundColor == Color.TRANSPARENT) {
                colorName = "transparent";
            } else if (backgroundColor == Color.TRANSPARENT) {
                colorName = "default";
            } else {
                colorName = StickerUtils.getColorName(new ColorDrawable(backgroundColor));
            }

            if (colorName == "transparent") {
                zoomLayout.setBackgroundResource(R.drawable.bg_editor_in_transparent_mode);
            } else {
                zoomLayout.setBackgroundResource(R.drawable.bg_card_material_normal);
            }

            int padding = StickerUtils.dpToPx(activity, 1.0f);
            zoomLayout.setPadding(padding, padding, padding, padding);
        } catch (Exception e) {
            // ignore
        }
    }

    public void hideLayerPanel() {
        floatingPanel.setVisibility(View.GONE);
    }

    public void updateLayerPanel() {
        // Shows only the panel entries whose tag text contains the selected layer's simple class
        // name. The match is by substring, so a tag reading TaggedImageLayer also matches a
        // selected ImageLayer. Untagged children keep their visibility. With no match the panel
        // hides; otherwise it is repositioned.
        if (selectedLayer != null) {
            // The panel's first child holds the option buttons; setupFloatingPanel relies on the
            // same layout.
            LinearLayout contentLayout = (LinearLayout) floatingPanel.getChildAt(0);
            boolean hasVisibleItem = false;

            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                Object tag = contentLayout.getChildAt(i).getTag();
                if (tag != null) {
                    String tagStr = tag.toString();
                    if (tagStr.indexOf(selectedLayer.getClass().getSimpleName()) == -1) {
                        contentLayout.getChildAt(i).setVisibility(View.GONE);
                    } else {
                        contentLayout.getChildAt(i).setVisibility(View.VISIBLE);
                        hasVisibleItem = true;
                    }
                }
            }

            if (hasVisibleItem) {
                positionLayerPanel();
            } else {
                floatingPanel.setVisibility(View.GONE);
            }
        }
    }

    public void positionLayerPanel() {
        // Any failure, such as having no selected layer, leaves the panel where it was.
        try {
            Rect rect = new Rect();
            // The content's rectangle in screen coordinates. Its top is used to find the room
            // above and below the layer.
            selectedLayer.getContentView().getGlobalVisibleRect(rect);

            int topOffset = rect.top;
            int screenWidth = MyKeyboardApplication.getDeviceScreenInfo().widthPixels;
            // leftSpace is the room to the right of the layer, measured from its position within
            // the canvas.
            int leftSpace = screenWidth - (selectedLayer.getPosition().x + selectedLayer.getSize().width);
            int bottomSpace = MyKeyboardApplication.getDeviceScreenInfo().heightPixels - (selectedLayer.getSize().height + topOffset);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) floatingPanel.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.LEFT;

            // The expected panel height: 310 dp for text layers, 300 dp for all others.
            int panelHeight;
            if (selectedLayer instanceof TextLayer) {
                panelHeight = StickerUtils.dpToPx(getContext(), 310.0f);
            } else {
                panelHeight = StickerUtils.dpToPx(getContext(), 300.0f);
            }

            // The panel goes below the layer if it fits, otherwise above it with a 5 px gap,
            // otherwise pinned near the top. With 300 dp = 900 px, a layer with top 1500 and
            // height 400 on a 2200 px screen leaves 300 px below, so the panel goes above at 1500
            // - 900 - 5 = 595.
            if (bottomSpace > panelHeight) {
                params.topMargin = topOffset + selectedLayer.getSize().height;
                Point pos = selectedLayer.getPosition();
                params.leftMargin = pos.x;
            } else if (topOffset > panelHeight) {
                params.topMargin = (topOffset - panelHeight) - 5;
                Point pos = selectedLayer.getPosition();
                params.leftMargin = pos.x;
            } else {
                // In the pinned case the panel sits 20 px in from the right edge when more than
                // 120 dp is free to the layer's right; otherwise it sits at the left edge.
                params.topMargin = 5;
                int panelWidth = StickerUtils.dpToPx(getContext(), 120.0f);
                if (leftSpace > panelWidth) {
                    params.leftMargin = (screenWidth - panelWidth) - 20;
                } else {
                    params.leftMargin = 0;
                }
            }

            floatingPanel.setLayoutParams(params);
        } catch (Exception e) {
            // ignore
        }
    }

    @Keep
    public void createBottomBar() {
        // Buttons are added in this order: text, image, sticker, sticker1, any extras, then save.
        // The bar's default horizontal orientation makes that their left-to-right order.
        bottomBar = new LinearLayout(activity);
        bottomBar.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        ));

        addBottomButtons();
        addExtraButtons();
        addSaveButton();

        rootContainer.addView(bottomBar);
        bottomBar.setVisibility(View.VISIBLE);
    }

    private void onSaveConfirmed(DialogInterface dialog, int which) {
        callback.onSaveConfirmed();
        dialog.dismiss();
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Applies a canvas size to the zoom layout's params. currentSize follows the new size;
     * baseSize does not.
     */
    public void updateRootViewSize(com.velbevik.boilerplate.utils.ImageSize imageSize) {
        currentSize = imageSize;
        rootLayoutParams.width = imageSize.getWidth();
        rootLayoutParams.height = imageSize.getHeight();

        log("updateRootViewSize " + imageSize.getHeight() + "," + getOriginalSize().getHeight()
                + " ,, " + (imageSize.getHeight() < getOriginalSize().getHeight() - 200));

        // If the new height is more than 350 px less than baseSize, the canvas is centred
        // vertically; otherwise it hangs from the top. With a baseSize height of 1920, a height of
        // 1080 is centred while 1700 stays at the top.
        if (imageSize.getHeight() < getOriginalSize().getHeight() - 350) {
            log("Setting to CENTER ");
            rootLayoutParams.gravity = Gravity.CENTER;
        } else {
            log("Setting to CENTER Gravity.TOP|Gravity.CENTER_HORIZONTAL");
            rootLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }

        zoomLayout.setLayoutParams(rootLayoutParams);
    }

    /**
     * The fallback capture for captureLayout: builds a bitmap from the view's drawing cache, then
     * turns the cache off.
     */
    private Bitmap exportAsBitmapUsingDrawingCache() {
        canvasLayout.setDrawingCacheEnabled(true);
        Bitmap drawingCache = canvasLayout.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
        canvasLayout.setDrawingCacheEnabled(false);

        log("exportAsBitmapUsingDrawingCache using drawing cache : " + bitmap + " || " + bitmap.getByteCount());
        return bitmap;
    }

    @Keep
    public void addSticker1Button() {
        // Each bottom-bar button inflates its layout with no parent, is added to the end of the
        // bar, and passes clicks to the matching EditorCallback method through its listener class.
        View view = LayoutInflater.from(context).inflate(R.layout.jk_stk_home_bottom_button_sticker1, null);
        bottomBar.addView(view);
        view.setOnClickListener(new Sticker1ButtonListener());
    }

    @Keep
    public void addStickerButton() {
        View view = LayoutInflater.from(context).inflate(R.layout.jk_stk_home_bottom_button_sticker, null);
        bottomBar.addView(view);
        view.setOnClickListener(new StickerButtonListener());
    }

    @Keep
    public void addImageButton() {
        View view = LayoutInflater.from(context).inflate(R.layout.jk_stk_home_bottom_button_image, null);
        bottomBar.addView(view);
        view.setOnClickListener(new ImageButtonListener());
    }

    @Keep
    public void addTextButton() {
        View view = LayoutInflater.from(context).inflate(R.layout.jk_stk_home_bottom_button_text, null);
        bottomBar.addView(view);
        view.setOnClickListener(new TextButtonListener());
    }

    public void addBottomButtons() {
        addTextButton();
        addImageButton();
        addStickerButton();
        addSticker1Button();
    }

    @Keep
    public void addExtraButtons() {
    }

    @Keep
    public void addSaveButton() {
        // Kept in saveButtonView; clicking it opens the save confirmation.
        saveButtonView = LayoutInflater.from(context).inflate(R.layout.jk_stk_home_bottom_button_save, null);
        bottomBar.addView(saveButtonView);
        saveButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveDialog();
            }
        });
    }

    /**
     * Wires up the panel: the close button hides it, every tagged child of the first child shares
     * one LayerButtonClickListener, and dragging the header moves the panel.
     */
    public void setupFloatingPanel() {
        View closePanelBtn = floatingPanel.findViewById(R.id.imgCloseFloatingOverlayLayerButtonPanel);
        closePanelBtn.setOnClickListener(new HidePanelClickListener());

        LayerButtonClickListener layerButtonListener = new LayerButtonClickListener();
        LinearLayout contentLayout = (LinearLayout) floatingPanel.getChildAt(0);

        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View child = contentLayout.getChildAt(i);
            // Only tagged children are option buttons; updateLayerPanel filters on the same tags.
            if (child.getTag() != null) {
                child.setOnClickListener(layerButtonListener);
            }
        }

        View headerView = floatingPanel.findViewById(R.id.tvFloatingOverlayLayerButtonPanelHeader);
        headerView.setOnTouchListener(new DragHeaderTouchListener());
    }

    public void addBaseLayer() {
        // Only the CUSTOM size adds a base image layer. It is built from the path and bitmap
        // stored on that enum constant.
        if (sizeType == EditorSizeType.CUSTOM) {
            log("addBaseBitmapAsLayerIfRequired : " + sizeType.baseImageFilePath);

            ImageLayer baseLayer = new ImageLayer(this, sizeType.baseImageFilePath,
                    sizeType.baseBitmap, (Layer.LayerConfig) activity);
            addLayer(baseLayer);

            log("Setting size of base Layer : " + getCurrentSize());
            // The size is applied after the layer is added, using the currentSize that
            // setupRootLayout computed from the CUSTOM base bitmap.
            baseLayer.setSize(getCurrentSize());
        }
    }

    public void restoreFromSavedConfig() throws JSONException {
        // Records where the saved session came from. Either flag makes isStorageReady check that
        // session's folder, and the draft flag also selects the drafts folder in
        // getSessionDirectory.
        if (savedConfig.optBoolean("isFromDraftTemplate", false)) {
            draftSessionId = savedConfig.getLong("sessionId");
            isFromDraftTemplate = true;
            isFromExportedTemplate = false;
        } else if (savedConfig.optBoolean("isFromExportedEditorImageTemplate", false)) {
            draftSessionId = savedConfig.getLong("sessionId");
            isFromExportedTemplate = true;
            isFromDraftTemplate = false;
        }

        // updateScale sets ScaleHelper's shared factors from the saved size against baseSize, and
        // the saved size scaled by those factors becomes the canvas size. A config saved at 720 x
        // 1280 on a 1080 x 1920 base becomes 1080 x 1920.
        ScaleHelper.updateScale(this, com.velbevik.boilerplate.utils.ImageSize.fromJson(savedConfig.getJSONObject("size")));
        updateRootViewSize(ScaleHelper.scaledSize(com.velbevik.boilerplate.utils.ImageSize.fromJson(savedConfig.getJSONObject("size"))));

        try {
            updateBackgroundUI();
        } catch (Exception e) {
            // ignore
        }

        // Layers are rebuilt in saved order by className. Entries with no className or an unknown
        // one are skipped.
        JSONArray layersArray = savedConfig.getJSONArray("layers");
        Layer layer;
        for (int i = 0; i < layersArray.length(); i++) {
            layer = null;
            JSONObject layerConfig = layersArray.getJSONObject(i);
            log("layerConfiguration : " + layerConfig);

            if (layerConfig.has("className")) {
                String className = layerConfig.getString("className");
                switch (className) {
                    case "CharacterLayer":
                        layer = new CharacterLayer(this, (JSONObject) null, layerConfig, (Layer.LayerConfig) activity);
                        break;
                    case "ClipArtLayer":
                        layer = new ClipArtLayer(this, (JSONObject) null, layerConfig, (Layer.LayerConfig) activity);
                        break;
                    case "ImageLayer":
                        layer = new ImageLayer(this, (JSONObject) null, layerConfig, (Layer.LayerConfig) activity);
                        break;
                    case "TaggedImageLayer":
                        layer = new TaggedImageLayer(this, (JSONObject) null, layerConfig, (Layer.LayerConfig) activity);
                        break;
                    case "BackgroundFrameLayer":
                        layer = new BackgroundFrameLayer(this, (JSONObject) null, layerConfig, (Layer.LayerConfig) activity);
                        break;
                    case "TextLayer":
                        layer = new TextLayer(this, (JSONObject) null, layerConfig, (Layer.LayerConfig) activity);
                        break;
                }

                log("Added layer " + layer);
                if (layer != null) {
                    addLayer(layer);
                }
            }
        }

        // A restored preset reapplies its layer order unless it is a CustomAnimationPreset.
        if (savedConfig.has("selectedEditorAnimationPreset")) {
            animationPreset = EditorAnimationPreset.fromJson(this,
                    savedConfig.getJSONObject("selectedEditorAnimationPreset"));

            if (animationPreset instanceof CustomAnimationPreset) {
                // skip
            } else {
                animationPreset.applyLayerOrder();
            }
        }

        // The optInt defaults apply only when the key exists but holds no usable number. Missing
        // keys leave the current values.
        if (savedConfig.has("selectedEditorAnimationLastFrameDelay")) {
            setLastFrameDelay(savedConfig.optInt("selectedEditorAnimationLastFrameDelay", 2000));
        }

        if (savedConfig.has("selectedEditorAnimationRepeatCount")) {
            setRepeatCount(savedConfig.optInt("selectedEditorAnimationRepeatCount", 0));
        }
    }

    public void addLayer(Layer layer) {
        // Appends, so the new layer is drawn above all existing ones.
        insertLayer(layer, layers.size());
    }

    public void initFromTemplate() throws JSONException {
        // The template receives this editor before sizing. Its editor size is then applied, and
        // its layers are added in index order, skipping nulls.
        template.setUpWithEditor(this);
        log("initializeFromTemplate : " + template.getConfiguration());

        updateRootViewSize(template.getEditorSize());

        try {
            updateBackgroundUI();
        } catch (Exception e) {
            // ignore
        }

        for (int i = 0; i < template.getNumberOfLayers(); i++) {
            Layer layer = template.getLayerAt(i, (Layer.LayerListener) activity);
            if (layer != null) {
                addLayer(layer);
            }
        }

        // The preset, last-frame delay and repeat count come from the template only when it has
        // them; otherwise the editor's defaults stay.
        if (template.hasEditorAnimationPreset()) {
            animationPreset = EditorAnimationPreset.fromJson(this, template.gasEditorAnimationPreset());
            if (animationPreset instanceof CustomAnimationPreset) {
                // skip
            } else {
                animationPreset.applyLayerOrder();
            }
        }

        if (template.hasAnimationLastFrameDelay()) {
            setLastFrameDelay(template.getAnimationLastFrameDelay());
        }

        if (template.hasAnimationRepeatCount()) {
            setRepeatCount(template.getAnimationRepeatCount());
        }
    }

    public void insertLayer(Layer layer, int index) {
        log("addLayer (" + index + ") : (" + layers.size() + ") " + (layers.size() - index));
        // The same index goes into both the list and the canvas children, which keeps them in step
        // while every canvas child is a layer view.
        layers.add(index, layer);
        canvasLayout.addView(layer.getView(), index);
    }

    @Keep
    public void setupRootLayout() {
        // The zoom layout is sized by the first that applies: a layout preset, the LANDSCAPE
        // square, a CUSTOM fit of the base bitmap, or the PORTRAIT fill of the zoom layout's
        // current size.
        zoomLayout.setClipChildren(true);
        zoomLayout.setClipToPadding(true);

        // These params are edited in place and applied again; updateRootViewSize reuses the same
        // object.
        rootLayoutParams = (FrameLayout.LayoutParams) zoomLayout.getLayoutParams();

        if (layoutPreset != null) {
            layoutPreset.initEditor(this);
        } else if (sizeType == EditorSizeType.LANDSCAPE) {
            setAspectRatio("4:3");
        } else if (sizeType == EditorSizeType.CUSTOM) {
            // CUSTOM fits its base bitmap into the zoom layout's current size. It applies the same
            // 350 px gravity rule as updateRootViewSize without calling it.
            com.velbevik.boilerplate.utils.ImageSize computedSize = com.velbevik.boilerplate.media.FileIconLoader.computeBaseSize(sizeType.baseBitmap,
                    new com.velbevik.boilerplate.utils.ImageSize(zoomLayout.getWidth(), zoomLayout.getHeight()));

            currentSize = computedSize;

            if (computedSize.getHeight() < getOriginalSize().getHeight() - 350) {
                rootLayoutParams.gravity = Gravity.CENTER;
            } else {
                rootLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            }

            rootLayoutParams.width = computedSize.width;
            rootLayoutParams.height = computedSize.height;
            zoomLayout.setLayoutParams(rootLayoutParams);
        } else if (sizeType == EditorSizeType.PORTRAIT) {
            updateRootViewSize(new com.velbevik.boilerplate.utils.ImageSize(zoomLayout.getWidth(), zoomLayout.getHeight()));
        }

        // Lifting a finger on the zoom layout deselects the current layer.
        zoomLayout.setOnMotionEventUpListener(new HidePanelOnTouchUpListener());
    }

    public void addLayoutLayers() {
        // A null layout type adds nothing.
        if (layoutType != null) {
            layoutType.addLayoutTypeLayers(this);
        }
    }

    public boolean isTouchBlocked() {
        return touchBlockerView != null && touchBlockerView.getVisibility() != View.GONE;
    }

    public void hideHandles() {
        // Undoes selectLayer: every layer becomes clickable at full alpha, the selection ends, the
        // bottom bar returns and the panel hides.
        for (Layer layer : layers) {
            if (layer != null) {
                layer.getView().setClickable(true);
                layer.getView().setAlpha(1.0f);
            }
        }

        if (selectedLayer != null) {
            selectedLayer.setEditing(false);
            selectedLayer = null;
        }

        bottomBar.setVisibility(View.VISIBLE);
        hideLayerPanel();
    }

    /**
     * Starts an animated export. The zoom layout's alpha animation over animationDuration acts as
     * the capture timer: its start launches the capture loop thread, and its end stops the loop
     * and schedules the finish.
     */
    public void doRenderAnimation(boolean isGif) {
        log("doRenderAnimation starting (" + isGif + ") \n\n\n\n --- ");

        isGifExport = isGif;

        // With no preset chosen, a fade-in preset is used.
        if (animationPreset == null) {
            animationPreset = EditorAnimationPreset.createFadeInPreset(this);
        }

        // The overlay covers the editor while rendering. Tapping it hides it, and finishCaching
        // also hides it two seconds after capture ends.
        blockingView = getActivity().findViewById(
                R.id.flViewForBlockingAllTouchesInEditorAndButtonsWhenRenderingAnimations);
        blockingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockingView.setVisibility(View.GONE);
            }
        });
        blockingView.setVisibility(View.VISIBLE);

        isPreviewShowing = true;

        // This runs before beginLayerAnimations, so the order type is in place when the layers
        // start.
        if (!isCustomOrderApplied) {
            animationPreset.setOrderType(EditorAnimationPreset.EditorAnimationOrderType.CUSTOM);
        }

        EditorActivity activityRef = getActivity();
        animationPreset.beginLayerAnimations(false);

        // Read after the animations begin. A preset reporting 0 gets 3000 ms so the capture still
        // runs.
        animationDuration = animationPreset.getTotalDuration();
        if (animationDuration == 0L) {
            log("totalAnimationDuration is 0  || Need to use a temp holder ");
            animationDuration = 3000L;
        }

        // The estimate shown to the user is twice the whole seconds plus 10. 3000 ms gives 16
        // seconds, and from 26000 ms up the one-minute text is shown.
        int maxSeconds = (int) ((animationDuration / 1000L) * 2 + 10);
        String title = "Rendering Animation";
        String message;
        if (maxSeconds > 60) {
            message = "It may take up to 1 minute. Please do not press back/home button";
        } else {
            message = "It may take up to " + maxSeconds + " seconds. Please do not press back/home button";
        }

        activityRef.showProgress(title, message);

        log("totalAnimationDuration : " + animationDuration);
        log("maxSeconds : " + maxSeconds);

        // The visible change from 0.999 to 1.0 is negligible; the animation matters for its
        // duration and its listener.
        zoomLayout.setAlpha(0.999f);
        zoomLayout.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(1.0f)
                .translationX(0.0f)
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        new Thread(new StartCachingRunnable()).start();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Stops the capture loop. The finish is posted one preset cycle later,
                        // which leaves time for frames still being stored; FrameAddTask may finish
                        // first, and finishCaching runs only once.
                        isCachingBitmaps = false;
                        new Handler().postDelayed(new DelayedFinishRunnable(), animationPreset.getCycleDuration());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        log("onAnimationCancel");
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        log("onAnimationRepeat");
                    }

                    // Checks the flag as well, so nothing is called when the frame path has
                    // already finished.
                    public class DelayedFinishRunnable implements Runnable {
                        @Override
                        public void run() {
                            if (!isStopCachingDone) {
                                finishCachingFromTask(Editor.this, animationBitmapSources);
                            }
                        }
                    }

                    public class StartCachingRunnable implements Runnable {
                        @Override
                        public void run() {
                            startCachingFromTask(Editor.this);
                        }
                    }
                });
    }

    /**
     * Builds a copy of a layer, moved 50 px up and left, that is not yet added to the editor; the
     * caller must add it. Returns null for background frames, unhandled types or a JSON failure.
     */
    public Layer copyLayer(Layer layer) {
        try {
            Layer copy = null;
            // Subtypes are tested before their parents: CharacterLayer before TextLayer and
            // TaggedImageLayer before ImageLayer, since each copy method returns its layer as the
            // parent type.
            if (layer instanceof BackgroundFrameLayer) {
                // Frame layer doesn't support copy
            } else if (layer instanceof CharacterLayer) {
                copy = copyCharacterLayer((CharacterLayer) layer);
            } else if (layer instanceof TextLayer) {
                copy = copyTextLayer((TextLayer) layer);
            } else if (layer instanceof TaggedImageLayer) {
                copy = copyTaggedLayer((TaggedImageLayer) layer);
            } else if (layer instanceof ClipArtLayer) {
                copy = copyClipArt((ClipArtLayer) layer);
            } else if (layer instanceof ImageLayer) {
                copy = copyImageLayer((ImageLayer) layer);
            }

            if (copy == null) return copy;

            // Each positive coordinate moves back by 50 and is clamped at 0, so (30, 200) becomes
            // (0, 150). Zero and negative values stay as they are.
            Point position = copy.getPosition();
            int left = position.x;
            if (left > 0) {
                left -= 50;
                if (left < 0) left = 0;
            }
            int top = position.y;
            if (top > 0) {
                top -= 50;
                if (top < 0) top = 0;
            }

            copy.setPosition(new Point(left, top));
            return copy;
        } catch (JSONException e) {
            return null;
        }
    }

    public void saveState(Bundle outState) {
        try {
            // Stores the export JSON under editorConfiguration. A JSON failure saves nothing.
            outState.putString("editorConfiguration", toExportJsonObject().toString());
        } catch (JSONException e) {
            // ignore
        }
    }

    public ClipArtLayer copyClipArt(ClipArtLayer original) throws JSONException {
        // Rebuilt from the original's export JSON, then given its own mutable copy of the pixels,
        // so drawing on one bitmap does not change the other.
        ClipArtLayer clipArtLayer = new ClipArtLayer(this, (JSONObject) null, original.toExportJsonObject(), (Layer.LayerConfig) activity);
        clipArtLayer.onInitialized();
        clipArtLayer.bitmap = original.bitmap.copy(original.bitmap.getConfig(), true);
        clipArtLayer.getContentView().setImageBitmap(clipArtLayer.bitmap);
        return clipArtLayer;
    }

    public void log(String message) {
        StickerUtils.logDebug(getClass().getSimpleName(), message);
    }

    /**
     * Same pattern as copyClipArt, except the copied bitmap goes into the constructor.
     */
    public ImageLayer copyImageLayer(ImageLayer original) throws JSONException {
        ImageLayer imageLayer = new ImageLayer(this, null, original.toExportJsonObject(),
                original.bitmap.copy(original.bitmap.getConfig(), true), (Layer.LayerConfig) activity);
        imageLayer.onInitialized();
        imageLayer.getContentView().setImageBitmap(imageLayer.bitmap);
        return imageLayer;
    }

    public void logError(String message) {
        StickerUtils.logError(getClass().getSimpleName(), message);
    }

    /**
     * Returned as ImageLayer, its parent type.
     */
    public ImageLayer copyTaggedLayer(TaggedImageLayer original) throws JSONException {
        TaggedImageLayer taggedLayer = new TaggedImageLayer(this, null, original.toExportJsonObject(),
                original.bitmap.copy(original.bitmap.getConfig(), true), (Layer.LayerConfig) activity);
        taggedLayer.onInitialized();
        taggedLayer.getContentView().setImageBitmap(taggedLayer.bitmap);
        return taggedLayer;
    }

    public void logWarning(String message) {
        StickerUtils.logWarning(getClass().getSimpleName(), message);
    }

    /**
     * Text-based copies are rebuilt from JSON alone, with no bitmap copy.
     */
    public TextLayer copyCharacterLayer(CharacterLayer original) throws JSONException {
        CharacterLayer charLayer = new CharacterLayer(this, null, original.toExportJsonObject(), (Layer.LayerConfig) activity);
        charLayer.onInitialized();
        return charLayer;
    }

    public void removeLayer(Layer layer) {
        // Removes the layer from the list and the canvas together, mirroring insertLayer.
        layers.remove(layer);
        canvasLayout.removeView(layer.getView());
    }

    public TextLayer copyTextLayer(TextLayer original) throws JSONException {
        TextLayer textLayer = new TextLayer(this, null, original.toExportJsonObject(), (Layer.LayerConfig) activity);
        textLayer.onInitialized();
        return textLayer;
    }

    public boolean saveAsEditableImage(JKExportedEditorImage exportedImage) throws Exception {
        log("saveAsEditableExportedEditorImage : " + isSavingExportedImage);

        try {
            isSavingExportedImage = true;
            // The exported image's id becomes the session id, so getEditorDirectory names the
            // folder after it.
            sessionId = exportedImage.getId();

            File editorDir = getEditorDirectory();
            // An existing folder is cleared through AppStorage.deleteFile before writing; a
            // missing one is created.
            if (editorDir.exists()) {
                AppStorage.deleteFile(editorDir, false);
            } else {
                editorDir.mkdirs();
            }

            JSONObject draftConfig = toDraftJsonObject();
            log("saveAsEditableExportedEditorImage config : " + draftConfig.toString(2));

            File configFile = new File(editorDir, "config.dat");
            // The draft JSON is stored, encoded by EditorConfigCodec, in config.dat next to
            // uniqueId.dat.
            String encodedConfig = EditorConfigCodec.encode(draftConfig.toString());

            isSavingExportedImage = false;

            File uniqueIdFile = new File(editorDir, "uniqueId.dat");
            StickerUtils.writeFile(uniqueIdFile.getAbsolutePath(), exportedImage.getUniqueId());
            // The return value reflects only the config write; the result of the uniqueId write is
            // not checked. Any exception returns false and clears isSavingExportedImage.
            return StickerUtils.writeFile(configFile.getAbsolutePath(), encodedConfig);
        } catch (Exception e) {
            isSavingExportedImage = false;
            return false;
        }
    }

    /**
     * Draws the canvas at full size. If allocation or drawing throws, including an Error such as
     * OutOfMemoryError, it falls back to the drawing cache.
     */
    public Bitmap captureLayout() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(canvasLayout.getWidth(),
                    canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvasLayout.layout(0, 0, canvasLayout.getWidth(), canvasLayout.getHeight());
            canvasLayout.draw(canvas);
            return bitmap;
        } catch (Exception | Error e) {
            StickerUtils.handleRenderFailure();
            return exportAsBitmapUsingDrawingCache();
        }
    }

    /**
     * The file name is the sanitized prefix, an underscore and a timestamp, placed in the cache
     * directory.
     */
    public File saveBitmapToCache(Bitmap bitmap, String prefix) {
        File cacheFile = new File(AppStorage.getCacheDirectory(getActivity()),
                StickerUtils.sanitizeName(prefix) + "_" + StickerUtils.getTimestamp() + ".jpg");

        try (FileOutputStream fos = new FileOutputStream(cacheFile.getAbsolutePath())) {
            log("Saving bitmap to temp cache : " + cacheFile.getName());
            // Returns null only if the file cannot be opened or closed.
            bitmap.compress(Bitmap.CompressFormat.PNG, compressQuality, fos);
            return cacheFile;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Renders the canvas into a bitmap of its size times scaleFactor, truncated: 1080 x 1350 at
     * 0.5 gives 540 x 675.
     */
    public Bitmap exportScaledBitmap(float scaleFactor) {
        int width = canvasLayout.getWidth();
        int height = canvasLayout.getHeight();

        int scaledWidth = (int) ((float) width * scaleFactor);
        int scaledHeight = (int) ((float) height * scaleFactor);

        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvasLayout.layout(0, 0, width, height);
        canvas.scale(scaleFactor, scaleFactor);
        canvasLayout.draw(canvas);

        return bitmap;
    }

    /**
     * Writes the frames to a GIF in the cache directory with the given encoder and returns the
     * file. It returns null after reporting any exception.
     */
    public File encodeGif(ArrayList<LayerBitmapSource> frames, com.velbevik.boilerplate.utils.ImageSize imageSize,
                          GifEncoder gifEncoder, EditorAnimationPreset animationPreset) {
        try {
            File gifFile = new File(AppStorage.getCacheDirectory(getActivity()),
                    StickerUtils.sanitizeName("editor_" + compressQuality + "_") + "_"
                            + StickerUtils.getTimestamp() + ".gif");

            log("Gif File save path : " + gifFile.getAbsolutePath());

            gifEncoder.init(imageSize.getWidth(), imageSize.getHeight(),
                    gifFile.getAbsolutePath(), GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST);

            // size counts every entry, including null sources, so the progress points and the
            // recycle check work on list positions.
            int size = frames.size();
            int frameCount = 0;
            int gifFrameDelay = getGifFrameDelay();

            for (LayerBitmapSource source : frames) {
                // Null sources or bitmaps are skipped but still advance frameCount.
                if (source != null) {
                    source.loadBitmap();
                    if (source.bitmap != null) {
                        gifEncoder.encodeFrame(source.bitmap, gifFrameDelay);

                        // Here frameCount is the 0-based position. With 30 frames, progress shows
                        // 85 at position 15 and 95 at position 20.
                        if (frameCount == size / 2) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getActivity().updateProgress("Saving Gif File", "Almost done", 85);
                                }
                            });
                        } else if (frameCount == size / 1.5) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getActivity().updateProgress("Saving Gif File", "Almost done", 95);
                                }
                            });
                        }

                        frameCount++;

                        // Every bitmap except the last is recycled once encoded. The last is kept
                        // for the held frames and for onGifFinished.
                        if (frameCount != size) {
                            source.bitmap.recycle();
                        }
                    } else {
                        frameCount++;
                    }
                } else {
                    frameCount++;
                }
            }

            int lastFrameDelay = getLastFrameDelay();
            // The final frame is repeated in 400 ms steps, rounded down: 2000 ms adds 5 copies,
            // 1000 ms adds 2, and under 400 ms adds none.
            int lastFrameCount = lastFrameDelay / 400;
            for (int i = 0; i < lastFrameCount; i++) {
                log("Encoding last frame : " + i);
                gifEncoder.encodeFrame(frames.get(frames.size() - 1).bitmap, 400);
            }

            // Kept so exportGifAsync can pass it on as the cover bitmap.
            lastFrameBitmap = frames.get(frames.size() - 1).bitmap;

            gifEncoder.close();
            log("created gif : " + gifFile.getAbsolutePath());
            return gifFile;
        } catch (Exception e) {
            ErrorReporter.reportError(context, e, "Gif Export Failed During Encode");
            return null;
        }
    }

    public void exportAsBitmap(com.velbevik.boilerplate.media.FileIconLoader.FileIconListener fileIconListener) {
        // With no layers the listener gets an error instead of a bitmap.
        if (layers.size() == 0) {
            fileIconListener.onFileIconLoadingError();
            return;
        }

        Bitmap bitmap = null;

        try {
            int width = canvasLayout.getWidth();
            int height = canvasLayout.getHeight();
            // The factor comes from FileIconLoader with the canvas's own size as the target. If
            // this path throws, captureLayout is used instead.
            float scalingFactor = (float) com.velbevik.boilerplate.media.FileIconLoader.getScaleFactor(
                    width, height,
                    new com.velbevik.boilerplate.utils.ImageSize(width, height));

            float scaledWidth = (float) width * scalingFactor;
            float scaledHeight = (float) height * scalingFactor;

            Bitmap scaledBitmap = Bitmap.createBitmap((int) scaledWidth, (int) scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaledBitmap);

            canvasLayout.layout(0, 0, width, height);
            canvas.scale(scalingFactor, scalingFactor);
            canvasLayout.draw(canvas);

            log(" ~~~~~~~~~~\n - scalingFactor : " + scalingFactor);
            log("original Size : " + width + ", " + height);
            log("scaled Size : " + scaledWidth + ", " + scaledHeight);
            log(" ~~~~~~~~~~\n\n exportWithScale - done : ");

            bitmap = scaledBitmap;
        } catch (Error e) {
            log("using backup exportAsBitmap due to Error : " + e);
        } catch (Exception e) {
            log("using backup exportAsBitmap due to Exception : " + e);
        }

        if (bitmap == null) {
            bitmap = captureLayout();
        }

        // Whichever bitmap was made is resized for an icon before the listener receives it.
        Bitmap iconBitmap = com.velbevik.boilerplate.media.FileIconLoader.resizeForIcon(bitmap);
        log("export and resize : "
                + com.velbevik.boilerplate.utils.ImageSize.fromBitmap(bitmap)
                + " to "
                + com.velbevik.boilerplate.utils.ImageSize.fromBitmap(iconBitmap));

        fileIconListener.onFileIconLoadingComplete(iconBitmap);
    }

    public ArrayList<Layer> getSortedLayers() {
        // Copies the list and sorts the copy by ascending z-index, leaving layers in its own
        // order. Equal z-indices keep their list order because Collections.sort is stable.
        ArrayList<Layer> sorted = new ArrayList<>();
        for (Layer layer : layers) {
            sorted.add(layer);
        }

        Collections.sort(sorted, new Comparator<Layer>() {
            @Override
            public int compare(Layer a, Layer b) {
                return a.getZIndex() - b.getZIndex();
            }
        });

        return sorted;
    }

    public Context getContext() {
        return context;
    }

    public File getEditorDirectory() {
        // Work in progress lives in the drafts folder and everything else in the exported-images
        // folder; both are named by sessionId.
        if (isWorkInProgress) {
            return new File(AppStorage.getDraftsDirectory(), "" + sessionId);
        }
        return new File(AppStorage.getExportedImagesDirectory(), "" + sessionId);
    }

    public File getSessionDirectory(long id) {
        // Unlike getEditorDirectory, this depends on isFromDraftTemplate and is used with a
        // restored session's id.
        if (isFromDraftTemplate) {
            return new File(AppStorage.getDraftsDirectory(), "" + id);
        }
        return new File(AppStorage.getExportedImagesDirectory(), "" + id);
    }

    // ========== Callback Interface ==========

    public interface EditorCallback {
        void onStickerClicked();

        void onImageClicked();

        void onTextClicked();

        void onStickerOneClicked();

        /**
         * From GIF export, onGifFinished and onError arrive on the encoding worker thread, not the
         * UI thread.
         */
        void onGifFinished(File file, Bitmap bitmap, com.velbevik.boilerplate.utils.ImageSize imageSize);

        void onMp4Finished(File file, com.velbevik.boilerplate.utils.ImageSize imageSize);

        void onError(String errorMsg);

        void onSaveConfirmed();
    }

    public enum EditorSizeType {
        PORTRAIT,
        LANDSCAPE,
        CUSTOM;

        /**
         * These are fields on the shared enum constants, so values set on CUSTOM stay for every
         * later editor until replaced.
         */
        public String baseImageFilePath;
        public Bitmap baseBitmap;

        /**
         * Unknown names return null.
         */
        public static EditorSizeType from(String value) {
            switch (value) {
                case "PORTRAIT":
                    return PORTRAIT;
                case "LANDSCAPE":
                    return LANDSCAPE;
                case "CUSTOM":
                    return CUSTOM;
                default:
                    return null;
            }
        }

        @Override
        public String toString() {
            // The names are already upper case, so this gives the same text as name(), which from
            // parses back.
            return super.name().toUpperCase();
        }
    }

    public enum EditorLayoutType {
        P,
        P_1X_1X,
        P_1X_1X_1X,
        L,
        L_2X;

        public static EditorLayoutType from(String value) {
            if (value == null) return null;
            switch (value) {
                case "P":
                    return P;
                case "P_1X_1X":
                    return P_1X_1X;
                case "P_1X_1X_1X":
                    return P_1X_1X_1X;
                case "L":
                    return L;
                case "L_2X":
                    return L_2X;
                default:
                    return null;
            }
        }

        public static Bitmap getDefaultBitmapForImageLayer(Editor editor) {
            // Always null here, so layout layers start without a bitmap.
            return null;
        }

        @Override
        public String toString() {
            return super.name().toUpperCase();
        }

        public void addLayoutTypeLayers(Editor editor) {
            com.velbevik.boilerplate.utils.ImageSize currentSize = editor.getCurrentSize();

            // P and L add no layers. The split types add image layers in equal slices of the
            // current size.
            switch (this) {
                case P_1X_1X: {
                    int width = currentSize.getWidth();
                    // Two stacked halves: on 1080 x 1920 each slice is 1080 x 960, and the second
                    // layer starts at y = 960.
                    int height = currentSize.getHeight() / 2;

                    com.velbevik.boilerplate.utils.ImageSize splitSize = new com.velbevik.boilerplate.utils.ImageSize(width, height);

                    ImageLayer imageLayer = new ImageLayer(editor, null,
                            EditorLayoutType.getDefaultBitmapForImageLayer(editor), (Layer.LayerConfig) editor.activity);
                    // Both layers get the size fitted by the first one; positions come from the
                    // slice size, not the fitted size.
                    com.velbevik.boilerplate.utils.ImageSize fitSize = imageLayer.fitToSize(splitSize);

                    imageLayer.setSize(fitSize);
                    imageLayer.setPosition(new Point(0, 0));

                    ImageLayer imageLayer2 = new ImageLayer(editor, null,
                            EditorLayoutType.getDefaultBitmapForImageLayer(editor), (Layer.LayerConfig) editor.activity);
                    imageLayer2.setSize(fitSize);
                    imageLayer2.setPosition(new Point(0, splitSize.getHeight()));

                    editor.addLayer(imageLayer);
                    editor.addLayer(imageLayer2);
                    break;
                }
                case P_1X_1X_1X: {
                    int width = currentSize.getWidth();
                    // Thirds: on 1080 x 1920 the layers start at y = 0, 640 and 1280.
                    int height = currentSize.getHeight() / 3;

                    com.velbevik.boilerplate.utils.ImageSize splitSize = new com.velbevik.boilerplate.utils.ImageSize(width, height);

                    ImageLayer imageLayer1 = new ImageLayer(editor, null,
                            EditorLayoutType.getDefaultBitmapForImageLayer(editor), (Layer.LayerConfig) editor.activity);
                    com.velbevik.boilerplate.utils.ImageSize fitSize = imageLayer1.fitToSize(splitSize);

                    imageLayer1.setSize(fitSize);
                    imageLayer1.setPosition(new Point(0, 0));

                    ImageLayer imageLayer2 = new ImageLayer(editor, null,
                            EditorLayoutType.getDefaultBitmapForImageLayer(editor), (Layer.LayerConfig) editor.activity);
                    imageLayer2.setSize(fitSize);
                    imageLayer2.setPosition(new Point(0, splitSize.getHeight()));

                    ImageLayer imageLayer3 = new ImageLayer(editor, null,
                            EditorLayoutType.getDefaultBitmapForImageLayer(editor), (Layer.LayerConfig) editor.activity);
                    imageLayer3.setSize(fitSize);
                    imageLayer3.setPosition(new Point(0, splitSize.getHeight() * 2));

                    editor.addLayer(imageLayer1);
                    editor.addLayer(imageLayer2);
                    editor.addLayer(imageLayer3);
                    break;
                }
                case L_2X: {
                    // Side by side: on 1080 x 1920 the second layer starts at x = 540.
                    int width = currentSize.getWidth() / 2;
                    int height = currentSize.getHeight();

                    com.velbevik.boilerplate.utils.ImageSize splitSize = new com.velbevik.boilerplate.utils.ImageSize(width, height);

                    ImageLayer imageLayer1 = new ImageLayer(editor, null,
                            EditorLayoutType.getDefaultBitmapForImageLayer(editor), (Layer.LayerConfig) editor.activity);
                    com.velbevik.boilerplate.utils.ImageSize fitSize = imageLayer1.fitToSize(splitSize);

                    imageLayer1.setSize(fitSize);
                    imageLayer1.setPosition(new Point(0, 0));

                    ImageLayer imageLayer2 = new ImageLayer(editor, null,
                            EditorLayoutType.getDefaultBitmapForImageLayer(editor), (Layer.LayerConfig) editor.activity);
                    imageLayer2.setSize(fitSize);
                    imageLayer2.setPosition(new Point(splitSize.getWidth(), 0));

                    editor.addLayer(imageLayer1);
                    editor.addLayer(imageLayer2);
                    break;
                }
            }
        }
    }

    /**
     * Static factors shared by every editor in the process. updateScale must run before
     * scaledSize, scaleWidth or scaleHeight give restore-ready values.
     */
    public static class ScaleHelper {
        public static double heightScale = 1.0;
        public static double widthScale = 1.0;

        public static void updateScale(Editor editor, com.velbevik.boilerplate.utils.ImageSize imageSize) {
            computeScale(editor, imageSize);
        }

        public static int scaleHeight(int origin) {
            // Truncates toward zero after scaling.
            return (int) ((double) origin * heightScale);
        }

        public static com.velbevik.boilerplate.utils.ImageSize scaledSize(com.velbevik.boilerplate.utils.ImageSize imageSize) {
            return new com.velbevik.boilerplate.utils.ImageSize(scaleWidth(imageSize.getWidth()), scaleHeight(imageSize.getHeight()));
        }

        public static int scaleWidth(int origin) {
            return (int) ((double) origin * widthScale);
        }

        private static void computeScale(Editor editor, com.velbevik.boilerplate.utils.ImageSize imageSize) {
            com.velbevik.boilerplate.utils.ImageSize originalSize = editor.getOriginalSize();
            // Each axis ratio is baseSize divided by the saved size, and the smaller one is used
            // for both axes so the aspect ratio is kept. A 1080 x 1600 base over a 720 x 1280
            // saved size gives 1.5 and 1.25, so 1.25 is used and the canvas becomes 900 x 1600.
            widthScale = (originalSize.getWidth() * 1.0) / imageSize.getWidth();
            heightScale = (originalSize.getHeight() * 1.0) / imageSize.getHeight();
            widthScale = Math.min(widthScale, heightScale);
            heightScale = widthScale;
        }
    }

    public class TextButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            callback.onTextClicked();
        }
    }

    public class ImageButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            callback.onImageClicked();
        }
    }

    public class StickerButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            callback.onStickerClicked();
        }
    }

    public class Sticker1ButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            callback.onStickerOneClicked();
        }
    }

    public class HidePanelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            hideLayerPanel();
        }
    }

    public class LayerButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final View view = v;
            // The button shrinks and stops taking clicks until the posted runnable has run
            // onLayerClicked, so a second tap in between is ignored. It then returns to normal
            // size.
            v.setClickable(false);
            v.setScaleX(0.9f);
            v.setScaleY(0.9f);

            v.post(new Runnable() {
                @Override
                public void run() {
                    onLayerClicked(view);
                    view.setClickable(true);
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                }
            });
        }
    }

    public class HidePanelOnTouchUpListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            hideHandles();
        }
    }

    /**
     * Moves the floating panel by the finger's raw screen movement since ACTION_DOWN. Raw
     * coordinates stay steady while the header itself moves.
     */
    public class DragHeaderTouchListener implements View.OnTouchListener {
        private int startLeftMargin;
        private int startTopMargin;
        private float downRawX;
        private float downRawY;
        public FrameLayout.LayoutParams layoutParams;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // ACTION_MOVE reuses these params, so a move needs a down event before it.
                    layoutParams = (FrameLayout.LayoutParams) floatingPanel.getLayoutParams();
                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    return true;

                case MotionEvent.ACTION_UP:
                    return true;

                case MotionEvent.ACTION_MOVE:
                    // Offsets from the down point are added to the margins saved at that moment. A
                    // drag of 40 px right and 100 px down from margins (10, 200) gives (50, 300).
                    int topOffset = (int) (event.getRawY() - downRawY);
                    int leftOffset = (int) (event.getRawX() - downRawX);
                    layoutParams.leftMargin = startLeftMargin + leftOffset;
                    layoutParams.topMargin = startTopMargin + topOffset;
                    floatingPanel.setLayoutParams(layoutParams);
                    return true;

                default:
                    return false;
            }
        }
    }

    // ========== Layer events ==========

    public boolean hasChanges = false;

    /**
     * How long a restored layer waits before its shape is applied, so the editor has been laid
     * out first.
     */
    public static int getOpenDelay(Context context) {
        return 500;
    }

    public void onLayerChanged() {
        // Layer events mark hasChanges. invalidateEditor also redraws the canvas, and the move and
        // release events reposition the panel.
        hasChanges = true;
    }

    public void invalidateEditor() {
        hasChanges = true;
        canvasLayout.invalidate();
    }

    public void notifyLayerMoved(Layer layer) {
        hasChanges = true;
        // updateLayerPanel repositions the panel, so it stays next to the moved layer.
        updateLayerPanel();
    }

    /**
     * A drag or resize ended: the panel follows the layer.
     */
    public void onLayerReleased() {
        hasChanges = true;
        updateLayerPanel();
    }

    public void dismissAllPopups() {
        for (Layer layer : layers) {
            layer.dismissPopup();
        }
    }

    /**
     * Whether the saved session this editor restores still has its folder of layer images.
     */
    public boolean isStorageReady() {
        // false unless the config came from a draft or exported template, and then true only if
        // the directory for draftSessionId exists.
        return (isFromDraftTemplate || isFromExportedTemplate) && getSessionDirectory(draftSessionId).isDirectory();
    }

    /**
     * The editor's screen callbacks under the names the screen gives them: the add buttons and
     * the results of an export.
     */
    public interface ExportCallback extends EditorCallback {
        void onAddText();

        void onAddClipArt();

        void onAddCharacter();

        void onAddImage();

        void onExportAsGifDone(File file, Bitmap coverBitmap, com.velbevik.boilerplate.utils.ImageSize imageSize);

        void onExportAsGifFailed(String error);

        void onExportAsMp4Done(File file, com.velbevik.boilerplate.utils.ImageSize imageSize);

        void onExportAsImage();

        /**
         * Each default maps an EditorCallback method to the screen's name: text to onAddText,
         * image to onAddImage, sticker to onAddClipArt, sticker one to onAddCharacter, and saving
         * to onExportAsImage.
         */
        default void onTextClicked() {
            onAddText();
        }

        default void onImageClicked() {
            onAddImage();
        }

        default void onStickerClicked() {
            onAddClipArt();
        }

        default void onStickerOneClicked() {
            onAddCharacter();
        }

        default void onGifFinished(File file, Bitmap bitmap, com.velbevik.boilerplate.utils.ImageSize imageSize) {
            onExportAsGifDone(file, bitmap, imageSize);
        }

        default void onMp4Finished(File file, com.velbevik.boilerplate.utils.ImageSize imageSize) {
            onExportAsMp4Done(file, imageSize);
        }

        /**
         * Every onError ends in onExportAsGifFailed.
         */
        default void onError(String errorMsg) {
            onExportAsGifFailed(errorMsg);
        }

        default void onSaveConfirmed() {
            onExportAsImage();
        }
    }
}
