/*
 * An editor layer that shows one picture in an ImageView and lets the user crop it, blur it, erase
 * its background, apply a native image effect and tune brightness, contrast, saturation and hue.
 * Each constructor sets the static default size, stores the bitmap or path and calls initLayer.
 * initLayer builds the content view, restores from draft or plain JSON, and starts an asynchronous
 * thumbnail load when no bitmap was handed in. The editing callbacks replace the bitmap field and
 * the view's picture, and crops may refit the view through resizeViewToBitmap. Three EasyDialog
 * popups reuse prebuilt LinearLayouts and detach them on dismiss so the layouts can be shown
 * again.
 */
package com.velbevik.image_editor.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Keep;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.AppStorage;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.image_editor.controllers.ExportedImageManager;
import com.velbevik.image_editor.fragments.BackgroundEraserFragment;
import com.velbevik.image_editor.fragments.BlurDialogFragment;
import com.velbevik.image_editor.fragments.BlurDialogFragment;
import com.velbevik.image_editor.fragments.CropFragment;
import com.velbevik.image_editor.fragments.EffectOfImageDialogFragment;
import com.velbevik.image_editor.utils.ColorFilterUtils;
import com.michael.easydialog.EasyDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.stickermodel.JKEffectOfImageType;
import krk.joker.jokerkeyboard.stickermodel.JKExportedEditorImage;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on Layer and uses fields that are not declared here, such as context, container, config,
 * savedState, savedJson, contentParams, size and sizeLocked.
 */
public class ImageLayer extends Layer {

    /**
     * Static, so every construction of any ImageLayer overwrites it with a fresh 150dp square in
     * pixels. The thumbnail loader compares the view's size to it to tell whether the view still
     * has its initial size.
     */
    public static ImageSize defaultSize;
    public String filePath;
    /**
     * Current picture, null until one is given or loaded. Crop, blur, erase, effect and thumbnail
     * callbacks replace it, and applyEffectFilter recycles the bitmap it replaces, so an older
     * reference must not be drawn again.
     */
    public Bitmap bitmap;
    /**
     * When false, a new crop result keeps the current view size instead of refitting the view to
     * the bitmap. Restoring an instant-template layer turns it off.
     */
    public boolean autoResizeOnChange = true;
    /**
     * Kept in a field so the UCrop callbacks can dismiss the fragment they belong to.
     */
    public UCropFragment cropDialog;
    /**
     * Cached File for filePath. getImageFile builds it lazily and setFilePath replaces it.
     */
    public File imageFile;
    /**
     * Effect chosen in the effect dialog. Null means none: applyEffectFilter then does nothing and
     * toJsonObject leaves the key out.
     */
    public JKEffectOfImageType effectOfImageType;
    public ImageView imageView;

    /**
     * Starts from an in-memory bitmap. createContentView shows it at once, and initLayer then
     * skips onInitialized, so no thumbnail is loaded from filePath.
     */
    public ImageLayer(Editor editor, String filePath, Bitmap bitmap, LayerConfig layerListener) {
        super(editor, LayerType.IMAGE, layerListener);
        // Uses context to convert dp, so it can only run after the super call.
        defaultSize = new ImageSize(StickerUtils.dpToPx(context, 150), StickerUtils.dpToPx(context, 150));
        //These two properties are mandatory, and must be set before initLayer();
        this.filePath = filePath;
        this.bitmap = bitmap;
        this.autoResizeOnChange = true;
        initLayer();
    }

    /**
     * File-only variant. The bitmap stays null, so initLayer ends in onInitialized, which loads a
     * thumbnail from filePath and sizes the view from it.
     */
    public ImageLayer(Editor editor, String filePath, LayerConfig layerListener) {
        super(editor, LayerType.IMAGE, layerListener);
        defaultSize = new ImageSize(StickerUtils.dpToPx(context, 150), StickerUtils.dpToPx(context, 150));
        //These two properties are mandatory, and must be set before initLayer();
        this.filePath = filePath;
        this.bitmap = null;
        this.autoResizeOnChange = true;
        initLayer();
    }


    /**
     * Draft restore with a bitmap already at hand. filePath is not set here; restoreFromDraftJson
     * supplies it from the saved state.
     */
    public ImageLayer(Editor editor, JSONObject savedState, JSONObject fallbackJSON, Bitmap bitmap,
                      LayerConfig layerListener) throws JSONException {
        super(editor, LayerType.IMAGE, savedState, fallbackJSON, layerListener);
        defaultSize = new ImageSize(StickerUtils.dpToPx(context, 150), StickerUtils.dpToPx(context, 150));

        //These two properties are mandatory, and must be set before initLayer();
        this.bitmap = bitmap;
        this.autoResizeOnChange = true;

        initLayer();
    }

    /**
     * Restore without a bitmap. After restoring, initLayer calls onInitialized, which loads the
     * picture from the restored filePath if one was found.
     */
    public ImageLayer(Editor editor, JSONObject savedState, JSONObject json, LayerConfig layerListener)
            throws JSONException {
        super(editor, LayerType.IMAGE, savedState, json, layerListener);
        defaultSize = new ImageSize(StickerUtils.dpToPx(context, 150), StickerUtils.dpToPx(context, 150));

        //filePath is restored from the JSON inside initLayer();
        this.autoResizeOnChange = true;

        initLayer();
    }

    /**
     * Fixed name in the app cache directory, so every layer crops into the same file and each crop
     * overwrites the previous one.
     */
    public static File getCroppedFile(Context context) {
        return new File(AppStorage.getCacheDir(context), "_cropped.png");
    }

    @Keep
    public void createColorFilterLayout() {
        // Builds the four slider rows into the layout that showImageOptionsPopup attaches. The
        // SeekBar fields set by the add methods are read by syncSliderProgress, so this must run
        // before that popup is first shown.
        imageOptionsLayout = (LinearLayout) editor.activity.getLayoutInflater()
                .inflate(R.layout.jk_ll_layer_image_options, null);
        addBrightnessSlider();
        addContrastSlider();
        addSaturationSlider();
        addHueSlider();
    }

    @Override
    public JSONObject toDraftJsonObject() {
        // Writes the current bitmap as a lossless PNG into the editor directory under
        // getFileName(), then returns the same JSON as toJsonObject. Any exception, including a
        // failed save, yields null instead of being thrown.
        try {
            //Convert and save Bitmap
            File imageFile = new File(editor.getEditorDirectory(), getFileName());
            // With no bitmap, or a recycled one, nothing is written but the JSON is still
            // returned, so a later restore may find no image file for this layer.
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                StickerUtils.saveBitmap(imageFile, this.bitmap, Bitmap.CompressFormat.PNG, 100);
            }
            return toJsonObject();
        } catch (Exception e) {
            log("Failed to toDraftJsonObject : " + e);
            return null;
        }
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jo = super.toJsonObject();

        // Key names here must match the ones both restore methods read back.
        jo.put("filePath", filePath);
        jo.put("imageOriginalSize", originalSize);
        // The filter values are stored as offsets around 0, the same numbers setColorFilter2
        // receives. From the sliders they range from -50 to 50.
        jo.put("colorFilterBrightness", brightness);
        jo.put("colorFilterContrast", contrast);
        jo.put("colorFilterHue", hue);
        jo.put("colorFilterSaturation", saturation);

        //Image effect, only if one was chosen
        if (effectOfImageType != null) {
            // Written only when an effect was chosen, so an absent key means no effect.
            jo.put("effectOfImageType", effectOfImageType);
        }

