/*
 * Drives the sticker editor end to end under Robolectric with native graphics. Each test opens the
 * editor the way the gallery's create button does and adds image and text layers through the
 * editor's callbacks and the text fragment's buttons. It then checks the exported PNG, the sticker
 * pack index, layer order, fonts, templates, or screens rebuilt after a turn. The helper idle runs
 * between steps so each assertion sees the finished work of the action before it. Static state
 * such as StickerPackUtils.packs, AppStart.PhoneImages and preferences is set or read directly to
 * prepare or observe what the screens do.
 */
package com.velbevik.image_editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.velbevik.image_editor.StickerEditorFragment;
import com.velbevik.image_editor.controllers.ExportedImageManager;
import com.velbevik.image_editor.controllers.TemplateManager;
import com.velbevik.image_editor.editor.ImageLayer;
import com.velbevik.image_editor.editor.Layer;
import com.velbevik.image_editor.editor.TextLayer;
import com.velbevik.image_editor.fragments.JKAddOrEditTextFragment;
import com.velbevik.image_editor.fragments.SelectFontFamilyFragment;
import com.velbevik.image_editor.utils.CustomFontsManager;
import com.velbevik.image_editor.utils.FontFamily;
import com.velbevik.image_editor.utils.JKCustomFontLanguage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;

