/*
 * Wraps a template's JSON configuration and turns it into editor state. setUpWithEditor binds an
 * Editor and derives one scale factor from the editor's size, and sizes from the configuration are
 * converted with that factor. Layers are built one at a time from the "layers" array by class name
 * against the bound editor, so setUpWithEditor must come before getLayerAt. Thumbnails load from a
 * ".mtmi" file in the template category's working folder, either directly or through a thread-pool
 * task that reports to a listener.
 */
package krk.joker.jokerkeyboard.stickermodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.boilerplate.utils.PreferredExecutorTask;
import com.velbevik.image_editor.controllers.ClipArtManager;
import com.velbevik.image_editor.editor.BackgroundFrameLayer;
import com.velbevik.image_editor.editor.CharacterLayer;
import com.velbevik.image_editor.editor.ClipArtLayer;
import com.velbevik.image_editor.editor.Editor;
import com.velbevik.image_editor.editor.ImageLayer;
import com.velbevik.image_editor.editor.Layer;
import com.velbevik.image_editor.editor.TaggedImageLayer;
import com.velbevik.image_editor.editor.TextLayer;

import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import java.io.File;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class JKTemplate {

    public JSONObject configuration;

    public double heightRatio;
    public double widthRatio;

    public Editor editor;

    public String filename;
    public JKTemplateCategory templateCategory;

    public JKTemplate(String filename, JSONObject configuration, JKTemplateCategory templateCategory) {
        // Ratios start at 1, so conversions made before setUpWithEditor return sizes unchanged.
        this.heightRatio = this.widthRatio = 1;
        this.filename = filename;
        this.configuration = configuration;
        this.templateCategory = templateCategory;
    }

    /**
     * Uses the smaller of the two axis ratios for both, so the template keeps its aspect ratio and
     * fits inside the editor. For example, a 540x1200 template in a 1080x1920 editor gives 2.0 and
     * 1.6; both become 1.6, and 540x1200 converts to 864x1920.
     */
    private void initializeRatios() throws JSONException {
        ImageSize editorSize = editor.getEditorSize();
        ImageSize templateSize = ImageSize.fromJson(this.configuration.getJSONObject("size"));
        this.widthRatio = 1.0 * editorSize.getWidth() / templateSize.getWidth();
        this.heightRatio = 1.0 * editorSize.getHeight() / templateSize.getHeight();
        this.widthRatio = this.heightRatio = Math.min(this.widthRatio, this.heightRatio);
    }

    public int convertHeightUsingRatio(int height){
        // The cast truncates toward zero; for example, 333 at ratio 1.6 gives 532.8 and then 532.
        return (int) (height * heightRatio);
    }

    public ImageSize convertSizeUsingRatio(ImageSize size){
        return new ImageSize(
                convertWidthUsingRatio(size.getWidth()),
                convertHeightUsingRatio(size.getHeight())
        );
    }

    public int convertWidthUsingRatio(int width){
        return (int) (width * widthRatio);
    }

    public JSONObject gasEditorAnimationPreset() throws JSONException {
        // Throws JSONException when the preset key is absent, so check hasEditorAnimationPreset
        // first.
        return configuration.getJSONObject("selectedEditorAnimationPreset");
    }

    public int getAnimationLastFrameDelay() throws JSONException {
        // Defaults to 2000 when the key is missing or not a number; the repeat count below
        // defaults to 0 in the same way.
        return configuration.optInt("selectedEditorAnimationLastFrameDelay", 2000);
    }

    public int getAnimationRepeatCount() throws JSONException {
        return configuration.optInt("selectedEditorAnimationRepeatCount", 0);
    }

    public JSONObject getConfiguration() {
        return configuration;
    }

    /**
     * This and getEditorBackgroundPattern throw JSONException when their key is missing; check
     * with the matching has methods first.
     */
    public int getEditorBackgroundColor() throws JSONException {
        return this.configuration.getInt("backgroundColor");
    }

    public String getEditorBackgroundPattern() throws JSONException {
        return this.configuration.getString("backgroundPattern");
    }

    public ImageSize getEditorSize() throws JSONException {
        // Returns the configured size scaled by the ratio, so it stays unchanged until
        // setUpWithEditor has run.
        return convertSizeUsingRatio(ImageSize.fromJson(this.configuration.getJSONObject("size")));
    }

    public Editor.EditorSizeType getEditorSizeType(){
        // A missing "editorSizeType" and a CUSTOM value both become PORTRAIT.
        try{
            Editor.EditorSizeType sizeType =  Editor.EditorSizeType.from(this.configuration.getString("editorSizeType"));
            if(sizeType == Editor.EditorSizeType.CUSTOM){
                sizeType = Editor.EditorSizeType.PORTRAIT;
            }
            return sizeType;
        }
        catch (JSONException e){
            return Editor.EditorSizeType.PORTRAIT;
        }
    }

    public String getFilename(){
        return filename;
    }

    public Layer getLayerAt(int index, Layer.LayerListener layerListener) throws JSONException{
        // Each call parses a fresh layer from the stored JSON; an index outside the array throws
        // JSONException.
        return initializeLayerFromConfiguration(this.configuration.getJSONArray("layers").getJSONObject(index), layerListener);
    }

    public int getNumberOfLayers() throws JSONException {
        return this.configuration.getJSONArray("layers").length();
    }

    public JKTemplateCategory getTemplateCategory() {
        return templateCategory;
    }

    /**
     * Runs getThumbnailSync at the requested size on AsyncTask.THREAD_POOL_EXECUTOR. A cancelled
     * task reports nothing, and a null bitmap goes to onFileIconLoadingError.
     */
    public void getThumbnailAsync(final Context context, final ImageSize imageSize, final FileIconLoader.FileIconListener listener){
        PreferredExecutorTask<String, String, Bitmap> preferredExecutorTask = new PreferredExecutorTask<String, String, Bitmap>()
        {
            @Override
            public Executor getPreferredExecutor()
            {
                return AsyncTask.THREAD_POOL_EXECUTOR;
            }

            @Override
            public Bitmap doInBackground(String... params)
            {
                //call the actual operation
                Bitmap bitmap = getThumbnailSync(context, imageSize);
                return bitmap;
            }

            @Override
            public void cancelAsyncTask(boolean b)
            {
                cancel(true);
            }

            @Override
            public void onPostExecute(Bitmap iconBitmap)
            {
                //do UI updates here
                if (isCancelled() == false)
                {
                    if(iconBitmap != null){
                        listener.onFileIconLoadingComplete(iconBitmap);
                    }
                    else{
                        listener.onFileIconLoadingError();
                    }
                }
            }
        };
        preferredExecutorTask.executeOnPreferredExecutor();
    }

    public File getThumbnailFile(){
        return new File(templateCategory.getWorkingFolder(), filename + ".mtmi");
    }

    public Bitmap getThumbnailSync(Context context, ImageSize imageSize){
        return FileIconLoader.loadBitmap(context, getThumbnailFile(), true, imageSize);
    }

    public boolean hasAnimationLastFrameDelay() throws JSONException {
        return configuration.has("selectedEditorAnimationLastFrameDelay");
    }

    public boolean hasAnimationRepeatCount() throws JSONException {
        return configuration.has("selectedEditorAnimationRepeatCount");
    }

    public boolean hasEditorAnimationPreset() throws JSONException {
        return this.configuration.has("selectedEditorAnimationPreset");
    }

    public boolean hasEditorBackgroundColor() throws JSONException {
        return this.configuration.has("backgroundColor");
    }

    public boolean hasEditorBackgroundPattern(){
        return this.configuration.has("backgroundPattern");
    }

    /**
     * Changes the given JSON in place before building. It records whether the category is an
     * instant template, and for an instant template it rewrites a ClipArtLayer entry to an
     * ImageLayer carrying the clip art's file path. Because getLayerAt passes the template's own
     * JSON, later calls for that entry take the ImageLayer branch directly. A missing or
     * unrecognised className returns null.
     */
    public Layer initializeLayerFromConfiguration(JSONObject configurationOfLayer, Layer.LayerListener listener) throws JSONException{
        if(!configurationOfLayer.has("className")){
            return null;
        }
        configurationOfLayer.put("isFromInstantTemplate", this.getTemplateCategory().isInstantTemplate());
        Layer newLayer = null;
        String className = configurationOfLayer.getString("className");
        switch (className){
            case "BackgroundFrameLayer":{
                newLayer = new BackgroundFrameLayer(editor, configurationOfLayer, null, listener);
                break;
            }
            case "CharacterLayer":{
                newLayer = new CharacterLayer(editor, configurationOfLayer, null, listener);
                break;
            }
            case "ClipArtLayer":{
                if(getTemplateCategory().isInstantTemplate()){
                    configurationOfLayer.put("className", "ImageLayer");
                    JSONObject clipArtJsonObject = configurationOfLayer.getJSONObject("clipArt");
                    // The clip art's category is looked up by "clipArtCategoryId" through
                    // ClipArtManager, which needs the bound editor's context.
                    JKClipArt clipArt = new JKClipArt(
                            clipArtJsonObject.getString("filename"),
                            ClipArtManager.getInstance(editor.getContext()).findCategoryById(clipArtJsonObject.getLong("clipArtCategoryId"))
                    );
                    configurationOfLayer.put("filePath", clipArt.getFile().getAbsolutePath());
                    log("filePath of clipArt : " + clipArt.getFile().getAbsolutePath());
                    newLayer = new ImageLayer(editor, configurationOfLayer, null, listener);
                }
                else{
                    newLayer = new ClipArtLayer(editor, configurationOfLayer, null, listener);
                }
                break;
            }
            case "ImageLayer":{
                newLayer = new ImageLayer(editor, configurationOfLayer, null, listener);
                break;
            }
            case "TaggedImageLayer":{
                newLayer = new TaggedImageLayer(editor, configurationOfLayer, null, listener);
                break;
            }
            case "TextLayer":{
                newLayer = new TextLayer(editor, configurationOfLayer, null, listener);
                break;
            }
        }
        return newLayer;
    }

    public void log(String message){
        StickerUtils.log(getClass().getSimpleName(), message);
    }

    public void setUpWithEditor(Editor editor) throws JSONException{
        this.editor = editor;
        initializeRatios();
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("filename", filename);
        jsonObject.put("templateCategoryId", templateCategory.getId());
        return jsonObject;
    }
}