        return jo;
    }

    @Override
    @Keep
    public boolean restoreFromDraftJson() throws JSONException {
        // Stops early when the base layer rejects the draft, leaving every image field as it was.
        if (!super.restoreFromDraftJson()) {
            return false;
        }

        JSONObject jo = savedState;

        // The saved path is only a starting point; the branches below may replace it with a file
        // from the draft session directory.
        if (jo.has("filePath")) {
            this.filePath = jo.getString("filePath");
        }


        //Prefer the draft image inside the editor's storage directory
        if (MyKeyboardApplication.isGlobalVersion()) {
            if (editor.isStorageReady()) {
                File imageFile = new File(editor.getSessionDirectory(editor.draftSessionId), getFileName());
                filePath = imageFile.getAbsolutePath();
            }
        } else {
            // Otherwise the session file is used only if it exists. If it is missing and a draft
            // session id is set, the original file of the exported image with that id is used.
            // With id 0 or no matching image, the path from the JSON stays.
            if (editor.isStorageReady()) {
                File imageFile = new File(editor.getSessionDirectory(editor.draftSessionId), getFileName());
                if (!imageFile.exists()) {
                    //Fall back to the original file of the exported image.
                    if (editor.draftSessionId != 0L) {
                        JKExportedEditorImage exportedEditorImage =
                                ExportedImageManager.getInstance(getContext())
                                        .findImageById(editor.draftSessionId);

                        if (exportedEditorImage != null) {
                            imageFile = exportedEditorImage.getOriginalImageFile();

                            filePath = imageFile.getAbsolutePath();
                        }
                    }
                } else {
                    filePath = imageFile.getAbsolutePath();
                }
            }
        }


        //from instant template
        if (jo.optBoolean("isFromInstantTemplate", false)) {
            autoResizeOnChange = false;
        }

        // Missing keys default to 0. A key that is present but not an int throws, which leaves
        // that value and every later one at 0. The read order is brightness, contrast, saturation,
        // hue, so a bad contrast keeps brightness but zeroes saturation and hue.
        int colorFilterBrightness = 0, colorFilterContrast = 0, colorFilterHue = 0,
                colorFilterSaturation = 0;
        try {
            colorFilterBrightness = jo.has("colorFilterBrightness") ?
                    jo.getInt("colorFilterBrightness") : 0;
            colorFilterContrast = jo.has("colorFilterContrast") ?
                    jo.getInt("colorFilterContrast") : 0;
            colorFilterSaturation = jo.has("colorFilterSaturation") ?
                    jo.getInt("colorFilterSaturation") : 0;
            colorFilterHue = jo.has("colorFilterHue") ?
                    jo.getInt("colorFilterHue") : 0;
        } catch (Exception ignored) {
        }
        // Runs unconditionally, so the view's color filter is replaced even when all four values
        // are 0. It needs getContentView to be non-null, which is why initLayer creates the
        // content view before restoring.
        setColorFilter2(colorFilterBrightness, colorFilterContrast, colorFilterSaturation, colorFilterHue);

        // Optional in the JSON; without it originalSize keeps its previous value.
        if (jo.has("imageOriginalSize")) {
            JSONObject originalSize = jo.getJSONObject("imageOriginalSize");
            this.originalSize = ImageSize.fromJson(originalSize);
        }

        return true;
    }

    @Override
    public boolean restoreFromJsonObject() throws JSONException {
        // A base-layer refusal leaves the image fields untouched.
        if (!super.restoreFromJsonObject()) {
            return false;
        }

        JSONObject jo = savedJson;
        // A missing className makes getString throw; initLayer swallows that, so the rest of this
        // restore is skipped. filePath is read from this JSON only for class names other than
        // ImageLayer, or for instant templates below. Otherwise the current path is kept.
        if (!jo.getString("className").equals("ImageLayer") && jo.has("filePath")) {
            this.filePath = jo.getString("filePath");
        }

        //from instant template
        if (jo.optBoolean("isFromInstantTemplate", false)) {
            autoResizeOnChange = false;
            if (jo.has("filePath")) {
                this.filePath = jo.getString("filePath");
            }
        }

        // Same tolerant reads as the draft restore: the first bad value zeroes itself and every
        // filter value read after it.
        int colorFilterBrightness = 0, colorFilterContrast = 0, colorFilterHue = 0,
                colorFilterSaturation = 0;
        try {
            colorFilterBrightness = jo.has("colorFilterBrightness") ?
                    jo.getInt("colorFilterBrightness") : 0;
            colorFilterContrast = jo.has("colorFilterContrast") ?
                    jo.getInt("colorFilterContrast") : 0;
            colorFilterSaturation = jo.has("colorFilterSaturation") ?
                    jo.getInt("colorFilterSaturation") : 0;
            colorFilterHue = jo.has("colorFilterHue") ?
                    jo.getInt("colorFilterHue") : 0;
        } catch (Exception ignored) {
        }
        // Needs the image view, which initLayer creates before calling this method.
        setColorFilter2(colorFilterBrightness, colorFilterContrast, colorFilterSaturation, colorFilterHue);

        // Optional; an absent key keeps the current originalSize.
        if (jo.has("imageOriginalSize")) {
            JSONObject originalSize = jo.getJSONObject("imageOriginalSize");
            this.originalSize = ImageSize.fromJson(originalSize);
        }

        return true;
    }

    @Override
    public JSONObject toExportJsonObject() throws JSONException {
        return toJsonObject();
    }

    @Override
    public void onInitialized() {
        super.onInitialized();

        updateThumbnail();
        refreshSize();
    }

    @Override
    public boolean handleInlineClick(View btn) {
        // The base layer handles the click first; true means it was consumed there.
        if (super.handleInlineClick(btn)) {
            return true;
        }
        // Each image button opens its tool and returns true. Unknown ids return false so the
        // caller can try other handlers. Changing the image is delegated to config, which must be
        // a LayerListener or the cast throws.
        switch (btn.getId()) {
            case R.id.llLayerInlineCenteredButton_changeImage:
                ((LayerListener) config).onChangeImage(ImageLayer.this);
                return true;
            case R.id.llLayerInlineCenteredButton_showImageManualOptions:
                showImageOptionsPopup();
                return true;
            case R.id.llLayerInlineCenteredButton_blurImage:
                showBlurOptionsPopup();
                return true;
            case R.id.llLayerInlineCenteredButton_cropImage:
                showCropOptionsPopup();
                return true;
            case R.id.llLayerInlineCenteredButton_eraseBackground:
                openBackgroundEraserDialog();
                return true;
            case R.id.llLayerInlineCenteredButton_showImageFilters:
                openEffectOfImageDialog();
                return true;
        }
        return false;
    }

    @Override
    @Keep
    public void refreshSize() {
        // Reads the view's laid-out dimensions, so before the first layout pass both are 0.
        size = new ImageSize(imageView.getWidth(), imageView.getHeight());
    }

    @Override
    @Keep
    public void hideHandles() {
        super.hideHandles();
        // The two resize handles belong to this class, so it hides them in addition to whatever
        // the base hides.
        heightResizeHandle.setVisibility(View.GONE);
        widthResizeHandle.setVisibility(View.GONE);
    }

    /**
     * Placeholder shown while the layer has no picture. It is null whenever it is not attached.
     */
    public ImageView addImageIcon = null;

    public void addImageIconIfEmpty() {
        // Only a layer with neither a bitmap nor a path gets the placeholder.
        if (bitmap == null && TextUtils.isEmpty(filePath)) {
            // Entries saved with another className never get the placeholder. If className is
            // missing, the exception is ignored and the icon is still added.
            if (savedJson != null) {
                try {
                    if (!savedJson.getString("className").equals("ImageLayer")) {
                        return;
                    }
                } catch (JSONException ignored) {
                }
            }
            // The null check keeps repeated calls from stacking several icons.
            if (addImageIcon == null) {
                log("addImageIconIfNoImageIsSelected");
                addImageIcon = new ImageView(context);
                addImageIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                addImageIcon.setImageResource(R.drawable.stk_edit_image_xml);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                addImageIcon.setLayoutParams(params);
                // Centered in the container; removeAddImageIcon takes it out once a thumbnail
                // arrives.
                container.addView(addImageIcon);
            }
        }
    }

    public void applyEffectFilter(Bitmap source) {
        // Without a chosen effect the bitmap and the view are left as they are.
        if (effectOfImageType == null) {
            return;
        }

        if (source != null) {
            // Needs the native filter library. When it cannot load, nothing changes and the source
            // is not recycled.
            if (EffectOfImageDialogFragment.loadNativeLibrary()) {
                // The filter gets a mutable ARGB_8888 copy, so the source can be recycled
                // afterwards without touching the result.
                Bitmap filtered = effectOfImageType.processFilter(getContext(), source.copy(Bitmap.Config.ARGB_8888, true));
                this.bitmap = filtered;
                imageView.setImageBitmap(filtered);

                //Recycle the source bitmap
                try {
                    // Recycled only after the view already shows the filtered bitmap. Any other
                    // reference to source becomes unusable, and errors from recycle are ignored.
                    source.recycle();
                } catch (Exception e) {
                    //nothing
                }
            }
        }
    }

    public ImageSize getThumbnailSize() {
        // Both thumbnail loaders ask for this size mode, so a subclass can change the load size by
        // overriding this method.
        return FileIconLoader.MediaSizeMode.THUMBNAIL;
    }

    @Override
    public ImageView getContentView() {
        return imageView;
    }

    public File getImageFile() {
        // Built lazily and then reused. filePath must be set, since new File(null) throws.
        if (imageFile == null) {
            imageFile = new File(filePath);
        }
        return imageFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public ImageSize originalSize;

    public ImageSize getOriginalSize() {
        return originalSize;
    }

    public View changeImageButton;

    @Keep
    public void addChangeImageButton() {
        // Inserted at index 1 of the bottom layout, after its first child. bottomLayout therefore
        // needs at least one child already, or addView throws. A tap goes to the config's
        // onChangeImage.
        changeImageButton = LayoutInflater.from(context)
                .inflate(R.layout.jk_stk_bottom_change_image_button, null);
        bottomLayout.addView(changeImageButton, 1);
        changeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LayerListener) config).onChangeImage(ImageLayer.this);
            }
        });
    }

    @Keep
    public void createImageOptionsLayout() {
        // Fills blurOptionsLayout, the content of showBlurOptionsPopup, with a simple and an
        // advanced blur entry. It inflates the same layout resource that the filter sliders use.
        blurOptionsLayout =
                (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_ll_layer_image_options, null);

        //Simple
        addSimpleBlurOption();
        //Advanced
        addAdvancedBlurOption();
    }

    @Keep
    public void createCropOptionsLayout() {
        // Content of showCropOptionsPopup: one entry opens the in-app cropper and the other opens
        // UCrop.
        cropOptionsLayout =
                (LinearLayout) editor.activity.getLayoutInflater().inflate(R.layout.jk_ll_layer_crop_options, null);

        //Simple
        addSimpleCropOption();
        //Advanced
        addAdvancedCropOption();
    }

    /**
     * Holds the four slider rows. It is attached to a popup only while that popup is open.
     */
    public LinearLayout imageOptionsLayout = null;
    public SeekBar brightnessSeekBar = null;
    /**
     * Filter values as offsets around 0. The sliders add 50 to show them, so slider progress from
     * 0 to 100 maps to -50 to 50.
     */
    public int hue = 0;
    public int brightness = 0;
    public int contrast = 0;
    public int saturation = 0;

    public LinearLayout blurOptionsLayout = null;
    public LinearLayout cropOptionsLayout = null;

    /**
     * Each popup field is non-null only while its popup is open; the show methods use that to
     * ignore repeated taps.
     */
    public EasyDialog blurPopup;
    public EasyDialog cropPopup;
    public EasyDialog imageOptionsPopup;

    public View overlayView;
    public ImageView heightResizeHandle;
    public ImageView widthResizeHandle;

    public void addAdvancedBlurOption() {
        // Opens showAdvancedBlurDialog, which does nothing while there is no bitmap.
        View blurView = editor.activity.getLayoutInflater().inflate(R.layout.jk_stk_option_advanced_blur, null);
        blurView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdvancedBlurDialog();
            }
        });
        blurOptionsLayout.addView(blurView);
    }

    @Keep
    public void addAdvancedCropOption() {
        // The advanced crop entry opens UCrop on the image file.
        View cropView = LayoutInflater.from(context)
                .inflate(R.layout.jk_stk_option_advanced_crop, null);
        cropOptionsLayout.addView(cropView);
        cropView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUCropEditor();
            }
        });
    }

    public void addBrightnessSlider() {
        //Brightness option row
        View brightnessLayout = editor.activity.getLayoutInflater().inflate(R.layout.jk_stk_option_brightness, null);

        // Stores the label's initial text in its tag before setLabelText is ever called on it.
        TextView valueLabel = (TextView) brightnessLayout
                .findViewById(R.id.tvDisplayNameAndValueLabel);
        if (valueLabel != null) {
            valueLabel.setTag(valueLabel.getText());
        }
        brightnessSeekBar = brightnessLayout.findViewById(R.id.sbColorFilter);

        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress 70 is shown as 20. The label follows every change, but the filter is
                // applied only for user drags. Programmatic setProgress calls from the buttons and
                // syncSliderProgress therefore only refresh the label here.
                setLabelText(valueLabel, String.valueOf(progress - 50));
                if (fromUser) {
                    setColorFilter2(progress - 50, contrast, saturation, hue);
                    editor.invalidateEditor();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dims the popup around this row while dragging, and the stop callback restores
                // it, so the image stays visible.
                dimPopup(imageOptionsPopup, brightnessLayout);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                restorePopup(imageOptionsPopup, brightnessLayout);
            }
        });

        // Progress 50 is the neutral middle; the reset button returns the bar to 50 and the value
        // to 0.
        brightnessSeekBar.setMax(100);
        brightnessSeekBar.incrementProgressBy(2);

        View imgResetToDefaultValueButton = brightnessLayout.findViewById(R.id.imgResetToDefaultValueButton);
        // Reset zeroes only brightness and keeps the other three values.
        imgResetToDefaultValueButton.setOnClickListener(new BrightnessResetListener());

        // The minus and plus buttons move progress by the key increment and apply the filter
        // themselves, because the listener ignores non-user changes.
        addSeekBarButtons(brightnessSeekBar, new BrightnessDecreaseListener(), new BrightnessIncreaseListener());
        imageOptionsLayout.addView(brightnessLayout);
    }

    public void addContrastSlider() {
        //Contrast option row
        View contrastLayout = editor.activity.getLayoutInflater().inflate(R.layout.jk_stk_option_contrast, null);
        TextView valueLabel = (TextView) contrastLayout
                .findViewById(R.id.tvDisplayNameAndValueLabel);
        if (valueLabel != null) {
            valueLabel.setTag(valueLabel.getText());
        }
        // Stored in a field so the reset and step buttons and syncSliderProgress can reach it.
        contrastSeekBar = contrastLayout.findViewById(R.id.sbColorFilter);

        contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Shows progress minus 50, the same offset the filter receives.
                setLabelText(valueLabel, String.valueOf(progress - 50));
                if (fromUser) {
                    // Only contrast changes; the other three values come from the fields, so every
                    // slider must keep those fields current.
                    setColorFilter2(brightness, progress - 50, saturation, hue);
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dimPopup(imageOptionsPopup, contrastLayout);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                restorePopup(imageOptionsPopup, contrastLayout);
            }
        });

        contrastSeekBar.setMax(100);
        contrastSeekBar.incrementProgressBy(2);

        View imgResetToDefaultValueButton = contrastLayout.findViewById(R.id.imgResetToDefaultValueButton);
        imgResetToDefaultValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filter first, then the bar to 50. The bar change only refreshes the label.
                setColorFilter2(brightness, 0, saturation, hue);
                contrastSeekBar.setProgress(50);
            }
        });

        addSeekBarButtons(contrastSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nextProgress = contrastSeekBar.getProgress();

                // At 0 the bar is already at its lower end and nothing happens. Otherwise it steps
                // down one key increment and applies the matching offset.
                if (nextProgress != 0) {
                    int computedProgress = nextProgress - contrastSeekBar.getKeyProgressIncrement();
                    contrastSeekBar.setProgress(computedProgress);
                    setColorFilter2(brightness, computedProgress - 50, saturation, hue);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nextProgress = contrastSeekBar.getProgress();

                // At max nothing happens. Otherwise it steps up one key increment and applies the
                // matching offset.
                if (nextProgress != contrastSeekBar.getMax()) {
                    int computedProgress = nextProgress + contrastSeekBar.getKeyProgressIncrement();
                    contrastSeekBar.setProgress(computedProgress);
                    setColorFilter2(brightness, computedProgress - 50, saturation, hue);
                }
            }
        });

        imageOptionsLayout.addView(contrastLayout);
    }

    /**
     * Null until createColorFilterLayout runs; syncSliderProgress dereferences all four SeekBar
     * fields.
     */
    public SeekBar saturationSeekBar, hueSeekBar, contrastSeekBar;

    public void addHueSlider() {
        //Hue option row
        View hueLayout = editor.activity.getLayoutInflater().inflate(R.layout.jk_stk_option_hue, null);
        TextView valueLabel = (TextView) hueLayout
                .findViewById(R.id.tvDisplayNameAndValueLabel);
        if (valueLabel != null) {
            valueLabel.setTag(valueLabel.getText());
        }
        hueSeekBar = hueLayout.findViewById(R.id.sbColorFilter);

        hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 30 is shown and applied as hue -20.
                setLabelText(valueLabel, String.valueOf(progress - 50));
                if (fromUser) {
                    setColorFilter2(brightness, contrast, saturation, progress - 50);

                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                dimPopup(imageOptionsPopup, hueLayout);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                restorePopup(imageOptionsPopup, hueLayout);
            }
        });

        hueSeekBar.setMax(100);
        hueSeekBar.incrementProgressBy(2);

        View imgResetToDefaultValueButton = hueLayout.findViewById(R.id.imgResetToDefaultValueButton);
        imgResetToDefaultValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hue returns to 0 and the bar to its middle; the other three values are kept.
                setColorFilter2(brightness, contrast, saturation, 0);
                hueSeekBar.setProgress(50);
            }
        });

        addSeekBarButtons(hueSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nextProgress = hueSeekBar.getProgress();

                // Steps down unless the bar is at 0, applying hue as progress minus 50.
                if (nextProgress != 0) {
                    int computedProgress = nextProgress - hueSeekBar.getKeyProgressIncrement();
                    hueSeekBar.setProgress(computedProgress);
                    setColorFilter2(brightness, contrast, saturation, computedProgress - 50);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nextProgress = hueSeekBar.getProgress();

                // Steps up unless the bar is at max, applying the matching hue.
                if (nextProgress != hueSeekBar.getMax()) {
                    int computedProgress = nextProgress + hueSeekBar.getKeyProgressIncrement();
                    hueSeekBar.setProgress(computedProgress);
                    setColorFilter2(brightness, contrast, saturation, computedProgress - 50);
                }
            }
        });

        imageOptionsLayout.addView(hueLayout);
    }

    public void addSaturationSlider() {
        //Saturation option row
        View saturationLayout = editor.activity.getLayoutInflater().inflate(R.layout.jk_stk_option_saturation, null);
        TextView valueLabel = (TextView) saturationLayout
                .findViewById(R.id.tvDisplayNameAndValueLabel);
        if (valueLabel != null) {
            valueLabel.setTag(valueLabel.getText());
        }
        saturationSeekBar = saturationLayout.findViewById(R.id.sbColorFilter);

        saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The label follows every change; the filter is applied only when the user drags.
                setLabelText(valueLabel, String.valueOf(progress - 50));

                if (fromUser) {
                    // Only saturation changes; brightness, contrast and hue come from their
                    // fields.
                    setColorFilter2(brightness, contrast, progress - 50, hue);
                    editor.invalidateEditor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                dimPopup(imageOptionsPopup, saturationLayout);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                restorePopup(imageOptionsPopup, saturationLayout);
            }
        });

        saturationSeekBar.setMax(100);
        saturationSeekBar.incrementProgressBy(2);

        View imgResetToDefaultValueButton = saturationLayout.findViewById(R.id.imgResetToDefaultValueButton);
        imgResetToDefaultValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saturation returns to 0 and the bar to 50.
                setColorFilter2(brightness, contrast, 0, hue);
                saturationSeekBar.setProgress(50);
            }
        });

        addSeekBarButtons(saturationSeekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nextProgress = saturationSeekBar.getProgress();

                // Steps down unless the bar is already at 0.
                if (nextProgress != 0) {
                    int computedProgress = nextProgress - saturationSeekBar.getKeyProgressIncrement();
                    saturationSeekBar.setProgress(computedProgress);
                    setColorFilter2(brightness, contrast, computedProgress - 50, hue);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nextProgress = saturationSeekBar.getProgress();

                // Steps up unless the bar is already at max.
                if (nextProgress != saturationSeekBar.getMax()) {
                    int computedProgress = nextProgress + saturationSeekBar.getKeyProgressIncrement();
                    saturationSeekBar.setProgress(computedProgress);
                    setColorFilter2(brightness, contrast, computedProgress - 50, hue);
                }
            }
        });

        imageOptionsLayout.addView(saturationLayout);
    }


    public void addSimpleBlurOption() {
        // The simple blur entry opens openSimpleBlurDialog with the current bitmap as it is.
        View blurView = editor.activity.getLayoutInflater()
                .inflate(R.layout.jk_stk_option_simple_blur, null);
        blurView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSimpleBlurDialog();
            }
        });
        blurOptionsLayout.addView(blurView);
    }

    @Keep
    public void addSimpleCropOption() {
        // The simple crop entry opens the in-app CropFragment, which refits the view when
        // autoResizeOnChange is set.
        View cropView = LayoutInflater.from(context)
                .inflate(R.layout.jk_stk_option_simple_crop, null);
        cropOptionsLayout.addView(cropView);
        cropView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCropImageDialog();
            }
        });
    }

    public TextView chooseImageButton;

    @Keep
    public void addChooseImageButton() {
        // Inflated without a parent and added hidden; a tap goes to the config's change-image
        // callback.
        chooseImageButton =
                (TextView) editor.activity.getLayoutInflater()
                        .inflate(R.layout.jk_partial_layer_inline_choose_image_button,
                                null,
                                false);

        chooseImageButton.setVisibility(View.GONE);
        container.addView(chooseImageButton);

        chooseImageButton.setOnClickListener(new ChangeImageClickListener());
    }

    @Keep
    public void addResizeHandles() {
        // The width handle sits centered on the right edge and the height handle centered on the
        // bottom edge, both handleSize square. Their touch listeners turn drags into resizeByDelta
        // calls.
        widthResizeHandle = (ImageView) editor.activity.getLayoutInflater()
                .inflate(R.layout.jk_partial_layer_inline_resize_width_button, null, false);
        container.addView(widthResizeHandle);

        // The handle was inflated without a parent, so the cast depends on container giving it
        // FrameLayout params when it is added.
        FrameLayout.LayoutParams widthHandleLayoutParams =
                (FrameLayout.LayoutParams) widthResizeHandle.getLayoutParams();
        widthHandleLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        widthHandleLayoutParams.height = widthHandleLayoutParams.width = Layer.handleSize;
        widthHandleLayoutParams.rightMargin =
                StickerUtils.dpToPx(context, 0);
        widthResizeHandle.setLayoutParams(widthHandleLayoutParams);
        widthResizeHandle.setOnTouchListener(new WidthResizeTouchListener());

        heightResizeHandle = (ImageView) editor.activity.getLayoutInflater()
                .inflate(R.layout.jk_partial_layer_inline_resize_height_button, null, false);
        container.addView(heightResizeHandle);

        FrameLayout.LayoutParams heightHandleLayoutParams =
                (FrameLayout.LayoutParams) heightResizeHandle.getLayoutParams();
        heightHandleLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        heightHandleLayoutParams.height = heightHandleLayoutParams.width = Layer.handleSize;
        heightHandleLayoutParams.bottomMargin =
                StickerUtils.dpToPx(context, 0);
        heightResizeHandle.setLayoutParams(heightHandleLayoutParams);
        heightResizeHandle.setOnTouchListener(new HeightResizeTouchListener());
    }

    @Keep    //Override Only
    public void onBlurPopupShown() {
    }

    /**
     * Grows or shrinks both sides by about one percent per call. The change is dropped completely
     * if it would pass the minimum while shrinking or leave the editor while the size is unlocked.
     */
    @Override
    public void scaleByStep(int step) {
        int oldWidth = imageView.getWidth();
        int oldHeight = imageView.getHeight();
        int newWidth = imageView.getWidth();
        int newHeight = imageView.getHeight();

        //One percent of each side; grow the multiplier until a step changes at least one pixel
        float heightStep = newHeight / 100.0F;
        int multiplier;
        // For example, a 60x40 view gives heightStep 0.4, so the loop raises the multiplier to 3
        // (3 × 0.4 = 1.2).
        if (heightStep * 1.0F < 1.0F) {
            for (multiplier = 1; multiplier * heightStep < 1.0F; multiplier++) {
            }
        } else {
            multiplier = 1;
        }
        float widthStep = newWidth / 100.0F;
        // Can only raise the multiplier. With widthStep 0.6, 3 × 0.6 = 1.8 already reaches 1, so
        // both sides share a multiplier of 3.
        if (multiplier * widthStep < 1.0F) {
            for (; multiplier * widthStep < 1.0F; multiplier++) {
            }
        }

        // Growing adds ceil(step × multiplier) to each side: 60x40 becomes 62x42.
        if (step > 1) {
            newHeight = (int) (newHeight + Math.ceil(heightStep * multiplier));
            newWidth = (int) (newWidth + Math.ceil(widthStep * multiplier));
        } else if (step < -1) {
            newHeight = (int) (newHeight - Math.ceil(heightStep * multiplier));
            newWidth = (int) (newWidth - Math.ceil(widthStep * multiplier));
        }

        // Shrinking below the minimum, 26dp converted to pixels, is refused. A view already under
        // the minimum may still grow, because the check applies only when the width decreases.
        if (newWidth < StickerUtils.dpToPx(context, getMinElementSize().getWidth()) && oldWidth > newWidth) {
            return;
        }
        if (newHeight < StickerUtils.dpToPx(context, getMinElementSize().getHeight()) && oldHeight > newHeight) {
            return;
        }

        // A locked size skips the editor-bounds check entirely.
        if (sizeLocked) {
            setSize(new ImageSize(newWidth, newHeight));
            return;
        }

        // Room from the layer's position to the far edge inside the padding. For example, editor
        // width 1000, padding 20 and x 300 give 660.
        ImageSize maxSize = new ImageSize(editor.getEditorSize().getWidth() - (editor.getEditorPadding() * 2)
                - getPosition().x,
                editor.getEditorSize().getHeight() - (editor.getEditorPadding() * 2)
                        - getPosition().y);
        // A step that would exceed either limit is dropped for both sides rather than clamped.
        if (newWidth <= maxSize.getWidth() && newHeight <= maxSize.getHeight()) {
            setSize(new ImageSize(newWidth, newHeight));
        }
    }

    @Keep    //Override Only
    public void onCropPopupShown() {
    }

    @Override
    public void resizeByDelta(int deltaX, int deltaY) {
        // For example, a 200x100 layer dragged 30px right becomes 230x100 before the clamps below.
        int newWidth = getSize().getWidth() + deltaX;
        int newHeight = getSize().getHeight() + deltaY;

        // Each side is raised to the minimum, 26dp in pixels, so a drag can never collapse the
        // layer.
        if (newWidth < StickerUtils.dpToPx(context, getMinElementSize().getWidth())) {
            newWidth = StickerUtils.dpToPx(context, getMinElementSize().getWidth());
        }

        if (newHeight < StickerUtils.dpToPx(context, getMinElementSize().getHeight())) {
            newHeight = StickerUtils.dpToPx(context, getMinElementSize().getHeight());
        }

        ImageSize newLayerSize;

        if (sizeLocked) {
            newLayerSize = new ImageSize(newWidth, newHeight);
        } else {
            // The maximum is applied after the minimum, so when the position leaves less room than
            // the minimum, the maximum wins.
            ImageSize maxSize = new ImageSize(editor.getEditorSize().getWidth() - (editor.getEditorPadding() * 2)
                    - getPosition().x,
                    editor.getEditorSize().getHeight() - (editor.getEditorPadding() * 2)
                            - getPosition().y);

            if (newWidth > maxSize.getWidth()) {
                newWidth = maxSize.getWidth();
            }
            if (newHeight > maxSize.getHeight()) {
                newHeight = maxSize.getHeight();
            }
            newLayerSize = new ImageSize(newWidth, newHeight);
        }
        setSize(newLayerSize);
    }

    /**
     * Moves each slider to its field value plus 50, so brightness -20 puts its bar at 30. These
     * are programmatic changes, so only the labels update and the filter is not reapplied.
     */
    @Keep
    public void syncSliderProgress() {
        //Move the sliders to the current filter values
        brightnessSeekBar.setProgress(brightness + 50);
        contrastSeekBar.setProgress(contrast + 50);
        saturationSeekBar.setProgress(saturation + 50);
        hueSeekBar.setProgress(hue + 50);
    }

    public void removeAddImageIcon() {
        // Safe to call repeatedly; after removal the field is null again, so addImageIconIfEmpty
        // could add a new icon.
        if (addImageIcon != null) {
            container.removeView(addImageIcon);
            addImageIcon = null;
        }
    }

    public void setSizeFromBitmap(final Bitmap bitmap) {
        // Scales the bitmap with FileIconLoader.calculateScaledSize against the maximum element
        // size, which ClipArtLayer converts with ImageSize.toPixels first. Only the layout params
        // change; size is not refreshed here.
        final int oldWidth = imageView.getWidth(), oldHeight = imageView.getHeight();

        final ImageSize newSize = FileIconLoader.calculateScaledSize(bitmap,
                (this instanceof ClipArtLayer ? ImageSize.toPixels(getMaxElementSize()) : getMaxElementSize()));

        int newWidth = newSize.getWidth(), newHeight = newSize.getHeight();

        log("editor size : " + editor.getEditorSize());
        log("getMaxElementViewSizeInDp: " + getMaxElementSize());
        log("setElementViewSizeBasedOnBitmap: " + newWidth + ", " + newHeight);

        // contentParams is the object createContentView installed, so its gravity and margins
        // carry over.
        contentParams.width = newWidth;
        contentParams.height = newHeight;

        imageView.setLayoutParams(contentParams);
    }

    public void setFilePath(String filePath) {
        // Keeps the cached imageFile in step with the new path; assigning filePath directly would
        // not.
        this.filePath = filePath;
        imageFile = new File(filePath);
    }

    public void setOriginalSize(ImageSize originalSize) {
        this.originalSize = originalSize;
    }

    @Override
    public void initLayer() {
        // Base setup first, then the content view, because both restore methods apply the color
        // filter to the image view.
        super.initLayer();
        createContentView();
        try {
            if (savedState != null) {
                // A draft state takes precedence over plain JSON. JSONExceptions are swallowed, so
                // the layer keeps whatever was restored before the failing key.
                restoreFromDraftJson();
            } else {
                restoreFromJsonObject();
            }
        } catch (JSONException e) {
        }

        // Only a layer without a bitmap loads from file; a layer given a bitmap already shows it
        // through createContentView.
        if (bitmap == null) {
            onInitialized();
        }
    }

    @Override
    @Keep
    public void showHandles() {
        super.showHandles();

        // Shows the two resize handles that hideHandles hides.
        heightResizeHandle.setVisibility(View.VISIBLE);
        widthResizeHandle.setVisibility(View.VISIBLE);
    }

    public void setColorFilter2(int brightness, int contrast, int saturation, int hue) {
        // All four values are stored before the filter is built, so toJsonObject and
        // syncSliderProgress see exactly what is on screen.
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.hue = hue;
        getContentView().setColorFilter(ColorFilterUtils.createColorFilter(brightness, contrast, saturation, hue));
    }

    @Override
    public void createLayoutViews() {
        // Builds the popup contents once; each popup attaches these same layouts when it opens.
        super.createLayoutViews();
        createColorFilterLayout();
        createCropOptionsLayout();
        createImageOptionsLayout();
        addChangeImageButton();
    }

    public void showAdvancedBlurDialog() {
        // Without a bitmap the tap does nothing.
        if (bitmap != null) {
            final DialogFragment dialog = BlurDialogFragment.newInstance(bitmap,
                    new BlurDialogFragment.BlurResultListener() {
                        @Override
                        public void onBlurred(Bitmap blurred) {
                            StickerUtils.logDebug("onImageBlurred : " + blurred);
                            // The blurred result replaces the bitmap, but the view keeps its size.
                            bitmap = blurred;

                            imageView.setImageBitmap(blurred);
                        }

                        @Override
                        public void onBlurCancelled() {
                            StickerUtils.logDebug("onBackgroundBlurrFragmentCancelled");
                        }
                    });

            // The dialog uses a full style and is shown through the activity's fragment manager.
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_FbbApp);
            dialog.show(editor.activity.getSupportFragmentManager(), "fragment_blur_image");
        }
    }

    public void showBlurOptionsPopup() {
        // Anchored below the blur toolbar button, which is looked up in editor.rootContainer.
        if (blurPopup == null) {
            blurPopup = new EasyDialog(editor.activity)
                    .setLayout(blurOptionsLayout)
                    .setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest))
                    .setLocationByAttachedView(editor.rootContainer.findViewById(R.id.llLayerInlineCenteredButton_blurImage))
                    .setGravity(EasyDialog.GRAVITY_BOTTOM)
                    .setAnimationAlphaShow(200, 0.3f, 1.0f)
                    .setAnimationAlphaDismiss(200, 1.0f, 0.0f)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogShow(new EasyDialog.OnEasyDialogShow() {
                        @Override
                        public void onShow() {
                            onBlurPopupShown();
                        }
                    })
                    .setOnEasyDialogDismissed(new EasyDialog.OnEasyDialogDismissed() {
                        @Override
                        public void onDismissed() {
                            // The layout is detached so the next popup can attach the same view,
                            // since a view can have only one parent. Clearing blurPopup allows the
                            // popup to open again.
                            log("showChangeBlurOptionsPopup : onDismissed");
                            ((ViewGroup) blurOptionsLayout.getParent())
                                    .removeView(blurOptionsLayout);
                            blurPopup = null;
                        }
                    })
                    .setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent))
                    .show();
        } else {
            // A second tap while the popup is open is ignored.
            log("Ignoring double click on show blurOptionsPopup popup ");
        }
    }

    public void showCropOptionsPopup() {
        if (cropPopup == null) {
            // Chooses where the popup goes. For example, with 150dp at 450px, 500px of screen
            // below the layer puts the popup under the content with gravity 1. Failing that, more
            // than 450px above uses gravity 0. Otherwise the popup is anchored to the crop button.
            Rect screenRect = getVisibleRect();
            View relativeView;
            int verticalPost;

            if (MyKeyboardApplication.getDeviceScreenInfo().heightPixels
                    - screenRect.bottom > StickerUtils.dpToPx(getContext(), 150)) {
                relativeView = getContentView();
                verticalPost = 1;
            } else if (screenRect.top > StickerUtils.dpToPx(getContext(), 150)) {
                relativeView = getContentView();
                verticalPost = 0;
            } else {
                //bottom/top has not enough space to display popup, use button instead.
                relativeView = editor.rootContainer.findViewById(R.id.llLayerInlineCenteredButton_cropImage);
                verticalPost = 1;
            }

            cropPopup = new EasyDialog(editor.activity)
                    .setLayout(cropOptionsLayout)
                    .setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest))
                    .setLocationByAttachedView(relativeView)
                    .setGravity(verticalPost)
                    .setAnimationAlphaShow(200, 0.3f, 1.0f)
                    .setAnimationAlphaDismiss(200, 1.0f, 0.0f)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogDismissed(new EasyDialog.OnEasyDialogDismissed() {
                        @Override
                        public void onDismissed() {
                            log("showChangeOpacityPopup : onDismissed");
                            ((ViewGroup) cropOptionsLayout.getParent())
                                    .removeView(cropOptionsLayout);

                            // Detaching cropOptionsLayout lets the next popup reuse it; clearing
                            // cropPopup allows the popup to open again.
                            cropPopup = null;
                        }
                    })
                    .setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent));
            // The show listener is set on the built dialog before show(), so onCropPopupShown
            // still fires.
            cropPopup.setOnEasyDialogShow(new EasyDialog.OnEasyDialogShow() {
                @Override
                public void onShow() {
                    onCropPopupShown();
                }
            });

            // Adds a 140dp margin before the dialog is shown.
            setPopupMargin(cropPopup, StickerUtils.dpToPx(context, 140));

            cropPopup.show();
        } else {
            log("Ignoring double click on show common options popup ");
        }
    }

    @Override
    public void showControls() {
        // After the base controls, both side controls are made visible.
        super.showControls();

        controlLeft.setVisibility(View.VISIBLE);
        controlRight.setVisibility(View.VISIBLE);
    }

    public void showImageOptionsPopup() {
        // Same placement rules as the crop popup but with a 180dp threshold. The show listener
        // syncs the sliders and the dismiss listener detaches the layout.
        if (imageOptionsPopup == null) {
            Rect screenRect = getVisibleRect();
            View relativeView;
            int verticalPost;

            if (MyKeyboardApplication.getDeviceScreenInfo().heightPixels
                    - screenRect.bottom > StickerUtils.dpToPx(getContext(), 180)) {
                relativeView = getContentView();
                verticalPost = 1;
            } else if (screenRect.top > StickerUtils.dpToPx(getContext(), 180)) {
                relativeView = getContentView();
                verticalPost = 0;
            } else {
                //bottom/top has not enough space to display popup, use button instead.
                relativeView = editor.rootContainer.findViewById(R.id.llLayerInlineCenteredButton_showImageManualOptions);
                verticalPost = 1;
            }

            imageOptionsPopup = new EasyDialog(editor.activity)
                    .setLayout(imageOptionsLayout)
                    .setBackgroundColor(context.getResources().getColor(R.color.blackWithOpacityDarkest))
                    .setLocationByAttachedView(relativeView)
                    .setGravity(verticalPost)
                    .setAnimationAlphaShow(200, 0.3f, 1.0f)
                    .setAnimationAlphaDismiss(200, 1.0f, 0.0f)
                    .setTouchOutsideDismiss(true)
                    .setMatchParent(false)
                    .setOnEasyDialogShow(new ImageOptionsShowListener())
                    .setOnEasyDialogDismissed(new ImageOptionsDismissListener())
                    .setMarginLeftAndRight(24, 24)
                    .setOutsideColor(context.getResources().getColor(R.color.transparent))
                    .show();
        } else {
            log("Ignoring double click on show imageOptionsPopup popup ");
        }
    }

    @Override
    public void createContentView() {
        // FIT_XY stretches the picture to the layout params, so the layer size, not the bitmap's
        // ratio, decides how it looks.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(false);

        // The placeholder is added before the image view, so the image view is drawn above it.
        addImageIconIfEmpty();

        // Starts at the default 150dp square, with the layer padding as margin on every side.
        contentParams = new FrameLayout.LayoutParams(defaultSize.width, defaultSize.height);
        contentParams.gravity = Gravity.TOP | Gravity.LEFT;

        contentParams.leftMargin = getPadding();
        contentParams.topMargin = getPadding();
        contentParams.rightMargin = getPadding();
        contentParams.bottomMargin = getPadding();

        imageView.setLayoutParams(contentParams);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        container.addView(imageView);
    }

    public void openUCropEditor() {
        // Needs both a bitmap and a path; otherwise the tap does nothing.
        if (bitmap == null || TextUtils.isEmpty(filePath)) {
            return;
        }

        File croppedFileUri = getCroppedFile(getContext());
        // The crop source is the file at filePath, not the in-memory bitmap, and the result goes
        // to the shared cropped file.
        Uri sourceUri = Uri.fromFile(getImageFile());
        Uri destinationUri = Uri.fromFile(croppedFileUri);
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setAllowedGestures(1, 0, 1);

        // Preselects the listed ratio closest to the layer's shape. For example, 300x200 gives 1.5
        // and index 3 (4:3), 400x200 gives 2.0 and index 4 (16:9), 200x400 gives 0.5 and index 1
        // (2:3), and 200x250 gives 0.8 and index 2 (3:4).
        ImageSize layerSize = getSize();
        int width = layerSize.width;
        int height = layerSize.height;
        float aspectRatio = (float) width / (float) height;

        //Index into the aspect ratio list below
        int defaultAspectRatioIndex;
        // Ratios from 0.85 to 1.15 count as square. A height of 0 yields an infinite float, which
        // falls to index 4.
        if (aspectRatio >= 0.85 && aspectRatio <= 1.15) {
            //Aspect ratio :  1:1 (Square)
            defaultAspectRatioIndex = 0;
        } else if (width > height) {

            if (aspectRatio <= 1.50) {
                //Aspect Ratio: 4:3 (Landscape)
                defaultAspectRatioIndex = 3;
            } else {
                //Aspect Ratio: 16:9 (Landscape)
                defaultAspectRatioIndex = 4;
            }
        } else {
            if (aspectRatio <= 0.66) {
                //Aspect Ratio: 2:3 (Portrait)
                defaultAspectRatioIndex = 1;
            } else {
                //Aspect Ratio: 3:4 (Portrait)
                defaultAspectRatioIndex = 2;
            }
        }

        log("defaultAspectRatioIndex : "
                + defaultAspectRatioIndex
                + " || for : "
                + aspectRatio);

        // The order of these five entries must match the indices chosen above.
        options.setAspectRatioOptions(defaultAspectRatioIndex,
                new AspectRatio("1:1", 1, 1),
                new AspectRatio("2:3", 2, 3),
                new AspectRatio("3:4", 3, 4),
                new AspectRatio("4:3", 4, 3),
                new AspectRatio("16:9", 16, 9));

        UCrop uCrop = UCrop.of(sourceUri, destinationUri)
                .withOptions(options);

        // Built from the arguments UCrop prepared and shown as a dialog. Every outcome dismisses
        // it through cropDialog.
        cropDialog = UCropFragment.newInstance(uCrop.getFragment().getArguments(),
                null,
                new UCropFragmentCallback() {
                    @Override
                    public void loadingProgress(boolean loadingProgress) {
                        log("onCropFinish loadingProgress : " + loadingProgress);
                    }

                    @Override
                    public void onCroppingCancelled() {
                        log("onCroppingCancelled : ");
                        cropDialog.dismiss();
                    }

                    @Override
                    public void onCropFinish(UCropFragment.UCropResult result) {
                        if (result.mResultCode == UCrop.RESULT_ERROR) {
                            log("onCropFinish Error : " + result);
                            cropDialog.dismiss();
                        } else {
                            log("onCropFinish Success : " + result);
                            cropDialog.dismiss();
                            // Success reloads the cropped file and reapplies any chosen effect.
                            updateThumbnailFromCroppedFile(true);
                        }
                    }
                });
        cropDialog.show(getContext().getSupportFragmentManager(), "fragment_u_crop");
    }

    @Override
    @Keep
    public void createInlineButtons() {
        // Adds the resize handles and the hidden choose-image button after the base inline
        // buttons.
        super.createInlineButtons();

        addResizeHandles();
        addChooseImageButton();
    }

    public void openCropImageDialog() {

        if (bitmap != null) {
            // The cropped result replaces the bitmap and refits the view when autoResizeOnChange
            // is set.
            final DialogFragment dialog = CropFragment.newInstance(bitmap,
                    new CropFragment.CropFragmentListener() {
                        @Override
                        public void onCropped(Bitmap croppedBitmap) {
                            bitmap = croppedBitmap;
                            imageView.setImageBitmap(croppedBitmap);

                            if (autoResizeOnChange) {
                                resizeViewToBitmap();
                            }
                        }

                        @Override
                        public void onCancelled() {
                            log("onImageCroppingCancelled");
                        }
                    });
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_FbbApp);
            dialog.show(editor.activity.getSupportFragmentManager(), "fragment_crop_image");
        }
    }

    public void openEffectOfImageDialog() {
        // Shows a toast and stops when the native filter library cannot load.
        if (!EffectOfImageDialogFragment.loadNativeLibrary()) {
            StickerUtils.showToast(getContext(), "Failed to load Image Filters");
            return;
        }

        // The effect is applied to the current bitmap, which applyEffectFilter then recycles.
        final DialogFragment dialog = EffectOfImageDialogFragment.newInstance(bitmap,
                new EffectOfImageDialogFragment.EffectSelectionCallback() {
                    @Override
                    public void onCancel() {
                        StickerUtils.logDebug("onEffectOfImageCancelled : ");
                    }

                    @Override
                    public void onApply(JKEffectOfImageType applyTheImageEffect) {
                        StickerUtils.logDebug("onEffectOfImageSelected : " + applyTheImageEffect);
                        effectOfImageType = applyTheImageEffect;
                        applyEffectFilter(bitmap);
                    }
                });
        dialog.show(getContext().getSupportFragmentManager(), "fragment_choose_effect_of_image");
    }

    @Override
    public ImageSize getMaxElementSize() {
        // Recomputed on every call, so a change in editor size or padding takes effect at once.
        maxElementSize = new ImageSize(editor.getEditorSize().getWidth() - (editor.getEditorPadding() * 2),
                editor.getEditorSize().getHeight() - (editor.getEditorPadding() * 2));
        return maxElementSize;
    }

    public void openBackgroundEraserDialog() {

        if (bitmap != null) {
            // The erased result replaces the bitmap; the view size is unchanged.
            final DialogFragment dialog = BackgroundEraserFragment
                    .newInstance(bitmap, new BackgroundEraserFragment.BackgroundEraserListener() {
                        @Override
                        public void onErased(Bitmap erasedBitmap) {
                            StickerUtils.logDebug("onImageErased : " + erasedBitmap);
                            bitmap = erasedBitmap;

                            imageView.setImageBitmap(erasedBitmap);
                        }

                        @Override
                        public void onCancelled() {
                            StickerUtils.logDebug("onBackgroundEraserFragmentCancelled");
                        }
                    });

            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_FbbApp);
            dialog.show(editor.activity.getSupportFragmentManager(), "fragment_erase_image");
        }
    }

    @Override
    public ImageSize getMinElementSize() {
        // Created once, as 26x26 in dp; callers convert it with dpToPx.
        if (minElementSize == null) {
            minElementSize = new ImageSize(26, 26);
        }
        return minElementSize;
    }

    public void openSimpleBlurDialog() {
        // Passes the current bitmap without a null check; the blurred result replaces it.
        final DialogFragment dialog = BlurDialogFragment.newInstance(bitmap, new BlurDialogFragment.BlurResultListener() {
            @Override
            public void onBlurred(Bitmap blurred) {
                StickerUtils.logDebug("onImageBlurred Simple : " + blurred);
                bitmap = blurred;

                imageView.setImageBitmap(blurred);
            }

            @Override
            public void onBlurCancelled() {
                log("onImageBlurringCancelled Simple");
            }
        });
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_FbbApp);
        dialog.show(editor.activity.getSupportFragmentManager(), "fragment_simple_image_blur");
    }

    public void resizeViewToBitmap() {
        // Scales the bitmap with FileIconLoader.calculateScaledSize against the current layer
        // size, applies that to the layout params and then re-reads size from the view.
        ImageSize oldLayerSize = getSize();

        ImageSize newBitmapSize = ImageSize.fromBitmap(bitmap);
        int newBitmapW = newBitmapSize.getWidth();
        int newBitmapH = newBitmapSize.getHeight();

        log("oldLayerSize : " + oldLayerSize);
        log("New : " + newBitmapW + ", " + newBitmapH);

        final ImageSize originalSize = FileIconLoader.calculateScaledSize(bitmap, oldLayerSize);

        int w = originalSize.getWidth(), h = originalSize.getHeight();

        log("Bigger than current view : " + w + ", " + h);

        log("scaledSize (" + originalSize + ")"
                + " oldLayerSize : " + oldLayerSize
                + ", newBitmapSize : " + newBitmapSize);

        contentParams.width = w;
        contentParams.height = h;

        imageView.setLayoutParams(contentParams);

        refreshSize();
    }

    public void updateThumbnail() {
        // A layer without a path has nothing to load.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        log("updateThumbnail in ImageLayer : " + filePath);

        // Loads a thumbnail of the image file off the main thread with the thumbnail size mode.
        FileIconLoader fileIconLoader = new FileIconLoader(context, getImageFile(), new FileIconLoader.ThumbnailLoadListener() {
            @Override
            public boolean isThumbnailCurrent() {
                // The thumbnail counts as current only while the view still has exactly the
                // default size.
                return imageView.getHeight() == defaultSize.height &&
                        defaultSize.getWidth() == imageView.getWidth();
            }

            @Override
            public void onFileIconLoadingComplete(Bitmap thumbnailImage) {
                // Only a view still at its initial default size is sized from the thumbnail; a
                // view that was resized keeps its size.
                if (imageView.getHeight() == defaultSize.height &&
                        defaultSize.getWidth() == imageView.getWidth()) {
                    setSizeFromBitmap(thumbnailImage);
                }
                bitmap = thumbnailImage;
                removeAddImageIcon();

                imageView.setImageBitmap(thumbnailImage);
            }

            @Override
            public void onFileIconLoadingError() {
                // A failed load clears the picture but leaves bitmap and the placeholder as they
                // were.
                imageView.setImageBitmap(null);
                log("onFileIconLoadingError in ImageLayer : " + filePath);
            }
        }, true, getThumbnailSize());

        // Starts the asynchronous load with no extra arguments.
        fileIconLoader.executeOnPreferredExecutor(new String[0]);
    }

    @Override
    public void onReleased() {
    }

    /**
     * Reloads the shared cropped file as the new bitmap. When runFilter is true and an effect is
     * set, the effect is applied through applyEffectFilter, which also shows the result.
     */
    public void updateThumbnailFromCroppedFile(boolean runFilter) {
        FileIconLoader fileIconLoader = new FileIconLoader(context,
                getCroppedFile(getContext()),
                new FileIconLoader.FileIconListener() {
                    @Override
                    public void onFileIconLoadingComplete(Bitmap thumbnailImage) {
                        log("updateThumbnailBasedOnCroppedImageFile : new bitmap : "
                                + ImageSize.fromBitmap(thumbnailImage));
                        bitmap = thumbnailImage;

                        if (effectOfImageType != null && runFilter) {
                            applyEffectFilter(thumbnailImage);
                        } else {
                            imageView.setImageBitmap(thumbnailImage);
                        }

                        // Refits the view to the new bitmap unless the layer is an instant
                        // template.
                        if (autoResizeOnChange) {
                            resizeViewToBitmap();
                        }
                    }

                    @Override
                    public void onFileIconLoadingError() {
                        log("onFileIconLoadingError in updateThumbnailBasedOnCroppedImageFile : " + filePath);
                    }
                }, true, getThumbnailSize());
        fileIconLoader.executeOnPreferredExecutor(new String[0]);
    }

    /**
     * Routes the choose-image button to the config's change-image callback.
     */
    public class ChangeImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ((LayerListener) config).onChangeImage(ImageLayer.this);
        }
    }

    /**
     * Resizes the width from horizontal drags. Raw screen coordinates keep the delta steady while
     * the handle itself moves with the growing layer.
     */
    public class WidthResizeTouchListener implements View.OnTouchListener {
        private float lastX;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on down keeps the rest of the gesture coming to this
                    // listener.
                    lastX = event.getRawX();
                    return true;
                case MotionEvent.ACTION_UP:
                    editor.onLayerReleased();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The delta is measured from the previous event, so each move adds only its
                    // own step.
                    int deltaX = (int) (event.getRawX() - lastX);

                    resizeByDelta(deltaX, 0);

                    lastX = event.getRawX();
                    return true;
            }

            // Other actions, such as cancel, are not consumed.
            return false;
        }
    }

    /**
     * Same scheme as the width listener, vertically.
     */
    public class HeightResizeTouchListener implements View.OnTouchListener {
        private float lastY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                    editor.onLayerReleased();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Each move resizes by the vertical distance since the last event, then stores
                    // the new position.
                    resizeByDelta(0, (int) (event.getRawY() - lastY));
                    lastY = event.getRawY();
                    return true;
            }
            return false;
        }
    }

    /**
     * Moves the sliders to the current values each time the popup opens.
     */
    public class ImageOptionsShowListener implements EasyDialog.OnEasyDialogShow {
        @Override
        public void onShow() {
            syncSliderProgress();
        }
    }

    public class ImageOptionsDismissListener implements EasyDialog.OnEasyDialogDismissed {

        /**
         * Detaches the shared layout and clears the field so the next tap can open the popup
         * again.
         */
        @Override
        public void onDismissed() {
            log("showChangeImageOptionsPopup : onDismissed");
            ((ViewGroup) imageOptionsLayout.getParent())
                    .removeView(imageOptionsLayout);

            imageOptionsPopup = null;
        }
    }

    public class BrightnessIncreaseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Steps up unless the bar is at max; the filter is applied here because setProgress is
            // not a user change.
            int nextProgress = brightnessSeekBar.getProgress();

            if (nextProgress != brightnessSeekBar.getMax()) {
                int computedProgress = nextProgress + brightnessSeekBar.getKeyProgressIncrement();
                brightnessSeekBar.setProgress(computedProgress);
                setColorFilter2(computedProgress - 50, contrast, saturation, hue);
            }
        }
    }

    public class BrightnessDecreaseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Steps down unless the bar is already at 0.
            int nextProgress = brightnessSeekBar.getProgress();

            if (nextProgress != 0) {
                int computedProgress = nextProgress - brightnessSeekBar.getKeyProgressIncrement();
                brightnessSeekBar.setProgress(computedProgress);
                setColorFilter2(computedProgress - 50, contrast, saturation, hue);
            }
        }
    }

    public class BrightnessResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Filter first, then the bar to 50, which only refreshes the label.
            setColorFilter2(0, contrast, saturation, hue);
            brightnessSeekBar.setProgress(50);
        }
    }

    /**
     * The largest size with the bitmap's aspect ratio that fits in the given size; the given
     * size itself while there is no bitmap.
     */
    public ImageSize fitToSize(ImageSize bounds) {
        // Without a bitmap, or with a zero-sized one, the bounds are returned unchanged, which
        // also avoids dividing by zero.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return bounds;
        }
        // The smaller factor keeps both sides inside the bounds. For example, a 400x200 bitmap in
        // 100x100 bounds gives min(0.25, 0.5) = 0.25 and a 100x50 result.
        float scale = Math.min(bounds.getWidth() / (float) bitmap.getWidth(), bounds.getHeight() / (float) bitmap.getHeight());
        return new ImageSize(Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }
}
