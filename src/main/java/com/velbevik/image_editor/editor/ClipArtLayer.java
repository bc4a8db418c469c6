/*
 * Places a clip-art image as a layer, keeping the clip-art model next to the image path the
 * image-layer superclass draws. The model is saved under "clipArt". Both restore paths rebuild it
 * from its filename and category id, recompute filePath and start an asynchronous thumbnail load.
 * The choose and change image buttons are hidden while both control bars stay visible, and a
 * bitmap that arrives while the view is still at its default size sizes the layer at once.
 */
package com.velbevik.image_editor.editor;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.image_editor.controllers.ClipArtManager;

import androidx.annotation.CallSuper;

import java.io.File;

import krk.joker.jokerkeyboard.stickermodel.JKClipArt;

import org.json.JSONException;
import org.json.JSONObject;

public class ClipArtLayer extends ImageLayer {
    /**
     * Set by the first constructor or by a restore method; read by toJsonObject and used as the
     * thumbnail fallback.
     */
    public JKClipArt clipArt;

    public ClipArtLayer(Editor editor, JKClipArt clipArt, Layer.LayerConfig layerConfiguration) {
        super(editor, clipArt.getFile().getAbsolutePath(), layerConfiguration);
        this.clipArt = clipArt;
    }
    public ClipArtLayer(Editor editor, JSONObject configurationJson, JSONObject editorJson, Layer.LayerConfig layerConfiguration) throws JSONException{
        // Does not set clipArt itself; the restore methods fill it from the "clipArt" key.
        super(editor, configurationJson, editorJson, layerConfiguration);
        logInfo("New ClipArtLayer "+configurationJson);
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject savedJson = super.toJsonObject();
        // Needs clipArt to be non-null; the restore methods read "filename" and
        // "clipArtCategoryId" back from this nested object.
        savedJson.put("clipArt", clipArt.toJsonObject());
        return savedJson;
    }

    @Override
    public JSONObject toExportJsonObject() throws JSONException {
        // Export produces the same JSON as a save, clip-art model included.
        return toJsonObject();
    }

    @Override
    public boolean restoreFromJsonObject() throws JSONException {
        // A failed superclass restore returns false before the clip art is touched.
        if(!super.restoreFromJsonObject())return false;
        if(savedJson.has("clipArt")){
            JSONObject clipArtJson = savedJson.getJSONObject("clipArt");
            // The category is fetched from the manager singleton by "clipArtCategoryId" and
            // combined with "filename" to rebuild the model.
            this.clipArt = new JKClipArt(clipArtJson.getString("filename"),
                    ClipArtManager.getInstance(editor.activity).findCategoryById(clipArtJson.getLong("clipArtCategoryId")));
            this.filePath = clipArt.getFile().getAbsolutePath();
            logInfo("layerConfiguration setting new clipArt file path : "+filePath);
            updateThumbnail();
        }
        return true;
    }

    @Override
    @CallSuper
    public boolean restoreFromDraftJson() throws JSONException{
        if(!super.restoreFromDraftJson())return false;
        if(savedState.has("clipArt")){
            JSONObject clipArtJson = savedState.getJSONObject("clipArt");
            this.clipArt = new JKClipArt(clipArtJson.getString("filename"),
                    ClipArtManager.getInstance(editor.activity).findCategoryById(clipArtJson.getLong("clipArtCategoryId")));
            this.filePath = clipArt.getFile().getAbsolutePath();
            if(editor.isFromDraftTemplate){
                // From a draft template, the image is read from the draft session directory under
                // getFileName(), replacing the clip-art path.
                this.filePath = new File(editor.getSessionDirectory(editor.draftSessionId), getFileName()).getAbsolutePath();
            }
            logInfo("layerConfiguration setting new clipArt file path : "+filePath);
            updateThumbnail();
        }
        return true;
    }

    @Override
    public void addChooseImageButton(){
        super.addChooseImageButton();
        chooseImageButton.setVisibility(View.GONE);
    }

    @Override
    public void createLayoutViews(){
        super.createLayoutViews();
        changeImageButton.setVisibility(View.GONE);
    }

    @Override
    public void showControls(){
        super.showControls();
        controlsTop.setVisibility(View.VISIBLE);
        controlsBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateThumbnail(){
        File thumbnailFile = null;

        // A non-empty filePath wins via getImageFile(), otherwise the clip art's file; with
        // neither, nothing loads.
        if(!TextUtils.isEmpty(filePath)){
            thumbnailFile = getImageFile();
        }else if(clipArt != null){
            thumbnailFile = clipArt.getFile();
        }

        if(thumbnailFile != null){
            // A file that is missing on disk falls back to the clip art's own file.
            if(!thumbnailFile.exists())thumbnailFile = clipArt.getFile();
            // An effectively-final copy, so the anonymous listener can log the file that was
            // actually tried.
            final File finalFile = thumbnailFile;
            FileIconLoader iconLoader = new FileIconLoader(context, thumbnailFile, new FileIconLoader.FileIconListener() {
                @Override
                public void onFileIconLoadingComplete(Bitmap fileIcon) {
                    // Still at the default size: size the layer from the loaded bitmap
                    if(imageView.getHeight() == defaultSize.height && defaultSize.getWidth() == imageView.getWidth()){
                        setSizeFromBitmap(fileIcon);
                    }
                    bitmap = fileIcon;
                    removeAddImageIcon();
                    imageView.setImageBitmap(fileIcon);
                }

                @Override
                public void onFileIconLoadingError() {
                    // Clears the view on failure and logs both the layer path and the file that
                    // was tried.
                    imageView.setImageBitmap(null);
                    logInfo("onFileIconLoadingError in clipArt : "+filePath+","+String.valueOf(finalFile));
                }
            }, true, getThumbnailSize());
            iconLoader.executeOnPreferredExecutor();
        }
    }

    @Override
    public ImageSize getThumbnailSize(){
        return FileIconLoader.MediaSizeMode.CLIP_ART;
    }
}
