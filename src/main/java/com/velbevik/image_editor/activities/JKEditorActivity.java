/*
 * Hosts the layer editor and the hand-off of its result into a sticker pack. onCreate sets up
 * preferences, ads and views, and may load an editor configuration from a draft template, an
 * exported-image template or saved state. initEditor waits for the zoom layout's first layout pass
 * and then builds the Editor at the measured size. The Editor reports add and export actions
 * through ExportCallbackImpl, and layer taps, deletes and duplicates through the
 * Layer.LayerListener methods. An export is converted to WebP, and AddImageToContentsTask then
 * writes it into contents.json and finishes the activity with RESULT_OK.
 */
package com.velbevik.image_editor.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.crowdfire.cfalertdialog.CFAlertDialog.CFAlertActionAlignment;
import com.crowdfire.cfalertdialog.CFAlertDialog.CFAlertActionStyle;
import com.crowdfire.cfalertdialog.CFAlertDialog.CFAlertStyle;
import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.AppStorage;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.boilerplate.widgets.zoomablelayout.JKZoomLayout;
import com.velbevik.image_editor.controllers.ClipArtManager;
import com.velbevik.image_editor.controllers.ExportedImageManager;
import com.velbevik.image_editor.controllers.TemplateManager;
import com.velbevik.image_editor.editor.BackgroundFrameLayer;
import com.velbevik.image_editor.editor.CharacterLayer;
import com.velbevik.image_editor.editor.ClipArtLayer;
import com.velbevik.image_editor.editor.Editor;
import com.velbevik.image_editor.editor.Editor.EditorLayoutType;
import com.velbevik.image_editor.editor.Editor.EditorSizeType;
import com.velbevik.image_editor.editor.EditorLayoutPreset;
import com.velbevik.image_editor.editor.ImageLayer;
import com.velbevik.image_editor.editor.Layer;
import com.velbevik.image_editor.editor.TaggedImageLayer;
import com.velbevik.image_editor.editor.TextLayer;
import com.velbevik.image_editor.fragments.CharacterSelectFragment;
import com.velbevik.image_editor.fragments.ClipArtSelectFragment;
import com.velbevik.image_editor.fragments.JKAddOrEditTextFragment;
import com.velbevik.image_editor.receivers.ErpUpdateReceiver;
import com.velbevik.image_editor.utils.ConfigCodec;
import com.velbevik.image_editor.utils.CustomFontsManager;
import com.velbevik.image_editor.utils.FontFamily;
import com.velbevik.image_editor.utils.JKCustomFontLanguage;
import com.velbevik.image_editor.utils.TransliterationManager;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.model.AspectRatio;

import androidx.annotation.Nullable;

import ui.EditorActivity;

import callbacks.WebPConversionCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.stickermodel.JKClipArt;
import krk.joker.jokerkeyboard.stickermodel.JKClipArtCategory;
import krk.joker.jokerkeyboard.stickermodel.JKExportedEditorImage;
import krk.joker.jokerkeyboard.stickermodel.JKTemplate;
import krk.joker.jokerkeyboard.whatsstk.Sticker;
import krk.joker.jokerkeyboard.whatsstk.StickerPack;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONException;
import org.json.JSONObject;

import stickerpack.StickerPackUtils;

