/*
 * Places a tagged image as a layer, keeping the tagged-image model next to the image path the
 * superclass draws. New layers and plain JSON restores draw the available full-size file. A draft
 * restore points at the original image file instead, or at the draft session directory when the
 * layer was opened from a draft template. The model is saved under "taggedImage" and rebuilt with
 * JKTaggedImage.from; the choose and change image buttons are hidden and both control bars are
 * shown.
 */
package com.velbevik.image_editor.editor;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.CallSuper;

import java.io.File;

import krk.joker.jokerkeyboard.stickermodel.JKTaggedImage;

import org.json.JSONException;
import org.json.JSONObject;

public class TaggedImageLayer extends ImageLayer {
    public JKTaggedImage taggedImage;

    public TaggedImageLayer(Editor editor, JKTaggedImage taggedImage, Layer.LayerConfig layerConfiguration) {
        super(editor, taggedImage.getAvailableFullSizeImageFile().getAbsolutePath(), layerConfiguration);
        this.taggedImage = taggedImage;
    }
    /**
     * Variant that hands a preview bitmap to the superclass along with the JSON.
     */
    public TaggedImageLayer(Editor editor, JSONObject configurationJson, JSONObject editorJson, Bitmap previewImage, Layer.LayerConfig layerConfiguration) throws JSONException{
        super(editor, configurationJson, editorJson, previewImage, layerConfiguration);
    }
    public TaggedImageLayer(Editor editor, JSONObject configurationJson, JSONObject editorJson, Layer.LayerConfig layerConfiguration) throws JSONException{
        super(editor, configurationJson, editorJson, layerConfiguration);
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject savedJson = super.toJsonObject();
        // Needs taggedImage to be non-null; the nested object is what the restore methods later
        // pass to JKTaggedImage.from.
        savedJson.put("taggedImage", taggedImage.toJsonObject());
        return savedJson;
    }

    @Override
    public boolean restoreFromJsonObject() throws JSONException {
        if(!super.restoreFromJsonObject())return false;
        if(savedJson.has("taggedImage")){
            JSONObject taggedImageJson = savedJson.getJSONObject("taggedImage");

            taggedImage = JKTaggedImage.from(taggedImageJson);
            // Only filePath is recomputed here; this method starts no thumbnail load itself.
            this.filePath = taggedImage.getAvailableFullSizeImageFile().getAbsolutePath();
            logInfo("layerConfiguration setting new taggedImage file path : "+filePath);
        }
        return true;
    }

    @Override
    public boolean restoreFromDraftJson() throws JSONException{

        // A failed superclass restore returns false before the model is touched.
        if(!super.restoreFromDraftJson())return false;
        if(savedState.has("taggedImage")){
            JSONObject taggedImageJson = savedState.getJSONObject("taggedImage");

            taggedImage = JKTaggedImage.from(taggedImageJson);
            this.filePath = taggedImage.getOriginalImageFile().getAbsolutePath();
            if(editor.isFromDraftTemplate){
                // Draft-template layers read the image from the draft session directory under
                // getFileName(), replacing the path set just above.
                this.filePath = new File(editor.getSessionDirectory(editor.draftSessionId), getFileName()).getAbsolutePath();
            }
            logInfo("layerConfiguration setting new taggedImage file path : "+filePath);
        }
        return true;
    }

    @Override
    public void addChooseImageButton(){
        super.addChooseImageButton();
        chooseImageButton.setVisibility(View.GONE);
    }

    @Override
    @CallSuper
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
}
