/*
 * Shows a background frame as a fixed image layer, keeping the frame model next to the image path
 * the image-layer superclass draws. The frame is saved under a "backgroundFrame" key, and on
 * restore it is rebuilt from its filename and category id, filePath is recomputed and
 * updateThumbnail reloads the bitmap asynchronously. The choose and change image buttons and both
 * control bars are hidden.
 */
package com.velbevik.image_editor.editor;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.image_editor.controllers.BackgroundFrameManager;

import androidx.annotation.CallSuper;

import java.io.File;

import krk.joker.jokerkeyboard.stickermodel.JKBackgroundFrame;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundFrameLayer extends ImageLayer {

	/**
	 * Set by the first constructor or by either restore method; read by toJsonObject and used as
	 * the thumbnail fallback.
	 */
	public JKBackgroundFrame backgroundFrame;

	public BackgroundFrameLayer(Editor editor, JKBackgroundFrame backgroundFrame, Layer.LayerConfig layerConfiguration) {
		// The frame's own file becomes the image path the superclass loads.
		super(editor, backgroundFrame.getFile().getAbsolutePath(), layerConfiguration);
		this.backgroundFrame = backgroundFrame;
	}

	/**
	 * Does not set backgroundFrame itself; the restore methods fill it from the "backgroundFrame"
	 * key.
	 */
	public BackgroundFrameLayer(Editor editor, JSONObject configurationJson, JSONObject editorJson, Layer.LayerConfig layerConfiguration) throws JSONException{
		super(editor, configurationJson, editorJson, layerConfiguration);
	}

	@Override
	public JSONObject toJsonObject() throws JSONException {
		JSONObject savedJson = super.toJsonObject();
		// Needs backgroundFrame to be non-null; the restore methods read "filename" and
		// "backgroundFrameCategoryId" back from this nested object.
		savedJson.put("backgroundFrame", backgroundFrame.toJsonObject());
		return savedJson;
	}

	@Override
	public boolean restoreFromJsonObject() throws JSONException {
		// If the superclass restore fails, false is passed up and the frame is left untouched.
		if(!super.restoreFromJsonObject())return false;
		if(savedJson.has("backgroundFrame")){
			JSONObject frameJson = savedJson.getJSONObject("backgroundFrame");
			// The category is looked up by id through the manager singleton and combined with the
			// filename to rebuild the frame.
			this.backgroundFrame = new JKBackgroundFrame(frameJson.getString("filename"),
					BackgroundFrameManager.getInstance(editor.activity).findCategoryById(frameJson.getLong("backgroundFrameCategoryId")));
			this.filePath = backgroundFrame.getFile().getAbsolutePath();
			updateThumbnail();
		}
		return true;
	}

	@Override
	@CallSuper
	public boolean restoreFromDraftJson() throws JSONException{
		if(!super.restoreFromDraftJson())return false;
		if(savedState.has("backgroundFrame")){
			JSONObject frameJson = savedState.getJSONObject("backgroundFrame");
			this.backgroundFrame = new JKBackgroundFrame(frameJson.getString("filename"),
					BackgroundFrameManager.getInstance(editor.activity).findCategoryById(frameJson.getLong("backgroundFrameCategoryId")));
			this.filePath = backgroundFrame.getFile().getAbsolutePath();
			if(editor.isFromDraftTemplate){
				// Layers opened from a draft template read their image from the draft session
				// directory under getFileName(), replacing the frame path set just above.
				this.filePath = new File(editor.getSessionDirectory(editor.draftSessionId), getFileName()).getAbsolutePath();
			}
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
		controlsTop.setVisibility(View.GONE);
		controlsBottom.setVisibility(View.GONE);
	}

	@Override
	public void updateThumbnail(){
		File thumbnailFile = null;
		// Source order: a non-empty filePath wins via getImageFile(), otherwise the frame's file;
		// with neither, no load starts.
		if(!TextUtils.isEmpty(filePath)){
			thumbnailFile = getImageFile();
		}else if(backgroundFrame != null){
			thumbnailFile = backgroundFrame.getFile();
		}
		logInfo("updateThumbnail in BgFrameLayer : "+thumbnailFile);
		if(thumbnailFile != null){

			// A resolved file that is missing on disk falls back to the frame's own file.
			if(!thumbnailFile.exists())thumbnailFile = backgroundFrame.getFile();
			// Results arrive in ThumbnailLoadListener, at the background-frame size mode from
			// getThumbnailSize.
			FileIconLoader iconLoader = new FileIconLoader(context, thumbnailFile, new ThumbnailLoadListener(), true, getThumbnailSize());
			iconLoader.executeOnPreferredExecutor();
		}
	}

	@Override
	public ImageSize getThumbnailSize(){
		return FileIconLoader.MediaSizeMode.BACKGROUND_FRAME;
	}

	public class ThumbnailLoadListener implements FileIconLoader.FileIconListener{

		@Override
		public void onFileIconLoadingComplete(Bitmap fileIcon) {
			// Still at the default size: the frame has not been laid out yet, so refresh and resize once it settles
			if(imageView.getHeight() == ImageLayer.defaultSize.height && imageView.getWidth() == ImageLayer.defaultSize.getWidth()) {
				// new Handler() binds to the calling thread's Looper; the resize is posted 25 ms
				// after the refresh so resizeViewToBitmap runs after refreshSize.
				new Handler().postDelayed(new DelayedRefreshTask(), 500);
				new Handler().postDelayed(new DelayedResizeTask(), 525);
			}

			bitmap = fileIcon;
			removeAddImageIcon();
			imageView.setImageBitmap(fileIcon);
		}

		@Override
		public void onFileIconLoadingError() {
			// On failure the view is cleared rather than keeping an earlier bitmap.
			imageView.setImageBitmap(null);
			logInfo("onFileIconLoadingError in BackgroundFrameLayer");
		}

		public class DelayedRefreshTask implements Runnable{

			@Override
			public void run(){
				refreshSize();
			}
		}
		public class DelayedResizeTask implements Runnable{

			@Override
			public void run(){
				resizeViewToBitmap();
			}
		}
	}
}