public class JKEditorActivity
        extends EditorActivity
        implements
        Layer.LayerListener
{
    public FrameLayout editorWrapper;
    /**
     * Runnables queued here are handed to runOnUiThread once, in list order, right after the
     * Editor is constructed, and not at all if the activity is already finishing. The list is
     * created in setupEditorWrapper and is not cleared afterwards.
     */
    public ArrayList<Runnable> pendingUiRunnables;
    public JKZoomLayout zoomLayout;
    /**
     * Stays null until the zoom layout's first global layout. onSaveInstanceState and
     * onBackPressed check for null, but the click handlers, delete and add paths use it directly.
     */
    public Editor editor;

    public FrameLayout editorButtonPanel;
    public FrameLayout layerOverlayButtonPanel;

    public FrameLayout textFragmentContainer;
    public JKAddOrEditTextFragment textFragment;
    public JKAddOrEditTextFragment.TextEditCallback textFragmentListener;

    /**
     * Set by pickImageForLayer before the picker opens. When the picker result comes back, null
     * means a new image layer is added; otherwise the picked image is cropped into this layer.
     */
    public ImageLayer pendingImageLayer;
    /**
     * The crop dialog currently shown, assigned before show so that CropFinishListener can dismiss
     * it through this field.
     */
    public UCropFragment cropFragment;
    /**
     * Intent extra carrying a long id that names a subdirectory of AppStorage's draft templates
     * directory. The config.dat file inside it becomes editorConfiguration.
     */
    public static final String EXTRA_DRAFT_TEMPLATE_ID = "DRAFT_TEMPLATE_ID_TO_USE";
    /**
     * Intent extra carrying a long id for a directory under the exported image templates
     * directory. The same id is also stored as stickerItemId in the loaded configuration.
     */
    public static final String EXTRA_EXPORTED_IMAGE_TEMPLATE_ID = "EXPORTED_EDITOR_IMAGE_TEMPLATE_ID_TO_USE";
    /**
     * Intent extra with text to prefill in the text fragment once the Editor exists.
     */
    public static final String EXTRA_TEXT_CONTENT_FROM_PROCESS_TEXT = "TEXT_CONTENT_TO_FILL_FROM_PROCESS_TEXT";
    /**
     * Boolean intent extra. When true, the prefilled text keeps its spacing plus one trailing
     * space, and transliteration is requested after 500 ms.
     */
    public static final String EXTRA_TEXT_TRANSLITERATE_FROM_PROCESS_TEXT = "TEXT_CONTENT_TO_FILL_FROM_PROCESS_TEXT_SHALL_TRANSLITERATE";
    /**
     * Preference key set just before the developer-options warning is shown, so the warning
     * appears at most once.
     */
    public String developerOptionsDialogShownKey = "IS_TURN_OFF_DEVELOPER_OPTIONS_DIALOG_SHOWN_ALREADY_3";


    /**
     * Preference key set when the add-layer tutorial finishes hiding; while it is false the
     * tutorial is offered again on each fresh launch.
     */
    public String addLayerTutorialShownKey = "IS_USE_ADD_LAYER_BUTTON_TUTORIAL_SHOWN_ALREADY";
    /**
     * JSON handed to the Editor constructor. When it is null and no template extras are present,
     * the editor size, layout and preset come from intent extras instead.
     */
    public JSONObject editorConfiguration = null;
    /**
     * Each showcase field is non-null only while its tutorial is displayed; the null checks stop a
     * second copy from being built on top.
     */
    private ShowcaseView editorButtonsTutorial;
    private ShowcaseView addLayerTutorial;

    /**
     * Default shared preferences. The ad methods read "CreateStickerFull" and
     * "CreateStickerBanner" from them, and prefsEditor toggles the alternation flags.
     */
    public SharedPreferences pre;

    public SharedPreferences.Editor prefsEditor;

    public AdManager adManager;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try
        {
            // Any exception from forcing portrait is ignored, so the editor still opens in
            // whatever orientation the system keeps.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception ignore){}

        // AppStorage is initialised before the draft and exported template directories are looked
        // up below.
        AppStorage.init(this);
        this.setContentView(R.layout.jk_activity_editor);

        pre = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        prefsEditor = pre.edit();

        adManager = new AdManager(getApplicationContext());

        backButton = findViewById(R.id.ivback);

        backButton.setOnClickListener(view -> {
            onBackPressed();
        });

        // setupViews only registers the layout listener that builds the Editor. The listener fires
        // after a layout pass, which comes after onCreate returns, so the Editor sees the
        // editorConfiguration loaded below.
        this.setupViews();

        {
            // Runs only on a fresh launch. The id, which defaults to 0, picks a folder. Its
            // config.dat is read as text, decoded by ConfigCodec and parsed. If parsing throws,
            // editorConfiguration keeps its previous value.
            if (savedInstanceState == null && getIntent() != null && getIntent().hasExtra(EXTRA_DRAFT_TEMPLATE_ID))
            {

                String configFileText = StickerUtils.readTextFile(new File(new File(AppStorage.getDraftTemplatesDir(), "" + getIntent().getLongExtra(EXTRA_DRAFT_TEMPLATE_ID, 0)), "config.dat"));

                try
                {
                    log("DRAFT_TEMPLATE_ID_TO_USE : " + getIntent().getLongExtra(EXTRA_DRAFT_TEMPLATE_ID, 0));
                    this.editorConfiguration = new JSONObject(ConfigCodec.decode(configFileText));
                    this.editorConfiguration.put("isFromDraftTemplate", true);
                }
                catch (JSONException ignore)
                {

                }
            }

            // Checked after the draft branch, so when both extras are present this configuration
            // replaces the draft one.
            if (savedInstanceState == null && getIntent() != null && getIntent().hasExtra(EXTRA_EXPORTED_IMAGE_TEMPLATE_ID))
            {
                String configFileText = StickerUtils.readTextFile(new File(new File(AppStorage.getExportedImageTemplatesDir(), "" + getIntent().getLongExtra(EXTRA_EXPORTED_IMAGE_TEMPLATE_ID, 0)), "config.dat"));

                try
                {
                    log("EXPORTED_EDITOR_IMAGE_TEMPLATE_ID_TO_USE : " + getIntent().getLongExtra(EXTRA_EXPORTED_IMAGE_TEMPLATE_ID, 0));
                    this.editorConfiguration = new JSONObject(ConfigCodec.decode(configFileText));
                    this.editorConfiguration.put("isFromExportedEditorImageTemplate", true);
                    this.editorConfiguration.put("stickerItemId", getIntent().getLongExtra(EXTRA_EXPORTED_IMAGE_TEMPLATE_ID, 0));
                }
                catch (JSONException ignore)
                {

                }
            }

            // On recreation the configuration comes from the bundle string instead. The two
            // template branches above are skipped because savedInstanceState is non-null.
            if (savedInstanceState != null && savedInstanceState.containsKey("editorConfiguration"))
            {
                try
                {
                    this.editorConfiguration = new JSONObject(savedInstanceState.getString("editorConfiguration"));
                }
                catch (JSONException e)
                {
                    log("Error in get json object of editorSavedInstance ");
                }
            }

            if (savedInstanceState == null)
            {
                if (StickerUtils.getBooleanPreference(this, addLayerTutorialShownKey, false) && getIntent() != null && getIntent().hasExtra(EXTRA_TEXT_CONTENT_FROM_PROCESS_TEXT))
                {

                }

                // The add-layer tutorial is scheduled 700 ms after a fresh launch, and the
                // runnable skips it if the activity is finishing by then. It is not scheduled on
                // recreation.
                new Handler()
                        .postDelayed(
                                new ShowAddLayerTutorialRunnable(),
                                700
                        );
            }

            this.showDontKeepActivitiesWarning();

            RelativeLayout layout = (RelativeLayout) findViewById(R.id.ad_container);
            // The ad container is filled or hidden according to the "CreateStickerBanner"
            // preference.
            showBannerAd(layout);

            // This only preloads the full-screen ad; updateFullScreenAds shows it on exit or
            // export.
            showFullScreenAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The editor is null if the activity is saved before its first layout pass, so nothing is
        // written then.
        if (this.editor != null) {
            this.editor.saveState(outState);
        }
    }

    public void showDontKeepActivitiesWarning() {
        // The shown flag is stored before the dialog is built, so the warning is not repeated even
        // if the user leaves without pressing either button.
        if (StickerUtils.isDontKeepActivitiesEnabled(this)) {

            if(!StickerUtils.getBooleanPreference(this, developerOptionsDialogShownKey,false) ){

                StickerUtils.putBooleanPreference(getApplicationContext(), developerOptionsDialogShownKey, true);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Turn Off Don't Keep Activities ...");
                builder.setMessage("It is recommended to turn off Don't keep activities checkbox in developer options for the smooth functioning of this app.Would you like to turn off this setting? \n\n ps :- You may need to scroll down to the bottom to see the checkbox.");
                builder.setPositiveButton("Go To Settings", new GoToDeveloperSettingsListener());
                builder.setNegativeButton("Ignore", new IgnoreClickListener());

                builder.show();

            }

        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the text fragment in INSERT mode with no layer and raises the keyboard. Null or empty
     * text leaves the field empty; otherwise the text is placed in the field with the cursor at
     * its end.
     */
    private void showTextFragmentWithText(String textContentFromProcessText, boolean shouldTransliterate) {
        textFragmentContainer.setVisibility(View.VISIBLE);
        textFragment.start(JKAddOrEditTextFragment.Mode.INSERT, null, textFragmentListener);
        textFragment.showKeyboard();

        if (!TextUtils.isEmpty(textContentFromProcessText)) {
            // Worked values: " hi " becomes " hi  " when transliterating and "hi" otherwise, so
            // the selection index below is 5 or 2.
            String editTextSetText = shouldTransliterate ? textContentFromProcessText + " " : textContentFromProcessText.trim();
            log("shallTransliterate : " + shouldTransliterate);
            log("textContentFromProcessText : " + editTextSetText);

            textFragment.textContent.setText(editTextSetText);
            try {
                // Exceptions from placing the cursor are ignored so that the text stays set even
                // if the selection fails.
                textFragment.textContent.setSelection(editTextSetText.length());
            } catch (Exception ignore) {
            }

            if (shouldTransliterate) {
                final String text = editTextSetText;
                // After 500 ms the cursor is moved to the end again and transliteration is
                // requested for the locale language from JKCustomFontLanguage.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    textFragment.textContent.setSelection(text.length());
                                } catch (Exception ignore) {
                                }

                                TransliterationManager
                                        .getInstance(JKEditorActivity.this)
                                        .requestTransliterationIfNeeded
                                                (
                                                        JKCustomFontLanguage.getLocaleLanguage()
                                                );
                            }
                        },
                        500
                );
            }
        }
    }

    /**
     * Puts a new text fragment into its container and keeps the reference at once, although the
     * transaction is committed asynchronously. The callback object built here is reused for both
     * insert and edit sessions.
     */
    private void initTextFragment() {
        textFragmentContainer = (FrameLayout) findViewById(R.id.flAddOrEditTextFragmentContainer);

        JKAddOrEditTextFragment fragmentObject = JKAddOrEditTextFragment.newInstance();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.flAddOrEditTextFragmentContainer, fragmentObject);
        fragmentTransaction.commit();

        textFragment = fragmentObject;

        textFragmentListener =
                new JKAddOrEditTextFragment.TextEditCallback() {
                    @Override
                    public void update(TextLayer textLayer) {
                        log("onAddOrEditTextFragmentUpdated");
                        try {
                            runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            textLayer.refreshTextView();
                                        }
                                    }
                            );
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void insert(String text, JKCustomFontLanguage language) {
                        JKEditorActivity.this.addTextLayer(text, language);
                    }

                    @Override
                    public void remove(TextLayer textLayer) {
                        log("onAddOrEditTextFragmentDeleted");
                        editor.removeLayer(textLayer);
                        textLayer.destroy();
                    }

                    @Override
                    public void reset() {
                        log("onAddOrEditTextFragmentCancelled");
                    }

                    @Override
                    public void finish() {
                        log("onAddOrEditTextFragmentAlways");
                        try {
                            {
                                runOnUiThread(new HideTextFragmentRunnable());
                            }
                        } catch (Exception ignore) {
                        }
                    }

                    public class HideTextFragmentRunnable
                            implements Runnable {
                        @Override
                        public void run() {
                            textFragment.hideKeyboard();
                            hideTextFragment();
                        }
                    }
                };
    }

    /**
     * Delayed by onCreate. The isFinishing check keeps the tutorial from being built for an
     * activity that is closing.
     */
    public class ShowAddLayerTutorialRunnable
            implements Runnable {
        @Override
        public void run() {
            if (!isFinishing()) {
                showAddLayerTutorialLater(JKEditorActivity.this);
            }
        }
    }

    /**
     * The "CreateStickerFull" value selects which AdManager full-screen ad is shown, and any other
     * value, including the default "none", shows nothing. For "ad-adx" the CreateStickerFullAds
     * flag, which starts true, alternates: the first call shows the first kind and stores false,
     * the next shows the other kind and stores true.
     */
    private void updateFullScreenAds()
    {
        if (pre.getString("CreateStickerFull","none").equals("admob"))
        {
            adManager.showAdmobFullAd(this, getApplicationContext());
        }
        else if (pre.getString("CreateStickerFull","none").equals("adx"))
        {
            adManager.showAdxFullAd(this, getApplicationContext());
        }
        else if (pre.getString("CreateStickerFull","none").equals("ad-adx"))
        {
            if (pre.getBoolean("CreateStickerFullAds",true))
            {
                prefsEditor.putBoolean("CreateStickerFullAds", false);
                adManager.showAdmobFullAd(this, getApplicationContext());
            }
            else
            {
                prefsEditor.putBoolean("CreateStickerFullAds", true);
                adManager.showAdxFullAd(this, getApplicationContext());
            }

            prefsEditor.commit();

            prefsEditor.apply();
        }
    }

    /**
     * Shows a progress dialog and asks ExportedImageManager to export the editor in the
     * background. On success, if the activity is finishing only the progress is hidden. Otherwise
     * the work-in-progress flag is cleared with the new image, a copy is saved as an editable
     * template (failures ignored), an ad may show, and finishWithResult starts the WebP step. On
     * error the message is toasted unless the activity is finishing.
     */
    private void exportEditorImage(boolean shallCapturePreviewImage) {
        showProgress("Creating Image", "Please wait...");

        ExportedImageManager
                .getInstance(this)
                .exportEditorImageAsync
                        (
                                this.editor,
                                new ExportedImageManager.ExportedImageListener() {
                                    @Override
                                    public void onExported(JKExportedEditorImage newExportedEditorImage) {
                                        log("onEditorInstanceExportSuccessful : " + newExportedEditorImage);

                                        if (isFinishing()) {
                                            hideProgress();
                                        } else {
                                            editor.setWorkInProgress(false, newExportedEditorImage);
                                            try {
                                                editor.saveAsEditableImage(newExportedEditorImage);
                                                log("saved as editable template of my work @ " + editor.getEditorDirectory());
                                            } catch (Exception ignore) {
                                            }

                                            hideProgress();

                                            JKEditorActivity.this.updateFullScreenAds();

                                            JKEditorActivity.this.finishWithResult(newExportedEditorImage);
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        hideProgress();
                                        if (!isFinishing()) {
                                            StickerUtils.showToast(JKEditorActivity.this.getApplicationContext(), error);
                                        }
                                    }
                                }
                        );
    }

    /**
     * Converts the exported original to WebP in the background. On success onConverted is called;
     * on error a toast is shown and onConversionFailed is called.
     */
    public void convertImageToWebp(JKExportedEditorImage exportedImage, WebPConversionCallback onWebPConversionComplete) {
        showProgress("Creating Sticker Image", "Please wait while we convert the image to webp format");

        exportedImage.doConvertOriginalImageToWebPImageAsync(
                this.getApplicationContext(),
                new JKExportedEditorImage.DoConvertOriginalImageToWebPImageAsyncListener() {
                    @Override
                    public void onConvertSuccess() {
                        hideProgress();
                        onWebPConversionComplete.onConverted();
                    }

                    @Override
                    public void onConvertError(String error) {
                        hideProgress();
                        // The toast text is fixed; the library's error string is passed only to
                        // the callback, where showWebpConvertError displays it.
                        Toast.makeText(JKEditorActivity.this, "Not Supported..!", Toast.LENGTH_SHORT).show();
                        onWebPConversionComplete.onConversionFailed(error);
                    }
                }
        );
    }

    /**
     * Adds the image to a pack by editing contents.json as lines of text rather than parsing it as
     * JSON. It then reloads the pack and, if the file was updated, finishes the activity with
     * RESULT_OK.
     */
    public class AddImageToContentsTask extends AsyncTask<Void, String, Void>{

        /**
         * Pack identifier that is searched for in contents.json; its string form is also passed to
         * reloadPack.
         */
        public int categoryId;
        public Long imageId;
        /**
         * Set by any exception while reading, rewriting or closing the file. onPostExecute reads
         * it on the UI thread after doInBackground has returned.
         */
        private boolean addFailed;

    public AddImageToContentsTask(int categoryId, Long imageId) {
        this.categoryId = categoryId;
        this.imageId = imageId;

        // The path built here is only checked for existence and logged; the task's work is in
        // doInBackground.
        File d = new File(AppPaths.getStickersDir()+"/"+categoryId+"/"+imageId+".webp");

        if(d.exists()) {
            Log.v("s", "asd");
        }

    }

    @Override
    public Void doInBackground(Void... voids) {
        // The whole file is held in memory as lines, changed in place, and then written back in
        // full.
        ArrayList<String> list = new ArrayList<>();

        File file = new File(AppPaths.getStickersDir(), "contents.json");

        BufferedReader reader = null;
        BufferedWriter writer = null;

        try
        {
            reader = new BufferedReader(new FileReader(file));
            String line;

            while ((line = reader.readLine()) != null) {
                list.add(line);
            }

            reader.close();

            int posStart = 0;
            int posEnd = -1;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).toString().contains("\"identifier\": \"" + categoryId + "\"")) {
                    posStart = i;
                }

                if (posStart != 0) {
                    if (i > posStart) {
                        if (list.get(i).toString().contains("[")) {
                            posEnd = i;
                            break;
                        }
                    }
                }
            }

            // without a following "[" line, insert right after the pack's own line
            if (posEnd == -1) {
                posEnd = posStart;
            }

            // For imageId 42 this is "image_file": "42.webp".
            String addAsset = "\"image_file\": \"" + imageId + ".webp\"";

            // All three lines are inserted at the same index, in reverse, so they read "{", the
            // image_file line, "}," in that order. With posEnd 7 they land at indices 8, 9 and 10,
            // as the first entry of the array.
            list.add(posEnd + 1, "},");
            list.add(posEnd + 1, addAsset);
            list.add(posEnd + 1, "{");
            // Opening the writer truncates the file, and each line is written back with CRLF
            // endings.
            writer = new BufferedWriter(new FileWriter(file));

            for (int j = 0; j < list.size(); j++) {
                writer.write(list.get(j) + "\r\n");
            }
        }
        catch (Exception e)
        {
            addFailed = true;
        }
        finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                addFailed = true;
            }
        }

        // Reached even when the read or write above failed.
        StickerPackUtils.reloadPack(categoryId+"");

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

            if (addFailed) {
                Toast.makeText(JKEditorActivity.this, "Failed to add sticker to pack", Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_OK);
            finish();

    }
}

    @Override
    public void onBackPressed() {
        if (this.textFragment != null && this.textFragment.handleBackPressed()) {

        } else {
            if (this.editor != null && this.editor.handleBackPressed()) {

            } else {
                this.confirmExit();
            }
        }
    }

    /**
     * Bottom-sheet confirmation before leaving. YES discards the work and exits with
     * RESULT_CANCELED; NO or a cancel only closes the dialog.
     */
    public void confirmExit()
    {
        CFAlertDialog.Builder
        builder
        =
        new CFAlertDialog.Builder(this)
        .setDialogStyle(CFAlertStyle.BOTTOM_SHEET)
        .setTitle(getResources().getString(R.string.alert))
        .setTextGravity(Gravity.CENTER)
        .setCornerRadius(25)
        .setMessage(getResources().getString(R.string.exit_cut_page))
        .setCancelable(true);

        builder
        .addButton
        (
                "YES",
                -1,
                getResources().getColor(R.color.btn_apply_clr),
                CFAlertActionStyle.POSITIVE,
                CFAlertActionAlignment.JUSTIFIED,
                (dialog, which) -> discardAndExit(dialog, which)
        );


        builder
        .addButton
        (
                "NO",
                -1,
                getResources().getColor(R.color.btn_cancel_clr),
                CFAlertActionStyle.NEGATIVE,
                CFAlertActionAlignment.JUSTIFIED,
                (dialog, which) -> dismissDialogCancel(dialog, which)
        );

        builder.show();
    }

    /**
     * Clears the work-in-progress flag with no image before finishing. It may show a full-screen
     * ad, then exits through finishWithResult(null).
     */
    private void discardAndExit
    (
            DialogInterface dialog,
            int which
    )
    {
        dialog.dismiss();
        editor.setWorkInProgress(false, null);
        updateFullScreenAds();
        finishWithResult(null);
    }

    /**
     * With an image whose id is above -1, the record is looked up again through
     * ExportedImageManager and the WebP conversion starts. The activity then stays open until
     * AddImageToContentsTask finishes it. With a null image it finishes at once with
     * RESULT_CANCELED. Both paths turn off the transition animation.
     */
    private void finishWithResult(JKExportedEditorImage image) {

        if (image != null) {
            long insertedImageId = image.getId();

            if (insertedImageId > -1) {
                final JKExportedEditorImage savedImage = ExportedImageManager.getInstance(this.getApplicationContext()).findImageById(insertedImageId);

                // If convertToWebpAndExport returns false, the same conversion is attempted again
                // after 1500 ms.
                if (!this.convertToWebpAndExport(savedImage)) {
                    new Handler()
                            .postDelayed
                                    (
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    JKEditorActivity.this.convertToWebpAndExport(savedImage);
                                                }
                                            },
                                            1500
                                    );
                }
            }
        } else {
            this.setResult(RESULT_CANCELED);
            finish();
        }

        overridePendingTransition(0,0);
    }

    /**
     * Conversion success starts AddImageToContentsTask with the static
     * StickerPackUtils.selectedPackId and newImageId, so those values must name the target pack
     * and file before this runs. Conversion failure opens the retry dialog.
     */
    public boolean convertToWebpAndExport(final JKExportedEditorImage image) {
        this.convertImageToWebp(image, new WebPConversionCallback() {

            @Override
            public void onConverted() {
                // On API 11 and above the task runs on the thread pool executor instead of the
                // default serial executor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new AddImageToContentsTask(StickerPackUtils.selectedPackId, StickerPackUtils.newImageId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new AddImageToContentsTask(StickerPackUtils.selectedPackId, StickerPackUtils.newImageId).execute();
                }
            }

            @Override
            public void onConversionFailed(String error) {
                JKEditorActivity.this.showWebpConvertError(image, error);
            }
        });
        return true;
    }

    /**
     * An intentionally empty handler, used for the Ignore and Cancel buttons.
     */
    public class IgnoreClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    /**
     * Non-cancelable dialog. Retry repeats the whole conversion for the same image. The error text
     * is appended to the message only when it is non-empty.
     */
    public void showWebpConvertError(final JKExportedEditorImage image, String error) {
        StickerUtils.createAlertDialog(
                this,
                "Failed to Create WebP Image",
                (TextUtils.isEmpty(error) ? "Failed to convert image to webp. Please try again." : "Failed to convert image to webp. Please try again.\n" + error),
                false,
                "Retry",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        convertToWebpAndExport(image);
                    }
                },
                "Cancel",
                new JKEditorActivity.IgnoreClickListener()
        )
                .show();
    }

    /**
     * Called on the UI thread from ExportCallbackImpl. The file is registered through
     * exportBitmapToFile with the cover bitmap before the finishing check. A JKExportedEditorImage
     * result continues to the WebP step, and any other result is shown in a toast as the failure
     * reason.
     */
    private void handleExportAsGifDone(File exportedImageFileToWrap, Bitmap coverBitmap, ImageSize imageSize) {
        log("handleExportAsGifImageDone (" + coverBitmap + ") : " + exportedImageFileToWrap.getAbsolutePath() + "| Size : " + imageSize);
        hideProgress();

        Object result = ExportedImageManager.getInstance(this.getApplicationContext()).exportBitmapToFile(exportedImageFileToWrap, coverBitmap, false, imageSize);
        if (!isFinishing()) {
            if (result instanceof JKExportedEditorImage) {
                editor.setWorkInProgress(false, (JKExportedEditorImage) result);
                finishWithResult((JKExportedEditorImage) result);
            } else {
                StickerUtils.showToast(this.getApplicationContext(), "Failed to save gif file : " + result);
            }
        }
    }

    private void handleExportAsGifFailed(String error) {
        log("handleExportAsGifImageFailed : " + error);
        hideProgress();
        StickerUtils.showToast(this.getApplicationContext(), "Failed to export to gif : " + error);
    }

    /**
     * Same flow as the GIF case, but it passes no cover bitmap and true for the flag argument.
     */
    private void handleExportAsMp4Done(File exportedVideoFileToShow, ImageSize imageSize) {
        log("handleExportAsMp4VideoDone : " + exportedVideoFileToShow.getAbsolutePath() + "| Size : " + imageSize);
        hideProgress();

        Object result = ExportedImageManager.getInstance(this.getApplicationContext()).exportBitmapToFile(exportedVideoFileToShow, null, true, imageSize);
        if (!isFinishing()) {
            if (result instanceof JKExportedEditorImage) {
                editor.setWorkInProgress(false, (JKExportedEditorImage) result);
                finishWithResult((JKExportedEditorImage) result);
            } else {
                StickerUtils.showToast(this.getApplicationContext(), "Failed to save mp4 file : " + result);
            }
        }
    }

    private void hideTextFragment() {
        textFragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Order matters here. setupEditorWrapper creates pendingUiRunnables before initEditor's layout
     * listener reads it, and the text fragment exists before the Editor can route an add-text
     * action to it.
     */
    @Override
    public void setupViews() {
        this.setupEditorWrapper();
        this.setupFragments();
        this.initEditor();

        this.refreshImageReceivers();
    }


    /**
     * Called once per setupViews with false and no callback.
     */
    private void refreshImageReceivers() {
        ErpUpdateReceiver.syncDataFromErp(getApplicationContext(), false, null);
    }

    @Override
    public void setupFragments() {

        this.initTextFragment();
    }

    @Override
    public void setupEditorWrapper() {
        this.editorWrapper = (FrameLayout) findViewById(R.id.flEditorWrapper);
        this.pendingUiRunnables = new ArrayList<Runnable>();
    }

    /**
     * Finds the editor views and defers building the Editor until the zoom layout has real
     * dimensions. It also makes taps on the wrapper or on the button panel hide the selected
     * layer's handles.
     */
    private void initEditor() {
        this.zoomLayout = (JKZoomLayout) findViewById(R.id.zlEditor);
        this.editorButtonPanel = (FrameLayout) findViewById(R.id.flEditorButtonPanel);
        this.layerOverlayButtonPanel = (FrameLayout) findViewById(R.id.llEditorLayerFloatingOverlayButtonPanel);


        this
                .zoomLayout
                .getViewTreeObserver()
                .addOnGlobalLayoutListener
                        (
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // The listener removes itself on its first call, so only
                                        // one Editor is built even though global layout fires
                                        // again on later layout passes.
                                        zoomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                        if (!isFinishing()) {
                                            // These are the measured pixel sizes of the zoom
                                            // layout; before the first layout they would be 0.
                                            ImageSize screenSize = new ImageSize(zoomLayout.getWidth(), zoomLayout.getHeight());

                                            // Defaults used when neither a template nor intent
                                            // extras say otherwise.
                                            EditorSizeType editorSizeType = EditorSizeType.PORTRAIT;
                                            EditorLayoutType editorLayoutType = EditorLayoutType.P;
                                            EditorLayoutPreset editorLayoutPreset = null;

                                            JKTemplate baseTemplate = null;

                                            // Template extras take precedence. TEMPLATE_IS_INSTANT
                                            // chooses between the instant and regular category
                                            // lookups, both keyed by a long id with default 0.
                                            // Only the template's size type is taken from it here.
                                            if (getIntent().hasExtra("TEMPLATE_CATEGORY_ID") && getIntent().hasExtra("TEMPLATE_FILENAME")) {
                                                boolean isInstantTemplate = getIntent().getBooleanExtra("TEMPLATE_IS_INSTANT", false);
                                                baseTemplate = (isInstantTemplate ?
                                                        TemplateManager
                                                                .getInstance(getApplicationContext())
                                                                .findInstantCategoryById(getIntent().getLongExtra("TEMPLATE_CATEGORY_ID", 0))
                                                        :
                                                        TemplateManager
                                                                .getInstance(getApplicationContext())
                                                                .findTemplateCategoryById(getIntent().getLongExtra("TEMPLATE_CATEGORY_ID", 0)))
                                                        .getTemplate(getIntent().getStringExtra("TEMPLATE_FILENAME"));
                                                editorSizeType = baseTemplate.getEditorSizeType();
                                            } else if (editorConfiguration == null) {
                                                if (getIntent().hasExtra(EditorSizeType.class.getName())) {
                                                    editorSizeType = EditorSizeType.from(getIntent().getStringExtra(EditorSizeType.class.getName()));
                                                }
                                                if (getIntent().hasExtra(EditorLayoutType.class.getName())) {
                                                    editorLayoutType = EditorLayoutType.from(getIntent().getStringExtra(EditorLayoutType.class.getName()));
                                                }
                                                if (getIntent().hasExtra(EditorLayoutPreset.class.getName())) {
                                                    editorLayoutPreset = EditorLayoutPreset.from(getIntent().getStringExtra(EditorLayoutPreset.class.getName()));
                                                }
                                            }

                                            // Pack id defaults to 1000 and sticker id to 0 unless
                                            // intent extras keyed by the StickerPack and Sticker
                                            // class names are present.
                                            int stickerPackId = 1000;
                                            long stickerId = 0L;
                                            if (getIntent().hasExtra(StickerPack.class.getName())) {
                                                stickerPackId = getIntent().getIntExtra(StickerPack.class.getName(), 1000);
                                            }

                                            if (getIntent().hasExtra(Sticker.class.getName())) {
                                                stickerId = getIntent().getLongExtra(Sticker.class.getName(), 0L);
                                            }

                                            // CUSTOM loads the base image from the
                                            // BASE_IMAGE_FILE_PATH extra synchronously on the UI
                                            // thread. If the bitmap cannot be loaded, the size
                                            // type falls back to PORTRAIT.
                                            if (editorSizeType == EditorSizeType.CUSTOM) {
                                                editorSizeType.baseImageFilePath = getIntent().getStringExtra("BASE_IMAGE_FILE_PATH");
                                                editorSizeType.baseBitmap = FileIconLoader.loadBitmap(getApplicationContext(), new File(editorSizeType.baseImageFilePath), true, FileIconLoader.MediaSizeMode.DEFAULT);

                                                if (editorSizeType.baseBitmap == null) {
                                                    editorSizeType = EditorSizeType.PORTRAIT;
                                                }
                                            }
                                            log("Making Editor : template - " + baseTemplate);
                                            editor =
                                                    new Editor(
                                                            JKEditorActivity.this,
                                                            zoomLayout,
                                                            baseTemplate,
                                                            editorConfiguration,
                                                            editorSizeType,
                                                            editorLayoutType,
                                                            editorLayoutPreset,
                                                            stickerPackId,
                                                            stickerId,
                                                            editorButtonPanel,
                                                            layerOverlayButtonPanel,
                                                            screenSize,
                                                            new ExportCallbackImpl()
                                                    );
                                            if (getIntent() != null) {
                                                // Follow-up actions for the new Editor: a clip-art
                                                // category id above 0 opens the picker on that
                                                // category, and process-text extras open the text
                                                // fragment.
                                                if (getIntent().hasExtra(JKClipArtCategory.class.getName())) {
                                                    final long clipArtCategoryId = getIntent().getLongExtra(JKClipArtCategory.class.getName(), -1);
                                                    if (clipArtCategoryId > 0) {
                                                        showClipArtPicker(ClipArtManager.getInstance(getApplicationContext()).findCategoryById(clipArtCategoryId));
                                                    }
                                                }
                                                if (getIntent().hasExtra(EXTRA_TEXT_CONTENT_FROM_PROCESS_TEXT)) {
                                                    showTextFragmentWithText(getIntent().getStringExtra(EXTRA_TEXT_CONTENT_FROM_PROCESS_TEXT), getIntent().getBooleanExtra(EXTRA_TEXT_TRANSLITERATE_FROM_PROCESS_TEXT, false));
                                                }
                                                if (getIntent().hasExtra("IMAGE_LAYER_TO_ADD_FILE_PATH")) {
                                                    final String imageFileToAddToEditor = getIntent().getStringExtra("IMAGE_LAYER_TO_ADD_FILE_PATH");
                                                    // The image layer is added 1500 ms later, and only
                                                    // if the path is non-empty and the file exists.
                                                    if (!TextUtils.isEmpty(imageFileToAddToEditor) && new File(imageFileToAddToEditor).exists()) {
                                                        new Handler()
                                                                .postDelayed
                                                                        (
                                                                                new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        addImageLayer(imageFileToAddToEditor);
                                                                                    }
                                                                                },
                                                                                1500
                                                                        );
                                                    }
                                                }
                                            }

                                            runPendingUiRunnables();
                                        }
                                    }

                                    // Routes the Editor's add buttons to the pickers and the text
                                    // fragment. Export completions are wrapped in runOnUiThread so
                                    // their handlers may touch views, since runOnUiThread runs at
                                    // once when already on the UI thread and posts otherwise.
                                    public class ExportCallbackImpl
                                            implements Editor.ExportCallback {
                                        @Override
                                        public void onAddText() {
                                            openTextFragment();
                                        }

                                        @Override
                                        public void onAddClipArt() {
                                            openClipArtPicker();
                                        }

                                        @Override
                                        public void onAddCharacter() {
                                            openCharacterPicker();
                                        }

                                        @Override
                                        public void onAddImage() {
                                            pickImage();
                                        }

                                        @Override
                                        public void onExportAsGifDone(final File exportedImageFileToWrap, final Bitmap coverBitmap, final ImageSize imageSize) {
                                            runOnUiThread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            handleExportAsGifDone(exportedImageFileToWrap, coverBitmap, imageSize);
                                                        }
                                                    }
                                            );
                                        }

                                        @Override
                                        public void onExportAsGifFailed(final String fileName) {
                                            runOnUiThread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            handleExportAsGifFailed(fileName);
                                                        }
                                                    }
                                            );
                                        }

                                        @Override
                                        public void onExportAsMp4Done(final File exportedVideoFileToShow, final ImageSize imageSize) {
                                            runOnUiThread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            handleExportAsMp4Done(exportedVideoFileToShow, imageSize);
                                                        }
                                                    }
                                            );
                                        }

                                        @Override
                                        public void onExportAsImage() {
                                            // The false argument goes to exportEditorImage's
                                            // preview-capture parameter.
                                            exportEditorImage(false);
                                        }
                                    }
                                }
                        );

        this
                .editorWrapper
                .setOnClickListener
                        (
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A tap outside any layer deselects visually by hiding
                                        // handles; this does nothing when no layer is selected.
                                        if (editor.getSelectedLayer() != null) {
                                            editor.hideHandles();
                                        }
                                    }
                                }
                        );

        this
                .editorButtonPanel
                .setOnClickListener
                        (
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (editor.getSelectedLayer() != null) {
                                            editor.hideHandles();
                                        }
                                    }
                                }
                        );
    }

    /**
     * Each runnable goes through runOnUiThread, which on the UI thread runs it immediately in list
     * order.
     */
    private void runPendingUiRunnables() {
        if (!isFinishing()) {
            for (Runnable pendingFling : this.pendingUiRunnables) {
                this.runOnUiThread(pendingFling);
            }
        }
    }

    /**
     * Static entry point so that the delayed runnable calls through the activity instance it was
     * given.
     */
    private static void showAddLayerTutorialLater(JKEditorActivity activity) {
        activity.showAddLayerTutorial();
    }

    private void showAddLayerTutorial() {
        // Nothing happens if the tutorial was already dismissed once or is already showing. If the
        // add-layer button is not in the layout, the flag stays unset and the tutorial is offered
        // again on the next fresh launch.
        if (!StickerUtils.getBooleanPreference(this, addLayerTutorialShownKey, false) && addLayerTutorial == null) {
            View addLayerButton = findViewById(R.id.llAddNewLayer);
            if (addLayerButton != null) {
                addLayerTutorial = new ShowcaseView.Builder(this)
                        .setTarget(new ViewTarget(addLayerButton))
                        .withMaterialShowcase()
                        .setContentTitle(getResources().getString(R.string.useAddLayerButtonTutorialTitle))
                        .setContentText(getResources().getString(R.string.useAddLayerButtonTutorialDescription))
                        .setStyle(R.style.CustomShowcaseTheme)
                        .setShowcaseEventListener(new OnShowcaseEventListener() {
                            @Override
                            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                                log("onShowcaseViewHide");
                            }

                            @Override
                            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                                // Only when this tutorial has fully hidden is its flag stored, the
                                // field cleared, and the editor-buttons tutorial chained after it.
                                StickerUtils.putBooleanPreference(getApplicationContext(), addLayerTutorialShownKey, true);
                                log("onShowcaseViewDidHide");
                                addLayerTutorial = null;
                                showEditorButtonsTutorial();
                            }

                            @Override
                            public void onShowcaseViewTouchBlocked(MotionEvent event) {
                            }

                            @Override
                            public void onShowcaseViewShow(ShowcaseView showcaseView) {
                                log("onShowcaseViewShow");
                            }
                        })
                        .build();

                // The dismiss button is 120 by 40 dp with 20 dp margins, placed at the right edge
                // and centred vertically. The text is forced above the highlighted view.
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(StickerUtils.dpToPx(this, 120f), StickerUtils.dpToPx(this, 40f));
                buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                int margin = StickerUtils.dpToPx(this, 20f);
                buttonParams.setMargins(margin, margin, margin, margin);
                addLayerTutorial.setButtonPosition(buttonParams);
                addLayerTutorial.forceTextPosition(ShowcaseView.ABOVE_SHOWCASE);
            }
        }
    }

    /**
     * Highlights the export button. It has no preference flag of its own and is reached only after
     * the add-layer tutorial hides, so it appears once in the same run.
     */
    private void showEditorButtonsTutorial() {
        if (editorButtonsTutorial == null) {
            editorButtonsTutorial = new ShowcaseView.Builder(this)
                    .setTarget(new ViewTarget(R.id.llExportToDisk, this))
                    .withMaterialShowcase()
                    .setContentTitle(getResources().getString(R.string.useEditorButtonsTutorialTitle))
                    .setContentText(getResources().getString(R.string.useEditorButtonsTutorialDescription))
                    .setStyle(R.style.CustomShowcaseTheme)
                    .setShowcaseEventListener(new OnShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewHide(ShowcaseView showcaseView) {
                            log("onShowcaseViewHide");
                        }

                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            log("onShowcaseViewDidHide");
                            editorButtonsTutorial = null;
                        }

                        @Override
                        public void onShowcaseViewTouchBlocked(MotionEvent event) {
                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            log("onShowcaseViewShow");
                        }
                    })
                    .build();

            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(StickerUtils.dpToPx(this, 120f), StickerUtils.dpToPx(this, 40f));
            buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            int margin = StickerUtils.dpToPx(this, 20f);
            buttonParams.setMargins(margin, margin, margin, margin);
            editorButtonsTutorial.setButtonPosition(buttonParams);
            editorButtonsTutorial.forceTextPosition(ShowcaseView.ABOVE_SHOWCASE);
        }
    }

    /**
     * Only text layers and plain image layers react to a double tap. Because the ImageLayer test
     * comes last, any layer matched by an earlier test does nothing here, even if it is also an
     * ImageLayer.
     */
    @Override
    public void onDoubleTap(final Layer layer) {
        log("onDoubleTap : " + layer);
        if (layer instanceof CharacterLayer) {

        } else if (layer instanceof TextLayer) {
            showTextFragmentForEdit((TextLayer) layer);
        } else if (layer instanceof TaggedImageLayer) {

        } else if (layer instanceof ClipArtLayer) {

        } else if (layer instanceof BackgroundFrameLayer) {

        } else if (layer instanceof ImageLayer) {
            pickImageForLayer((ImageLayer) layer);
        }
    }

    /**
     * Same fragment and callback as for insertion, but in UPDATE mode with the tapped layer, so
     * its update and remove callbacks act on that layer.
     */
    private void showTextFragmentForEdit(TextLayer textLayer) {
        textFragmentContainer.setVisibility(View.VISIBLE);
        textFragment.start(JKAddOrEditTextFragment.Mode.UPDATE, textLayer, textFragmentListener);
        textFragment.showKeyboard();
    }

    /**
     * A null target makes the picker result add a new image layer instead of cropping into an
     * existing one.
     */
    private void pickImage() {
        pickImageForLayer(null);
    }

    private void openTextFragment() {
        showTextFragmentWithText(null, false);
    }

    private void openCharacterPicker() {
        showCharacterPicker();
    }

    private void openClipArtPicker() {
        showClipArtPicker(null);
    }

    /**
     * Opens the character dialog with the MEME type and no preselection. A selection becomes a new
     * character layer, and cancelling does nothing.
     */
    private void showCharacterPicker() {
        CharacterSelectFragment.newInstance
                (
                        CharacterLayer.CharacterLayerType.MEME,
                        null,
                        new CharacterSelectFragment.CharacterSelectListener() {
                            public void onCancelled() {

                            }

                            @Override
                            public void onCharacterSelected(CharacterLayer.CharacterLayerType characterLayerType, Character character) {
                                addCharacterLayer(characterLayerType, character);
                            }
                        }
                )
                .show(getSupportFragmentManager(), "fragment_select_character");
    }

    /**
     * The character is turned into a one-character string and drawn in black at size 120. Like
     * every add path, it is added to the editor and then passed through addLayerToEditor, which
     * runs onAdded and selects it.
     */
    private void addCharacterLayer(CharacterLayer.CharacterLayerType characterLayerType, Character character) {
        log("addCharacterLayer Temp : " + character);
        CharacterLayer characterLayer = new CharacterLayer(this.editor, "" + character, Color.BLACK, 120, characterLayerType, JKEditorActivity.this);
        editor.addLayer(characterLayer);
        addLayerToEditor(characterLayer);
    }

    /**
     * The category is passed as given, and the add button passes null. Outside taps and back do
     * not dismiss the dialog; it closes through the fragment's own cancel or select.
     */
    public void showClipArtPicker(JKClipArtCategory clipArtsCategory) {
        DialogFragment fragment = ClipArtSelectFragment
                .newInstance
                        (
                                this,
                                clipArtsCategory,
                                new ClipArtSelectFragment.ClipArtSelectListener() {
                                    @Override
                                    public void onCancelled() {
                                        log("onClipArtCancelled");
                                    }

                                    @Override
                                    public void onClipArtSelected(JKClipArtCategory category, JKClipArt clipArt) {
                                        addClipArtLayer(clipArt);
                                    }
                                }
                        );

        fragment.setCancelable(false);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_FbbApp);
        fragment.show(getSupportFragmentManager(), "fragment_select_clip_art");
    }

    private void addClipArtLayer(JKClipArt clipArt) {
        log("addClipArtLayer : " + clipArt);
        ClipArtLayer clipArtLayer = new ClipArtLayer(this.editor, clipArt, JKEditorActivity.this);
        editor.addLayer(clipArtLayer);
        addLayerToEditor(clipArtLayer);
    }

    /**
     * Stores the target layer and opens a single-selection picker with camera and folder views.
     * Request code 100 must match the check in onActivityResult.
     */
    public void pickImageForLayer(ImageLayer imageLayer) {
        pendingImageLayer = imageLayer;

        ImagePicker.with(this)
                .setShowCamera(true)
                .setCameraOnly(false)
                .setFolderTitle("Album")
                .setMultipleMode(false)
                .setMaxSize(10)
                .setFolderMode(true)
                .setRequestCode(100)
                .setKeepScreenOn(true)
                .setAlwaysShowDoneButton(false)
                .start();
    }

    /**
     * Crops the picked image into a PNG at ImageLayer's cropped-file location, with the aspect
     * ratio preselected from the layer's current size. An empty path does nothing.
     */
    private void cropImageForLayer(ImageLayer imageLayer, String selectedImagePath) {
        if (!TextUtils.isEmpty(selectedImagePath)) {
            File croppedFile = ImageLayer.getCroppedFile(getApplicationContext());
            Uri sourceUri = Uri.fromFile(new File(selectedImagePath));
            Uri destinationUri = Uri.fromFile(croppedFile);

            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
            options.setAllowedGestures(1, 0, 1);

            ImageSize layerSize = imageLayer.getSize();
            int layerWidth = layerSize.width;
            int layerHeight = layerSize.height;
            // Float division; the result is widened to double only for the comparisons below.
            float layerRatio = (float) layerWidth / layerHeight;
            double ratio = layerRatio;

            // preselect the crop aspect ratio closest to the layer's current shape
            int defaultAspectRatioIndex;
            // Worked values: 400x400 gives ratio 1.0 and index 0 (1:1). 600x400 gives 1.5 and
            // index 3 (4:3). 800x450 gives 1.78 and index 4 (16:9). 400x600 gives 0.667 and index
            // 1 (2:3), because it is below the midpoint of 2:3 and 3:4. 400x700 gives 0.57 and
            // index 1 (2:3). A zero height makes the float ratio Infinity, which gives index 4.
            if (ratio >= 0.85 && ratio <= 1.15) {
                defaultAspectRatioIndex = 0;
            } else if (layerWidth > layerHeight) {
                // Landscape ratios above 1.15 and up to 1.5 map to 4:3, and wider ones map to
                // 16:9.
                if (ratio <= 1.5) {
                    defaultAspectRatioIndex = 3;
                } else {
                    defaultAspectRatioIndex = 4;
                }
            } else if (ratio <= (2.0 / 3.0 + 3.0 / 4.0) / 2.0) {
                defaultAspectRatioIndex = 1;
            } else {
                defaultAspectRatioIndex = 2;
            }

            log("defaultAspectRatioIndex : " + defaultAspectRatioIndex + " || for : " + layerRatio);

            // The index refers to the position in the ratio list that follows, so the two must be
            // kept in the same order: 0 is 1:1, 1 is 2:3, 2 is 3:4, 3 is 4:3 and 4 is 16:9.
            options.setAspectRatioOptions(defaultAspectRatioIndex,
                    new AspectRatio("1:1", 1f, 1f),
                    new AspectRatio("2:3", 2f, 3f),
                    new AspectRatio("3:4", 3f, 4f),
                    new AspectRatio("4:3", 4f, 3f),
                    new AspectRatio("16:9", 16f, 9f));

            // The fragment is built from the arguments of a UCrop request, so the source,
            // destination and options carry over. It is stored in cropFragment before show so that
            // CropFinishListener can dismiss it.
            cropFragment = UCropFragment.newInstance(UCrop.of(sourceUri, destinationUri).withOptions(options).getFragment().getArguments(), null,
                    new CropFinishListener(this, imageLayer, selectedImagePath, croppedFile));
            cropFragment.show(getSupportFragmentManager(), "fragment_u_crop");
        }
    }

    /**
     * Creates an image layer for the file and adds it through the common add path, which selects
     * it 50 ms later.
     */
    private void addImageLayer(String selectedImagePath) {
        log("addImageLayer : " + selectedImagePath);
        ImageLayer imageLayer = new ImageLayer(this.editor, selectedImagePath, JKEditorActivity.this);
        editor.addLayer(imageLayer);
        addLayerToEditor(imageLayer);
    }

    /**
     * English and Hindi default fonts are looked up once and cached in static TextLayer fields;
     * every other language is looked up on each call. The layer is then created on the UI thread
     * with the last used text colour and the font's default size.
     */
    private void addTextLayer
    (
            String text,
            JKCustomFontLanguage language
    )
    {
        log("addTextLayer : " + text + ", " + language);

        FontFamily fontFamily = null;

        if (language == JKCustomFontLanguage.ENGLISH)
        {
            if (TextLayer.latinFont == null)
            {
                TextLayer.latinFont =
                        CustomFontsManager.getInstance(this, JKCustomFontLanguage.ENGLISH).getDefaultFont();
            }

            fontFamily = TextLayer.latinFont;
        }
        else if (language == JKCustomFontLanguage.HINDI)
        {
            if (TextLayer.hindiFont == null)
            {
                TextLayer.hindiFont =
                        CustomFontsManager.getInstance(this, JKCustomFontLanguage.HINDI).getDefaultFont();
            }

            fontFamily = TextLayer.hindiFont;
        }
        else
        {
            fontFamily =
                    CustomFontsManager.getInstance(this, language).getDefaultFont();
        }

        final FontFamily fontFamily1 = fontFamily;

        this.runOnUiThread
                (
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                TextLayer textLayer =
                                        new TextLayer(
                                                editor,
                                                text,
                                                text,
                                                TextLayer.lastTextColor,
                                                fontFamily1.getDefaultTextSize(),
                                                fontFamily1, JKEditorActivity.this
                                        );
                                editor.addLayer(textLayer);

                                addLayerToEditor(textLayer);

                                // After 500 ms, once the view has a measured size, it is enlarged.
                                // A width under 140 dp is raised to 140 dp; otherwise 60 px are
                                // added if the result stays below the editor width. Height works
                                // the same with a 100 dp minimum. Example: width 300 px in a 1080
                                // px editor becomes 360, and width 1050 stays 1050 because 1110 is
                                // not below 1080.
                                new Handler()
                                        .postDelayed
                                                (
                                                        new Runnable()
                                                        {
                                                            @Override
                                                            public void run()
                                                            {
                                                                try
                                                                {
                                                                    ImageSize editLayerSize = new ImageSize(textLayer.getView().getWidth(), textLayer.getView().getHeight());

                                                                    int textLayerFinalWidth = editLayerSize.width;
                                                                    int textLayerFinalHeight = editLayerSize.height;

                                                                    if (editLayerSize.width < StickerUtils.dpToPx(JKEditorActivity.this.getApplicationContext(), 140f))
                                                                    {
                                                                        textLayerFinalWidth = StickerUtils.dpToPx(JKEditorActivity.this.getApplicationContext(), 140f);
                                                                    }
                                                                    else if ((editLayerSize.width + 60) < editor.getEditorSize().width)
                                                                    {
                                                                        textLayerFinalWidth = (editLayerSize.width + 60);
                                                                    }

                                                                    if (editLayerSize.height < StickerUtils.dpToPx(JKEditorActivity.this.getApplicationContext(), 100f))
                                                                    {
                                                                        textLayerFinalHeight = StickerUtils.dpToPx(JKEditorActivity.this.getApplicationContext(), 100f);
                                                                    }
                                                                    else if ((editLayerSize.height + 60) < editor.getEditorSize().height)
                                                                    {
                                                                        textLayerFinalHeight = (editLayerSize.height + 60);
                                                                    }

                                                                    JKEditorActivity.this.log("Updating to new size : " + textLayerFinalWidth + " , " + textLayerFinalHeight);

                                                                    textLayer.setSize(new ImageSize(textLayerFinalWidth, textLayerFinalHeight));
                                                                    editor.updateLayerPanel();
                                                                }
                                                                catch (Exception ignore)
                                                                {

                                                                }
                                                            }
                                                        },
                                                        500
                                                );
                            }
                        }
                );
    }

    private void addLayerToEditor(final Layer layer) {
        addLayerWithCallback(layer, null);
    }

    /**
     * Calls onAdded for every layer except a BackgroundFrameLayer and swallows its exceptions.
     * After 50 ms it treats the layer as tapped, which selects it, and then posts the optional
     * callback.
     */
    private void addLayerWithCallback(final Layer layer, final Runnable callback) {
        try
        {
            if (!(layer instanceof BackgroundFrameLayer))
            {
                layer.onAdded();
            }
        }
        catch (Exception e)
        {

        }

        new Handler()
                .postDelayed
                        (
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            onLayerTapped(layer);
                                            if (callback != null) {
                                                runOnUiThread(callback);
                                            }
                                        } catch (Exception ignore) {
                                        }
                                    }
                                },
                                50
                        );
    }

    /**
     * Preloads the full-screen ad chosen by "CreateStickerFull". For "ad-adx" both kinds are
     * preloaded, because updateFullScreenAds alternates between them.
     */
    private void showFullScreenAd() {

        if (pre.getString("CreateStickerFull","none").equals("admob")) {
            adManager.scheduleAdmobPreload(this,getApplicationContext());

        } else if (pre.getString("CreateStickerFull","none").equals("adx")) {
            adManager.scheduleAdxPreload(this,getApplicationContext());

        } else if (pre.getString("CreateStickerFull","none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(this, getApplicationContext());
            adManager.scheduleAdxPreload(this, getApplicationContext());
        }
    }

    /**
     * Same preference scheme for the native banner. "ad-adx" alternates through the
     * CreateStickerBannerAds flag, which starts true, and any other value, including the default
     * "none", empties and hides the container.
     */
    private void showBannerAd(RelativeLayout layout) {
        if (pre.getString("CreateStickerBanner","none").equals("admob")) {

            adManager.loadAdmobNativePortrait(getApplicationContext(), this, layout, true);

        } else if (pre.getString("CreateStickerBanner","none").equals("adx")) {

            adManager.loadAdxNativePortrait(getApplicationContext(), this, layout, true);

        } else if (pre.getString("CreateStickerBanner","none").equals("ad-adx")) {
            boolean bannerCycleAds = pre.getBoolean("CreateStickerBannerAds", true);
            if (bannerCycleAds) {
                prefsEditor.putBoolean("CreateStickerBannerAds", false);
                adManager.loadAdmobNativePortrait(getApplicationContext(), this, layout, true);
            } else {
                prefsEditor.putBoolean("CreateStickerBannerAds", true);
                adManager.loadAdxNativePortrait(getApplicationContext(), this, layout, true);
            }

            prefsEditor.commit();

            prefsEditor.apply();
        } else {
            layout.setBackgroundColor(Color.TRANSPARENT);
            layout.removeAllViews();
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the system developer options so that the user can change the setting named in the
     * warning.
     */
    public class GoToDeveloperSettingsListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                 StickerUtils.openDeveloperOptions(getApplicationContext());
            }
        }

    /**
     * A null copy adds nothing. A copy is added and selected like any new layer, and any exception
     * becomes a toast.
     */
    @Override
    public void onDuplicateButtonClicked(Layer layer) {
        log("onDuplicateButtonClicked : " + layer);
        try
        {
            Layer duplicatedLayer = this.editor.copyLayer(layer);
            if (duplicatedLayer != null)
            {
                this.editor.addLayer(duplicatedLayer);

                addLayerToEditor(duplicatedLayer);
            }
        }
        catch (Exception e)
        {
            StickerUtils.showToast(JKEditorActivity.this.getApplicationContext(),"Failed to duplicate layer");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 100 with data is handled. The first image in
        // the "ImagePickerImages" list is used, and pendingImageLayer decides between adding and
        // cropping.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Image image = (Image) data.getParcelableArrayListExtra("ImagePickerImages").get(0);

            ImageLayer imageLayer = this.pendingImageLayer;
            String selectedImagePath = image.getPath();

            if (imageLayer == null) {
                addImageLayer(selectedImagePath);
            } else {
                cropImageForLayer(imageLayer, selectedImagePath);
            }
        }
    }

    /**
     * Tapping the layer that is already selected hides its handles; tapping any other layer
     * selects it.
     */
    @Override
    public void onLayerTapped(Layer layer) {
        if ((editor.getSelectedLayer() != null) && editor.getSelectedLayer().equals(layer)) {
            editor.hideHandles();
        } else {
            editor.selectLayer(layer);
        }
    }

    @Override
    public void onLayerUpdated(Layer layer) {
    }

    @Override
    public void onDeleteButtonClicked(Layer layer) {
        log("onDeleteButtonClicked : " + layer);
        this.confirmDeleteLayer(layer);
    }

    /**
     * If the layer is selected, its handles are hidden first. It is then removed from the editor,
     * destroyed, and the dialog is dismissed last.
     */
    private void deleteLayer(Layer layer, DialogInterface dialog, int which) {
        if (editor.getSelectedLayer().equals(layer)) {
            editor.hideHandles();
        }
        editor.removeLayer(layer);
        layer.destroy();
        dialog.dismiss();
    }

    /**
     * Bottom-sheet confirmation whose title includes the layer's name. YES deletes the layer and
     * NO only closes the dialog.
     */
    public void confirmDeleteLayer(Layer layer) {
        CFAlertDialog.Builder
        builder
        =
        new CFAlertDialog.Builder(this)
        .setDialogStyle(CFAlertStyle.BOTTOM_SHEET)
        .setTitle("Delete " + layer.getLayerName() + "?")
        .setTextGravity(Gravity.CENTER)
        .setCornerRadius(25)
        .setMessage("Do you want to delete selected layer?")
        .setCancelable(true);

        builder
        .addButton
        (
                "YES",
                -1,
                getResources().getColor(R.color.btn_apply_clr),
                CFAlertActionStyle.POSITIVE,
                CFAlertActionAlignment.JUSTIFIED,
                (dialog, which) -> deleteLayer(layer, dialog, which)
        );


        builder
        .addButton
        (
                "NO",
                -1,
                getResources().getColor(R.color.btn_cancel_clr),
                CFAlertActionStyle.NEGATIVE,
                CFAlertActionAlignment.JUSTIFIED,
                (dialog, which) -> dismissDialog(dialog, which)
        );

        builder.show();
    }

    /**
     * The tag is the runtime simple class name, so a subclass logs under its own name.
     */
    public void log(String message) {
        StickerUtils.logInfo(getClass().getSimpleName(), message);
    }
}
