/*
 * Abstract base for one editable element on the editor canvas. It owns a FrameLayout container
 * placed by its left and top margins, wraps a content view that each subclass supplies, and keeps
 * the style state: background colour or tiled pattern, border, opacity, three rotations, an
 * optional clipping shape and animation settings. The constructor sets the id and context, then
 * initLayer builds the container and the option views. Seek bars in the button panel and in
 * EasyDialog popups write back through the setters, which apply each value to the views at once.
 * toJsonObject writes the same state that restoreFromDraftJson, restoreFromJsonObject and
 * applyJsonPreset read back. Touch listeners on the container and its handles drag, resize and
 * rotate the layer and report taps and releases to the LayerConfig and the Editor.
 */
package com.velbevik.image_editor.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.ArcView;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.github.florent37.shapeofview.shapes.DiagonalView;
import com.github.florent37.shapeofview.shapes.PolygonView;
import com.github.florent37.shapeofview.shapes.StarView;
import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.AppLogger;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.image_editor.fragments.PatternSelectFragment;
import com.velbevik.image_editor.fragments.ShapeOfLayerFragment;
import com.velbevik.image_editor.layer_animations.LayerAnimation;
import com.velbevik.image_editor.widgets.colorpicker.ColorPickerDialog2;
import com.michael.easydialog.EasyDialog;

import host.HostActivity;

import java.io.File;
import java.util.Date;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.stickermodel.JKPatternItem;
import krk.joker.jokerkeyboard.stickermodel.JKShapeOfLayerType;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONException;
import org.json.JSONObject;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements AppLogger by sending logInfo, logWarning and logDebug to StickerUtils, tagged with
 * the runtime subclass's simple name, so each log line names the concrete layer kind rather than
 * Layer.
 */
public abstract class Layer implements AppLogger {

    /**
     * Marker value for a background the user has not picked: pickBackgroundColor compares
     * backgroundColor against it to decide which colour the picker opens with.
     */
    public final static int defaultBackgroundColor = 0x591818;
    /**
     * Static and not final: setBorderColor overwrites it, so the last border colour chosen on any
     * layer becomes the starting borderColor of every layer constructed afterwards.
     */
    public static int defaultBorderColor = Color.BLACK;
    /**
     * Static, and every constructor resets it to 30 dp in pixels; it sizes the resize and rotate
     * handles and offsets popups that placePopup and placeTallPopup cannot anchor to the layer.
     */
    public static int handleSize;
    /**
     * Draft JSON read by restoreFromDraftJson; when it is null that method does nothing and
     * returns false.
     */
    public JSONObject savedState;
    public Context context;
    public LayerType type;
    public int id;
    public boolean touchEnabled = true;
    /**
     * Template JSON read by restoreFromJsonObject, which also needs editor.template before it
     * restores anything.
     */
    public JSONObject savedJson;
    /**
     * -1 means not yet set; getPadding turns it into 0 on first read. The size and position maths
     * count it twice, once for each side.
     */
    public int padding = -1;
    public Editor editor;
    public JSONObject presetJson;
    /**
     * Largest top-left margin that keeps the layer inside the editor. It stays null until
     * computeMaxPosition runs and is not updated on resize, so DragTouchListener and the move
     * popup recompute it before they use it.
     */
    public Point maxPosition = null;
    /**
     * Degrees applied to the container, so the handles and selection frame turn with the content;
     * rotationX and rotationY are applied to the content view only.
     */
    public float rotation = 0;
    public FrameLayout container;
    public FrameLayout.LayoutParams containerParams;
    public String backgroundPattern = null;
    public LinearLayout commonOptionsLayout = null;
    public SeekBar opacitySeekBar = null;
    /**
     * Alpha between 0 and 1, applied to the content view; the opacity slider shows it times 100.
     */
    public float opacity = 1;
    public SeekBar rotationSeekBar = null;
    public int rotationX = 0;
    public SeekBar rotationXSeekBar = null;
    public int rotationY = 0;
    public SeekBar rotationYSeekBar = null;
    /**
     * Used only while backgroundPattern is empty, because updateBackground checks the pattern
     * first.
     */
    public int backgroundColor = defaultBackgroundColor;
    public LinearLayout strokeOptionsLayout = null;
    public SeekBar borderWidthSeekBar = null;
    public int borderWidth = 0;
    public SeekBar borderRadiusSeekBar = null;
    public int borderRadius = 0;
    public int borderColor = defaultBorderColor;
    /**
     * The DragTouchListener built in createContainer. refreshEditState attaches it only while the
     * layer is being edited, so an idle layer cannot be dragged.
     */
    public View.OnTouchListener containerTouchListener;
    public EasyDialog optionsPopup;
    public EasyDialog opacityPopup;
    public EasyDialog borderPopup;
    public LinearLayout backgroundOptionsLayout = null;
    public LayerConfig config;
    public LinearLayout moveControls = null;
    public EasyDialog positionPopup;
    public EasyDialog rotationPopup;
    public FrameLayout.LayoutParams contentParams;
    public LinearLayout rotationOptionsLayout = null;
    public View rotateXOption;
    public View rotateYOption;
    public View widthHeightOption;
    public LinearLayout popupControls;
    public Handler handler;
    public boolean isEditing;
    /**
     * Set together with shapeOfView by setShapeType or setShapeOfView; while both are set, the
     * content view is a child of shapeOfView rather than of the container.
     */
    public JKShapeOfLayerType shapeType = null;
    public ShapeOfView shapeOfView;
    public String extraValue = null;
    /**
     * Content view size in pixels; setSize also writes it to the layout params, while setSizeOnly
     * only stores it.
     */
    public ImageSize size;
    /**
     * When true, moveTo skips clamping against maxPosition and zero.
     */
    public boolean canGoOutsideEditor = false;
    public ImageView rotateButton;
    public ImageView resizeButton;
    public ImageView menuButton;
    public ImageSize previousSize;
    public ImageSize nextSize;
    /**
     * Stored, serialized and restored as plain ints; the constructor starts them at 1000 and 0.
     */
    public int animationIndex;
    public int animationTimingMode;
    public LayerAnimation animation = null;
    /**
     * Shared by the move-arrow touch listener and the position popup's dismiss callback, so that
     * either one can stop the repeating move.
     */
    public boolean isLongClickOngoing = false;
    public Runnable longClickRunnable;
    public View buttonPanel;
    public LinearLayout buttonPanelControls;
    public View deleteButton;
    public View duplicateButton;
    public View controlButton;
    public View moveButton;
    public View rotationButton;
    public View shapeButton;
    public View deleteOptionButton;
    public View duplicateOption;
    public View strokeButton;

    /**
     * Assigns editor before initId because initId asks the editor whether a random id is taken. No
     * view exists yet, so initLayer must run before any setter that touches views.
     */
    public Layer(Editor editor, LayerType type, LayerConfig config) {
        this.editor = editor;
        initId();
        this.context = editor.getAppContext();
        this.type = type;
        this.config = config;
        this.canGoOutsideEditor = false;
        this.animationIndex = 1000;
        this.animationTimingMode = 0;
        // Recomputed on each construction from the context just taken from the editor.
        handleSize = StickerUtils.dpToPx(context, 30);
    }

    /**
     * Delegates to the plain constructor, then keeps both JSON objects for the restore methods,
     * which must run after the views exist because they call the view-applying setters.
     */
    public Layer(Editor editor, LayerType type, JSONObject savedJsonObject, JSONObject savedInstanceState, LayerConfig config) {
        this(editor, type, config);
        this.savedJson = savedJsonObject;
        this.savedState = savedInstanceState;
    }

    /**
     * Opens the pattern picker with the current pattern preselected, or with nothing when there is
     * none. A selection stores only the image's file name, which updateBackground later resolves
     * against AppPaths.getPatternDirectory(); a cancel leaves the layer unchanged.
     */
    public static void openPatternSelector(final Layer layer) {
        PatternSelectFragment fragment = PatternSelectFragment.newInstance(!TextUtils.isEmpty(layer.backgroundPattern) ? JKPatternItem.fromFileName(layer.context, layer.backgroundPattern) : null, new PatternSelectFragment.PatternSelectListener() {
            @Override
            public void onPatternSelected(JKPatternItem pattern) {
                layer.setBackgroundPattern(pattern.getOriginalImageFile().getName());
            }

            public void onCancel() {

            }
        });
        // Uses the HostActivity from getContext(), not the context field, because only the
        // activity gives access to a support fragment manager.
        fragment.show(layer.getContext().getSupportFragmentManager(), "fragment_select_pattern");
    }

    /**
     * Hands the layer itself to the shape fragment; the listener here only logs whether the editor
     * was closed or confirmed.
     */
    public static void openShapeSelector(final Layer layer) {
        ShapeOfLayerFragment fragment = ShapeOfLayerFragment.newInstance(layer, new ShapeOfLayerFragment.ShapeListener() {
            @Override
            public void onEditorClosed() {
                StickerUtils.logError("onShapeOfLayerCancelled : " + layer);
            }

            @Override
            public void onConfirmed() {
                StickerUtils.logError("onShapeOfLayerSelected : " + layer);
            }
        });
        fragment.show(layer.getContext().getSupportFragmentManager(), "fragment_choose_shape_of_layer");
    }

    public FrameLayout getContainer() {
        return container;
    }

    /**
     * Recomputes maxPosition when the move popup opens, so the arrow buttons clamp against the
     * layer's current size.
     */
    @Keep
    public void onPositionPopupShown() {
        logDebug("onPositionOptionsPopupShown (move) : onShow : ");
        computeMaxPosition();
    }

    /**
     * Currently returns the same JSON as toJsonObject, so the draft and export formats match
     * unless a subclass overrides one of them.
     */
    public JSONObject toDraftJsonObject() throws JSONException {
        JSONObject jsonObject = toJsonObject();
        return jsonObject;
    }

    /**
     * Creates the default animation on first request and caches it, so callers never get null.
     * toJsonObject writes an animation only after this method or a restore has set one.
     */
    public LayerAnimation getAnimation() {
        if (animation == null) {
            animation = LayerAnimation.createDefault(this);
        }
        return animation;
    }

    /**
     * Run when the rotation popup shows and needs createRotationOptions to have built all three
     * seek bars. For example, rotation -45 gives progress 135, and rotationX 30 gives 210.
     */
    @Keep
    public void syncRotationSliders() {
        // Sliders are offset by +180 so that negative angles map to non-negative progress
        rotationSeekBar.setProgress((int) (rotation + 180f));
        rotationXSeekBar.setProgress(rotationX + 180);
        rotationYSeekBar.setProgress(rotationY + 180);
    }

    /**
     * Calls refreshSize first so the written size matches the view as it is now. The "selected…"
     * keys are the same ones that the restore and preset methods read back.
     */
    @Keep
    public JSONObject toJsonObject() throws JSONException {
        refreshSize();
        JSONObject layerInfoJsonObject = new JSONObject();
        layerInfoJsonObject.put("id", id);
        // Written for reference; none of the restore methods here reads layerType or className
        // back.
        layerInfoJsonObject.put("layerType", type);
        layerInfoJsonObject.put("selectedBackgroundColor", backgroundColor);
        layerInfoJsonObject.put("selectedBackgroundPattern", backgroundPattern);
        layerInfoJsonObject.put("selectedBorderCornerRadius", borderRadius);
        layerInfoJsonObject.put("selectedBorderColor", borderColor);
        layerInfoJsonObject.put("selectedBorderWidth", borderWidth);
        layerInfoJsonObject.put("selectedOpacity", opacity);
        layerInfoJsonObject.put("selectedRotation", rotation);
        layerInfoJsonObject.put("selectedRotationX", rotationX);
        layerInfoJsonObject.put("selectedRotationY", rotationY);
        // Saved in the current editor's pixels; the restore methods rescale it for the editor they
        // run in.
        layerInfoJsonObject.put("size", getSize().toJson());
        layerInfoJsonObject.put("canGoOutsideEditor", canGoOutsideEditor);
        layerInfoJsonObject.put("className", getClass().getSimpleName());
        // ------------------------------------------Save Position
        JSONObject positionJson = new JSONObject();
        // Position is taken from the container's left and top margins through getPosition.
        positionJson.put("x", getPosition().x);
        positionJson.put("y", getPosition().y);
        layerInfoJsonObject.put("position", positionJson);
        // The shape is written only when both the type and its view exist, with the view's own
        // configuration, so applyShape can rebuild it later.
        if (shapeType != null && shapeOfView != null) {
            layerInfoJsonObject.put("selectedShapeOfLayerType", shapeType.toString());
            layerInfoJsonObject.put("selectedShapeOfLayerConfiguration", shapeOfView.getConfiguration());
        }
        layerInfoJsonObject.put("animationIndex", animationIndex);
        layerInfoJsonObject.put("animationTimingMode", animationTimingMode);
        // An animation that was never requested or restored stays null and is left out.
        if (animation != null) {
            layerInfoJsonObject.put("selectedAnimation", animation.toJson());
        }
        return layerInfoJsonObject;
    }

