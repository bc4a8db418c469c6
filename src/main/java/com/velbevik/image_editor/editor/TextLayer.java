/*
 * Implements the text layer of the image editor: a JKMagicTextView inside the layer container,
 * plus three popups (text options, advanced options and outer shadow) whose seek bars, check boxes
 * and radio groups write into the layer's style fields and push them to the view. Those style
 * fields are what refreshTextView reapplies to the view, what toJsonCompact and toJsonObject write
 * out, and what restoreFromDraftJson, restoreFromJsonObject and applyJsonPreset read back under
 * the same keys. Static last* fields carry the most recent outline, shadow and text colour choices
 * across instances, and the first constructor seeds a new layer's outline and shadow from them.
 * Construction runs in a fixed order: createContentView, restore, refreshTextView, and then, on
 * the first layout, measuring and adding the resize handles. Text presets are kept as one JSON
 * array string in a preference, seeded from a bundled asset the first time.
 */
package com.velbevik.image_editor.editor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.boilerplate.widgets.textview.JKMagicTextView;
import com.velbevik.image_editor.fragments.PatternSelectFragment;
import com.velbevik.image_editor.fragments.SelectFontFamilyFragment;
import com.velbevik.image_editor.utils.CustomFontsManager;
import com.velbevik.image_editor.utils.FontFamily;
import com.velbevik.image_editor.utils.JKCustomFontLanguage;
import com.velbevik.image_editor.widgets.colorpicker.ColorPickerDialog2;
import com.velbevik.view.JKSegmentedGroup;

import com.michael.easydialog.EasyDialog;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.stickermodel.JKPatternItem;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Extends Layer with LayerType.TEXT. Fields used here but not declared, such as container, editor,
 * context, config, size, padding, savedState, savedJson and animation, are inherited.
 */
public class TextLayer extends Layer {

    /**
     * Preference key under which loadTextPresets and saveTextPresets keep the whole preset list as
     * a single JSON array string.
     */
    public static final String textPresetsKey = "LIST_OF_TEXTVIEW_PRESETS_V1";
    /**
     * Bounds for textSize, in dp. scaleByStep clamps to both. The text size seek bar uses the
     * upper one as its max, and user drags below the lower one snap back to it.
     */
    public static final int MAX_TEXT_SIZE_DEFAULT = 160;
    public static final int MIN_TEXT_SIZE_DEFAULT = 14;

    /**
     * Holds the font picker that showFontFamilyDialog creates. The picker's onDismissed sets it
     * back to null, so it does not keep a dismissed fragment.
     */
    public static SelectFontFamilyFragment fontPickerFragment;
    /**
     * The last fonts picked per language: onFontPicked stores a Hindi pick in hindiFont and a pick
     * in any other language in latinFont.
     */
    public static FontFamily latinFont;
    public static FontFamily hindiFont;
    /**
     * These statics are shared by every TextLayer. The outline, shadow and text colour setters
     * write here, and the first constructor copies the outline and shadow values into a new layer,
     * so new text starts with the previous choices. Restores that assign the shadow fields
     * directly leave the shadow statics untouched.
     */
    public static int lastOutlineColor = Color.WHITE;
    public static int lastOutlineWidth = 20;
    public static int lastTextColor = 0xFFC80B0B;
    public static int lastShadowColor = Color.BLACK;
    public static int lastShadowX;
    public static int lastShadowY;
    public static int lastShadowRadius;

    /**
     * Created by initUnderlineStrikeOptions. setUnderline and setStrikeThrough write to these
     * check boxes, so those setters need the option views built first.
     */
    public CheckBox strikeCheckBox = null, underlineCheckBox = null;
    public JKSegmentedGroup horizontalAlignGroup, verticalAlignGroup;

    public boolean strikeThrough = false;
    public boolean underline = false;
    public JKMagicTextView textView;
    public View editBarButton;

    public EasyDialog advancedOptionsPopup;
    public LinearLayout advancedOptionsContainer = null, outerShadowContainer = null, textOptionsContainer = null;
    public View underlineOptionView, strikeOptionView;
    public View horizontalAlignOptionView, verticalAlignOptionView, lineSpacingOptionView, letterSpacingOptionView, curvingOptionView;
    public View outlineWidthOptionView;

    public ImageView widthHandle;
    public ImageView heightHandle;
    public EasyDialog textOptionsPopup, outerShadowPopup;

    /**
     * Shadow state. A radius of 0 makes applyShadow add no shadow. X and Y are offsets that the
     * shadow seek bars keep within -20..20 by subtracting 20 from their progress of 0..40.
     */
    public int outerShadowColor = Color.BLACK, outerShadowRadius = 0;
    public int outerShadowX = 0, outerShadowY = 0;
    /**
     * Starts from lastTextColor when the instance is created. The first constructor then replaces
     * it with lastOutlineColor, while the JSON constructor keeps it unless the restore finds an
     * outlineColor key.
     */
    public int outlineColor = lastTextColor;
    public SeekBar curvingSeekBar = null, letterSpacingSeekBar = null, lineSpacingSeekBar = null;
    public SeekBar shadowRadiusSeekBar = null, shadowXSeekBar = null, shadowYSeekBar = null;
    public SeekBar outlineWidthSeekBar = null, textSizeSeekBar = null;

    /**
     * curvingAngle runs from -360 to 360 through the curving seek bar. lineSpacing is the
     * multiplier passed to setLineSpacing(0, x), and letterSpacing is in ems for
     * TextView.setLetterSpacing. An outlineWidth of 0 makes refreshTextView pass 0.1 with the text
     * colour instead.
     */
    public int curvingAngle = 0;
    public float letterSpacing = 0, lineSpacing = 1;
    public int outlineWidth = 0;

    /**
     * Each must match a case of the switch in refreshTextView (left, center or right; top, center
     * or bottom). onAdvancedPopupShown also finds its radio buttons by these exact strings used as
     * tags.
     */
    public String horizontalAlignment = "center";
    public String verticalAlignment = "center";

    /**
     * File name of the chosen pattern image; null means no pattern. patternDrawable is the tiled
     * drawable built from that file, and setTextPattern changes the two together.
     */
    public String textPatternName = null;
    public BitmapDrawable patternDrawable;
    public boolean textPatternAnimated;
    /**
     * Pattern rotations. getAnimationSettings creates a four-entry default lazily, and
     * setAnimationSettings pads any list to at least four entries.
     */
    public ArrayList<Integer> animationSettings;
    public int textSize, textColor;
    /**
     * Two versions of the same text. Fonts whose isUnicode is true display textContentUnicode; all
     * other fonts display textContentAscii.
     */
    public String textContentUnicode, textContentAscii;
    public FontFamily fontFamily;

    /**
     * Builds a new text layer from explicit content, colour, size and font. Outline and shadow
     * come from the static last* values, not from parameters. initLayer runs only after every
     * field here is assigned, so the view it builds and the refresh it runs see these values.
     */
    public TextLayer(@NonNull Editor editor, @Nullable String textContentUnicode, String textContentAscii,
                     int textColor, int textSize, @NonNull FontFamily fontFamily, Layer.LayerConfig
                             onLayerListener) {
        super(editor, LayerType.TEXT, onLayerListener);
        this.textColor = textColor;
        this.textSize = textSize;

        this.textContentUnicode = textContentUnicode;
        this.textContentAscii = textContentAscii;
        this.fontFamily = fontFamily;
        log("TextLayer textSize : " + textSize + " ,, " + textContentAscii + " ,, " + textContentUnicode);
        this.outlineColor = lastOutlineColor;
        this.outlineWidth = lastOutlineWidth;

        this.outerShadowRadius = lastShadowRadius;
        this.outerShadowColor = lastShadowColor;
        this.outerShadowX = lastShadowX;
        this.outerShadowY = lastShadowY;

        initLayer();
    }

    /**
     * Rebuilds a layer from saved JSON. The style fields keep their initial values, including the
     * outlineColor taken from lastTextColor, and only the keys the restore in initLayer finds
     * replace them. The outline and shadow statics are not copied here.
     */
    public TextLayer(@NonNull Editor editor, @NonNull JSONObject layerBaseConfig, JSONObject savedState, Layer.LayerConfig onLayerListener) throws JSONException {
        super(editor, LayerType.TEXT, layerBaseConfig, savedState, onLayerListener);
        initLayer();
    }