import joker.jokerkeyboard.ui.sticker.JKGalleryStickerActivity;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppStart;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.stickermodel.JKEffectOfImageType;
import krk.joker.jokerkeyboard.stickermodel.JKExportedEditorImage;
import krk.joker.jokerkeyboard.stickermodel.JKTemplateCategory;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;
import stickerpack.StickerPackUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JKEditorActivityTest {

    /** Adds a text layer as the Text button, typing and Done do. */
    private static void addText(JKEditorActivity activity, String content) throws InterruptedException {
        activity.editor.callback.onTextClicked();
        // Runs what the click posted before the text is typed into the fragment.
        idle();
        activity.textFragment.textContent.setText(content);
        // Done is clicked on the fragment's own view, as a finger would. The idle after it lets
        // the new layer reach the editor, which callers read straight after.
        activity.textFragment.rootView.findViewById(R.id.imgDoneButton).performClick();
        idle();
    }

    /**
     * Ten rounds, each giving 2 seconds of looper time (20 seconds in all) followed by 50 ms of
     * real sleep. The looper runs whatever is due, and the sleep lets work on other threads post
     * its results for the next round to run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(50);
        }
    }

    /** The gallery screen's create button opens the editor; the editor is built on first layout. */
    static JKEditorActivity openEditor() throws Exception {
        return openEditorController().get();
    }

    /**
     * Returns the controller rather than just the activity, so tests can recreate the screen. The
     * editor is built from the very intent the gallery started, with whatever extras it carries.
     */
    static ActivityController<JKEditorActivity> openEditorController() throws Exception {
        JKGalleryStickerActivity gallery = Robolectric.buildActivity(JKGalleryStickerActivity.class).setup().get();
        gallery.findViewById(R.id.iv_create_stk).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        // visible() attaches the window so the first layout can happen. The assertion below then
        // fails at once if the editor was not built.
        ActivityController<JKEditorActivity> controller = Robolectric.buildActivity(JKEditorActivity.class, intent).setup().visible();
        idle();
        assertNotNull(controller.get().editor);
        return controller;
    }

    @Test
    public void picksAnImageAddsATextAndExportsTheSticker() throws Exception {
        JKEditorActivity activity = openEditor();

        // The picker lists the device's images; this run provides one, all blue.
        File picked = new File(activity.getCacheDir(), "picked.png");
        // A 300 x 300 picture of pure blue, so its pixels can be told apart from the text's in the
        // export below.
        Bitmap blue = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This is set before the picker is built below, so the path is there when the picker lists
        // images.
        AppStart.PhoneImages.set(picked.getAbsolutePath());

        // The Image button's callback starts the picker for a result. The request is taken back
        // from the shadow so the picker can be built from its intent and the answer routed back.
        activity.editor.callback.onImageClicked();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) shadowOf(picker).getContentView();
        // The first tile is the camera; the image follows it.
        grid.performItemClick(null, 1, 1);
        // The picker's result code and data are delivered to the editor as the platform would on
        // return, matched by the original request.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // The newest layer is expected at the end of getLayers().
        assertTrue(activity.editor.getLayers().get(activity.editor.getLayers().size() - 1) instanceof ImageLayer);

        // These are the same steps as addText, written out so the fragment can be held in a local.
        activity.editor.callback.onTextClicked();
        idle();
        JKAddOrEditTextFragment textFragment = activity.textFragment;
        textFragment.textContent.setText("Hi");
        textFragment.rootView.findViewById(R.id.imgDoneButton).performClick();
        idle();
        Layer top = activity.editor.getLayers().get(activity.editor.getLayers().size() - 1);
        assertTrue(top instanceof TextLayer);

        // The new layer is selected; a tap beside the canvas lets it go and shows the save button.
        activity.findViewById(R.id.flEditorButtonPanel).performClick();
        // Confirming the save exports the canvas. The idle lets the export write its files before
        // they are read.
        activity.editor.callback.onSaveConfirmed();
        idle();
        java.util.ArrayList<JKExportedEditorImage> exported = ExportedImageManager.getInstance(activity).getExportedImages();
        // The newest export is the last in the manager's list. Its original image file is decoded
        // so its pixels can be inspected.
        Bitmap png = BitmapFactory.decodeFile(exported.get(exported.size() - 1).getOriginalImageFile().getAbsolutePath());
        // imagePixels counts exact Color.BLUE, and textPixels counts any other visible pixel whose
        // red or green exceeds 100. Pure blue has red and green at 0, so the picture never adds to
        // textPixels.
        int imagePixels = 0;
        int textPixels = 0;
        for (int y = 0; y < png.getHeight(); y++) {
            for (int x = 0; x < png.getWidth(); x++) {
                int c = png.getPixel(x, y);
                if (c == Color.BLUE) {
                    imagePixels++;
                } else if (Color.alpha(c) > 0 && (Color.red(c) > 100 || Color.green(c) > 100)) {
                    textPixels++;
                }
            }
        }
        // Both counts must be non-zero, so both the picture and the text reached the exported
        // pixels.
        assertTrue(imagePixels > 0);
        assertTrue(textPixels > 0);
        // The sticker is in the personal pack, where the gallery and the keyboard's sticker page list it.
        File sticker = exported.get(exported.size() - 1).getWebpImageFile();
        // StickerPackUtils.packs is looked up by pack id. The export's webp path must be listed
        // under the personal pack id.
        assertTrue(StickerPackUtils.packs.get(StickerPackUtils.PERSONAL_PACK_ID).contains(sticker.getAbsolutePath()));
        assertTrue(sticker.isFile());
    }

    @Test
    public void aSavedStickerGoesIntoThePersonalPackWhenAnotherPackIdHoldsItsDigits() throws Exception {
        // contents.json as the screens write it, one entry a line, with pack 10001 before pack 1000.
        File dir = new File(AppPaths.getStickersDir());
        // mkdirs covers a run where the stickers folder does not exist yet. The index is written
        // before the editor opens.
        dir.mkdirs();
        // Two %s slots, identifier then name, followed by an empty stickers array.
        String pack = "{\r\n\"identifier\": \"%s\",\r\n\"name\": \"%s\",\r\n\"stickers\": [\r\n]\r\n}";
        try (FileWriter writer = new FileWriter(new File(dir, "contents.json"))) {
            // 10001 is written first. Its text begins with the digits 1000, so a save that took
            // the first place those digits appear would land in the wrong pack.
            writer.write("{\r\n\"sticker_packs\": [\r\n" + String.format(pack, "10001", "Other") + ",\r\n"
                    + String.format(pack, "1000", "My Stickers") + "\r\n]\r\n}\r\n");
        }
        JKEditorActivity activity = openEditor();
        addText(activity, "Hi");
        activity.findViewById(R.id.flEditorButtonPanel).performClick();
        // The tap beside the canvas deselects the layer and the save follows, as in the first
        // test.
        activity.editor.callback.onSaveConfirmed();
        idle();

        // The index is read back from disk, so the check covers what was written rather than the
        // in-memory packs.
        JSONArray packs = new JSONObject(new String(java.nio.file.Files.readAllBytes(new File(dir, "contents.json").toPath()), "UTF-8")).getJSONArray("sticker_packs");
        assertEquals("10001", packs.getJSONObject(0).getString("identifier"));
        // optJSONObject(0) gives null on an empty array, so pack 10001 must still have no
        // stickers.
        assertNull(packs.getJSONObject(0).getJSONArray("stickers").optJSONObject(0));
        // The second pack, id 1000, must hold the new sticker first, named by
        // StickerPackUtils.newImageId plus .webp.
        assertEquals(StickerPackUtils.newImageId + ".webp", packs.getJSONObject(1).getJSONArray("stickers").getJSONObject(0).getString("image_file"));
    }

    @Test
    public void aDragMovesTheSelectedLayerAndItsHandleScalesIt() throws Exception {
        // The two tutorial hints, which lie over the window, were closed on an earlier visit.
        StickerUtils.putBooleanPreference(org.robolectric.RuntimeEnvironment.getApplication(), "IS_USE_ADD_LAYER_BUTTON_TUTORIAL_SHOWN_ALREADY", true);
        JKEditorActivity activity = openEditor();
        addText(activity, "Hi");
        // The new text layer is selected. The finger goes down on the window, as on a phone: the
        // canvas's layers get it before the button panel.
        TextLayer layer = (TextLayer) activity.editor.getSelectedLayer();
        // The position is read before the drag so the moves can be checked as differences.
        android.graphics.Point before = layer.getPosition();
        // The assertions below expect this drag to move the layer 40 along x and 30 along y.
        AppStart.drag(layer.getView(), "40x30");
        assertEquals(before.x + 40, layer.getPosition().x);
        assertEquals(before.y + 30, layer.getPosition().y);
        // textSize is taken before the handle is dragged, and a 20 by 20 drag on resizeButton must
        // make it larger.
        int size = layer.textSize;
        AppStart.drag(layer.resizeButton, "20x20");
        assertTrue(layer.textSize > size);
    }

    @Test
    public void aFontPickedForAnUpdatedOrCancelledTextIsNotTheNextNewTextsFont() throws Exception {
        JKEditorActivity activity = openEditor();
        // This is read once, before any text is added. Later the listener and buttons are used on
        // this object, so the test relies on the same fragment being reused each time the text
        // screen opens.
        JKAddOrEditTextFragment text = activity.textFragment;
        // A made-up English font that no new text gets by default, so equality shows exactly where
        // it went.
        FontFamily picked = new FontFamily("picked", "Picked", "picked.ttf", JKCustomFontLanguage.ENGLISH, true, true, false, FontFamily.DEFAULT_TEXT_SIZE, "");
        addText(activity, "Hi");
        TextLayer layer = (TextLayer) activity.editor.getLayers().get(activity.editor.getLayers().size() - 1);
        // A new text starts with an English font that is not the picked one.
        assertEquals(JKCustomFontLanguage.ENGLISH, layer.getFontFamily().getLanguage());

        // The English text is opened again, a font is picked in the font dialog, Done.
        activity.onDoubleTap(layer);
        // The inner listener is bound to this fragment, as the font dialog's would be, and
        // receives the pick directly.
        text.new FontSelectListener().onFontPicked(picked);
        text.rootView.findViewById(R.id.imgDoneButton).performClick();
        idle();
        // Done on the reopened text must apply the pick to that same layer.
        assertEquals(picked, layer.getFontFamily());
        addText(activity, "Yo");
        // The next new text must not carry the font over from the update.
        assertNotEquals(picked, ((TextLayer) activity.editor.getLayers().get(activity.editor.getLayers().size() - 1)).getFontFamily());

        // A new text with a font picked, cancelled with the back button.
        activity.editor.callback.onTextClicked();
        idle();
        text.new FontSelectListener().onFontPicked(picked);
        // Back instead of Done drops the new text, and the font picked on it must not leak into
        // the next one.
        text.rootView.findViewById(R.id.imgBackButton).performClick();
        idle();
        addText(activity, "Go");
        // This is the same check as before, now after a cancel rather than an update.
        assertNotEquals(picked, ((TextLayer) activity.editor.getLayers().get(activity.editor.getLayers().size() - 1)).getFontFamily());
    }

    @Test
    public void anEmptyTextIsRefused() throws Exception {
        JKEditorActivity activity = openEditor();
        int layers = activity.editor.getLayers().size();
        // With an empty string, Done is pressed on an empty field.
        addText(activity, "");
        assertEquals(layers, activity.editor.getLayers().size());
        // ShadowToast keeps the last toast shown, so its text shows that the refusal was reported.
        assertEquals("Text can't be empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSquarePresetGivesASquareCanvas() throws Exception {
        JKEditorActivity activity = openEditor();
        // The width check keeps a 0 by 0 canvas from passing the square test.
        assertTrue(activity.editor.getEditorSize().getWidth() > 0);
        assertEquals(activity.editor.getEditorSize().getWidth(), activity.editor.getEditorSize().getHeight());
    }

    @Test
    public void aDuplicatedTextLayerKeepsItsTextAndColour() throws Exception {
        JKEditorActivity activity = openEditor();
        FontFamily font = CustomFontsManager.getInstance(activity, JKCustomFontLanguage.ENGLISH).getDefaultFont();
        // The layer is built for the editor but never added, so only copyLayer's output is
        // compared.
        TextLayer layer = new TextLayer(activity.editor, "Hi", "Hi", Color.GREEN, 30, font, activity);
        TextLayer copy = (TextLayer) activity.editor.copyLayer(layer);
        assertEquals("Hi", copy.textContentUnicode);
        assertEquals(Color.GREEN, copy.textColor);
        assertEquals(layer.getType(), copy.getType());
    }

    @Test
    public void aLayerMovesUpAndDownTheStackAndStopsAtTheEnds() throws Exception {
        JKEditorActivity activity = openEditor();
        FontFamily font = CustomFontsManager.getInstance(activity, JKCustomFontLanguage.ENGLISH).getDefaultFont();
        TextLayer first = new TextLayer(activity.editor, "A", "A", Color.GREEN, 30, font, activity);
        TextLayer second = new TextLayer(activity.editor, "B", "B", Color.RED, 30, font, activity);
        activity.editor.addLayer(first);
        activity.editor.addLayer(second);
        int top = activity.editor.getLayers().size() - 1;

        // first was added before second, so one call should lift it to the top, and the second
        // call checks that it stays there.
        first.bringForward();
        first.bringForward();
        assertEquals(top, activity.editor.getLayers().indexOf(first));
        // The view order in the parent must match the list order, so drawing follows the stack.
        assertEquals(top, ((android.view.ViewGroup) first.getView().getParent()).indexOfChild(first.getView()));
        // i runs from 0 to top, giving top + 1 calls. That is one more than needed to go from the
        // top to 0, so the bottom end is checked as well.
        for (int i = 0; i <= top; i++) {
            first.moveBackward();
        }
        assertEquals(0, activity.editor.getLayers().indexOf(first));
        assertEquals(0, ((android.view.ViewGroup) first.getView().getParent()).indexOfChild(first.getView()));
    }

    @Test
    public void aSavedLayoutOpensAgainFromItsTemplate() throws Exception {
        JKEditorActivity activity = openEditor();
        FontFamily font = CustomFontsManager.getInstance(activity, JKCustomFontLanguage.ENGLISH).getDefaultFont();
        activity.editor.addLayer(new TextLayer(activity.editor, "Hi", "Hi", Color.GREEN, 30, font, activity));
        // The idle lets the new layer settle before the canvas is exported below.
        idle();
        // The layout is kept as a template of a category of the editor's templates.
        JKTemplateCategory mine = new JKTemplateCategory(7, "Mine", false);
        // The category's folder may not exist yet, and the template file is written into it next.
        mine.getWorkingFolder().mkdirs();
        // The editor's export JSON becomes the template's content, stored as UTF-8 under the name
        // saved.
        java.nio.file.Files.write(mine.getTemplateFile("saved").toPath(), activity.editor.toExportJsonObject().toString().getBytes("UTF-8"));
        // The preference holds a JSON array of categories; here it lists only the category with id
        // 7.
        StickerUtils.putPrefString(activity, TemplateManager.PrefKeys.templatesJsonKey, "[" + mine.toJsonObject() + "]");
        // The cached manager is dropped so the one used next reads the category written above.
        TemplateManager.instance = null;

        // The long extra 7 matches the category's id, and the filename matches the file written
        // above.
        Intent intent = new Intent(activity, JKEditorActivity.class)
                .putExtra("TEMPLATE_CATEGORY_ID", 7L).putExtra("TEMPLATE_FILENAME", "saved");
        JKEditorActivity restored = Robolectric.buildActivity(JKEditorActivity.class, intent).setup().visible().get();
        idle();
        Layer layer = restored.editor.getLayers().get(restored.editor.getLayers().size() - 1);
        assertEquals("Hi", ((TextLayer) layer).textContentUnicode);
        assertEquals(Color.GREEN, ((TextLayer) layer).textColor);
        // The restored canvas must keep the width of the one that was saved.
        assertEquals(activity.editor.getEditorSize().getWidth(), restored.editor.getEditorSize().getWidth());
    }

    @Test
    public void theCropDialogStillCropsAfterTheScreenTurns() throws Exception {
        ActivityController<JKEditorActivity> controller = openEditorController();
        JKEditorActivity activity = controller.get();
        // A 200 x 200 picture kept in a local, so a cropped replacement can be told apart by
        // identity.
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        ImageLayer layer = new ImageLayer(activity.editor, null, picture, activity);
        activity.editor.addLayer(layer);
        layer.openCropImageDialog();
        idle();
        // recreate destroys and rebuilds the activity, as a screen turn does. The dialog is then
        // looked up on the rebuilt activity.
        controller.recreate();
        idle();
        DialogFragment crop = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("fragment_crop_image");
        ((AlertDialog) crop.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // layer is the object made before the turn, so the crop must still reach it and replace
        // its bitmap with a new one.
        assertNotSame(picture, layer.bitmap);
    }

    @Test
    public void theFontPickerStillPicksAfterTheScreenTurns() throws Exception {
        ActivityController<JKEditorActivity> controller = openEditorController();
        JKEditorActivity activity = controller.get();
        FontFamily font = CustomFontsManager.getInstance(activity, JKCustomFontLanguage.ENGLISH).getDefaultFont();
        TextLayer layer = new TextLayer(activity.editor, "Hi", "Hi", Color.GREEN, 30, font, activity);
        activity.editor.addLayer(layer);
        // The static helper opens the picker for this layer before the screen turns.
        TextLayer.showFontFamilyDialog(layer);
        idle();
        controller.recreate();
        idle();
        // The picker fragment is found by its tag in the rebuilt activity's fragment manager.
        SelectFontFamilyFragment picker = (SelectFontFamilyFragment) controller.get().getSupportFragmentManager().findFragmentByTag("fragment_select_font_family");
        // The recent page lists the default font; a tap picks it and closes the picker.
        picker.recentFragment.fontGrid.performItemClick(null, 0, 0);
        idle();
        // After the pick, no fragment with the picker's tag remains.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("fragment_select_font_family"));
    }

    @Test
    public void theGalleryStillListsItsStickersAfterTheScreenTurns() throws Exception {
        // An empty file named 42.webp in the personal pack's folder; only its presence matters
        // here.
        File sticker = new File(AppPaths.getStickersDir(), StickerPackUtils.PERSONAL_PACK_ID + "/42.webp");
        sticker.getParentFile().mkdirs();
        sticker.createNewFile();
        // The screen is recreated straight after setup, before any idle, so the list must come
        // from the rebuilt screen.
        ActivityController<JKGalleryStickerActivity> controller = Robolectric.buildActivity(JKGalleryStickerActivity.class).setup();
        controller.recreate();
        idle();
        // The fragment shown in flCustom after the rebuild must list the file.
        StickerEditorFragment shown = (StickerEditorFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.flCustom);
        assertTrue(shown.stickerFiles.contains(sticker));
    }

    @Test
    public void aPickedBundledFontStaysInTheRecentList() throws Exception {
        CustomFontsManager fonts = CustomFontsManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication(), JKCustomFontLanguage.ENGLISH);
        FontFamily font = fonts.getDefaultFont();
        // Marking the bundled default font as used must still place it in the recent list.
        fonts.markRecentlyUsed(font);
        assertTrue(fonts.getRecentlyUsedFonts().contains(font));
    }

    @Test
    public void blackAndWhiteTurnsDarkGreyBlackAndLightGreyWhite() {
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        // 90 lies below and 170 above the middle of the 0 to 255 range, one on each side.
        bitmap.setPixel(0, 0, Color.rgb(90, 90, 90));
        bitmap.setPixel(1, 0, Color.rgb(170, 170, 170));
        // The filter changes the bitmap in place and is given null as its first argument.
        JKEffectOfImageType.BLACK_WHITE.processFilter(null, bitmap);
        assertEquals(Color.BLACK, bitmap.getPixel(0, 0));
        assertEquals(Color.WHITE, bitmap.getPixel(1, 0));
    }
}