    @Override
    public void logInfo(String message) {
        StickerUtils.logInfo(getClass().getSimpleName(), message);
    }

    /**
     * Reads every key except id, size and position only when present, so older drafts keep their
     * defaults. Missing id, size or position makes getInt or getJSONObject throw JSONException.
     * Returns false only when there is no saved state.
     */
    @Keep
    public boolean restoreFromDraftJson() throws JSONException {
        logDebug("parseSavedInstanceStateConfiguration : " + savedState);
        if (savedState == null) {
            return false;
        }
        id = savedState.getInt("id");
        // ----------Background color & pattern
        if (savedState.has("selectedBackgroundColor")) {
            backgroundColor = savedState.getInt("selectedBackgroundColor");
        }
        if (savedState.has("selectedBackgroundPattern")) {
            backgroundPattern = savedState.getString("selectedBackgroundPattern");
        }
        // ----------Border radius, color and width
        if (savedState.has("selectedBorderCornerRadius")) {
            borderRadius = savedState.getInt("selectedBorderCornerRadius");
        }
        if (savedState.has("selectedBorderColor")) {
            borderColor = savedState.getInt("selectedBorderColor");
        }
        if (savedState.has("selectedBorderWidth")) {
            borderWidth = savedState.getInt("selectedBorderWidth");
        }
        // Runs once after all four background and border fields are read, so the drawable is built
        // from the full set of values rather than from a partial one.
        updateBackground();
        // ---------Opacity
        if (savedState.has("selectedOpacity")) {
            setOpacity((float) savedState.getDouble("selectedOpacity"));
        }
        // ---------Rotation
        if (savedState.has("selectedRotation")) {
            // getInt coerces the stored float, dropping the fraction: a saved 12.7 comes back as
            // 12.
            setRotation(savedState.getInt("selectedRotation"));
        }
        if (savedState.has("selectedRotationX")) {
            setRotationX(savedState.getInt("selectedRotationX"));
        }
        if (savedState.has("selectedRotationY")) {
            setRotationY(savedState.getInt("selectedRotationY"));
        }
        if (savedState.has("canGoOutsideEditor")) {
            canGoOutsideEditor = savedState.getBoolean("canGoOutsideEditor");
        }
        if (savedState.has("animationIndex")) {
            animationIndex = savedState.getInt("animationIndex");
        }
        if (savedState.has("animationTimingMode")) {
            animationTimingMode = savedState.getInt("animationTimingMode");
        }
        if (savedState.has("selectedAnimation")) {
            animation = LayerAnimation.fromJson(this, savedState.getJSONObject("selectedAnimation"));
        }
        // The saved pixel size is passed through Editor.ScaleHelper before setSize, so a draft
        // saved on one editor size fits the current one.
        ImageSize originalSize = ImageSize.fromJson(savedState.getJSONObject("size"));
        setSize(Editor.ScaleHelper.scaledSize(originalSize));
        // Restore Position
        JSONObject positionJson = savedState.getJSONObject("position");
        Point originalPosition = new Point(positionJson.getInt("x"), positionJson.getInt("y"));
        // x is scaled on the width axis and y on the height axis, each separately, before
        // setPosition clamps negatives to 0.
        Point position = new Point(Editor.ScaleHelper.scaleWidth(originalPosition.x), Editor.ScaleHelper.scaleHeight(originalPosition.y));
        setPosition(position);
        if (savedState.has("selectedShapeOfLayerType")) {
            // Apply the shape after the editor's open delay
            getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the content view's queue. A JSONException from a malformed
                    // shape entry is swallowed, so the layer keeps its other restored state and
                    // simply has no shape.
                    try {
                        applyShape(JKShapeOfLayerType.from(savedState.getString("selectedShapeOfLayerType")),
                                savedState.optJSONObject("selectedShapeOfLayerConfiguration"));
                    } catch (JSONException e) {
                        // ignored
                    }
                }
            }, Editor.getOpenDelay(getContext()));
        }
        return true;
    }

    /**
     * A style-only snapshot: no id, size, position, shape or animation, plus a timestamp. Its
     * style keys are the ones applyJsonPreset reads.
     */
    @Keep
    public JSONObject toJsonCompact() throws JSONException {
        refreshSize();
        JSONObject layerInfoJsonObject = new JSONObject();
        layerInfoJsonObject.put("selectedBackgroundColor", backgroundColor);
        layerInfoJsonObject.put("selectedBackgroundPattern", backgroundPattern);
        layerInfoJsonObject.put("selectedBorderCornerRadius", borderRadius);
        layerInfoJsonObject.put("selectedBorderColor", borderColor);
        layerInfoJsonObject.put("selectedBorderWidth", borderWidth);
        layerInfoJsonObject.put("selectedOpacity", opacity);
        layerInfoJsonObject.put("selectedRotation", rotation);
        layerInfoJsonObject.put("selectedRotationX", rotationX);
        layerInfoJsonObject.put("selectedRotationY", rotationY);
        layerInfoJsonObject.put("timestamp", new Date().getTime());
        layerInfoJsonObject.put("layerType", type);
        return layerInfoJsonObject;
    }

    public JSONObject getPresetJson() {
        return presetJson;
    }

    /**
     * Same order as restoreFromDraftJson, but size and position are converted with the template's
     * ratio methods instead of ScaleHelper. Returns false when either the JSON or editor.template
     * is missing.
     */
    @Keep
    public boolean restoreFromJsonObject() throws JSONException {
        if (savedJson == null || editor.template == null) {
            return false;
        }
        id = savedJson.getInt("id");
        // ----------Background color
        if (savedJson.has("selectedBackgroundColor")) {
            backgroundColor = savedJson.getInt("selectedBackgroundColor");
        }
        if (savedJson.has("selectedBackgroundPattern")) {
            backgroundPattern = savedJson.getString("selectedBackgroundPattern");
        }
        // ----------Border radius, color and width
        if (savedJson.has("selectedBorderCornerRadius")) {
            borderRadius = savedJson.getInt("selectedBorderCornerRadius");
        }
        if (savedJson.has("selectedBorderColor")) {
            borderColor = savedJson.getInt("selectedBorderColor");
        }
        if (savedJson.has("selectedBorderWidth")) {
            borderWidth = savedJson.getInt("selectedBorderWidth");
        }
        updateBackground();
        // ---------Opacity
        if (savedJson.has("selectedOpacity")) {
            setOpacity((float) savedJson.getDouble("selectedOpacity"));
        }
        // ---------Rotation
        if (savedJson.has("selectedRotation")) {
            setRotation(savedJson.getInt("selectedRotation"));
        }
        if (savedJson.has("selectedRotationX")) {
            setRotationX(savedJson.getInt("selectedRotationX"));
        }
        if (savedJson.has("selectedRotationY")) {
            setRotationY(savedJson.getInt("selectedRotationY"));
        }
        if (savedJson.has("canGoOutsideEditor")) {
            canGoOutsideEditor = savedJson.getBoolean("canGoOutsideEditor");
        }
        if (savedJson.has("animationIndex")) {
            animationIndex = savedJson.getInt("animationIndex");
        }
        if (savedJson.has("animationTimingMode")) {
            animationTimingMode = savedJson.getInt("animationTimingMode");
        }
        if (savedJson.has("selectedAnimation")) {
            animation = LayerAnimation.fromJson(this, savedJson.getJSONObject("selectedAnimation"));
        }
        ImageSize originalSize = ImageSize.fromJson(savedJson.getJSONObject("size"));
        // The template converts from the template's own coordinates to this editor's, using its
        // width ratio for x and its height ratio for y.
        setSize(editor.template.convertSizeUsingRatio(originalSize));
        // Restore Position
        JSONObject positionJson = savedJson.getJSONObject("position");
        Point originalPosition = new Point(positionJson.getInt("x"), positionJson.getInt("y"));
        Point position = new Point(editor.template.convertWidthUsingRatio(originalPosition.x), editor.template.convertHeightUsingRatio(originalPosition.y));
        setPosition(position);
        if (savedJson.has("selectedShapeOfLayerType")) {
            // Apply the shape after the editor's open delay
            getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        applyShape(JKShapeOfLayerType.from(savedJson.getString("selectedShapeOfLayerType")),
                                savedJson.optJSONObject("selectedShapeOfLayerConfiguration"));
                    } catch (JSONException e) {
                        // ignored
                    }
                }
            }, Editor.getOpenDelay(getContext()));
        }
        return true;
    }

    /**
     * Same output as toJsonObject here; kept separate so export can differ from drafts.
     */
    public JSONObject toExportJsonObject() throws JSONException {
        JSONObject jsonObject = toJsonObject();
        return jsonObject;
    }

    public JKShapeOfLayerType getShapeType() {
        return shapeType;
    }

    /**
     * Index 0 is the bottom of the editor's layer list, so a layer there is not moved. For
     * example, at index 3 it is removed and reinserted at 2, one place lower, and the editor is
     * told it moved.
     */
    public void moveBackward() {
        int index = editor.indexOfLayer(this);
        if (index == 0) {
            return;
        }
        editor.removeLayer(this);
        editor.insertLayer(this, index - 1);
        editor.notifyLayerMoved(this);
    }

    public ShapeOfView getShapeOfView() {
        return shapeOfView;
    }

    /**
     * Marks the editor as changed, so the new animation settings count as an unsaved edit.
     */
    public void setAnimationConfig(int animationIndex, int timingMode) {
        this.animationIndex = animationIndex;
        this.animationTimingMode = timingMode;
        editor.hasChanges = true;
    }

    /**
     * contentParams must already hold the content view's layout params. The ImageSize reference
     * itself is kept, not a copy.
     */
    @Keep
    public void setSize(ImageSize size) {
        this.size = size;
        contentParams.width = size.getWidth();
        contentParams.height = size.getHeight();
        getContentView().setLayoutParams(contentParams);
    }

    public LayerConfig getConfig() {
        return config;
    }

    /**
     * Leaves editing mode first so handles and the button panel are hidden, then removes the
     * content margins and the click handling from both views.
     */
    public void resetLayout() {
        if (isEditing) {
            setEditing(false);
        }
        container.setOnClickListener(null);
        View layerContentView = getContentView();
        contentParams.leftMargin = 0;
        contentParams.topMargin = 0;
        contentParams.rightMargin = 0;
        contentParams.bottomMargin = 0;
        layerContentView.setLayoutParams(contentParams);
        container.setClickable(false);
        layerContentView.setClickable(false);
    }

    /**
     * Applies the stored background once the content view exists; before that, updateBackground
     * has no view to paint.
     */
    @Keep
    public void onInitialized() {
        updateBackground();
    }

    public ImageSize getSize() {
        return size;
    }

    /**
     * Reads style keys only, never id, size or position, so a preset restyles a layer without
     * moving it. Keeps the JSON for getPresetJson and returns false when it is null.
     */
    @Keep
    public boolean applyJsonPreset(JSONObject jsonPreset) throws JSONException {
        logDebug("setCurrentPreset : " + jsonPreset);
        if (jsonPreset == null) {
            return false;
        }
        this.presetJson = jsonPreset;
        if (jsonPreset.has("selectedBackgroundColor")) {
            backgroundColor = jsonPreset.getInt("selectedBackgroundColor");
        }
        if (jsonPreset.has("selectedBackgroundPattern")) {
            backgroundPattern = jsonPreset.getString("selectedBackgroundPattern");
        }
        if (jsonPreset.has("selectedBorderCornerRadius")) {
            borderRadius = jsonPreset.getInt("selectedBorderCornerRadius");
        }
        if (jsonPreset.has("selectedBorderColor")) {
            borderColor = jsonPreset.getInt("selectedBorderColor");
        }
        if (jsonPreset.has("selectedBorderWidth")) {
            borderWidth = jsonPreset.getInt("selectedBorderWidth");
        }
        updateBackground();
        if (jsonPreset.has("selectedOpacity")) {
            setOpacity((float) jsonPreset.getDouble("selectedOpacity"));
        }
        if (jsonPreset.has("selectedRotation")) {
            setRotation(jsonPreset.getInt("selectedRotation"));
        }
        if (jsonPreset.has("selectedRotationX")) {
            setRotationX(jsonPreset.getInt("selectedRotationX"));
        }
        if (jsonPreset.has("selectedRotationY")) {
            setRotationY(jsonPreset.getInt("selectedRotationY"));
        }
        return true;
    }

    /**
     * Chooses one of three backgrounds. A non-empty pattern gives a tiled bitmap, with a
     * transparent-filled border stroke laid over it when borderWidth is above zero. With no
     * pattern and no border it is a flat colour. With no pattern and a border it is a
     * GradientDrawable filled with the colour. borderRadius only has an effect in the two border
     * cases.
     */
    private void updateBackground() {
        if (!TextUtils.isEmpty(backgroundPattern)) {
            // The pattern is stored as a bare file name and always resolved inside the pattern
            // directory.
            File patternFile = new File(AppPaths.getPatternDirectory(), backgroundPattern);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), FileIconLoader.loadBitmap(context, patternFile, true));
            // REPEAT on both axes tiles a small pattern across any layer size instead of
            // stretching it.
            bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
            bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
            if (borderWidth == 0) {
                getContentView().setBackground(bitmapDrawable);
            } else {
                GradientDrawable border = new GradientDrawable();
                border.setShape(GradientDrawable.RECTANGLE);
                border.setStroke(borderWidth, borderColor);
                border.setCornerRadius(borderRadius);
                // The fill is transparent so the pattern underneath shows through inside the
                // stroke.
                border.setColor(Color.TRANSPARENT);
                getContentView().setBackground(new LayerDrawable(
                        new Drawable[] {bitmapDrawable, border}
                ));
            }
        } else if (borderWidth == 0) {
            getContentView().setBackgroundColor(backgroundColor);
        } else {
            GradientDrawable border = new GradientDrawable();
            border.setShape(GradientDrawable.RECTANGLE);
            border.setStroke(borderWidth, borderColor);
            border.setCornerRadius(borderRadius);
            border.setColor(backgroundColor);
            getContentView().setBackground(border);
        }
        // Padding equals the stroke width, so the content is drawn inside the border: a border
        // width of 4 pads each side by 4 px, and 0 removes the padding.
        getContentView().setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
    }

    /**
     * Subtracts the layer's size, twice the editor padding and twice the layer padding from the
     * editor size. For example, an editor 1000 wide, a layer 300 wide, editor padding 10 and layer
     * padding 0 give a maximum x of 1000 - 300 - 20 - 0 = 680.
     */
    public void computeMaxPosition() {
        maxPosition = new Point(editor.getEditorSize().getWidth() - getSize().getWidth() - (editor.getEditorPadding() * 2) - getPadding() * 2,
                editor.getEditorSize().getHeight() - getSize().getHeight() - (editor.getEditorPadding() * 2) - getPadding() * 2);
    }

    /**
     * Returns true only for the two inline button ids it handles, so callers can pass every other
     * click on.
     */
    @Keep
    public boolean handleInlineClick(View view) {
        switch (view.getId()) {
            case R.id.llLayerInlineCenteredButton_showCommonOptions:
                showCommonOptionsPopup();
                return true;
            case R.id.llLayerInlineCenteredButton_showBackgroundOptions:
                showOpacityPopup();
                return true;
        }
        return false;
    }

    /**
     * Puts the popup below the layer when the space under its visible rect is greater than
     * fullHeight, otherwise above it when the space over the rect is. Failing both, it places the
     * popup at a fixed point two handles right of the layer's x. For example, on a 2000 px screen
     * with the rect from 1500 to 1900 and a fullHeight of 300, the space below is 100 and the
     * space above is 1500, so it opens above.
     */
    public void placePopup(EasyDialog popup, int fullHeight) {
        Rect visibleRect = new Rect();
        container.getGlobalVisibleRect(visibleRect);
        if (MyKeyboardApplication.getDeviceScreenInfo().heightPixels - visibleRect.bottom > fullHeight) {
            popup.setGravity(EasyDialog.GRAVITY_BOTTOM);
        } else if (visibleRect.top > fullHeight) {
            popup.setGravity(EasyDialog.GRAVITY_TOP);
        } else {
            popup.setGravity(EasyDialog.GRAVITY_BOTTOM);
            // The y coordinate here is handleSize plus fullHeight, measured from the screen top
            // rather than from the layer.
            popup.setLocation(new int[]{getPosition().x + handleSize * 2, handleSize + fullHeight});
            return;
        }
        popup.setLocationByAttachedView(getContentView());
    }

    /**
     * Must copy the view's current measured size into size; serialization, setEditing, the drag
     * listener and useFullWidth or useFullHeight all call it before they read getSize().
     */
    public abstract void refreshSize();

    /**
     * Needs initOptionalViews to have run; setEditing makes sure of that before it calls
     * refreshEditState.
     */
    @Keep
    public void hideHandles() {
        rotateButton.setVisibility(View.GONE);
        resizeButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
    }

    /**
     * Uses half the screen height as the limit. A layer whose top is at or below the middle gets
     * the popup above it. Otherwise the popup goes below, and if the layer's bottom crosses the
     * middle it is pinned there. For example, on a 2000 px screen a layer from 400 to 1200 gets a
     * bottom popup at y 1000.
     */
    public void placeTallPopup(EasyDialog popup) {
        Rect visibleRect = new Rect();
        container.getGlobalVisibleRect(visibleRect);
        int maxHeight = MyKeyboardApplication.getDeviceScreenInfo().heightPixels / 2;
        if (visibleRect.top >= maxHeight) {
            popup.setGravity(EasyDialog.GRAVITY_TOP);
        } else {
            popup.setGravity(EasyDialog.GRAVITY_BOTTOM);
            if (visibleRect.bottom > maxHeight) {
                popup.setLocation(new int[]{getPosition().x + handleSize * 2, maxHeight});
                return;
            }
        }
        popup.setLocationByAttachedView(getContentView());
    }

    /**
     * Switches the selection frame, the drag listener, the handles and the button panel together,
     * so they always match isEditing.
     */
    @Keep
    public void refreshEditState() {
        if (isEditing) {
            setSelectionBackground(true);
            container.setOnTouchListener(containerTouchListener);
            showHandles();
            showButtonPanel();
        } else {
            setSelectionBackground(false);
            container.setOnTouchListener(null);
            hideHandles();
            hideButtonPanel();
        }
    }

    public void hideButtonPanel() {
        buttonPanel.setVisibility(View.GONE);
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Dismisses only the common options popup and reports whether one was open; the popup's
     * dismiss callback then clears optionsPopup.
     */
    public boolean dismissPopup() {
        if (optionsPopup == null) {
            return false;
        }
        optionsPopup.dismiss();
        return true;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public void logWarning(String message) {
        StickerUtils.logWarning(getClass().getSimpleName(), message);
    }

    public void setType(LayerType type) {
        this.type = type;
    }

    /**
     * backgroundOptionsLayout must already be inflated, which createBackgroundOptions does before
     * calling this.
     */
    @Keep
    public void createBackgroundColorOption() {
        View backgroundColorOption = LayoutInflater.from(context).inflate(R.layout.jk_txt_stk_option_bg_color, null);
        backgroundOptionsLayout.addView(backgroundColorOption);
        backgroundColorOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickBackgroundColor();
            }
        });
    }

    /**
     * While a slider is dragged, darkens the layout behind the option and sets the popup window to
     * half alpha, so the layer underneath stays visible; restorePopup undoes each change. A null
     * dialog is ignored. It expects a LinearLayout with the id llContent inside the dialog's decor
     * view.
     */
    public void dimPopup(EasyDialog dialog, View layerOptionsRoot) {
        if (dialog == null) {
            return;
        }
        LinearLayout llContent = (LinearLayout) dialog.getDialog().getWindow().getDecorView().findViewById(R.id.llContent);
        GradientDrawable gdContentBg = (GradientDrawable) llContent.getBackground();
        if (gdContentBg != null) {
            gdContentBg.setColor(context.getResources().getColor(R.color.blackWithOpacity));
        } else {
            llContent.setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacity));
        }
        layerOptionsRoot.setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest));
        dialog.getDialog().getWindow().getDecorView().setAlpha(0.5f);
    }

    @Keep
    public void createPatternOption() {
        View patternOption = LayoutInflater.from(context).inflate(R.layout.jk_txt_stk_option_pattern, null);
        backgroundOptionsLayout.addView(patternOption);
        patternOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPatternSelector(Layer.this);
            }
        });
    }

    /**
     * Reverses dimPopup: the darkest content colour, a transparent option row and full window
     * alpha again.
     */
    public void restorePopup(EasyDialog dialog, View layerOptionsRoot) {
        if (dialog == null) {
            return;
        }
        LinearLayout llContent = (LinearLayout) dialog.getDialog().getWindow().getDecorView().findViewById(R.id.llContent);
        GradientDrawable gdContentBg = (GradientDrawable) llContent.getBackground();
        if (gdContentBg != null) {
            gdContentBg.setColor(context.getResources().getColor(R.color.blackWithOpacityDarkest));
        } else {
            llContent.setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest));
        }
        layerOptionsRoot.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        dialog.getDialog().getWindow().getDecorView().setAlpha(1.0f);
    }

    /**
     * Goes through setBackgroundColor, so choosing transparent also clears any pattern.
     */
    @Keep
    public void createTransparentOption() {
        View transparentOption = LayoutInflater.from(context).inflate(R.layout.jk_txt_stk_option_transparent, null);
        backgroundOptionsLayout.addView(transparentOption);
        transparentOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    /**
     * Only clamps negative values to 0, writing into the caller's Point; the upper bound is left
     * to moveTo or clampPosition. For example, (-5, 20) becomes (0, 20) and is written to the
     * container margins.
     */
    @Keep
    public void setPosition(Point position) {
        if (position.x < 0) {
            position.x = 0;
        }
        if (position.y < 0) {
            position.y = 0;
        }
        containerParams.leftMargin = position.x;
        containerParams.topMargin = position.y;
        container.setLayoutParams(containerParams);
    }

    /**
     * Resets opacity to 1 and then builds the whole common options layout through hideEditViews.
     * That step appends popupControls, so createOptionViews must inflate popupControls before
     * calling this.
     */
    @Keep
    public void createControlButton() {
        opacity = 1;
        controlButton = LayoutInflater.from(context).inflate(R.layout.jk_stk_bottom_control_button, null);
        buttonPanelControls.addView(controlButton);
        controlButton.setOnClickListener(new OpacityClickListener());
        hideEditViews();
    }

    /**
     * Calls refreshSize first so the width it keeps is current. It then moves the layer to the top
     * and stretches it to the editor height minus both editor paddings, for example 1200 - 2 × 10
     * = 1180.
     */
    public void useFullHeight() {
        refreshSize();
        Point pos = getPosition();
        pos.y = 0;
        setPosition(pos);
        setSize(new ImageSize(getSize().getWidth(), editor.getEditorSize().getHeight() - editor.getEditorPadding() * 2));
    }

    /**
     * Deletion itself is left to the LayerConfig; the layer only reports the tap.
     */
    @Keep
    public void createDeleteButton() {
        deleteButton = LayoutInflater.from(context).inflate(R.layout.jk_stk_bottom_delete_button, null);
        buttonPanelControls.addView(deleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.delete(Layer.this);
            }
        });
    }

    public void useFullWidth() {
        refreshSize();
        Point pos = getPosition();
        pos.x = 0;
        setPosition(pos);
        setSize(new ImageSize(editor.getEditorSize().getWidth() - editor.getEditorPadding() * 2, getSize().getHeight()));
    }

    /**
     * Starts hidden, and nothing in Layer makes it visible, so a subclass or caller must show it
     * for duplicating to be reachable from the panel.
     */
    @Keep
    public void createDuplicateButton() {
        duplicateButton = LayoutInflater.from(context).inflate(R.layout.jk_stk_bottom_duplicate_button, null);
        duplicateButton.setVisibility(View.GONE);
        buttonPanelControls.addView(duplicateButton);
        duplicateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.duplicate(Layer.this);
            }
        });
    }

    /**
     * Resource 0 clears the container background, which removes the selection frame.
     */
    public void setSelectionBackground(boolean hasSelection) {
        container.setBackgroundResource(hasSelection ? R.drawable.bg_selection_layer : 0);
    }

    /**
     * Disables the button while the selector opens and re-enables it on the next pass of the main
     * loop, so a second tap in the meantime cannot open a second selector fragment.
     */
    @Keep
    public void createShapeButton() {
        shapeButton = LayoutInflater.from(context).inflate(R.layout.jk_stk_bottom_shape_button, null);
        buttonPanelControls.addView(shapeButton);
        shapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shapeButton.setEnabled(false);
                openShapeSelector(Layer.this);
                shapeButton.post(new ResetEnabledRunnable());
            }

            public class ResetEnabledRunnable implements Runnable {
                @Override
                public void run() {
                    shapeButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Refreshes the size only when editing starts, and creates the menu, rotate and resize handles
     * on first use, since refreshEditState shows or hides them.
     */
    @Keep
    public void setEditing(boolean editing) {
        if (editing) {
            refreshSize();
        }
        if (resizeButton == null) {
            initOptionalViews();
        }
        isEditing = editing;
        refreshEditState();
    }

    /**
     * Also builds strokeOptionsLayout, which showBorderPopup expects to exist.
     */
    @Keep
    public void createStrokeButton() {
        strokeButton = LayoutInflater.from(context).inflate(R.layout.jk_stk_bottom_stroke_button, null);
        buttonPanelControls.addView(strokeButton);
        strokeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logDebug("showChangeBorderOptionsPopup : " + Layer.this);
                showBorderPopup();
            }
        });
        createStrokeOptions();
    }

    public void setAnimation(LayerAnimation animation) {
        this.animation = animation;
    }

    /**
     * The three options appear in the order they are added: colour, pattern, transparent.
     */
    @Keep
    public void createBackgroundOptions() {
        backgroundOptionsLayout = (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_ll_layer_background_options, null);
        createBackgroundColorOption();
        createPatternOption();
        createTransparentOption();
    }

    /**
     * Clears the pattern because updateBackground prefers a pattern whenever one is set.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.backgroundPattern = null;
        updateBackground();
    }

    /**
     * The label's original text is kept as its tag, so setLabelText can rebuild "name (value)" on
     * each change. Progress 0 to 100 maps to opacity 0.0 to 1.0. Only user drags notify the
     * editor; a programmatic setProgress, such as the one in onCommonPopupShown, only updates the
     * label.
     */
    public void createOpacityOption() {
        final View opacityOption = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_stk_option_opacity, null);
        final TextView label = opacityOption.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null) {
            label.setTag(label.getText());
        }
        opacitySeekBar = opacityOption.findViewById(R.id.sbOpacity);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLabelText(label, String.valueOf(progress / 100f));
                if (fromUser) {
                    setOpacity(progress / 100f);
                    editor.onLayerChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dims optionsPopup because the opacity option lives inside the common options
                // popup.
                dimPopup(optionsPopup, opacityOption);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(optionsPopup, opacityOption);
            }
        });
        opacitySeekBar.setMax(100);
        opacitySeekBar.incrementProgressBy(5);
        View btnResetToDefault = opacityOption.findViewById(R.id.imgResetToDefaultValueButton);
        btnResetToDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setProgress alone would not change opacity, because the listener ignores changes
                // it did not get from the user, so opacity is set directly as well.
                opacitySeekBar.setProgress(100);
                setOpacity(1);
            }
        });
        addSeekBarButtons(opacitySeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both step buttons read the bar back after setProgress, so opacity follows the
                // value the bar clamped to, and both leave the bar unchanged when it is already at
                // an end.
                int progress = opacitySeekBar.getProgress();
                if (progress != 0) {
                    opacitySeekBar.setProgress(progress - opacitySeekBar.getKeyProgressIncrement());
                    setOpacity(opacitySeekBar.getProgress() / 100f);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = opacitySeekBar.getProgress();
                if (progress != opacitySeekBar.getMax()) {
                    opacitySeekBar.setProgress(progress + opacitySeekBar.getKeyProgressIncrement());
                    setOpacity(opacitySeekBar.getProgress() / 100f);
                }
            }
        });
        commonOptionsLayout.addView(opacityOption);
    }

    /**
     * A null or empty name makes updateBackground fall back to backgroundColor.
     */
    public void setBackgroundPattern(String pattern) {
        backgroundPattern = pattern;
        updateBackground();
    }

    /**
     * Moves the layer one place up or down the editor's layer list through bringForward and
     * moveBackward.
     */
    public void createOrderOption() {
        View orderOption = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_stk_option_order, null);
        orderOption.findViewById(R.id.tvLayerOptionItemBringToFront).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bringForward();
            }
        });
        orderOption.findViewById(R.id.tvLayerOptionItemSendToBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveBackward();
            }
        });
        commonOptionsLayout.addView(orderOption);
    }

    /**
     * Also changes the static default, so layers created later start with this border colour.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        defaultBorderColor = borderColor;
        updateBackground();
    }

    /**
     * The bar runs from 0 to 360 and maps to -180 to 180 degrees: progress 270 means 90 degrees.
     * Dragging dims rotationPopup, the popup this option is shown in.
     */
    public void createRotationOption() {
        final View rotationOption = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_stk_option_rotate, null);
        final TextView label = rotationOption.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null) {
            label.setTag(label.getText());
        }
        rotationSeekBar = rotationOption.findViewById(R.id.sbRotation);
        rotationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress -= 180;
                setLabelText(label, String.valueOf(progress));
                if (fromUser) {
                    setRotation(progress);
                    editor.onLayerChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(rotationPopup, rotationOption);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(rotationPopup, rotationOption);
            }
        });
        rotationSeekBar.setMax(360);
        rotationSeekBar.incrementProgressBy(2);
        View btnResetToDefault = rotationOption.findViewById(R.id.imgResetToDefaultValueButton);
        btnResetToDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress 180 is the slider's zero angle, so reset sets both the bar and the
                // container rotation to 0.
                rotationSeekBar.setProgress(180);
                setRotation(0);
            }
        });
        addSeekBarButtons(rotationSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step buttons compute the angle from the progress read before the click,
                // minus 180, instead of reading the bar back afterwards.
                int progress = rotationSeekBar.getProgress();
                if (progress != 0) {
                    rotationSeekBar.setProgress(progress - rotationSeekBar.getKeyProgressIncrement());
                    setRotation(progress - rotationSeekBar.getKeyProgressIncrement() - 180);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = rotationSeekBar.getProgress();
                if (progress != rotationSeekBar.getMax()) {
                    rotationSeekBar.setProgress(progress + rotationSeekBar.getKeyProgressIncrement());
                    setRotation(progress + rotationSeekBar.getKeyProgressIncrement() - 180);
                }
            }
        });
        rotationOptionsLayout.addView(rotationOption);
    }

    /**
     * Corner radius in pixels for the GradientDrawable; it only shows when borderWidth is above
     * zero.
     */
    public void setBorderRadius(int newBorderWidth) {
        borderRadius = newBorderWidth;
        logDebug("Setting newBorderWidth (" + newBorderWidth + ") : ");
        updateBackground();
    }

    /**
     * Same layout and progress mapping as the rotation option, but the angle turns the content
     * view about its x axis rather than rotating the container.
     */
    public void createRotationXOption() {
        rotateXOption = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_stk_option_rotate_x, null);
        final TextView label = rotateXOption.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null) {
            label.setTag(label.getText());
        }
        rotationXSeekBar = rotateXOption.findViewById(R.id.sbRotationX);
        rotationXSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress -= 180;
                setLabelText(label, String.valueOf(progress));
                if (fromUser) {
                    setRotationX(progress);
                    editor.onLayerChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(rotationPopup, rotateXOption);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(rotationPopup, rotateXOption);
            }
        });
        rotationXSeekBar.setMax(360);
        rotationXSeekBar.incrementProgressBy(2);
        View btnResetToDefault = rotateXOption.findViewById(R.id.imgResetToDefaultValueButton);
        btnResetToDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotationXSeekBar.setProgress(180);
                setRotationX(0);
            }
        });
        addSeekBarButtons(rotationXSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = rotationXSeekBar.getProgress();
                if (progress != 0) {
                    rotationXSeekBar.setProgress(progress - rotationXSeekBar.getKeyProgressIncrement());
                    setRotationX(progress - rotationXSeekBar.getKeyProgressIncrement() - 180);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = rotationXSeekBar.getProgress();
                if (progress != rotationXSeekBar.getMax()) {
                    rotationXSeekBar.setProgress(progress + rotationXSeekBar.getKeyProgressIncrement());
                    setRotationX(progress + rotationXSeekBar.getKeyProgressIncrement() - 180);
                }
            }
        });
        rotationOptionsLayout.addView(rotateXOption);
    }

    /**
     * Also changes the content padding, because updateBackground sets the padding to the border
     * width.
     */
    public void setBorderWidth(int newBorderWidth) {
        borderWidth = newBorderWidth;
        logDebug("Setting newBorderWidth (" + newBorderWidth + ") : " + newBorderWidth);
        updateBackground();
    }

    @Override
    public void logDebug(String message) {
        StickerUtils.logDebug(getClass().getSimpleName(), message);
    }

    /**
     * Mirrors createRotationXOption for rotation about the y axis of the content view.
     */
    public void createRotationYOption() {
        rotateYOption = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_stk_option_rotate_y, null);
        final TextView label = rotateYOption.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null) {
            label.setTag(label.getText());
        }
        rotationYSeekBar = rotateYOption.findViewById(R.id.sbRotationY);
        rotationYSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress -= 180;
                setLabelText(label, String.valueOf(progress));
                if (fromUser) {
                    setRotationY(progress);
                    editor.onLayerChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(rotationPopup, rotateYOption);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(rotationPopup, rotateYOption);
            }
        });
        rotationYSeekBar.setMax(360);
        rotationYSeekBar.incrementProgressBy(2);
        View btnResetToDefault = rotateYOption.findViewById(R.id.imgResetToDefaultValueButton);
        btnResetToDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotationYSeekBar.setProgress(180);
                setRotationY(0);
            }
        });
        addSeekBarButtons(rotationYSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = rotationYSeekBar.getProgress();
                if (progress != 0) {
                    rotationYSeekBar.setProgress(progress - rotationYSeekBar.getKeyProgressIncrement());
                    setRotationY(progress - rotationYSeekBar.getKeyProgressIncrement() - 180);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = rotationYSeekBar.getProgress();
                if (progress != rotationYSeekBar.getMax()) {
                    rotationYSeekBar.setProgress(progress + rotationYSeekBar.getKeyProgressIncrement());
                    setRotationY(progress + rotationYSeekBar.getKeyProgressIncrement() - 180);
                }
            }
        });
        rotationOptionsLayout.addView(rotateYOption);
    }

    /**
     * Applied to the content view only, so the handles and selection frame on the container stay
     * fully opaque.
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
        logDebug("Setting new alpha (" + opacity + ") : " + this.opacity);
        getContentView().setAlpha(this.opacity);
    }

    /**
     * Shrinks the seek bar by 48 dp and puts a 24 dp button on each side. plus is inserted after
     * the bar first, then minus at the bar's old index, which pushes the bar and plus right,
     * giving minus, bar, plus. The bar's layout width must be an exact pixel size for the
     * subtraction to work.
     */
    public void addSeekBarButtons(SeekBar seekBar, View.OnClickListener minusOnClickListener, View.OnClickListener plusOnClickListener) {
        ViewGroup parent = ((ViewGroup) seekBar.getParent());
        int seekBarIndex = parent.indexOfChild(seekBar);
        int desiredSeekBarWidth = seekBar.getLayoutParams().width - StickerUtils.dpToPx(context, 48f);
        ViewGroup.LayoutParams seekBarLayoutParams = seekBar.getLayoutParams();
        seekBarLayoutParams.width = desiredSeekBarWidth;
        seekBar.setLayoutParams(seekBarLayoutParams);
        View plusButton = LayoutInflater.from(context).inflate(R.layout.jk_txt_option_seekbar_plus, null, false);
        plusButton.setOnClickListener(plusOnClickListener);
        parent.addView(plusButton, seekBarIndex + 1);
        ViewGroup.LayoutParams plusLayoutParams = plusButton.getLayoutParams();
        plusLayoutParams.width = StickerUtils.dpToPx(context, 24f);
        plusLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        plusButton.setLayoutParams(plusLayoutParams);
        View minusButton = LayoutInflater.from(context).inflate(R.layout.jk_txt_option_seekbar_minus, null, false);
        minusButton.setOnClickListener(minusOnClickListener);
        parent.addView(minusButton, seekBarIndex);
        ViewGroup.LayoutParams minusLayoutParams = minusButton.getLayoutParams();
        minusLayoutParams.width = StickerUtils.dpToPx(context, 24f);
        minusLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        minusButton.setLayoutParams(minusLayoutParams);
    }

    /**
     * Builds width, radius and colour in that order, which is also their order in the border
     * popup.
     */
    @Keep
    public void createStrokeOptions() {
        strokeOptionsLayout = (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_ll_layer_stroke_options, null);
        createBorderWidthOption();
        createBorderRadiusOption();
        createBorderColorOption();
    }

    /**
     * Rotates the container, not just the content, and stores the int angle in the float field.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
        logDebug("Setting new rotation (" + rotation + ") : " + rotation);
        container.setRotation(this.rotation);
    }

    /**
     * Pulls the layer back only when its far edge, position plus size plus twice the padding, goes
     * past the editor. For example, in an editor 1000 wide a layer 400 wide at x 700 ends at 1100,
     * so x becomes 600. A layer larger than the editor is pinned at 0. Unlike computeMaxPosition,
     * the editor padding is not subtracted here.
     */
    public void clampPosition() {
        ImageSize editorSize = editor.getEditorSize();
        ImageSize layerSize = getSize();
        Point position = getPosition();
        int layerRight = position.x + layerSize.getWidth() + getPadding() * 2;
        int layerBottom = position.y + layerSize.getHeight() + getPadding() * 2;
        int newX = position.x;
        int newY = position.y;
        logDebug(" \n\n" + "================================ ");
        logDebug("editor size : " + editorSize + ", Layer size : " + layerSize);
        if (layerRight > editorSize.getWidth()) {
            newX = editorSize.getWidth() - layerSize.getWidth() - (getPadding()) * 2;
            if (newX < 0) {
                newX = 0;
            }
            logDebug(" new X : " + layerRight + " , " + editorSize.getWidth() + " -- " + newX);
        } else {
            logDebug(" old X : " + layerRight);
        }
        if (layerBottom > editorSize.getHeight()) {
            newY = editorSize.getHeight() - layerSize.getHeight() - (getPadding()) * 2;
            if (newY < 0) {
                newY = 0;
            }
            logDebug(" new Y : " + layerBottom + " , " + editorSize.getHeight() + " -- " + newY);
        } else {
            logDebug(" old Y : " + layerBottom);
        }
        setPosition(new Point(newX, newY));
    }

    @Keep
    public void createBorderColorOption() {
        View borderColorOption = LayoutInflater.from(context).inflate(R.layout.jk_txt_stk_option_border_color, null);
        strokeOptionsLayout.addView(borderColorOption);
        borderColorOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickBorderColor();
            }
        });
    }

    /**
     * Turns the content view about its x axis; the container and handles stay flat.
     */
    public void setRotationX(int newRotationX) {
        this.rotationX = newRotationX;
        logDebug("Setting new newRotationX (" + newRotationX + ") : " + newRotationX);
        getContentView().setRotationX(newRotationX);
    }

    /**
     * Does nothing when there are fewer than two layers or this layer is already last, the top.
     * For example, at index 1 of 4 it is removed and reinserted at 2.
     */
    public void bringForward() {
        int index = editor.indexOfLayer(this);
        if (editor.layers.size() < 2 || index == editor.layers.size() - 1) {
            return;
        }
        editor.removeLayer(this);
        editor.insertLayer(this, index + 1);
        editor.notifyLayerMoved(this);
    }

    /**
     * Progress 0 to 16 is the corner radius in pixels, used directly without an offset. Dragging
     * dims borderPopup, where this option is shown.
     */
    public void createBorderRadiusOption() {
        final View borderRadiusOption = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_stk_option_border_radius, null);
        final TextView label = borderRadiusOption.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null) {
            label.setTag(label.getText());
        }
        borderRadiusSeekBar = borderRadiusOption.findViewById(R.id.sbBorderCornerRadius);
        borderRadiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setIntLabel(label, progress);
                if (fromUser) {
                    setBorderRadius(progress);
                    editor.onLayerChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(borderPopup, borderRadiusOption);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(borderPopup, borderRadiusOption);
            }
        });
        borderRadiusSeekBar.setMax(16);
        borderRadiusSeekBar.incrementProgressBy(2);
        View btnResetToDefault = borderRadiusOption.findViewById(R.id.imgResetToDefaultValueButton);
        btnResetToDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                borderRadiusSeekBar.setProgress(0);
                setBorderRadius(0);
            }
        });
        addSeekBarButtons(borderRadiusSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = borderRadiusSeekBar.getProgress();
                if (progress != 0) {
                    borderRadiusSeekBar.setProgress(progress - borderRadiusSeekBar.getKeyProgressIncrement());
                    setBorderRadius(progress - borderRadiusSeekBar.getKeyProgressIncrement());
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = borderRadiusSeekBar.getProgress();
                if (progress != borderRadiusSeekBar.getMax()) {
                    borderRadiusSeekBar.setProgress(progress + borderRadiusSeekBar.getKeyProgressIncrement());
                    setBorderRadius(progress + borderRadiusSeekBar.getKeyProgressIncrement());
                }
            }
        });
        strokeOptionsLayout.addView(borderRadiusOption);
    }

    /**
     * Turns the content view about its y axis.
     */
    public void setRotationY(int newRotationY) {
        this.rotationY = newRotationY;
        logDebug("Setting new newRotationX (" + newRotationY + ") : " + newRotationY);
        getContentView().setRotationY(newRotationY);
    }

    /**
     * Removes the padding from both sides of each axis: 200×100 with padding 5 becomes 190×90.
     */
    public ImageSize subtractPadding(ImageSize size) {
        return new ImageSize(size.getWidth() - getPadding() - getPadding(), size.getHeight() - getPadding() - getPadding());
    }

    /**
     * Progress 0 to 24 is the stroke width in pixels, which also becomes the content padding.
     */
    public void createBorderWidthOption() {
        final View borderWidthOption = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_stk_option_border_width, null);
        final TextView label = borderWidthOption.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null) {
            label.setTag(label.getText());
        }
        borderWidthSeekBar = borderWidthOption.findViewById(R.id.sbBorderWidth);
        borderWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setIntLabel(label, progress);
                if (fromUser) {
                    setBorderWidth(progress);
                    editor.onLayerChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(borderPopup, borderWidthOption);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(borderPopup, borderWidthOption);
            }
        });
        borderWidthSeekBar.setMax(24);
        borderWidthSeekBar.incrementProgressBy(2);
        View btnResetToDefault = borderWidthOption.findViewById(R.id.imgResetToDefaultValueButton);
        btnResetToDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                borderWidthSeekBar.setProgress(0);
                setBorderWidth(0);
            }
        });
        addSeekBarButtons(borderWidthSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = borderWidthSeekBar.getProgress();
                if (progress != 0) {
                    borderWidthSeekBar.setProgress(progress - borderWidthSeekBar.getKeyProgressIncrement());
                    setBorderWidth(progress - borderWidthSeekBar.getKeyProgressIncrement());
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = borderWidthSeekBar.getProgress();
                if (progress != borderWidthSeekBar.getMax()) {
                    borderWidthSeekBar.setProgress(progress + borderWidthSeekBar.getKeyProgressIncrement());
                    setBorderWidth(progress + borderWidthSeekBar.getKeyProgressIncrement());
                }
            }
        });
        strokeOptionsLayout.addView(borderWidthOption);
    }

    /**
     * Removes any current shape view first. With a null type the content view goes back into the
     * container at index 0 and the shape is cleared. Otherwise the content is detached, a new
     * shape view with built-in defaults for that kind is created and added at index 0, and the
     * content is placed inside it.
     */
    public void setShapeType(JKShapeOfLayerType shapeType) {
        this.shapeType = shapeType;
        if (this.shapeOfView != null) {
            ((ViewGroup) this.shapeOfView.getParent()).removeView(this.shapeOfView);
        }
        // Index 0 puts the content below the handles and menu button that were added to the
        // container earlier.
        if (shapeType == null) {
            if (this.shapeOfView != null) {
                if (getContentView().getParent() != null) {
                    ((ViewGroup) getContentView().getParent()).removeView(getContentView());
                }
                container.addView(this.getContentView(), 0);
                this.shapeOfView = null;
            }
            this.shapeType = null;
            return;
        }
        if (getContentView().getParent() != null) {
            ((ViewGroup) getContentView().getParent()).removeView(getContentView());
        }
        switch (shapeType) {
            case CIRCLE:
                // Only the circle takes the layer's current border width and colour; the other
                // shapes use fixed settings until applyShape applies a saved configuration.
                shapeOfView = new CircleView(context);
                ((CircleView) shapeOfView).setBorderWidthPx(borderWidth);
                ((CircleView) shapeOfView).setBorderColor(borderColor);
                break;
            case ARC:
                shapeOfView = new ArcView(context);
                ((ArcView) shapeOfView).setArcHeight(40);
                ((ArcView) shapeOfView).setCropDirection(2);
                ((ArcView) shapeOfView).setArcPosition(1);
                break;
            case DIAGONAL:
                shapeOfView = new DiagonalView(context);
                ((DiagonalView) shapeOfView).setDiagonalAngle(20);
                ((DiagonalView) shapeOfView).setDiagonalDirection(1);
                ((DiagonalView) shapeOfView).setDiagonalPosition(1);
                break;
            case POLYGON:
                shapeOfView = new PolygonView(context);
                ((PolygonView) shapeOfView).setNoOfSides(4);
                break;
            case STAR:
                shapeOfView = new StarView(context);
                ((StarView) shapeOfView).setNoOfPoints(5);
                break;
            default:
                break;
        }
        // Added at index 0 so it is drawn beneath the handles.
        container.addView(shapeOfView, 0);
        FrameLayout.LayoutParams shapeOfViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shapeOfViewParams.gravity = Gravity.TOP | Gravity.LEFT;
        // The margins match the layer padding, so the shape sits where the bare content view
        // would.
        shapeOfViewParams.leftMargin = getPadding();
        shapeOfViewParams.topMargin = getPadding();
        shapeOfViewParams.rightMargin = getPadding();
        shapeOfViewParams.bottomMargin = getPadding();
        shapeOfView.setLayoutParams(shapeOfViewParams);
        shapeOfView.addView(getContentView());
    }

    /**
     * Two layers are equal when their ids match, whatever else differs.
     */
    @Override
    public boolean equals(Object obj) {
        return id == ((Layer) obj).getId();
    }

    /**
     * Removes the content, the shape view and all handles alike.
     */
    public void clearContainer() {
        container.removeAllViews();
    }

    /**
     * Adds the full-width and full-height actions to the common options popup.
     */
    public void createWidthHeightOption() {
        widthHeightOption = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_stk_option_width_height, null);
        widthHeightOption.findViewById(R.id.tvLayerOptionItemUseFullWidth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useFullWidth();
            }
        });
        widthHeightOption.findViewById(R.id.tvLayerOptionItemUseFullHeight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useFullHeight();
            }
        });
        commonOptionsLayout.addView(widthHeightOption);
    }

    /**
     * Works like setShapeType but wraps the content in the shape view supplied by the caller, so
     * the shape keeps whatever settings the caller gave it.
     */
    public void setShapeOfView(JKShapeOfLayerType shapeType, ShapeOfView shapeOfView) {
        this.shapeType = shapeType;
        if (this.shapeOfView != null) {
            ((ViewGroup) this.shapeOfView.getParent()).removeView(this.shapeOfView);
        }
        if (shapeType == null) {
            if (this.shapeOfView != null) {
                if (getContentView().getParent() != null) {
                    ((ViewGroup) getContentView().getParent()).removeView(getContentView());
                }
                container.addView(this.getContentView(), 0);
                this.shapeOfView = null;
            }
            this.shapeType = null;
            return;
        }
        this.shapeOfView = shapeOfView;
        container.addView(shapeOfView, 0);
        FrameLayout.LayoutParams shapeOfViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shapeOfViewParams.gravity = Gravity.TOP | Gravity.LEFT;
        shapeOfViewParams.leftMargin = getPadding();
        shapeOfViewParams.topMargin = getPadding();
        shapeOfViewParams.rightMargin = getPadding();
        shapeOfViewParams.bottomMargin = getPadding();
        this.shapeOfView.setLayoutParams(shapeOfViewParams);
        if (getContentView().getParent() != null) {
            ((ViewGroup) getContentView().getParent()).removeView(getContentView());
        }
        this.shapeOfView.addView(getContentView());
    }

    /**
     * Clamps x and y into the range 0 to maxPosition unless canGoOutsideEditor is set. For
     * example, with maxPosition (680, 900) a request for (720, -10) becomes (680, 0).
     */
    public void moveTo(int x, int y) {
        if (maxPosition == null) {
            computeMaxPosition();
        }
        Point newPosition;
        if (canGoOutsideEditor) {
            newPosition = new Point(x, y);
        } else {
            int newX = x > maxPosition.x ? maxPosition.x : x;
            if (newX < 0) {
                newX = 0;
            }
            int newY = y > maxPosition.y ? maxPosition.y : y;
            if (newY < 0) {
                newY = 0;
            }
            newPosition = new Point(newX, newY);
        }
        setPosition(newPosition);
    }

    /**
     * Takes the last quarter-width slot in the second row of popupControls.
     */
    @Keep
    public void createDeleteOption() {
        deleteOptionButton = LayoutInflater.from(context).inflate(R.layout.jk_txt_stk_option_delete, null);
        deleteOptionButton.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f));
        ((LinearLayout) popupControls.getChildAt(1)).addView(deleteOptionButton);
        deleteOptionButton.setOnClickListener(new DeleteClickListener());
    }

    /**
     * Builds the shape with its defaults and then overlays the configuration that toJsonObject
     * saved from getConfiguration.
     */
    public void applyShape(JKShapeOfLayerType shapeType, JSONObject configuration) {
        setShapeType(shapeType);
        shapeOfView.setConfiguration(configuration);
    }

    /**
     * ResizeTouchListener passes the signed pixel delta of the larger drag axis since the previous
     * move event.
     */
    abstract public void scaleByStep(int gesture);

    /**
     * Closes this layer's popup and every other popup in the editor before showing the move
     * arrows, then builds those arrows.
     */
    @Keep
    public void createMoveOption() {
        moveButton = LayoutInflater.from(context).inflate(R.layout.jk_txt_stk_option_move, null);
        LinearLayout.LayoutParams moveOptionLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f);
        moveOptionLayoutParams.rightMargin = StickerUtils.dpToPx(context, 5);
        moveButton.setLayoutParams(moveOptionLayoutParams);
        ((LinearLayout) popupControls.getChildAt(1)).addView(moveButton);
        moveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
                editor.dismissAllPopups();
                showPositionPopup();
            }
        });
        createMoveControls();
    }

    /**
     * Stores the value and then rebuilds the background through updateBackground.
     */
    public void setExtraValue(String style) {
        extraValue = style;
        updateBackground();
    }

    abstract public void resizeByDelta(int dx, int dy);

    /**
     * Opens the rotation popup in place of the common options popup and builds the three rotation
     * sliders it shows.
     */
    @Keep
    public void createRotationButton() {
        rotationButton = LayoutInflater.from(context).inflate(R.layout.jk_txt_stk_option_rotation, null);
        LinearLayout.LayoutParams rotationOptionLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f);
        rotationOptionLayoutParams.rightMargin = StickerUtils.dpToPx(context, 5);
        rotationButton.setLayoutParams(rotationOptionLayoutParams);
        ((LinearLayout) popupControls.getChildAt(1)).addView(rotationButton);
        rotationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
                showRotationPopup();
            }
        });
        createRotationOptions();
    }

    public void setConfig(LayerConfig config) {
        this.config = config;
    }

    /**
     * Draws the whole container, handles and selection frame included, at its current size. The
     * container must already have a non-zero size, because createBitmap rejects a width or height
     * of 0.
     */
    public Bitmap toBitmap() {
        Bitmap bmp = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        container.layout(0, 0, container.getWidth(), container.getHeight());
        container.draw(canvas);
        return bmp;
    }

    /**
     * Pressing an arrow starts a runnable that moves the layer 1 px and reposts itself every 10
     * ms. Releasing the arrow or dismissing the position popup removes it. moveTo applies the
     * usual clamping on every step.
     */
    @Keep
    public void createMoveControls() {
        moveControls = (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_stk_options_move_controls, null);
        handler = new Handler();
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Cleared first so no runnable from an earlier press is reused.
                        longClickRunnable = null;
                        switch (v.getId()) {
                            case R.id.imgMoveButton_Up:
                                longClickRunnable = new ScrollUpRunnable();
                                break;
                            case R.id.imgMoveButton_Down:
                                longClickRunnable = new ScrollDownRunnable();
                                break;
                            case R.id.imgMoveButton_Left:
                                longClickRunnable = new ScrollLeftRunnable();
                                break;
                            case R.id.imgMoveButton_Right:
                                longClickRunnable = new ScrollRightRunnable();
                                break;
                        }
                        isLongClickOngoing = true;
                        handler.post(longClickRunnable);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (isLongClickOngoing) {
                            logDebug("isLongClickRunnableOngoing is true : removing callbacks " + longClickRunnable);
                            isLongClickOngoing = false;
                            handler.removeCallbacks(longClickRunnable);
                            longClickRunnable = null;
                        }
                        break;
                }
                return true;
            }

            public class ScrollRightRunnable implements Runnable {
                @Override
                public void run() {
                    Point position = getPosition();
                    position.x++;
                    // The runnable reposts itself before it moves, so the loop keeps going until
                    // removeCallbacks cancels the pending post.
                    handler.postDelayed(longClickRunnable, 10);
                    moveTo(position.x, position.y);
                }
            }

            public class ScrollLeftRunnable implements Runnable {
                @Override
                public void run() {
                    Point position = getPosition();
                    position.x--;
                    handler.postDelayed(longClickRunnable, 10);
                    moveTo(position.x, position.y);
                }
            }

            public class ScrollDownRunnable implements Runnable {
                @Override
                public void run() {
                    Point position = getPosition();
                    position.y++;
                    handler.postDelayed(longClickRunnable, 10);
                    moveTo(position.x, position.y);
                }
            }

            public class ScrollUpRunnable implements Runnable {
                @Override
                public void run() {
                    Point position = getPosition();
                    position.y--;
                    handler.postDelayed(longClickRunnable, 10);
                    moveTo(position.x, position.y);
                }
            }
        };
        moveControls.findViewById(R.id.imgMoveButton_Up).setOnTouchListener(onTouchListener);
        moveControls.findViewById(R.id.imgMoveButton_Down).setOnTouchListener(onTouchListener);
        moveControls.findViewById(R.id.imgMoveButton_Left).setOnTouchListener(onTouchListener);
        moveControls.findViewById(R.id.imgMoveButton_Right).setOnTouchListener(onTouchListener);
    }

    /**
     * Unlike setSize, the layout params are left alone; used when the view already has the size.
     */
    @Keep
    public void setSizeOnly(ImageSize newSize) {
        this.size = newSize;
    }

    /**
     * Draws only the content view, scaled, into a bitmap sized from the container. For example,
     * 200×100 at factor 0.5 gives 100×50. Any exception, such as a zero size, returns null instead
     * of throwing.
     */
    public Bitmap toScaledBitmap(float scaleFactor) {
        try {
            int originalWidth = container.getWidth();
            int originalHeight = container.getHeight();
            Bitmap bmp = Bitmap.createBitmap(
                    (int) (originalWidth * scaleFactor),
                    (int) (originalHeight * scaleFactor),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bmp);
            getContentView().layout(0, 0, originalWidth, originalHeight);
            canvas.scale(scaleFactor, scaleFactor);
            getContentView().draw(canvas);
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The 30 dp menu button sits at the container's top-left and opens the common options popup.
     */
    @Keep
    public void createMenuButton() {
        menuButton = (ImageView) editor.activity.getLayoutInflater().inflate(R.layout.jk_stk_menu_button, null, false);
        container.addView(menuButton);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) menuButton.getLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.width = StickerUtils.dpToPx(context, 30);
        layoutParams.height = StickerUtils.dpToPx(context, 30);
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        menuButton.setLayoutParams(layoutParams);
        menuButton.setOnClickListener(new MenuClickListener());
    }

    /**
     * Cuts the text to four characters: 0.753 becomes "0.75", while 1.0 stays "1.0".
     */
    public void setOpacityLabel(TextView label, float displayValue) {
        String labelText = String.valueOf(displayValue);
        if (labelText.length() > 3 + 1) {
            labelText = labelText.substring(0, 3 + 1);
        }
        setLabelText(label, labelText);
    }

    /**
     * Draws a random id from StickerUtils and draws once more if the editor already has a layer
     * with it; the second draw is not checked.
     */
    public void initId() {
        id = StickerUtils.randomInt(100, 10000);
        if (editor.findLayerById(id) != null) {
            id = StickerUtils.randomInt(100, 10000);
        }
    }

    /**
     * The resize handle is handleSize square at the bottom-right corner.
     */
    @Keep
    public void createResizeButton() {
        resizeButton = (ImageView) editor.activity.getLayoutInflater().inflate(R.layout.jk_stk_resize_button, null, false);
        container.addView(resizeButton);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) resizeButton.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Width and height are both set to handleSize, so the handle is square.
        layoutParams.height = layoutParams.width = handleSize;
        layoutParams.rightMargin = StickerUtils.dpToPx(context, 0);
        layoutParams.bottomMargin = StickerUtils.dpToPx(context, 0);
        resizeButton.setLayoutParams(layoutParams);
        resizeButton.setOnTouchListener(new ResizeTouchListener());
    }

    public void setIntLabel(TextView label, int progress) {
        setLabelText(label, String.valueOf(progress));
    }

    public int getAnimationIndex() {
        return animationIndex;
    }

    /**
     * The rotate handle is handleSize square at the top-right corner.
     */
    @Keep
    public void createRotateButton() {
        rotateButton = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(handleSize, handleSize);
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        rotateButton.setLayoutParams(layoutParams);
        rotateButton.setBackgroundResource(R.drawable.stk_thumb_rotate);
        container.addView(rotateButton);
        rotateButton.setOnTouchListener(new RotateTouchListener());
    }

    /**
     * Callbacks the layer raises. In Layer, delete and duplicate come from the panel buttons, and
     * onLayerTapped comes from a container click or a drag shorter than 200 ms.
     */
    public interface LayerConfig {

        void delete(Layer layer);

        void duplicate(Layer layer);

        void onLayerTapped(Layer layer);

        void onLayerAction(Layer layer);

        void onLayerEvent(Layer layer);
    }

    /**
     * What the editor's screen does for a layer: the LayerConfig actions go to its delete and
     * duplicate buttons, a double tap opens the layer's editing (the text editor for a text
     * layer, the image picker for an image layer).
     */
    public interface LayerListener extends LayerConfig {

        void onDoubleTap(Layer layer);

        void onLayerUpdated(Layer layer);

        void onDuplicateButtonClicked(Layer layer);

        void onDeleteButtonClicked(Layer layer);

        /**
         * These defaults route each LayerConfig call to the matching listener method, so an
         * implementer writes only the four abstract ones.
         */
        default void delete(Layer layer) {
            onDeleteButtonClicked(layer);
        }

        default void duplicate(Layer layer) {
            onDuplicateButtonClicked(layer);
        }

        default void onLayerAction(Layer layer) {
            onDoubleTap(layer);
        }

        default void onLayerEvent(Layer layer) {
            onLayerUpdated(layer);
        }

        /**
         * Text-edit and image-change requests both end up in onDoubleTap.
         */
        default void onEditTextRequested(TextLayer layer) {
            onDoubleTap(layer);
        }

        default void onChangeImage(ImageLayer layer) {
            onDoubleTap(layer);
        }
    }

    /**
     * The layer's view in the editor: its container.
     */
    public View getView() {
        return container;
    }

    public void log(String message) {
        logDebug(message);
    }

    /**
     * Largest content size a subclass accepts, in pixels.
     */
    public abstract ImageSize getMaxElementSize();

    /**
     * Builds "tag (value)" with the name at 7 dp and the value at 6 dp. For example, tag "Opacity"
     * and value 0.5 give "Opacity  (0.5) ". A null label is ignored.
     */
    public void setLabelText(TextView label, String progress) {
        if (label == null) {
            return;
        }
        String labelTag = label.getTag() + "";
        SpannableString spanString = new SpannableString(labelTag);
        spanString.setSpan(new AbsoluteSizeSpan(StickerUtils.dpToPx(context, 7)), 0, labelTag.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        String valueText = " (" + progress + ") ";
        SpannableString valueSpan = new SpannableString(valueText);
        valueSpan.setSpan(new AbsoluteSizeSpan(StickerUtils.dpToPx(context, 6)), 0, valueText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        label.setText(TextUtils.concat(spanString, " ", valueSpan));
    }

    public int getAnimationTimingMode() {
        return animationTimingMode;
    }

    /**
     * Builds the container before the option views.
     */
    @Keep
    public void initLayer() {
        createContainer();
        createOptionViews();
    }

    /**
     * The rotate handle stays hidden even while editing, so rotation is changed through the
     * rotation popup, not by dragging.
     */
    @Keep
    public void showHandles() {
        rotateButton.setVisibility(View.GONE);
        resizeButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the -1 marker into 0 on first call, so callers never get the marker back.
     */
    public int getPadding() {
        if (padding == -1) {
            padding = 0;
        }
        return padding;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Order matters: popupControls must exist before the steps that append to it (the control
     * button through hideEditViews, rotation, move, duplicate and delete), and controlButton
     * before createLayoutViews. The button panel goes into the editor's root container hidden and
     * appears only while editing.
     */
    @Keep
    public void createOptionViews() {
        buttonPanel = LayoutInflater.from(context).inflate(R.layout.jk_ll_layer_button_panel, null);
        buttonPanel.setVisibility(View.GONE);
        buttonPanelControls = buttonPanel.findViewById(R.id.llLayerButtonPanelControls);
        popupControls = (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_partial_layer_common_option_popup_controls_, null, false);
        // Row 0 and row 1 of the popup controls; the option buttons created here all go into row
        // 1.
        controlsTop = (LinearLayout) popupControls.getChildAt(0);
        controlsBottom = (LinearLayout) popupControls.getChildAt(1);
        controlLeft = controlsTop;
        controlRight = controlsBottom;
        createDeleteButton();
        createDuplicateButton();
        createControlButton();
        createStrokeButton();
        createShapeButton();
        createBackgroundOptions();
        createRotationButton();
        createMoveOption();
        showControls();
        createDeleteOption();
        createLayoutViews();
        createInlineButtons();
        editor.rootContainer.addView(buttonPanel);
    }

    /**
     * While the background still has the marker colour, the picker opens at a fixed starting
     * colour. Accepting that same colour without changing it leaves the marker in place; any other
     * result is remembered as the last colour and applied.
     */
    public void pickBackgroundColor() {
        int initColor = backgroundColor == defaultBackgroundColor ? 0xFF2E94B8 : backgroundColor;
        ColorPickerDialog2 dlg = new ColorPickerDialog2(editor.getContext(), initColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                if (backgroundColor != defaultBackgroundColor || color != 0xFF2E94B8) {
                    ColorPickerDialog2.saveLastColor(color);
                    setBackgroundColor(color);
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        dlg.show();
    }

    /**
     * Names the file id plus ".png" through FileIconLoader, which is different from the name
     * getFileName builds.
     */
    public String getImageFilePath() throws JSONException {
        return FileIconLoader.getFilePath(id + ".png");
    }

    /**
     * Builds a fresh common options layout: opacity, order and width/height, with popupControls
     * appended last so its rows sit at the bottom.
     */
    @Keep
    public void hideEditViews() {
        commonOptionsLayout = (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_ll_layer_common_options, null);
        createOpacityOption();
        createOrderOption();
        createWidthHeightOption();
        commonOptionsLayout.addView(popupControls);
    }

    abstract public View getContentView();

    /**
     * Rotation, then X, then Y, which is also their order in the rotation popup.
     */
    @Keep
    public void createRotationOptions() {
        rotationOptionsLayout = (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_ll_layer_rotation_options, null);
        createRotationOption();
        createRotationXOption();
        createRotationYOption();
    }

    /**
     * Every accepted colour is remembered as the last colour and becomes the border colour.
     */
    public void pickBorderColor() {
        ColorPickerDialog2 dlg = new ColorPickerDialog2(editor.getContext(), borderColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                ColorPickerDialog2.saveLastColor(color);
                setBorderColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        dlg.show();
    }

    /**
     * The checks run in order and the first match wins, so a class must be tested before any class
     * it extends.
     */
    public String getLayerName() {
        if (this instanceof ClipArtLayer) {
            return "Clip Art Layer";
        } else if (this instanceof BackgroundFrameLayer) {
            return "Background Layer";
        } else if (this instanceof ImageLayer) {
            return "Image Layer";
        } else if (this instanceof CharacterLayer) {
            return "Icon Layer";
        } else if (this instanceof TextLayer) {
            return "Text Layer";
        }
        return "Layer";
    }

    /**
     * Adds a hidden duplicate option to row 1; its click dismisses the popup and asks the
     * LayerConfig to duplicate.
     */
    @Keep
    public void showControls() {
        duplicateOption = LayoutInflater.from(context).inflate(R.layout.jk_txt_stk_option_duplicate, null);
        duplicateOption.setVisibility(View.GONE);
        LinearLayout.LayoutParams duplicateOptionLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f);
        duplicateOptionLayoutParams.rightMargin = StickerUtils.dpToPx(context, 5);
        duplicateOption.setLayoutParams(duplicateOptionLayoutParams);
        ((LinearLayout) popupControls.getChildAt(1)).addView(duplicateOption);
        duplicateOption.setOnClickListener(new DuplicateClickListener());
    }

    public void showButtonPanel() {
        buttonPanel.setVisibility(View.VISIBLE);
    }

    public int getId() {
        return id;
    }

    abstract public void createContentView();

    /**
     * Chooses its own anchor and gravity with a 150 dp limit, using the inline background button
     * when there is no room next to the layer. placePopup then sets gravity and location again
     * with a 140 dp height, so that setting is the one that applies. A second call while the popup
     * is open is ignored.
     */
    public void showOpacityPopup() {
        if (opacityPopup == null) {
            EasyDialog popup;
            Rect visibleRect = getVisibleRect();
            int fullHeight = StickerUtils.dpToPx(getContext(), 150);
            View anchor;
            int gravity;
            if (MyKeyboardApplication.getDeviceScreenInfo().heightPixels - visibleRect.bottom > fullHeight) {
                anchor = getContentView();
                gravity = 1;
            } else if (visibleRect.top > fullHeight) {
                anchor = getContentView();
                gravity = 0;
            } else {
                anchor = editor.rootContainer.findViewById(R.id.llLayerInlineCenteredButton_showBackgroundOptions);
                gravity = 1;
            }
            popup = new EasyDialog(editor.activity)
                    .setLayout(backgroundOptionsLayout)
                    .setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest))
                    .setLocationByAttachedView(anchor)
                    .setGravity(gravity)
                    .setAnimationAlphaShow(200, 0.3F, 1)
                    .setAnimationAlphaDismiss(200, 1, 0.0F)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogDismissed(new EasyDialog.OnEasyDialogDismissed() {
                        @Override
                        public void onDismissed() {
                            logDebug("showChangeOpacityPopup : onDismissed");
                            ((ViewGroup) backgroundOptionsLayout.getParent()).removeView(backgroundOptionsLayout);
                            opacityPopup = null;
                        }
                    })
                    .setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent))
                    .setOnEasyDialogShow(new EasyDialog.OnEasyDialogShow() {
                        @Override
                        public void onShow() {
                            onOpacityPopupShown();
                        }
                    });
            opacityPopup = popup;
            placePopup(opacityPopup, StickerUtils.dpToPx(context, 140f));
            opacityPopup.show();
        } else {
            logDebug("Ignoring double click on show common options popup ");
        }
    }

    public int getIndex() {
        return editor.indexOfLayer(this);
    }

    /**
     * Empty here, and called from the opacity popup's show callback.
     */
    @Keep
    public void onOpacityPopupShown() {

    }

    /**
     * Created on first setEditing, not at construction.
     */
    @Keep
    public void initOptionalViews() {
        createMenuButton();
        createRotateButton();
        createResizeButton();
    }

    /**
     * Shows the stroke options next to the layer; onBorderPopupShown syncs the two sliders when it
     * appears, and dismissing detaches the layout for reuse and clears borderPopup.
     */
    public void showBorderPopup() {
        if (borderPopup == null) {
            EasyDialog popup = new EasyDialog(editor.activity)
                    .setLayout(strokeOptionsLayout)
                    .setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest))
                    .setAnimationAlphaShow(200, 0.3F, 1)
                    .setAnimationAlphaDismiss(200, 1, 0.0F)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogDismissed(new EasyDialog.OnEasyDialogDismissed() {
                        @Override
                        public void onDismissed() {
                            logDebug("showChangeOpacityPopup : onDismissed");
                            ((ViewGroup) strokeOptionsLayout.getParent()).removeView(strokeOptionsLayout);
                            borderPopup = null;
                        }
                    })
                    .setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent))
                    .setOnEasyDialogShow(new EasyDialog.OnEasyDialogShow() {
                        @Override
                        public void onShow() {
                            onBorderPopupShown();
                        }
                    });
            borderPopup = popup;
            placePopup(borderPopup, StickerUtils.dpToPx(context, 140f));
            borderPopup.show();
        } else {
            logDebug("Ignoring double click on show common options popup ");
        }
    }

    @Override
    public String toString() {
        // Type, id and concrete class, used in log messages.
        String description = "---" + type + " (" + id + ") ---" + getClass().getSimpleName();
        return "" + description;
    }

    public LayerType getType() {
        return type;
    }

    /**
     * The container wraps its content and clips children. The drag listener is created but left
     * unattached, because refreshEditState attaches it only while editing; the click listener
     * reports taps meanwhile.
     */
    @Keep
    public void createContainer() {
        container = new FrameLayout(context);
        containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        container.setClipChildren(true);
        container.setClipToPadding(true);
        containerTouchListener = new DragTouchListener();
        container.setOnClickListener(new ContainerClickListener());
    }

    /**
     * Closes every other editor popup before opening; placePopup sizes it at 240 dp, the tallest
     * of the popups.
     */
    public void showCommonOptionsPopup() {
        if (optionsPopup == null) {
            editor.dismissAllPopups();
            optionsPopup = new EasyDialog(editor.activity)
                    .setLayout(commonOptionsLayout)
                    .setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest))
                    .setAnimationAlphaShow(200, 0.3F, 1)
                    .setAnimationAlphaDismiss(200, 1, 0.0F)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogShow(new EasyDialog.OnEasyDialogShow() {
                        @Override
                        public void onShow() {
                            onCommonPopupShown();
                        }
                    })
                    .setOnEasyDialogDismissed(new EasyDialog.OnEasyDialogDismissed() {
                        @Override
                        public void onDismissed() {
                            logDebug("showChangeOpacityPopup : onDismissed");
                            ((ViewGroup) commonOptionsLayout.getParent()).removeView(commonOptionsLayout);
                            optionsPopup = null;
                        }
                    })
                    .setMarginLeftAndRight(0, 0)
                    .setMarginTopAndBottom(0, 0)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent));
            placePopup(optionsPopup, StickerUtils.dpToPx(context, 240f));
            optionsPopup.show();
        } else {
            logDebug("Ignoring double click on show common options popup ");
        }
    }

    /**
     * Uses strict comparisons, so a layer that exactly reaches the right or bottom edge does not
     * count as fitting: x 600, width 400 in an editor 1000 wide returns false.
     */
    public boolean canFitInEditor() {
        ImageSize editorSize = editor.getEditorSize();
        ImageSize layerSize = getSize();
        Point position = getPosition();
        int layerRight = position.x + layerSize.getWidth() + getPadding() * 2;
        int layerBottom = position.y + layerSize.getHeight() + getPadding() * 2;
        return layerRight < editorSize.getWidth() && layerBottom < editorSize.getHeight();
    }

    /**
     * The builder anchors it to the move button, but placePopup then sets gravity and location
     * from the layer's own rect. Dismissing also stops any running move loop, so it cannot keep
     * moving the layer with the arrows hidden.
     */
    public void showPositionPopup() {
        if (positionPopup == null) {
            positionPopup = new EasyDialog(editor.activity)
                    .setLayout(moveControls)
                    .setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest))
                    .setLocationByAttachedView(moveButton)
                    .setGravity(EasyDialog.GRAVITY_TOP)
                    .setAnimationAlphaShow(200, 0.3F, 1)
                    .setAnimationAlphaDismiss(200, 1, 0.0F)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogDismissed(new EasyDialog.OnEasyDialogDismissed() {
                        @Override
                        public void onDismissed() {
                            logDebug("showChangePositionOptionsPopup (move) : onDismissed");
                            ((ViewGroup) moveControls.getParent()).removeView(moveControls);
                            positionPopup = null;
                            if (isLongClickOngoing) {
                                logDebug("isLongClickRunnableOngoing is true : removing callbacks " + longClickRunnable);
                                isLongClickOngoing = false;
                                handler.removeCallbacks(longClickRunnable);
                            }
                        }
                    })
                    .setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent))
                    .setOnEasyDialogShow(new EasyDialog.OnEasyDialogShow() {
                        @Override
                        public void onShow() {
                            onPositionPopupShown();
                        }
                    });
            placePopup(positionPopup, StickerUtils.dpToPx(context, 140f));
            positionPopup.show();
        } else {
            logDebug("Ignoring double click on show position (move) options popup ");
        }
    }

    public abstract ImageSize getMinElementSize();

    public boolean getTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Syncs the three sliders from the stored angles each time it shows, because the rotate handle
     * can change rotation without touching the bar.
     */
    public void showRotationPopup() {
        if (rotationPopup == null) {
            rotationPopup = new EasyDialog(editor.activity)
                    .setLayout(rotationOptionsLayout)
                    .setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest))
                    .setAnimationAlphaShow(200, 0.3F, 1)
                    .setAnimationAlphaDismiss(200, 1, 0.0F)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogDismissed(new EasyDialog.OnEasyDialogDismissed() {
                        @Override
                        public void onDismissed() {
                            logDebug("showChangeOpacityPopup : onDismissed");
                            ((ViewGroup) rotationOptionsLayout.getParent()).removeView(rotationOptionsLayout);
                            rotationPopup = null;
                        }
                    })
                    .setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent))
                    .setOnEasyDialogShow(new EasyDialog.OnEasyDialogShow() {
                        @Override
                        public void onShow() {
                            syncRotationSliders();
                        }
                    });
            placePopup(rotationPopup, StickerUtils.dpToPx(context, 180f));
            rotationPopup.show();
        } else {
            logDebug("Ignoring double click on show rotation options popup ");
        }
    }

    /**
     * The host activity, as opposed to the application context held in the context field; dialogs
     * and fragments need the activity.
     */
    public HostActivity getContext() {
        return editor.getHostContext();
    }

    @Keep
    public void onOpacityPopupShownHook() {
    }

    /**
     * Runs a 500 ms alpha animation on the container without changing the stored opacity.
     */
    public void fadeIn() {
        AlphaAnimation animation1 = new AlphaAnimation(0f, 1);
        animation1.setInterpolator(new AccelerateDecelerateInterpolator());
        animation1.setDuration(500);
        container.startAnimation(animation1);
    }

    /**
     * Returns a new Point each call, so callers may change it without moving the layer.
     */
    @Keep
    public Point getPosition() {
        return new Point(containerParams.leftMargin, containerParams.topMargin);
    }

    /**
     * Copies the stored width and radius onto their bars; setProgress here only updates the
     * labels, not the layer.
     */
    @Keep
    public void onBorderPopupShown() {
        logDebug("sbOpacity : onShow : " + borderWidth);
        borderWidthSeekBar.setProgress(borderWidth);
        logDebug("sbRotation : onShow : " + borderRadius);
        borderRadiusSeekBar.setProgress(borderRadius);
    }

    /**
     * Screen rect of the content view, used by showOpacityPopup to choose its anchor.
     */
    @Keep
    public Rect getVisibleRect() {
        Rect visibleRect = new Rect();
        getContentView().getGlobalVisibleRect(visibleRect);
        return visibleRect;
    }

    /**
     * Scales opacity to the bar's range: 0.75 gives progress 75.
     */
    @Keep
    public void onCommonPopupShown() {
        logDebug("sbOpacity : onShow : " + (int) (opacity * 100f));
        opacitySeekBar.setProgress((int) (opacity * 100f));
    }

    public void onRefresh() {
    }

    public enum LayerType {
        IMAGE,
        TEXT,
        SMILEY,
        MEME
    }

    public class OpacityClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            logDebug("imgButtonPanelOpacityButtonClicked : " + Layer.this);
            showCommonOptionsPopup();
        }
    }

    public class DuplicateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismissPopup();
            config.duplicate(Layer.this);
        }
    }

    public class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismissPopup();
            config.delete(Layer.this);
        }
    }

    /**
     * Each move passes the delta of the larger axis since the last event to scaleByStep, then
     * resets the reference point so the deltas add up step by step. For example, a move of (+6,
     * -2) sends 6. On release only an ImageLayer tells the editor.
     */
    public class ResizeTouchListener implements View.OnTouchListener {
        private float downX;
        private float downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int diffX = (int) (event.getRawX() - downX);
                    int diffY = (int) (event.getRawY() - downY);
                    int resizeDir = Math.abs(diffX) > Math.abs(diffY) ? diffX : diffY;
                    scaleByStep(resizeDir);
                    downX = event.getRawX();
                    downY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!(Layer.this instanceof ImageLayer)) {
                        return true;
                    }
                    editor.onLayerReleased();
                    return true;
            }
            return false;
        }
    }

    public class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showCommonOptionsPopup();
        }
    }

    /**
     * Each move changes the angle by 3 degrees along the larger axis, but only when that delta is
     * beyond 1 px. The result is normalised into 0 up to 360: 358 plus 3 reaches 361 and resets to
     * 0, while 0 minus 3 becomes 357.
     */
    public class RotateTouchListener implements View.OnTouchListener {
        private float prevX;
        private float prevY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float increment = 3f;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    float viewAngle = container.getRotation();
                    int dX = (int) (event.getRawX() - prevX);
                    int dY = (int) (event.getRawY() - prevY);
                    if (Math.abs(dX) > Math.abs(dY)) {
                        if (dX > 1) {
                            viewAngle += increment;
                        } else if (dX < -1) {
                            viewAngle -= increment;
                        }
                    } else {
                        if (dY > 1) {
                            viewAngle += increment;
                        } else if (dY < -1) {
                            viewAngle -= increment;
                        }
                    }
                    logDebug("ACTION_MOVE : " + viewAngle + " => " + dX + "," + dY);
                    if (viewAngle >= 360 || viewAngle <= -360) {
                        viewAngle = 0;
                    }
                    if (viewAngle < 0) {
                        viewAngle = 360 + viewAngle;
                    }
                    container.setRotation(viewAngle);
                    // Reads the angle back from the container so the stored rotation matches what
                    // is shown.
                    rotation = container.getRotation();
                    break;
                case MotionEvent.ACTION_UP:
                    return true;
                default:
                    return false;
            }
            // The reference point is updated after DOWN and after each MOVE, so the next delta is
            // measured from the latest event.
            prevX = event.getRawX();
            prevY = event.getRawY();
            return true;
        }
    }

    public class ContainerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            config.onLayerTapped(Layer.this);
        }
    }

    /**
     * Measures from the down point, not incrementally. For example, start margins (100, 50), down
     * at raw (400, 300) and a move to (430, 280) call moveTo(130, 30). A release within 200 ms
     * counts as a tap; a later one counts as a drag release. While touch is disabled every event
     * is consumed and ignored.
     */
    public class DragTouchListener implements View.OnTouchListener {
        public long downTime = -1;
        private float downX;
        private float downY;
        private int startLeft;
        private int startTop;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (!touchEnabled) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The size and max position are refreshed on each down so the clamping during
                    // this drag uses the current size.
                    startLeft = containerParams.leftMargin;
                    startTop = containerParams.topMargin;
                    refreshSize();
                    computeMaxPosition();
                    downX = event.getRawX();
                    downY = event.getRawY();
                    downTime = new Date().getTime();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int newX = startLeft + (int) (event.getRawX() - downX);
                    int newY = startTop + (int) (event.getRawY() - downY);
                    moveTo(newX, newY);
                    return true;
                case MotionEvent.ACTION_UP:
                    long timeDiff = (new Date()).getTime() - downTime;
                    if (timeDiff < 200) {
                        config.onLayerTapped(Layer.this);
                    } else {
                        editor.onLayerReleased();
                    }
                    return true;
            }
            return false;
        }
    }

    // Sizes, order and panel parts the layer kinds share.
    public ImageSize minElementSize;
    /**
     * Shared fields that subclasses fill in; the size limits they report come from
     * getMinElementSize and getMaxElementSize.
     */
    public ImageSize maxElementSize;
    public boolean sizeLocked = false;
    public boolean fullScreen = false;
    /**
     * Cleared by onReleased.
     */
    public boolean pendingReselect = false;
    /**
     * Set only through setOrder and returned by the getters below.
     */
    public int zIndex;
    public int visibilityType;
    /**
     * Assigned in createOptionViews to rows 0 and 1 of popupControls; controlLeft and controlRight
     * point at the same two rows.
     */
    public LinearLayout controlsTop;
    public LinearLayout controlsBottom;
    public LinearLayout bottomLayout;
    public LinearLayout editButtonBar;
    public View editPanel;
    public View controlLeft;
    public View controlRight;
    public View advancedOptionsButton;

    /**
     * The panel parts each layer kind fills: the top and bottom rows of the popup controls, and
     * the button panel's row (its bottom bar, where the edit and change-image buttons go).
     */
    public void createLayoutViews() {
        // All of these point at buttonPanelControls, so a view a subclass adds to any of them
        // lands in the same row. advancedOptionsButton is null unless createControlButton ran
        // first.
        bottomLayout = (LinearLayout) buttonPanelControls;
        editButtonBar = bottomLayout;
        editPanel = buttonPanelControls;
        advancedOptionsButton = controlButton;
    }

    /**
     * Empty hook, called at the end of createOptionViews.
     */
    public void createInlineButtons() {
    }

    public void refreshTextView() {
    }

    public void onCleared() {
    }

    /**
     * Clears the pending reselect flag.
     */
    public void onReleased() {
        pendingReselect = false;
    }

    /**
     * Tells the editor that its layers changed.
     */
    public void onAdded() {
        editor.onLayerChanged();
    }

    /**
     * Dismisses only the common options popup, detaches the button panel from the editor root if
     * attached, then calls onCleared.
     */
    public void destroy() {
        dismissPopup();
        if (buttonPanel != null && buttonPanel.getParent() != null) {
            ((ViewGroup) buttonPanel.getParent()).removeView(buttonPanel);
        }
        onCleared();
    }

    /**
     * The name of this layer's image in the draft directory.
     */
    public String getFileName() {
        // For example, a TextLayer with id 512 gives "TextLayer_512.png".
        return getClass().getSimpleName() + "_" + id + ".png";
    }

    public void setPopupMargin(EasyDialog popup, int margin) {
        popup.setMarginLeftAndRight(margin, margin);
    }

    /**
     * While not movable, the container drops its drag listener.
     */
    public void setMovable(boolean movable) {
        // Attaches the drag listener only when the layer is both movable and being edited;
        // otherwise it removes it.
        container.setOnTouchListener(movable && isEditing ? containerTouchListener : null);
    }

    /**
     * Stores both values as given, with no checks.
     */
    public void setOrder(int zIndex, int visibilityType) {
        this.zIndex = zIndex;
        this.visibilityType = visibilityType;
    }

    public int getZIndex() {
        return zIndex;
    }

    public int getVisibilityType() {
        return visibilityType;
    }
}