    /**
     * Builds the view, restores saved style, pushes every field to the view, then defers sizing to
     * the first layout pass. The order matters: the restore calls setters that write to textView,
     * so createContentView must come first. Running refreshTextView afterwards makes the view
     * match every field, even when the restore stopped early.
     */
    @Override
    public void initLayer() {
        super.initLayer();
        createContentView();
        try {
            // savedState selects restoreFromJson; otherwise restoreFromJsonObject reads savedJson.
            // A JSONException stops the restore at the failing key. Values applied before it
            // remain, and refreshTextView still runs.
            if (savedState != null)
                restoreFromDraftJson();
            else
                restoreFromJsonObject();
        } catch (JSONException e) {
        }
        refreshTextView();
        // onLayoutReady: the first layout in the editor gives a layer without handles yet (a new
        // or restored one; a copy has them already) its measured size and its resize handles.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call, so only the first global layout
                // reaches the block below, whatever later layouts the text or size changes cause.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (widthHandle == null) {
                    // The size is measured here only when nothing set it earlier. Before layout,
                    // textView reports 0 by 0, which is why refreshSize waits for this callback.
                    if (size == null) {
                        refreshSize();
                    }
                    onInitialized();
                }
            }
        });
    }

    /**
     * Returns the saved preset list, and seeds the preference from the bundled configuration.json
     * when it is empty. Any failure, such as a missing asset or bad JSON, ends the loop and
     * returns the items parsed so far, possibly none.
     */
    public static ArrayList<JSONObject> loadTextPresets(Context ctx) {
        ArrayList<JSONObject> presets = new ArrayList<>();
        try {
            String json = StickerUtils.getStringPref(ctx, textPresetsKey, null);

            if (TextUtils.isEmpty(json)) {
                json = StickerUtils.readAssetText(ctx,
                        "custom_sticker/editor" + File.separator +
                                "textPresets" + File.separator + "configuration.json");
                // The asset text is stored exactly as read, before timestamps are added, so the
                // stored copy has no timestamps until saveTextPresets writes the list back.
                StickerUtils.putStringPref(ctx, textPresetsKey, json);
            }
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                // A preset without a timestamp gets one from StickerUtils.randomInt(100, 100000).
                // The value lives only in the returned objects, so two loads can give the same
                // preset different timestamps.
                if (!item.has("timestamp")) {
                    item.put("timestamp", StickerUtils.randomInt(100,
                            100000));
                }

                presets.add(item);
            }

        } catch (Exception e) {
        }
        return presets;
    }

    /**
     * Opens the font picker for the layer's current language, with both text versions as samples;
     * both text fields must be non-null. A picked font is set on the layer, remembered per
     * language in the statics and shown at once through refreshTextView.
     */
    public static void showFontFamilyDialog(final TextLayer textLayer) {
        JKCustomFontLanguage language = textLayer.fontFamily.getLanguage();

        String label = textLayer.textContentUnicode;
        // Labels longer than 40 characters are cut to 40 plus two dots, so a 55-character text
        // becomes a 42-character label. The ASCII label below gets the same treatment.
        if (label.length() > 40)
            label = label.substring(0, 40) + "..";

        String label2 = textLayer.textContentAscii;
        if (label2.length() > 40)
            label2 = label2.substring(0, 40) + "..";

        fontPickerFragment = SelectFontFamilyFragment.newInstance(language, label, label2, new SelectFontFamilyFragment.FontPickerCallback() {
            @Override
            public void onFontPicked(@NonNull FontFamily pickedFont) {
                textLayer.setFontFamily(pickedFont);
                if (pickedFont.getLanguage() == JKCustomFontLanguage.HINDI)
                    hindiFont = pickedFont;
                else
                    latinFont = pickedFont;
                textLayer.refreshTextView();
            }

            @Override
            public void onDismissed() {
                // Clears the static reference so that it does not hold on to the dismissed
                // fragment.
                fontPickerFragment = null;
            }
        });

        fontPickerFragment.show(textLayer.getContext().getSupportFragmentManager(), "fragment_select_font_family");
    }

    /**
     * Opens the pattern picker and preselects the current pattern when a name is set. The listener
     * applies the pick through setTextPattern, where null removes the pattern.
     */
    public static void showPatternDialog(final TextLayer textLayer) {
        JKPatternItem pattern = null;
        if (!TextUtils.isEmpty(textLayer.textPatternName))
            pattern = JKPatternItem.fromFileName(textLayer.getContext(), textLayer.textPatternName);
        PatternSelectFragment.newInstance(pattern,
                new PatternSelectFragment.PatternSelectListener() {
                    @Override
                    public void onPatternSelected(@Nullable JKPatternItem pickedPattern) {
                        textLayer.setTextPattern(pickedPattern);
                    }

                    public void onDismissed() {

                    }
                }).show(textLayer.getContext().getSupportFragmentManager(), "fragment_select_pattern");
    }

    /**
     * Replaces the whole stored list with the given presets, in order. An empty list stores "[]",
     * which loadTextPresets sees as a non-empty string, so it parses it to an empty list instead
     * of reseeding from the asset.
     */
    public static void saveTextPresets(Context ctx, ArrayList<JSONObject> textPresets) {

        JSONArray array = new JSONArray();
        for (JSONObject preset : textPresets) {

            array.put(preset);
        }
        StickerUtils.putStringPref(ctx, textPresetsKey, array.toString());
    }

    public FontFamily getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(@NonNull FontFamily fontFamily) {
        this.fontFamily = fontFamily;
    }

    @Override
    public void showControls() {
        super.showControls();
        controlsTop.setVisibility(View.VISIBLE);
        controlsBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the two handles made by initResizeHandles, which onInitialized creates on the first
     * layout. The same applies to hideHandles below.
     */
    @Override
    @Keep
    public void showHandles() {
        super.showHandles();
        heightHandle.setVisibility(View.VISIBLE);
        widthHandle.setVisibility(View.VISIBLE);
    }

    @Override
    @Keep
    public void hideHandles() {
        super.hideHandles();
        heightHandle.setVisibility(View.GONE);
        widthHandle.setVisibility(View.GONE);
    }

    /**
     * Reapplies the current size through setSize, then adds the handles. The global layout
     * listener in initLayer calls this only while widthHandle is null, and creating the handles
     * here is what keeps it from running twice.
     */
    @Override
    @Keep
    public void onInitialized() {
        super.onInitialized();
        setSize(getSize());
        initResizeHandles();

    }

    /**
     * Takes the size from the text view's laid-out width and height in pixels, both of which are 0
     * until the first layout.
     */
    @Override
    @Keep
    public void refreshSize() {
        size = new ImageSize(textView.getWidth(), textView.getHeight());
    }

    /**
     * Inserts an edit-text button at index 1 of editButtonBar, the second position. The click
     * casts config to LayerListener, so the config passed to the constructor must implement it.
     */
    @Keep
    public void initEditTextButton() {
        editBarButton = LayoutInflater.from(context).inflate(R.layout.jk_stk_bottom_edit_text_button, null);

        editButtonBar.addView(editBarButton, 1);
        editBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LayerListener) config).onEditTextRequested(TextLayer.this);

            }
        });

    }

    /**
     * Cached 40 by 40 minimum. resizeByDelta converts these numbers with dpToPx, so they act as
     * dp.
     */
    @Override
    public ImageSize getMinElementSize() {
        if (minElementSize == null)
            minElementSize = new ImageSize(40, 40);
        return minElementSize;
    }

    /**
     * Cached on the first call as the editor size minus the padding on both sides. For example, a
     * 1080 by 1920 editor with padding 16 gives 1048 by 1888. Later changes to the editor size do
     * not update the cache.
     */
    @Override
    public ImageSize getMaxElementSize() {
        if (maxElementSize == null)
            maxElementSize = new ImageSize(editor.getEditorSize()
                    .getWidth()
                    - editor.getEditorPadding() * 2,
                    editor.getEditorSize().getHeight() - editor.getEditorPadding() * 2);
        return maxElementSize;
    }

    /**
     * Inflates the width handle, centred on the right edge, and the height handle, centred on the
     * bottom edge of the container. Each is wired to a drag listener that feeds resizeByDelta
     * along one axis.
     */
    @Keep
    public void initResizeHandles() {
        widthHandle = (ImageView) editor.activity.getLayoutInflater().inflate(
                R.layout.jk_partial_layer_inline_resize_width_button, null, false);
        container.addView(widthHandle);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) widthHandle.getLayoutParams();
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        // Square handles of handleSize per side, centered on the right edge and the bottom edge.
        layoutParams.height = layoutParams.width = handleSize;
        layoutParams.rightMargin = StickerUtils.dpToPx(context, 0);
        widthHandle.setLayoutParams(layoutParams);
        widthHandle.setOnTouchListener(new HorizontalDragTouchListener());

        heightHandle = (ImageView) editor.activity.getLayoutInflater().inflate(
                R.layout.jk_partial_layer_inline_resize_height_button, null, false);
        container.addView(heightHandle);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) heightHandle.getLayoutParams();
        layoutParams1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams1.height = layoutParams1.width = handleSize;
        layoutParams1.bottomMargin = StickerUtils.dpToPx(context, 0);
        heightHandle.setLayoutParams(layoutParams1);
        heightHandle.setOnTouchListener(new VerticalDragTouchListener());


    }

    /**
     * Turns a drag on the height handle into height changes. It uses raw screen coordinates, so
     * the handle moving along with the resized layer does not disturb the measurement.
     */
    public class VerticalDragTouchListener implements View.OnTouchListener {
        private float start;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    start = motionEvent.getRawY();

                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Each move sends only the change since the previous event, then resets start,
                    // so resizes add up step by step. The int cast drops fractions, so a single
                    // move of 0.6 px gives a delta of 0.
                    int deltaY = (int) (motionEvent.getRawY() - start);

                    resizeByDelta(0, deltaY);
                    start = motionEvent.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Only ACTION_UP tells the editor the layer was released. ACTION_CANCEL falls
                    // to default and returns false.
                    editor.onLayerReleased();
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Works the same way as VerticalDragTouchListener, on the X axis, for the width handle.
     */
    public class HorizontalDragTouchListener implements View.OnTouchListener {
        private float startX;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    startX = motionEvent.getRawX();

                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Example: a touch down at x=500 that moves to 512 and then to 509 gives
                    // deltas of +12 and -3.
                    int deltaX = (int) (motionEvent.getRawX() - startX);
                    resizeByDelta(deltaX, 0);
                    startX = motionEvent.getRawX();
                    return true;
                case MotionEvent.ACTION_UP:
                    editor.onLayerReleased();
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override
    public TextView getContentView() {
        return textView;
    }

    /**
     * Builds the three popup containers and the edit button. Each init method inflates its
     * container before adding rows to it, and the popups later show these same containers again
     * and again.
     */
    @Override
    public void createOptionViews() {
        super.createOptionViews();
        initOuterStrokeOptions();
        initAdvancedOptions();
        initTextOptions();
        initExtraOptions();
        initEditTextButton();

    }


    public String getTextPatternName() {
        return textPatternName;
    }

    /**
     * Brings the advanced popup's controls in line with the layer state each time the popup opens.
     */
    @Keep
    public void onAdvancedPopupShown() {
        log("onAdvancedTextOptionsPopupShown textSize : " + textSize);
        // clearCheck fires the group listener with -1, which the listener ignores. setChecked on
        // the tagged button then fires it with that button's id and reapplies the same alignment.
        // The alignment strings must match a button tag, or findViewWithTag returns null.
        horizontalAlignGroup.clearCheck();

        RadioButton selectedRadioButton = horizontalAlignGroup.findViewWithTag(horizontalAlignment);
        selectedRadioButton.setChecked(true);
        verticalAlignGroup.clearCheck();
        selectedRadioButton = verticalAlignGroup.findViewWithTag(verticalAlignment);
        selectedRadioButton.setChecked(true);

        strikeCheckBox.setChecked(strikeThrough);
        underlineCheckBox.setChecked(underline);

        // These invert the seek bar formulas: lineSpacing 1.5 gives (0.5*10)+10 = 15, and
        // letterSpacing 0.05 gives 5+10 = 15. The int cast truncates, so a lineSpacing of 1.25
        // gives 12.
        lineSpacingSeekBar.setProgress((int) ((lineSpacing - 1.0f) * 10 + 10));
        letterSpacingSeekBar.setProgress((int) (letterSpacing * 100 + 10));
    }

    /**
     * Always stores the value, so it gets saved, but applies it to the view only on API 21 and
     * above, where TextView.setLetterSpacing exists.
     */
    @TargetApi(21)
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        if (MyKeyboardApplication.isAndroidLollipop5_0OrGreater)
            textView.setLetterSpacing(letterSpacing);
    }

    /**
     * Adds no extra pixels and multiplies the line height by lineSpacing.
     */
    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        textView.setLineSpacing(0, lineSpacing);

    }

    public void setHorizontalAlignment(String horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        refreshTextView();
    }

    public void setVerticalAlignment(String verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
        refreshTextView();
    }

    /**
     * Sets or clears only the underline bit of the paint flags, leaving others such as
     * strike-through alone, and mirrors the value on the check box. setStrikeThrough below works
     * the same way for its own bit.
     */
    public void setUnderline(boolean underline) {
        this.underline = underline;
        if (underline) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        underlineCheckBox.setChecked(this.underline);
    }

    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
        if (strikeThrough) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        strikeCheckBox.setChecked(this.strikeThrough);
    }

    /**
     * Also records the width in lastOutlineWidth for the next new layer, then refreshes so the
     * outline redraws.
     */
    public void setOutlineWidth(int outlineWidth) {
        lastOutlineWidth = outlineWidth;
        this.outlineWidth = outlineWidth;
        refreshTextView();
    }

    /**
     * The angle goes to the view here and again inside refreshTextView.
     */
    public void setCurvingAngle(int customCurvingAngle) {


        this.curvingAngle = customCurvingAngle;

        textView.setCurvingAngle(customCurvingAngle);
        refreshTextView();

    }

    /**
     * Rows appear in the order of these calls: pattern, outline colour, outline width, text size.
     */
    @Keep
    public void initTextOptions() {
        textOptionsContainer = (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_ll_layer_text_options, null);

        initTextPatternOption();

        initOutlineColorOption();


        initOutlineWidthOptions();


        initTextSizeOption();
    }

    /**
     * Rows are added in the order of these calls. The letter spacing row is hidden below API 21,
     * because setLetterSpacing has no effect on the view there.
     */
    @Keep
    public void initAdvancedOptions() {

        advancedOptionsContainer = (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_ll_layer_advanced_text_options, null);

        initUnderlineStrikeOptions();


        initHorizontalAlignOptions();

        initVerticalAlignOptions();

        initLineSpacingOptions();

        initLetterSpacingOptions();

        initCurvingOptions();

        if (!MyKeyboardApplication.isAndroidLollipop5_0OrGreater)
            letterSpacingOptionView.setVisibility(View.GONE);
    }


    public int getTextColor() {
        return textColor;
    }

    public String getTextContentUnicode() {
        return textContentUnicode;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getMaxTextSize() {
        return MAX_TEXT_SIZE_DEFAULT;
    }

    public int getMinTextSize() {
        return MIN_TEXT_SIZE_DEFAULT;
    }

    /**
     * Adds the deltas to the current size and raises each side to the minimum. Unless fullScreen
     * is set, it then lowers each side to the space left between the layer's position and the far
     * side of the padded editor. The maximum is applied last, so it wins when the two limits
     * conflict.
     */
    @Override
    public void resizeByDelta(int deltaWidth, int deltaHeight) {
        int newWidth = getSize().getWidth() + deltaWidth;
        int newHeight = getSize().getHeight() + deltaHeight;

        if (newWidth < StickerUtils.dpToPx(context, getMinElementSize().getWidth()))
            newWidth = StickerUtils.dpToPx(context, getMinElementSize().getWidth());
        if (newHeight < StickerUtils.dpToPx(context, getMinElementSize().getHeight()))
            newHeight = StickerUtils.dpToPx(context, getMinElementSize().getHeight());

        ImageSize ideal;
        if (fullScreen) {
            ideal = new ImageSize(newWidth, newHeight);
        } else {
            // Example: an editor width of 1000, padding 20 and position x of 300 give an allowed
            // width of 1000-40-300 = 660, so a requested 700 becomes 660.
            ImageSize allowed = new ImageSize(editor.getEditorSize().getWidth() - editor.getEditorPadding() * 2 - getPosition().x,
                    editor.getEditorSize().getHeight() - editor.getEditorPadding() * 2 - getPosition().y);
            if (newWidth > allowed.getWidth())
                newWidth = allowed.getWidth();

            if (newHeight > allowed.getHeight())
                newHeight = allowed.getHeight();
            ideal = new ImageSize(newWidth, newHeight);
        }
        setSize(ideal);
    }

    /**
     * Moves the text size by 2 dp for deltas above 1 or below -1. Deltas of -1, 0 and 1 leave the
     * size as it is but still clamp and reapply it. For example, size 159 with delta 5 gives 161,
     * which is stored as 160.
     */
    @Override
    public void scaleByStep(int delta) {
        float newSize = textSize;
        if (delta > 1) {
            newSize += 2;
        } else if (delta < -1) {
            newSize -= 2;
        }

        if (newSize < getMinTextSize())
            newSize = getMinTextSize();
        else if (newSize > getMaxTextSize()) {
            newSize = getMaxTextSize();
        }
        textSize = (int) newSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newSize);
    }

    /**
     * Creates the default rotations 0, 90, 180 and 270 lazily.
     */
    public ArrayList<Integer> getAnimationSettings() {
        if (animationSettings == null) {
            animationSettings = new ArrayList<>();
            animationSettings.add(0);
            animationSettings.add(90);
            animationSettings.add(180);
            animationSettings.add(270);
        }

        return animationSettings;
    }

    /**
     * The base class gets the click first, so only ids it does not handle reach this switch.
     * Returns false for ids that neither knows, leaving them to the caller.
     */
    @Override
    public boolean handleInlineClick(View view) {
        if (super.handleInlineClick(view))
            return true;
        switch (view.getId()) {
            case R.id.llLayerInlineCenteredButton_changeFontFamily:
                showFontFamilyDialog(this);


                return true;
            case R.id.llLayerInlineCenteredButton_changeText:
                ((LayerListener) config).onEditTextRequested(this);
                return true;
            case R.id.llLayerInlineCenteredButton_showAdvancedTextOptions:
                showAdvancedOptionsPopup();
                return true;
            case R.id.llLayerInlineCenteredButton_showTextOuterShadowOptions:
                showOuterShadowPopup();
                return true;
            case R.id.llLayerInlineCenteredButton_showChangeTextOptions:
                showTextOptionsPopup();
                return true;
            case R.id.llLayerInlineCenteredButton_changeFontColor:
                showTextColorPicker();
                return true;
            default:
                return false;
        }
    }

    /**
     * Pushes the style fields to the view: text chosen by font, typeface, size in dp, spacing,
     * shadow, outline, colour, decoration flags, gravity and curving. The pattern drawable is not
     * touched here; setTextPattern manages it.
     */
    @Override
    @TargetApi(21)
    public void refreshTextView() {

        super.refreshTextView();

        // For Hindi, the text goes through three literal substitutions in sequence, each applied
        // to the previous result, so their order affects the output. Other Unicode fonts
        // upper-case the text with the StickerUtils locale when isAllCaps is true.
        if (fontFamily.isUnicode()) {
            if (fontFamily.getLanguage() == JKCustomFontLanguage.HINDI) {

                textView.setText(textContentUnicode.replace("\u0d7b\u0d31\u0d46", "\u0d28\u0d4d\u200d\u0d31\u0d46")
                        .replace("\u0d28\u0d4d\u0d31\u0d46", "\u0d28\u0d4d\u200d\u0d31\u0d46")
                        .replace("\u0d28\u0d4d\u200d\u0d31\u0d46", "\u0d28\u0d4d\u0d31\u0d46"));
            } else if (fontFamily.isAllCaps())
                textView.setText(textContentUnicode.toUpperCase(StickerUtils.getLocale()));
            else
                textView.setText(textContentUnicode);
        } else
            textView.setText(textContentAscii);
        textView.setTypeface(fontFamily.getTypeface(context));

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setLineSpacing(0, lineSpacing);
        if (MyKeyboardApplication.isAndroidLollipop5_0OrGreater)
            textView.setLetterSpacing(letterSpacing);


        applyShadow();

        // With a width of 0, an outline of width 0.1 in the text colour is drawn instead of none
        // at all.
        if (outlineWidth == 0) {
            textView.setOutline(0.1f, textColor);
        } else {
            textView.setOutline(outlineWidth, outlineColor);
        }

        textView.setTextColor(textColor);

        if (underline) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        if (strikeThrough) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Maps the pair of alignment strings to a gravity. A string outside the listed cases
        // leaves the gravity as it was.
        switch (horizontalAlignment) {
            case "left":
                switch (verticalAlignment) {
                    case "top":
                        textView.setGravity(Gravity.TOP | Gravity.LEFT);
                        break;
                    case "bottom":
                        textView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                        break;
                    case "center":
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        break;
                }
                break;
            case "center":
                switch (verticalAlignment) {
                    case "top":
                        textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        break;
                    case "bottom":
                        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        break;
                    case "center":
                        textView.setGravity(Gravity.CENTER);
                        break;
                }
                break;
            case "right":
                switch (verticalAlignment) {
                    case "top":
                        textView.setGravity(Gravity.TOP | Gravity.RIGHT);
                        break;
                    case "bottom":
                        textView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                        break;
                    case "center":
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                        break;
                }
                break;
        }
        textView.setCurvingAngle(curvingAngle);


    }

    /**
     * Shows the shadow popup only once; while outerShadowPopup is non-null, further calls only
     * log. With more than 180 dp of screen below the layer's visible rect, it attaches to the text
     * view with gravity 1. Otherwise, with more than 180 dp above, it attaches with gravity 0. If
     * neither holds, it attaches to the inline shadow button with gravity 1.
     */
    public void showOuterShadowPopup() {
        if (outerShadowPopup == null) {


            Rect selectedLayerViewBounds = getVisibleRect();

            View anchorView;
            int position;

            // Example: with a screen height of 2000 px and a layer bottom of 1600, the space below
            // is 400. If 180 dp converts to 540 px, that is not enough, so the space above is
            // checked next.
            if (MyKeyboardApplication.getDeviceScreenInfo().heightPixels -
                    selectedLayerViewBounds.bottom >
                    StickerUtils.dpToPx(getContext(), 180)
            ) {
                anchorView = getContentView();
                position = 1;
            } else if (selectedLayerViewBounds.top >
                    StickerUtils.dpToPx(getContext(), 180)) {
                anchorView = getContentView();
                position = 0;
            } else {
                anchorView =
                        editor.rootContainer.findViewById(R.id.llLayerInlineCenteredButton_showTextOuterShadowOptions);
                position = 1;
            }

            outerShadowPopup = new EasyDialog(editor.activity)
                    .setLayout(outerShadowContainer)
                    .setBackgroundColor(context.getResources()
                            .getColor(R.color.blackWithOpacityDarkest))
                    .setLocationByAttachedView(anchorView)
                    .setGravity(position)
                    .setAnimationAlphaShow(200, .3f, 1f)
                    .setAnimationAlphaDismiss(200, 1f, 0.0f)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogShow(new EasyDialog.OnEasyDialogShow() {
                        @Override
                        public void onShow() {
                            // Sets the seek bars from the current shadow fields each time the
                            // popup opens.
                            updateOuterShadowPopup();
                        }
                    })
                    .setOnEasyDialogDismissed(new EasyDialog.OnEasyDialogDismissed() {
                        @Override
                        public void onDismissed() {
                            log("outerShadowOptionsPopup : onDismissed");
                            ((ViewGroup) outerShadowContainer.getParent()).removeView(outerShadowContainer);
                            outerShadowPopup = null;
                        }
                    }).setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent))
                    .show();
        } else {
            log("Ignoring double click on show outerShadowOptionsPopup  popup ");
        }

    }

    @Keep
    public void updateOuterShadowPopup() {
        // Offsets of -20..20 map to progress 0..40, so an X of -5 gives progress 15. These
        // programmatic changes reach the listeners with fromUser false, so only the labels update.
        log("outerShadowOptionsPopup textSize : " + outerShadowRadius);
        shadowRadiusSeekBar.setProgress(outerShadowRadius);
        shadowXSeekBar.setProgress(outerShadowX + 20);
        shadowYSeekBar.setProgress(outerShadowY + 20);
    }

    /**
     * Follows the same placement and single-instance rules as showOuterShadowPopup, with the
     * change-text-options button as the fallback anchor. Its show listener is
     * AdvancedPopupShownListener, which runs onTextOptionsPopupShown.
     */
    public void showTextOptionsPopup() {
        if (textOptionsPopup == null) {


            Rect selectedLayerViewBounds = getVisibleRect();

            View anchorView;
            int position;

            if (MyKeyboardApplication.getDeviceScreenInfo().heightPixels -
                    selectedLayerViewBounds.bottom >
                    StickerUtils.dpToPx(getContext(), 180)
            ) {
                anchorView = getContentView();
                position = 1;
            } else if (selectedLayerViewBounds.top >
                    StickerUtils.dpToPx(getContext(), 180)) {
                anchorView = getContentView();
                position = 0;
            } else {
                anchorView =
                        editor.rootContainer.findViewById(R.id.llLayerInlineCenteredButton_showChangeTextOptions);
                position = 1;
            }

            textOptionsPopup = new EasyDialog(editor.activity)
                    .setLayout(textOptionsContainer)
                    .setBackgroundColor(context.getResources()
                            .getColor(R.color.blackWithOpacityDarkest))
                    .setLocationByAttachedView(anchorView)
                    .setGravity(position)
                    .setAnimationAlphaShow(200, .3f, 1f)
                    .setAnimationAlphaDismiss(200, 1f, 0.0f)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogShow(new AdvancedPopupShownListener())
                    .setOnEasyDialogDismissed(new TextOptionsDismissListener()).setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent))
                    .show();
        } else {
            log("Ignoring double click on show textOptionsPopup  popup ");
        }

    }

    /**
     * Same pattern, with a 260 dp threshold for the space above or below. Opening runs
     * onAdvancedPopupShown, and dismissal detaches advancedOptionsContainer.
     */
    public void showAdvancedOptionsPopup() {
        if (advancedOptionsPopup == null) {


            Rect selectedLayerViewBounds = getVisibleRect();

            View anchorView;
            int position;

            if (MyKeyboardApplication.getDeviceScreenInfo().heightPixels -
                    selectedLayerViewBounds.bottom >
                    StickerUtils.dpToPx(getContext(), 260)
            ) {
                anchorView = getContentView();
                position = 1;
            } else if (selectedLayerViewBounds.top >
                    StickerUtils.dpToPx(getContext(), 260)) {
                anchorView = getContentView();
                position = 0;
            } else {
                anchorView =
                        editor.rootContainer.findViewById(R.id.llLayerInlineCenteredButton_showAdvancedTextOptions);
                position = 1;
            }

            advancedOptionsPopup = new EasyDialog(editor.activity)
                    .setLayout(advancedOptionsContainer)
                    .setBackgroundColor(context.getResources()
                            .getColor(R.color.blackWithOpacityDarkest))
                    .setLocationByAttachedView(anchorView)
                    .setGravity(position)
                    .setAnimationAlphaShow(200, .3f, 1f)
                    .setAnimationAlphaDismiss(200, 1f, 0.0f)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogShow(new EasyDialog.OnEasyDialogShow() {
                        @Override
                        public void onShow() {
                            onAdvancedPopupShown();
                        }
                    })
                    .setOnEasyDialogDismissed(new EasyDialog.OnEasyDialogDismissed() {
                        @Override
                        public void onDismissed() {
                            log("showChangeAdvancedTextOptionsPopup : onDismissed");
                            ((ViewGroup) advancedOptionsContainer.getParent()).removeView(advancedOptionsContainer);
                            advancedOptionsPopup = null;
                        }
                    }).setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent))
                    .show();
        } else {
            log("Ignoring double click on show advancedTextOptionsPopup  popup ");
        }
    }

    /**
     * The curving angle of -360..360 is stored as progress 0..720 by adding 360, so progress 360
     * means angle 0. Every change updates the label, but only changes made by the user set the
     * angle.
     */
    public void initCurvingOptions() {
        curvingOptionView = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_curving_angle, null);

        final TextView label = curvingOptionView.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null)
            label.setTag(label.getText());


        curvingSeekBar = curvingOptionView.findViewById(R.id.sbCurvingAngle);
        curvingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                // Example: progress 450 becomes angle 90, and progress 0 becomes -360.
                progress -= 360;
                setIntLabel(label, progress);
                if (fromUser) {

                    setCurvingAngle(progress);
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(advancedOptionsPopup, curvingOptionView);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(advancedOptionsPopup, curvingOptionView);
            }
        });


        // The listener is set before these calls, so setProgress(360) reaches it with fromUser
        // false and only fills the label. incrementProgressBy moves the current progress, which
        // setProgress then overrides; the minus and plus buttons step by getKeyProgressIncrement.
        curvingSeekBar.setMax(720);
        curvingSeekBar.incrementProgressBy(10);
        curvingSeekBar.setProgress(360);


        curvingOptionView.findViewById(R.id.imgResetToDefaultValueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curvingSeekBar.setProgress(360);
                setCurvingAngle(0);
            }
        });

        // Minus and plus step by the key increment. setProgress keeps progress within 0..720, and
        // the angle is recomputed from the clamped progress.
        addSeekBarButtons(curvingSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = curvingSeekBar.getProgress();
                if (progress < 0) {

                } else {
                    curvingSeekBar.setProgress(progress - curvingSeekBar.getKeyProgressIncrement());
                    setCurvingAngle(curvingSeekBar.getProgress() - 360);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = curvingSeekBar.getProgress();
                if (progress > curvingSeekBar.getMax()) {

                } else {
                    curvingSeekBar.setProgress(progress + curvingSeekBar.getKeyProgressIncrement());

                    setCurvingAngle(curvingSeekBar.getProgress() - 360);
                }
            }
        });

        advancedOptionsContainer.addView(curvingOptionView);
    }


    /**
     * Line spacing is (p - 10)/10 + 1 for progress p, so progress 10 means 1.0, progress 1 gives
     * 0.1 and progress 20 gives 2.0. Progress 0 is not allowed: a user drag to 0 snaps back to 1,
     * and the label only updates from 1 upward.
     */
    public void initLineSpacingOptions() {


        lineSpacingOptionView = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_line_spacing, null);

        final TextView label = lineSpacingOptionView.findViewById(R.id.tvDisplayNameAndValueLabel);

        if (label != null)
            label.setTag(label.getText());


        lineSpacingSeekBar = lineSpacingOptionView.findViewById(R.id.sbLineSpacing);
        lineSpacingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                if (progress >= 1) {
                    float newLineSpacing = (((float) progress - 10) / 10) + 1;
                    setOpacityLabel(label, newLineSpacing);
                }

                if (fromUser) {
                    if (progress < 1) {
                        // This setProgress comes back into onProgressChanged with fromUser false,
                        // so it only updates the label to 0.1.
                        lineSpacingSeekBar.setProgress(1);
                    } else {
                        float newLineSpacing = (((float) progress - 10) / 10) + 1;
                        setLineSpacing(newLineSpacing);
                    }
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(advancedOptionsPopup, lineSpacingOptionView);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(advancedOptionsPopup, lineSpacingOptionView);
            }
        });


        lineSpacingSeekBar.setMax(20);
        lineSpacingSeekBar.incrementProgressBy(1);
        lineSpacingSeekBar.setProgress(10);


        lineSpacingOptionView.findViewById(R.id.imgResetToDefaultValueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineSpacingSeekBar.setProgress(10);
                setLineSpacing(1.0f);

            }
        });

        addSeekBarButtons(lineSpacingSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = lineSpacingSeekBar.getProgress();
                // The minus button stops at progress 1 and the plus button at the max of 20.
                if (progress == 1) {
                } else {
                    lineSpacingSeekBar.setProgress(progress - lineSpacingSeekBar.getKeyProgressIncrement());
                    setLineSpacing((((float) lineSpacingSeekBar.getProgress() - 10) / 10) + 1);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = lineSpacingSeekBar.getProgress();
                if (progress == lineSpacingSeekBar.getMax()) {

                } else {
                    lineSpacingSeekBar.setProgress(progress + lineSpacingSeekBar.getKeyProgressIncrement());
                    setLineSpacing((((float) lineSpacingSeekBar.getProgress() - 10) / 10) + 1);
                }
            }
        });


        advancedOptionsContainer.addView(lineSpacingOptionView);

    }

    /**
     * Letter spacing in ems is (p - 10)/100, so progress 10 is 0, progress 20 is 0.1 and progress
     * 1 is -0.09. The label is set before the check, so a drag to 0 briefly shows -0.1 until it
     * snaps back to 1.
     */
    public void initLetterSpacingOptions() {


        letterSpacingOptionView = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_letter_spacing, null);

        final TextView label = letterSpacingOptionView.findViewById(R.id.tvDisplayNameAndValueLabel);

        if (label != null)
            label.setTag(label.getText());


        letterSpacingSeekBar = letterSpacingOptionView.findViewById(R.id.sbLetterSpacing);
        letterSpacingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {

                float newSpacing = ((float) progress - 10) / 100;
                setOpacityLabel(label, newSpacing);

                if (fromUser) {
                    if (progress < 1) {
                        letterSpacingSeekBar.setProgress(1);
                    } else {

                        setLetterSpacing(newSpacing);
                    }
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(advancedOptionsPopup, letterSpacingOptionView);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(advancedOptionsPopup, letterSpacingOptionView);
            }
        });


        letterSpacingSeekBar.setMax(20);
        letterSpacingSeekBar.incrementProgressBy(1);
        letterSpacingSeekBar.setProgress(10);


        letterSpacingOptionView.findViewById(R.id.imgResetToDefaultValueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterSpacingSeekBar.setProgress(10);
                setLetterSpacing(0.0f);

            }
        });

        addSeekBarButtons(letterSpacingSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = letterSpacingSeekBar.getProgress();
                if (progress == 1) {
                } else {
                    letterSpacingSeekBar.setProgress(progress - letterSpacingSeekBar.getKeyProgressIncrement());
                    setLetterSpacing((((float) letterSpacingSeekBar.getProgress() - 10) / 100));
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = letterSpacingSeekBar.getProgress();
                if (progress == letterSpacingSeekBar.getMax()) {

                } else {
                    letterSpacingSeekBar.setProgress(progress + letterSpacingSeekBar.getKeyProgressIncrement());
                    setLetterSpacing((((float) letterSpacingSeekBar.getProgress() - 10) / 100));
                }
            }
        });


        advancedOptionsContainer.addView(letterSpacingOptionView);

    }

    /**
     * Each radio button's tag is its alignment string, and checking one passes that tag to
     * setHorizontalAlignment, which refreshes the view. The -1 sent by clearCheck is ignored.
     */
    public void initHorizontalAlignOptions() {

        horizontalAlignOptionView = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_alignment_horizontal, null);
        horizontalAlignGroup =
                horizontalAlignOptionView.findViewById(R.id.sgTextAlignment);
        horizontalAlignGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SuppressLint("ResourceType")
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId > -1) {
                    RadioButton rb = (RadioButton) group.findViewById(checkedId);
                    if (null != rb) {
                        setHorizontalAlignment(rb.getTag().toString());
                    }
                }
            }
        });
        advancedOptionsContainer.addView((horizontalAlignOptionView));
    }

    /**
     * Same scheme for vertical alignment, with its own group and layout.
     */
    public void initVerticalAlignOptions() {

        verticalAlignOptionView = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_alignment_vertical, null);
        verticalAlignGroup =
                verticalAlignOptionView.findViewById(R.id.sgTextAlignment);
        verticalAlignGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SuppressLint("ResourceType")
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                if (checkedId > -1) {
                    RadioButton rb = (RadioButton) group.findViewById(checkedId);
                    if (null != rb) {
                        setVerticalAlignment(rb.getTag().toString());
                    }
                }
            }
        });
        advancedOptionsContainer.addView((verticalAlignOptionView));
    }

    /**
     * Tapping either row toggles the layer's flag, and the setter updates the check box. The two
     * sample texts get their flag set once here so each row previews its effect.
     */
    public void initUnderlineStrikeOptions() {
        View strikeUnderlineOption = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_underline_strike, null);

        underlineOptionView = strikeUnderlineOption.findViewById(R.id.llLayerTextOption_SetUnderline);

        underlineCheckBox = underlineOptionView.findViewById(R.id.cbSetUnderline);
        underlineOptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUnderline(!underline);
            }
        });

        TextView tvSampleUnderlined = underlineOptionView.findViewById(R.id.tvSampleUnderlined);
        tvSampleUnderlined.setPaintFlags(tvSampleUnderlined.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        strikeOptionView = strikeUnderlineOption.findViewById(R.id.llLayerTextOption_SetStrikeThrough);

        strikeCheckBox = strikeOptionView.findViewById(R.id.cbSetStrikeThrough);
        strikeOptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStrikeThrough(!strikeThrough);
            }
        });

        TextView tvSampleStrike = strikeOptionView.findViewById(R.id.tvSampleStrikeThrough);
        tvSampleStrike.setPaintFlags(tvSampleStrike.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        advancedOptionsContainer.addView(strikeUnderlineOption);

    }

    /**
     * Empty. createOptionViews calls it after the three popup containers are built.
     */
    @Keep
    public void initExtraOptions() {
    }

    /**
     * Tapping the whole row opens the pattern picker, and the remove button inside the row clears
     * the pattern. onTextOptionsPopupShown decides whether that button is visible.
     */
    public void initTextPatternOption() {
        final View textPatternOption = editor.activity.getLayoutInflater()
                .inflate(R.layout.jk_txt_option_text_pattern,
                        null);

        View removeTextColorBtn = textPatternOption.findViewById(R.id.tvRemoveSelectedTextPatternButton);

        removeTextColorBtn.setOnClickListener(new RemovePatternClickListener());

        textPatternOption.setOnClickListener(new TextPatternClickListener());


        textOptionsContainer.addView(textPatternOption);
    }

    /**
     * Progress is the text size in dp; the view gets the pixel value from dpToPx with
     * COMPLEX_UNIT_PX. textSize keeps the dp number, which the JSON methods save and
     * refreshTextView applies as DIP.
     */
    public void initTextSizeOption() {
        final View option = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_text_size, null);

        final TextView label = (TextView) option.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null)
            label.setTag(label.getText());

        textSizeSeekBar = (SeekBar) option.findViewById(R.id.sbTextSize);
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                setIntLabel(label, progress);
                if (fromUser) {
                    // Drags below 14 snap back to 14. That setProgress returns here with fromUser
                    // false and only updates the label.
                    if (progress < getMinTextSize()) {
                        textSizeSeekBar.setProgress(getMinTextSize());
                    } else {
                        int newSize = StickerUtils.dpToPx(context, progress);
                        textSize = progress;
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
                    }
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(textOptionsPopup, option);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(textOptionsPopup, option);
            }
        });



        textSizeSeekBar.setMax(getMaxTextSize());
        textSizeSeekBar.incrementProgressBy(2);


        option.findViewById(R.id.imgResetToDefaultValueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset goes to the current font's default size. For example, a default of 40 sets
                // textSize to 40 and the view to dpToPx(40) pixels.
                int size = StickerUtils.dpToPx(context, getFontFamily().getDefaultTextSize());
                textSize = getFontFamily().getDefaultTextSize();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                textSizeSeekBar.setProgress(textSize);
            }
        });

        addSeekBarButtons(textSizeSeekBar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int progress = textSizeSeekBar.getProgress();
                        // Minus acts only above the minimum and plus only below the max of 160.
                        // Each stores the new progress as textSize before converting it for the
                        // view.
                        if (progress > getMinTextSize()) {

                            int newSize = progress - textSizeSeekBar.getKeyProgressIncrement();
                            textSizeSeekBar.setProgress(newSize);
                            textSize = newSize;
                            newSize = StickerUtils.dpToPx(context, newSize);

                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
                        } else {

                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int progress = textSizeSeekBar.getProgress();
                        if (progress == textSizeSeekBar.getMax()) {
                        } else {
                            int newSize = progress + textSizeSeekBar.getKeyProgressIncrement();
                            textSizeSeekBar.setProgress(newSize);
                            textSize = newSize;
                            newSize = StickerUtils.dpToPx(context, newSize);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
                        }
                    }
                }

        );


        textOptionsContainer.addView(option);
    }

    /**
     * Uses the cached drawable's bitmap when there is one; otherwise it loads the named pattern
     * file synchronously, which needs textPatternName to name a file JKPatternItem can find.
     */
    public Bitmap getPatternBitmap() {
        if (patternDrawable != null) {
            return patternDrawable.getBitmap();
        }
        return JKPatternItem.fromFileName(getContext(), getTextPatternName()).getOriginalImageSync(getContext());
    }

    public BitmapDrawable getPatternDrawable() {
        return patternDrawable;
    }

    public class TextPatternClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showPatternDialog(TextLayer.this);
        }
    }

    /**
     * Reapplies the current text colour, which also stores it in lastTextColor, removes the
     * pattern, and hides the remove button itself.
     */
    public class RemovePatternClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setTextColor(getTextColor());
            setTextPattern(null);
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the outline width and text size bars from the layer, and shows the remove-pattern
     * button only when a pattern name is set.
     */
    @Keep
    public void onTextOptionsPopupShown() {
        log("onTextOptionsPopupShown textSize : " + textSize);

        outlineWidthSeekBar.setProgress(outlineWidth);
        textSizeSeekBar.setProgress(textSize);

        View view = textOptionsContainer.findViewById(R.id.tvRemoveSelectedTextPatternButton);
        if (textPatternName == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the colour for this layer and in lastOutlineColor for later new layers, then
     * refreshes so the outline redraws.
     */
    public void setOutlineColor(int lastColor) {
        lastOutlineColor = lastColor;
        this.outlineColor = lastColor;
        refreshTextView();
    }

    /**
     * The ASCII text is trimmed and the Unicode text kept as given. Nothing is redrawn here;
     * refreshTextView must follow for the view to show the new text.
     */
    public void setTextContent(String unicode, String ascii) {
        this.textContentUnicode = unicode;
        this.textContentAscii = ascii.trim();
        log("setTextContent : " + unicode + ", -- ; (" + ascii + ") ");
    }

    /**
     * Null clears the name, the drawable and the view's foreground. Otherwise the name becomes the
     * image's file name, and the image, loaded synchronously, is wrapped in a drawable that
     * repeats in both directions so it tiles over text of any size.
     */
    public void setTextPattern(JKPatternItem pickedPattern) {

        if (pickedPattern == null) {
            patternDrawable = null;
            textPatternName = null;
            textView.setForegroundDrawable(null);
            log("removed textPattern : " + pickedPattern);
        } else {
            textPatternName = pickedPattern.getOriginalImageFile().getName();
            patternDrawable = new BitmapDrawable(getContext().getResources(), pickedPattern.
                    getOriginalImageSync(getContext()));
            patternDrawable.setTileModeX(Shader.TileMode.REPEAT);
            patternDrawable.setTileModeY(Shader.TileMode.REPEAT);
            log("updateTextPattern textPattern : " + pickedPattern);
            textView.setForegroundDrawable(patternDrawable);
        }

    }

    /**
     * Installed by showTextOptionsPopup; on show it brings the text options controls in line with
     * the layer through onTextOptionsPopupShown.
     */
    public class AdvancedPopupShownListener implements EasyDialog.OnEasyDialogShow {
        @Override
        public void onShow() {
            onTextOptionsPopupShown();
        }
    }

    /**
     * Detaches textOptionsContainer so the next popup can attach it, then clears textOptionsPopup
     * so the popup can be shown again.
     */
    public class TextOptionsDismissListener implements EasyDialog.OnEasyDialogDismissed {
        @Override
        public void onDismissed() {
            log("showChangeTextOptionsPopup : onDismissed");
            ((ViewGroup) textOptionsContainer.getParent()).removeView(textOptionsContainer);

            textOptionsPopup = null;
        }
    }

    public void initOutlineColorOption() {
        final View option = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_outline_color, null);

        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOutlineColorPicker();
            }
        });


        textOptionsContainer.addView(option);
    }

    /**
     * Progress 0..30 is the outline width itself. Each user change goes through setOutlineWidth,
     * which also updates lastOutlineWidth and refreshes the view.
     */
    public void initOutlineWidthOptions() {
        outlineWidthOptionView = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_outline_width, null);

        final TextView label = outlineWidthOptionView.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null)
            label.setTag(label.getText());


        outlineWidthSeekBar = (SeekBar) outlineWidthOptionView.findViewById(R.id.sbOutlineWidth);
        outlineWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                if (progress >= 0) {
                    setIntLabel(label, progress);
                }

                if (fromUser) {
                    if (progress < 0) {
                        outlineWidthSeekBar.setProgress(0);
                    } else {
                        setOutlineWidth(progress);
                    }
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(textOptionsPopup, outlineWidthOptionView);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(textOptionsPopup, outlineWidthOptionView);
            }
        });


        outlineWidthSeekBar.setMax(30);
        outlineWidthSeekBar.incrementProgressBy(1);
        // Starts at 0; onTextOptionsPopupShown sets the layer's real width when the popup opens.
        outlineWidthSeekBar.setProgress(0);


        outlineWidthOptionView.findViewById(R.id.imgResetToDefaultValueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outlineWidthSeekBar.setProgress(0);
                setOutlineWidth(0);

            }
        });

        addSeekBarButtons(outlineWidthSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = outlineWidthSeekBar.getProgress();
                if (progress == 0) {
                } else {
                    int newValue = progress - outlineWidthSeekBar.getKeyProgressIncrement();
                    outlineWidthSeekBar.setProgress(newValue);
                    setOutlineWidth(newValue);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = outlineWidthSeekBar.getProgress();
                if (progress == outlineWidthSeekBar.getMax()) {
                } else {
                    int newValue = progress + outlineWidthSeekBar.getKeyProgressIncrement();
                    outlineWidthSeekBar.setProgress(newValue);
                    setOutlineWidth(newValue);
                }
            }
        });


        textOptionsContainer.addView(outlineWidthOptionView);
    }


    public void initShadowColorOption() {
        final View option = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_shadow_color, null);

        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShadowColorPicker();
            }
        });

        outerShadowContainer.addView(option);

    }

    /**
     * Builds the shadow popup container and adds the colour, radius, X and Y rows in that order.
     */
    @Keep
    public void initOuterStrokeOptions() {
        outerShadowContainer = (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_ll_layer_outer_storke_options, null);

        initShadowColorOption();
        initShadowRadiusOption();
        initShadowXOption();
        initShadowYOption();


    }

    /**
     * Progress 0..20 is the radius, and 0 removes the shadow because applyShadow only adds one
     * above 0. setShadowRadius refreshes the whole view, whereas the X, Y and colour setters only
     * reapply the shadow.
     */
    public void initShadowRadiusOption() {
        final View option = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_shadow_radius, null);

        final TextView label = option.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null)
            label.setTag(label.getText());


        shadowRadiusSeekBar = option.findViewById(R.id.sbRadius);
        shadowRadiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                setIntLabel(label, progress);
                if (fromUser) {
                    setShadowRadius(progress);
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(outerShadowPopup, option);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(outerShadowPopup, option);
            }
        });


        shadowRadiusSeekBar.setMax(20);
        shadowRadiusSeekBar.incrementProgressBy(1);


        option.findViewById(R.id.imgResetToDefaultValueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets radius 0 first and then moves the bar to it; the callback this triggers has
                // fromUser false.
                setShadowRadius(0);
                shadowRadiusSeekBar.setProgress(outerShadowRadius);
            }
        });

        addSeekBarButtons(shadowRadiusSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = shadowRadiusSeekBar.getProgress();
                if (progress == 0) {
                } else {
                    int newValue = progress - shadowRadiusSeekBar.getKeyProgressIncrement();
                    shadowRadiusSeekBar.setProgress(newValue);
                    setShadowRadius(newValue);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = shadowRadiusSeekBar.getProgress();
                if (progress == shadowRadiusSeekBar.getMax()) {
                } else {
                    int newValue = progress + shadowRadiusSeekBar.getKeyProgressIncrement();
                    shadowRadiusSeekBar.setProgress(newValue);
                    setShadowRadius(newValue);
                }
            }
        });


        outerShadowContainer.addView(option);

    }

    /**
     * Progress 0..40 maps to an offset of -20..20 by subtracting 20, and reset sets offset 0,
     * which is progress 20. Example: with a step of 1, plus from progress 25 gives progress 26 and
     * an offset of 6.
     */
    public void initShadowXOption() {
        final View option = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_shadow_x, null);

        final TextView label = option.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null)
            label.setTag(label.getText());


        shadowXSeekBar = option.findViewById(R.id.sbValue);
        shadowXSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                setIntLabel(label, progress - 20);
                log("sbOuterShadowX onProgressChanged : " + progress + " , " + fromUser);

                if (fromUser) {
                    setShadowX(progress - 20);
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(outerShadowPopup, option);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(outerShadowPopup, option);
            }
        });


        shadowXSeekBar.setMax(40);
        shadowXSeekBar.incrementProgressBy(1);


        option.findViewById(R.id.imgResetToDefaultValueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShadowX(0);
                shadowXSeekBar.setProgress(20);
            }
        });

        addSeekBarButtons(shadowXSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = shadowXSeekBar.getProgress();
                if (progress == 0) {
                } else {
                    int newValue = progress - shadowXSeekBar.getKeyProgressIncrement();
                    shadowXSeekBar.setProgress(newValue);
                    setShadowX(newValue - 20);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = shadowXSeekBar.getProgress();
                if (progress == shadowXSeekBar.getMax()) {

                } else {

                    int newValue = progress + shadowXSeekBar.getKeyProgressIncrement();
                    shadowXSeekBar.setProgress(newValue);
                    setShadowX(newValue - 20);
                }
            }
        });


        outerShadowContainer.addView(option);

    }

    /**
     * Same mapping as the X option, for the vertical offset.
     */
    public void initShadowYOption() {
        final View option = editor.activity.getLayoutInflater().inflate(R.layout.jk_txt_option_shadow_y, null);

        final TextView label = option.findViewById(R.id.tvDisplayNameAndValueLabel);
        if (label != null)
            label.setTag(label.getText());


        shadowYSeekBar = option.findViewById(R.id.sbValue);
        shadowYSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                setIntLabel(label, progress - 20);
                log("sbOuterShadowY onProgressChanged : " + progress + " , " + fromUser);

                if (fromUser) {

                    setShadowY(progress - 20);
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(outerShadowPopup, option);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                restorePopup(outerShadowPopup, option);
            }
        });


        shadowYSeekBar.setMax(40);
        shadowYSeekBar.incrementProgressBy(1);


        option.findViewById(R.id.imgResetToDefaultValueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setShadowY(0);
                shadowYSeekBar.setProgress(20);
            }
        });

        addSeekBarButtons(shadowYSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = shadowYSeekBar.getProgress();
                if (progress == 0) {

                } else {

                    int newValue = progress - shadowYSeekBar.getKeyProgressIncrement();
                    shadowYSeekBar.setProgress(newValue);
                    setShadowY(newValue - 20);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = shadowYSeekBar.getProgress();
                if (progress == shadowYSeekBar.getMax()) {

                } else {

                    int newValue = progress + shadowYSeekBar.getKeyProgressIncrement();
                    shadowYSeekBar.setProgress(newValue);
                    setShadowY(newValue - 20);
                }
            }
        });


        outerShadowContainer.addView(option);

    }

    /**
     * -1 means unset and becomes 0 on the first call, so the text view's margins in
     * createContentView are 0.
     */
    @Override
    public int getPadding() {
        if (padding == -1)
            padding = 0;
        return padding;
    }

    @Override
    public void onCleared() {
    }

    /**
     * Opens the picker at the current text colour; TextColorListener applies the chosen colour.
     */
    public void showTextColorPicker() {
        new ColorPickerDialog2(editor.getContext(), textColor, true, new TextColorListener())
                .show();
    }

    /**
     * On OK, records the chosen colour as recent and applies it as the shadow colour; cancel
     * changes nothing.
     */
    public void showShadowColorPicker() {

        new ColorPickerDialog2(editor.getContext(), outerShadowColor, true,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        ColorPickerDialog2.saveRecentColor(color);
                        setShadowColor(color);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Clears existing shadows first, so repeated calls replace the shadow instead of stacking.
     * With a radius of 0, the text ends up with no shadow.
     */
    public void applyShadow() {
        textView.clearOuterShadows();
        if (outerShadowRadius > 0) {
            textView.addOuterShadow(outerShadowRadius, outerShadowX, outerShadowY, outerShadowColor);
            textView.invalidate();
        }
    }

    /**
     * Same flow as the shadow picker, applied through setOutlineColor, which also refreshes the
     * view.
     */
    public void showOutlineColorPicker() {
        new ColorPickerDialog2(editor.getContext(), outlineColor, true,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        ColorPickerDialog2.saveRecentColor(color);
                        setOutlineColor(color);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * An empty or null name removes the pattern; any other name is loaded through JKPatternItem
     * and applied by setTextPattern.
     */
    public void setTextPatternByName(String textPatternName) {
        setTextPattern(TextUtils.isEmpty(textPatternName) ? null : JKPatternItem.fromFileName(context, textPatternName));

    }

    /**
     * Copies the values into this layer's own list and pads with zeros to at least four entries;
     * longer lists are kept whole. For example, [45] becomes [45, 0, 0, 0]. The argument must be
     * non-null.
     */
    public void setAnimationSettings(ArrayList<Integer> animationSettings) {
        if (this.animationSettings == null)
            this.animationSettings = new ArrayList<>();
        this.animationSettings.clear();
        this.animationSettings.addAll(animationSettings);
        while (this.animationSettings.size() < 4)
            this.animationSettings.add(0);
    }

    public void setShadowColor(int lastColor) {
        this.outerShadowColor = lastColor;
        lastShadowColor = lastColor;
        applyShadow();
    }

    public void setShadowRadius(int newInt) {

        this.outerShadowRadius = newInt;
        lastShadowRadius = newInt;

        refreshTextView();
    }

    public void setShadowX(int newInt) {
        this.outerShadowX = newInt;
        lastShadowX = outerShadowX;
        applyShadow();
    }

    public void setShadowY(int newInt) {
        this.outerShadowY = newInt;
        lastShadowY = outerShadowY;

        applyShadow();
    }

    /**
     * Only stores the dp value; the view picks it up on the next refreshTextView.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Stores the colour, and lastTextColor, without redrawing; callers such as TextColorListener
     * refresh afterwards.
     */
    public void setTextColor(int textColor) {
        lastTextColor = textColor;
        this.textColor = textColor;
    }

    public void setAnimationEnabled(boolean enabled) {
        this.textPatternAnimated = enabled;
    }

    public boolean isTextPatternAnimated() {
        return textPatternAnimated;
    }

    /**
     * Creates the text view sized to its content at the container's top left, with the layer
     * padding as a margin on every side. It records the params in contentParams and adds the view
     * to container. initLayer calls it before any restore, because the setters used there write to
     * textView.
     */
    @Override
    public void createContentView() {
        textView = new JKMagicTextView(context, this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.leftMargin = getPadding();
        layoutParams.topMargin = getPadding();
        layoutParams.rightMargin = getPadding();
        layoutParams.bottomMargin = getPadding();
        this.contentParams = layoutParams;
        textView.setLayoutParams(layoutParams);
        container.addView(textView);
    }

    /**
     * Writes the style fields on top of the base JSON, using the keys the restore methods read.
     * The outline width goes out as a number and is read back as text and parsed. The pattern name
     * is written only when set, and the animation fields are left out.
     */
    @Override
    @Keep
    public JSONObject toJsonCompact() throws JSONException {
        JSONObject json = super.toJsonCompact();


        json.put("textSize", textSize);
        json.put("textColor", textColor);
        json.put("outlineColor", outlineColor);

        json.put("isUnderline", underline);
        json.put("isStrikeThrough", strikeThrough);
        json.put("selectedOutlineWidth", outlineWidth);


        json.put("selectedLineSpacing", lineSpacing);
        json.put("selectedLetterSpacing", letterSpacing);

        json.put("outerShadowX", outerShadowX);
        json.put("outerShadowY", outerShadowY);

        json.put("outerShadowColor", outerShadowColor);
        json.put("outerShadowRadius", outerShadowRadius);

        json.put("selectedTextAlignmentHorizontal", horizontalAlignment);
        json.put("selectedTextAlignmentVertical", verticalAlignment);

        json.put("textContentInUnicode", textContentUnicode);
        json.put("textContentInAscii", textContentAscii);

        json.put("customFont", fontFamily.toJson());

        json.put("selectedCurvingAngle", curvingAngle);

        if (textPatternName != null) {
            json.put("textPattern", textPatternName);
        }

        return json;
    }

    /**
     * Same as toJsonCompact, plus the rotation list when one exists and the animation flag every
     * time.
     */
    @Override
    @Keep
    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = super.toJsonObject();


        json.put("textSize", textSize);
        json.put("textColor", textColor);
        json.put("outlineColor", outlineColor);

        json.put("isUnderline", underline);
        json.put("isStrikeThrough", strikeThrough);
        json.put("selectedOutlineWidth", outlineWidth);


        json.put("selectedLineSpacing", lineSpacing);
        json.put("selectedLetterSpacing", letterSpacing);

        json.put("outerShadowX", outerShadowX);
        json.put("outerShadowY", outerShadowY);

        json.put("outerShadowColor", outerShadowColor);
        json.put("outerShadowRadius", outerShadowRadius);

        json.put("selectedTextAlignmentHorizontal", horizontalAlignment);
        json.put("selectedTextAlignmentVertical", verticalAlignment);

        json.put("textContentInUnicode", textContentUnicode);
        json.put("textContentInAscii", textContentAscii);

        json.put("customFont", fontFamily.toJson());

        json.put("selectedCurvingAngle", curvingAngle);

        if (textPatternName != null) {
            json.put("textPattern", textPatternName);
        }

        if (null != animationSettings) {
            JSONArray array = new JSONArray();
            for (Integer value : animationSettings) {
                array.put(value);
            }


            json.put("textPatternAnimationSettings", array);
        }

        json.put("isTextPatternAnimationEnabled", textPatternAnimated);

        return json;
    }

    @Override
    public JSONObject toExportJsonObject() throws JSONException {
        return toJsonObject();
    }

    /**
     * Runs only when the base restore succeeds, and reads savedState. The text and font keys are
     * required: a missing one throws JSONException, which initLayer catches, so later keys stay
     * unread. Other keys are applied when present, mostly through setters that also update the
     * view.
     */
    @Override
    @Keep
    public boolean restoreFromDraftJson() throws JSONException {
        if (super.restoreFromDraftJson()) {
            setTextContent(savedState.getString("textContentInUnicode"), savedState.getString("textContentInAscii"));


            JSONObject fontFamilyJson = savedState.getJSONObject("customFont");

            // The font is looked up by id within its language, and an id that is not found falls
            // back to that language's default font.
            JKCustomFontLanguage destLanguage = JKCustomFontLanguage.from(fontFamilyJson.getString("language"));
            FontFamily foundFont = CustomFontsManager.getInstance(editor.activity, destLanguage)
                    .findFontByName(fontFamilyJson.getString("id"));

            setFontFamily(foundFont == null ? CustomFontsManager.getInstance(editor.activity, destLanguage)
                    .getDefaultFont() : foundFont);

            if (savedState.has("textSize")) {
                setTextSize(savedState.getInt("textSize"));
            }
            if (savedState.has("selectedLineSpacing")) {
                setLineSpacing((float) savedState.getDouble("selectedLineSpacing"));
            }
            if (savedState.has("selectedLetterSpacing")) {
                setLetterSpacing((float) savedState.getDouble("selectedLetterSpacing"));
            }
            if (savedState.has("textColor")) {
                setTextColor(savedState.getInt("textColor"));
            }
            // When outerShadowRadius is present, all four shadow keys must be. They are assigned
            // directly, so the static last* shadow values stay as they were, unlike the outline
            // and colour setters used here.
            if (savedState.has("outerShadowRadius")) {

                outerShadowRadius = savedState.getInt("outerShadowRadius");
                outerShadowY = savedState.getInt("outerShadowY");
                outerShadowX = savedState.getInt("outerShadowX");
                outerShadowColor = savedState.getInt("outerShadowColor");
                applyShadow();

            }
            if (savedState.has("outlineColor")) {
                setOutlineColor(savedState.getInt("outlineColor"));
            }
            if (savedState.has("isUnderline")) {
                setUnderline(savedState.getBoolean("isUnderline"));
            }
            if (savedState.has("isStrikeThrough")) {
                setStrikeThrough(savedState.getBoolean("isStrikeThrough"));
            }
            // Accepts either a number written as text or the words thick, thin and none, which map
            // to 6, 3 and 0. Any other text is logged and gives 0.
            if (savedState.has("selectedOutlineWidth")) {

                int newOutlineWidth = 0;
                String outlineWidthText = savedState.getString("selectedOutlineWidth");
                switch (outlineWidthText) {
                    case "thick":
                        newOutlineWidth = 6;
                        break;
                    case "thin":
                        newOutlineWidth = 3;
                        break;
                    case "none":
                        newOutlineWidth = 0;
                        break;
                    default:
                        try {
                            newOutlineWidth = Integer.parseInt(outlineWidthText);

                        } catch (Exception e) {
                            log("Error parsing newOutlineWidthParsed " + outlineWidthText);
                            newOutlineWidth = 0;
                        }
                }

                setOutlineWidth(newOutlineWidth);
            }
            if (savedState.has("selectedTextAlignmentHorizontal")) {
                setHorizontalAlignment(savedState.getString("selectedTextAlignmentHorizontal"));
            }
            if (savedState.has("selectedTextAlignmentVertical")) {
                setVerticalAlignment(savedState.getString("selectedTextAlignmentVertical"));
            }
            // optInt with a default of 0 means the angle is always set: to 0 when the key is
            // missing or not a number.
            setCurvingAngle(savedState.optInt("selectedCurvingAngle", 0));


            if (savedState.has("textPattern")) {
                setTextPattern(JKPatternItem.fromFileName(context, savedState.getString("textPattern")));
            }
            if (savedState.has("isTextPatternAnimationEnabled")) {
                textPatternAnimated = savedState.getBoolean("isTextPatternAnimationEnabled");
            }
            // Rotations reach animation only when the animation flag is true and an animation
            // object exists. The flag is read before this block, so its value is already current
            // here.
            if (savedState.has("textPatternAnimationSettings")) {
                loadAnimationSettings(savedState.getJSONArray("textPatternAnimationSettings"));
                if (textPatternAnimated)
                    if (animation != null)
                        animation.setTextPatternRotations(getAnimationSettings());
            }

            return true;

        } else return false;
    }

    /**
     * initLayer calls this when savedState is null. It returns false and changes nothing when the
     * base restore fails.
     */
    @Override
    @Keep
    public boolean restoreFromJsonObject() throws JSONException {
        // Same keys and rules as restoreFromJson, but read from savedJson.
        if (super.restoreFromJsonObject()) {
            setTextContent(savedJson.getString("textContentInUnicode"), savedJson.getString("textContentInAscii"));


            JSONObject fontFamilyJson = savedJson.getJSONObject("customFont");

            JKCustomFontLanguage destLanguage = JKCustomFontLanguage.from(fontFamilyJson.getString("language"));
            FontFamily foundFont = CustomFontsManager.getInstance(editor.activity, destLanguage)
                    .findFontByName(fontFamilyJson.getString("id"));

            setFontFamily(foundFont == null ? CustomFontsManager.getInstance(editor.activity, destLanguage)
                    .getDefaultFont() : foundFont);

            if (savedJson.has("textSize")) {
                setTextSize(savedJson.getInt("textSize"));
            }
            if (savedJson.has("selectedLineSpacing")) {
                setLineSpacing((float) savedJson.getDouble("selectedLineSpacing"));
            }
            if (savedJson.has("selectedLetterSpacing")) {
                setLetterSpacing((float) savedJson.getDouble("selectedLetterSpacing"));
            }
            if (savedJson.has("textColor")) {
                setTextColor(savedJson.getInt("textColor"));
            }
            if (savedJson.has("outerShadowRadius")) {

                outerShadowRadius = savedJson.getInt("outerShadowRadius");
                outerShadowY = savedJson.getInt("outerShadowY");
                outerShadowX = savedJson.getInt("outerShadowX");
                outerShadowColor = savedJson.getInt("outerShadowColor");
                applyShadow();

            }
            if (savedJson.has("outlineColor")) {
                setOutlineColor(savedJson.getInt("outlineColor"));
            }
            if (savedJson.has("isUnderline")) {
                setUnderline(savedJson.getBoolean("isUnderline"));
            }
            if (savedJson.has("isStrikeThrough")) {
                setStrikeThrough(savedJson.getBoolean("isStrikeThrough"));
            }
            if (savedJson.has("selectedOutlineWidth")) {

                int newOutlineWidth = 0;
                String outlineWidthText = savedJson.getString("selectedOutlineWidth");
                switch (outlineWidthText) {
                    case "thick":
                        newOutlineWidth = 6;
                        break;
                    case "thin":
                        newOutlineWidth = 3;
                        break;
                    case "none":
                        newOutlineWidth = 0;
                        break;
                    default:
                        try {
                            newOutlineWidth = Integer.parseInt(outlineWidthText);

                        } catch (Exception e) {
                            log("Error parsing newOutlineWidthParsed " + outlineWidthText);
                            newOutlineWidth = 0;
                        }
                }

                // A width parsed from text such as "12" becomes 12 here and also becomes the new
                // lastOutlineWidth.
                setOutlineWidth(newOutlineWidth);
            }
            if (savedJson.has("selectedTextAlignmentHorizontal")) {
                setHorizontalAlignment(savedJson.getString("selectedTextAlignmentHorizontal"));
            }
            if (savedJson.has("selectedTextAlignmentVertical")) {
                setVerticalAlignment(savedJson.getString("selectedTextAlignmentVertical"));
            }
            setCurvingAngle(savedJson.optInt("selectedCurvingAngle", 0));


            if (savedJson.has("textPattern")) {
                setTextPattern(JKPatternItem.fromFileName(context, savedJson.getString("textPattern")));
            }
            if (savedJson.has("isTextPatternAnimationEnabled")) {
                textPatternAnimated = savedJson.getBoolean("isTextPatternAnimationEnabled");
            }
            if (savedJson.has("textPatternAnimationSettings")) {
                loadAnimationSettings(savedJson.getJSONArray("textPatternAnimationSettings"));
                if (textPatternAnimated)
                    if (animation != null)
                        animation.setTextPatternRotations(getAnimationSettings());
            }

            return true;

        } else return false;
    }

    /**
     * Applies a style preset: font and style keys as the restore methods read them, but no text
     * content and no animation settings, so the layer keeps its text. The customFont key is
     * required.
     */
    @Override
    @Keep
    public boolean applyJsonPreset(JSONObject layerPatternJson) throws JSONException {
        if (super.applyJsonPreset(layerPatternJson)) {
            JSONObject fontFamilyJson = layerPatternJson.getJSONObject("customFont");

            JKCustomFontLanguage destLanguage = JKCustomFontLanguage.from(fontFamilyJson.getString("language"));
            FontFamily foundFont = CustomFontsManager.getInstance(editor.activity, destLanguage)
                    .findFontByName(fontFamilyJson.getString("id"));

            setFontFamily(foundFont == null ? CustomFontsManager.getInstance(editor.activity, destLanguage)
                    .getDefaultFont() : foundFont);

            if (layerPatternJson.has("textSize")) {
                setTextSize(layerPatternJson.getInt("textSize"));
            }
            if (layerPatternJson.has("selectedLineSpacing")) {
                setLineSpacing((float) layerPatternJson.getDouble("selectedLineSpacing"));
            }
            if (layerPatternJson.has("selectedLetterSpacing")) {
                setLetterSpacing((float) layerPatternJson.getDouble("selectedLetterSpacing"));
            }
            if (layerPatternJson.has("textColor")) {
                setTextColor(layerPatternJson.getInt("textColor"));
            }
            if (layerPatternJson.has("outerShadowRadius")) {

                outerShadowRadius = layerPatternJson.getInt("outerShadowRadius");
                outerShadowY = layerPatternJson.getInt("outerShadowY");
                outerShadowX = layerPatternJson.getInt("outerShadowX");
                outerShadowColor = layerPatternJson.getInt("outerShadowColor");
                applyShadow();

            }
            if (layerPatternJson.has("outlineColor")) {
                setOutlineColor(layerPatternJson.getInt("outlineColor"));
            }
            if (layerPatternJson.has("isUnderline")) {
                setUnderline(layerPatternJson.getBoolean("isUnderline"));
            }
            if (layerPatternJson.has("isStrikeThrough")) {
                setStrikeThrough(layerPatternJson.getBoolean("isStrikeThrough"));
            }
            if (layerPatternJson.has("selectedOutlineWidth")) {

                int newOutlineWidth = 0;
                String outlineWidthText = layerPatternJson.getString("selectedOutlineWidth");
                switch (outlineWidthText) {
                    case "thick":
                        newOutlineWidth = 6;
                        break;
                    case "thin":
                        newOutlineWidth = 3;
                        break;
                    case "none":
                        newOutlineWidth = 0;
                        break;
                    default:
                        try {
                            newOutlineWidth = Integer.parseInt(outlineWidthText);

                        } catch (Exception e) {
                            log("Error parsing newOutlineWidthParsed " + outlineWidthText);
                            newOutlineWidth = 0;
                        }
                }

                setOutlineWidth(newOutlineWidth);
            }
            if (layerPatternJson.has("selectedTextAlignmentHorizontal")) {
                setHorizontalAlignment(layerPatternJson.getString("selectedTextAlignmentHorizontal"));
            }
            if (layerPatternJson.has("selectedTextAlignmentVertical")) {
                setVerticalAlignment(layerPatternJson.getString("selectedTextAlignmentVertical"));
            }
            // A preset without selectedCurvingAngle resets the curving to 0.
            setCurvingAngle(layerPatternJson.optInt("selectedCurvingAngle", 0));


            // The pattern changes only when the preset names one; a preset without textPattern
            // leaves the current pattern in place.
            if (layerPatternJson.has("textPattern")) {
                setTextPattern(JKPatternItem.fromFileName(context, layerPatternJson.getString("textPattern")));
            }

            return true;
        } else return false;
    }

    /**
     * Reads each entry as an int, using 0 for entries that are not numbers. A null array gives an
     * empty list, which setAnimationSettings pads to four zeros.
     */
    public void loadAnimationSettings(JSONArray array) {
        ArrayList<Integer> settings = new ArrayList<>();
        if (array != null)
            for (int i = 0; i < array.length(); i++) {
                settings.add(array.optInt(i, 0));
            }
        setAnimationSettings(settings);
    }

    /**
     * Saves the colour to the picker's recent list, sets it, and refreshes, since setTextColor
     * alone does not redraw.
     */
    public class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

        @Override
        public void onOk(AmbilWarnaDialog dialog, int color) {
            ColorPickerDialog2.saveRecentColor(color);
            setTextColor(color);

            refreshTextView();
        }

        @Override
        public void onCancel(AmbilWarnaDialog dialog) {
        }
    }


}
