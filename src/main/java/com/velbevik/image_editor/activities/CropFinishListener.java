/*
 * Receives the crop dialog's callbacks for one image layer. On cancel or on an error result it
 * only dismisses the activity's crop fragment. On any other result it dismisses the fragment and
 * loads the cropped output file as a bitmap on FileIconLoader's preferred executor. When that load
 * completes, the nested listener points the layer at the picked source path and refreshes its
 * thumbnail from the cropped file. The activity's cropFragment must be assigned before any
 * callback arrives, because every path here dismisses it.
 */
package com.velbevik.image_editor.activities;

import android.graphics.Bitmap;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.image_editor.editor.ImageLayer;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;

class CropFinishListener
        implements
        UCropFragmentCallback {

    /**
     * The activity whose crop fragment is dismissed and whose log method records each callback.
     */
    private final JKEditorActivity activity;
    private final ImageLayer imageLayer;
    /**
     * Destination that the crop writes to; it is read back to confirm the crop produced a loadable
     * image.
     */
    private final File outputFile;
    /**
     * Path of the image the user picked, before cropping; this is the path given to the layer on
     * success.
     */
    private final String filePath;

    public CropFinishListener(JKEditorActivity activity, ImageLayer imageLayer, String filePath, File outputFile) {
        this.activity = activity;
        this.imageLayer = imageLayer;
        this.filePath = filePath;
        this.outputFile = outputFile;
    }

    @Override
    public void loadingProgress(boolean loadingProgress) {
        this.activity.log("onCropFinish loadingProgress : " + loadingProgress);
    }

    @Override
    public void onCroppingCancelled() {
        this.activity.log("onCroppingCancelled : ");
        activity.cropFragment.dismiss();
    }

    @Override
    public void onCropFinish(
            UCropFragment.UCropResult outputResult
    )
    {
        // Only RESULT_ERROR counts as failure, so any other result code goes down the success
        // branch.
        if (outputResult.mResultCode == UCrop.RESULT_ERROR)
        {
            this.activity.log("onCropFinish Error : " + outputResult);
            activity.cropFragment.dismiss();
        }
        else
        {
            this.activity.log("onCropFinish Success : " + outputResult);

            activity.cropFragment.dismiss();

            this.activity.log("updateImageLayer with bitmap : " + filePath);

            FileIconLoader fileIconLoader = new FileIconLoader
            (
                    activity.getApplicationContext(),
                    outputFile,
                    new ThumbnailLoadListener(),
                    true,
                    FileIconLoader.MediaSizeMode.DEFAULT
            );
            fileIconLoader.executeOnPreferredExecutor();
        }
    }

    /**
     * Runs once the cropped file has decoded. The bitmap is used only for the log line. The layer
     * is updated through setFilePath and updateThumbnailFromCroppedFile(false). On a load error
     * the layer is left unchanged.
     */
    public class ThumbnailLoadListener
            implements FileIconLoader.FileIconListener {

        @Override
        public void onFileIconLoadingComplete(Bitmap resultBitmap) {
            activity.log("updateThumbnailBasedOnCroppedImageFile for update mode : new bitmap : " + ImageSize.fromBitmap(resultBitmap));
            imageLayer.setFilePath(filePath);
            imageLayer.updateThumbnailFromCroppedFile(false);
        }

        @Override
        public void onFileIconLoadingError() {
            activity.log("onFileIconLoadingError in updateThumbnailBasedOnCroppedImageFile : " + outputFile);
        }
    }
}
