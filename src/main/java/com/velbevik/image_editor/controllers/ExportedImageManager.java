/*
 * Manages images exported from the editor: each export gets a row in ExportedImageDatabase plus
 * image files and a draft template folder on disk, and deletion removes both. Export runs in
 * stages: exportEditorImageAsync asks the Editor for a bitmap, ExportIconListener receives it and
 * starts an ExportTask, and the task's background step calls exportEditorImage, whose result, an
 * image or an error string, is routed to the listener. getExportedImages rebuilds an empty table
 * from folders and files in the exported images directory. The class also stores the editor's
 * scaling preference and trims the thumbnail cache, skipping a trim within 12 hours of the last
 * completed one.
 */
package com.velbevik.image_editor.controllers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.AppLogger;
import com.velbevik.boilerplate.utils.AppStorage;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.boilerplate.utils.PreferredExecutorTask;
import com.velbevik.image_editor.editor.Editor;

import database.ExportedImageDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import krk.joker.jokerkeyboard.stickermodel.JKExportedEditorImage;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;
import stickerpack.StickerPackUtils;

public class ExportedImageManager implements AppLogger {

    public Context context = null;
    public static ExportedImageManager instance = null;
    /**
     * Opened once in the constructor and kept for the singleton's lifetime.
     */
    private ExportedImageDatabase database = null;

    public static String lastUsedScalingKey = "LAST_USED_SCALING_IN_EDITOR";
    public static String useScalingKey = "USE_SCALING_IN_EDITOR";

    private ExportedImageManager(Context context) {
        // The static instance then keeps the application context rather than an Activity.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        this.context = context;
        this.database = new ExportedImageDatabase(context);
        database.open();
    }

    /**
     * Rebuilds rows from disk in two passes. The first maps the checksum read from each
     * subfolder's uniqueId.dat to the folder name parsed as an integer id, so those folder names
     * must be decimal integers. The second matches each loose file's checksum against that map.
     */
    private int importExistingFiles() {
        logInfo("getAllExportedEditorImages  size is zero");
        File[] files = AppStorage.getExportedImagesDir().listFiles();
        HashMap<String, Integer> knownIdMap = new HashMap<>();
        ArrayList<File> idLess = new ArrayList<>();

        if (files == null || files.length == 0) {

            logInfo("No files found to insert");
            return 0;
        }

        for (File file : files) {
            if (file != null && file.isDirectory()) {
                File uniqueIdFile = new File(file, "uniqueId.dat");
                if (uniqueIdFile.exists()) {
                    logInfo("adding to knownIdMap : " + StickerUtils.readUniqueId(uniqueIdFile) + " | " + file
                            .getName());
                    knownIdMap.put(StickerUtils.readUniqueId(uniqueIdFile),
                            Integer.parseInt(file.getName()));
                } else {

                    idLess.add(file);
                }
            }
        }

        int inserted = 0;
        for (File file : files) {
            if (file != null && !file.isDirectory()) {

                String uniqueId = StickerUtils.getFileChecksum(file);
                ImageSize imageSize = FileIconLoader.getImageSize(file);
                // A loose file whose checksum has no folder entry is skipped.
                Integer internalId = knownIdMap.get(uniqueId);
                if (internalId == null) {
                    logInfo("No folder entry for " + uniqueId + ", so not adding to database");
                    continue;
                }

                if (imageSize == null) {
                    logInfo("Size is null, so not adding to database");
                    continue;
                }

                // Integer division rounds the internal id down to a multiple of 1000, so 2345
                // gives editor id 2000.
                int editorId = internalId / 1000 * 1000;

                logInfo("For inserting ( " + internalId + " ) : " + uniqueId + " | " + imageSize + " | " + editorId);

                // Insert failures are swallowed so one bad file does not stop the import.
                try {

                    database.insert(uniqueId, imageSize, editorId, internalId);
                } catch (Exception e) {

                }
                // Counted after the try, so a file whose insert threw still adds one to the
                // result.
                inserted++;
            }
        }
        return inserted;
    }

    public static ExportedImageManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        return instance = new ExportedImageManager(context);
    }

    @Override
    public void logVerbose(String msg) {
        StickerUtils.logVerbose(this.getClass().getSimpleName(), msg);
    }

    @Override
    public void logWarning(String msg) {
        StickerUtils.logWarning(this.getClass().getSimpleName(), msg);
    }

    @Override
    public void logInfo(String msg) {
        StickerUtils.logInfo(this.getClass().getSimpleName(), msg);
    }

    public interface ExportedImageListener {

        void onExported(JKExportedEditorImage jkExportedEditorImage);

        void onError(String ex);
    }

    public interface ExportActionListener {

        void onFailure();

        void onSuccess();
    }

    public void deleteImageAsync(JKExportedEditorImage jkExportedEditorImage,
            ExportActionListener exportActionListener) {
        // doInBackground calls deleteImage, and getPreferredExecutor supplies AsyncTask's serial
        // executor, which runs the tasks given to it one at a time in submission order.
        new PreferredExecutorTask<File, Integer, Boolean>() {

            @Override
            public Boolean doInBackground(File... params) {
                return deleteImage(jkExportedEditorImage);
            }

            @Override
            public void onPostExecute(Boolean aBoolean) {

                // deleteImage always returns true, so success is reported whenever the background
                // step returns normally.
                if (aBoolean) {
                    exportActionListener.onSuccess();
                } else {

                    exportActionListener.onFailure();
                }
            }

            @Override
            public void cancelAsyncTask(boolean mayInterruptIfRunning) {

            }

            @Override
            public Executor getPreferredExecutor() {
                return AsyncTask.SERIAL_EXECUTOR;
            }
        }.executeOnPreferredExecutor();
    }

    public boolean deleteImage(JKExportedEditorImage jkExportedEditorImage) {
        // The row goes first, and each file or folder is removed only if it exists, so a partly
        // created export can be passed here.
        database.delete(jkExportedEditorImage);
        if (jkExportedEditorImage.getWebpImageFile().exists()) {
            jkExportedEditorImage.getWebpImageFile().delete();
        }
        if (jkExportedEditorImage.getOriginalImageFile().exists()) {
            jkExportedEditorImage.getOriginalImageFile().delete();
        }
        if (jkExportedEditorImage.getDraftTemplateFolder().exists()) {
            AppStorage.deleteFolder(jkExportedEditorImage.getDraftTemplateFolder(), true);
        }
        return true;
    }

    /**
     * Bridges the Editor's bitmap callback to a background ExportTask, carrying the editor and
     * listener through to the result.
     */
    class ExportIconListener implements FileIconLoader.FileIconListener {

        public final Editor editor;
        public final ExportedImageListener listener;

        public ExportIconListener(Editor editor, ExportedImageListener exportedImageListener) {
            this.editor = editor;
            this.listener = exportedImageListener;
        }

        @Override
        public void onFileIconLoadingComplete(Bitmap bitmap) {
            // A null bitmap is still handed on; exportEditorImage turns it into an error string.
            new ExportTask(bitmap).executeOnPreferredExecutor();
        }

        @Override
        public void onFileIconLoadingError() {
            listener.onError("Error exporting image, bitmap is null");
        }

        class ExportTask extends PreferredExecutorTask<File, Integer, Object> {

            private final Bitmap bitmap;

            public ExportTask(Bitmap bitmap) {
                this.bitmap = bitmap;
            }

            @Override
            public Object doInBackground(File... files) {
                return exportEditorImage(editor, bitmap);
            }

            @Override
            public void onPostExecute(Object exportedImageOrError) {
                // exportEditorImage returns either a JKExportedEditorImage or a String message,
                // and any non-image object reaches onError through its toString.
                if (exportedImageOrError == null) {
                    listener.onError("Error exporting image");
                } else if (exportedImageOrError instanceof JKExportedEditorImage) {
                    listener.onExported((JKExportedEditorImage) exportedImageOrError);
                } else {
                    listener.onError(exportedImageOrError.toString());
                }
            }

            @Override
            public void cancelAsyncTask(boolean mayInterruptIfRunning) {
            }

            @Override
            public Executor getPreferredExecutor() {
                return AsyncTask.SERIAL_EXECUTOR;
            }
        }
    }

    public static class ExportedImageKeys {


        private ExportedImageKeys() {

        }

        public static final String lastRemovedKey =
                "EXPORTED_EDITOR_IMAGES_THUMBNAILS_DISK_CACHE_LAST_REMOVED_AT";

    }

    public void exportEditorImageAsync(Editor view,
            ExportedImageListener exportedImageListener) {
        // Returns at once; the outcome arrives later through onExported or onError on the given
        // listener.
        view.exportAsBitmap(new ExportIconListener(view, exportedImageListener));
    }

    /**
     * Returns Object so one result carries either the saved image or an error message string,
     * which ExportTask tells apart by type.
     */
    public Object exportEditorImage(Editor editor,
            Bitmap bitmap) {

        int id = editor.getIndex();
        // The static StickerPackUtils fields are set before the bitmap is checked, so they change
        // even when the export fails.
        long defaultId = StickerPackUtils.defaultIdFor(id);
        StickerPackUtils.lastEditorId = id;
        StickerPackUtils.lastDefaultId = defaultId;
        long customId = defaultId;

        // A positive editor time stamp replaces the default id: index 3 with time stamp 1700 gives
        // customId 1700 and unique id s_3_1700.
        if (editor.getTimestamp() > 0) {
            customId = editor.getTimestamp();
        }

        String targetUniqueId = "s_" + id + "_" + customId;

        if (bitmap == null) {
            return "Error exporting editor as image";
        }

        JKExportedEditorImage inserted;
        // A failed insert is taken as an existing row for the same id: the image found by customId
        // is deleted, files included, and the insert is retried once; a second failure propagates
        // out of this method.
        try {
            inserted = database
                    .insertImage(targetUniqueId, ImageSize.fromBitmap(bitmap), id, customId);
        } catch (Exception e) {

            logInfo("E Image with " + targetUniqueId + " already found : deleting ");
            deleteImage(findImageById(customId));

            inserted = database
                    .insertImage(targetUniqueId, ImageSize.fromBitmap(bitmap), id, customId);
        }
        // If creating files fails, the new row and any files already made are removed, so no
        // half-written export remains listed.
        try {
            inserted.createFilesAndFolders(bitmap, context, targetUniqueId);
        } catch (RuntimeException e) {
            deleteImage(inserted);
            return "Error exporting image";
        }

        return inserted;
    }

    public Object exportBitmapToFile(File targetImageFile, Bitmap originalBitmap,
            boolean generateSource,
            ImageSize saveImageSize) {

        return null;
    }

    public ArrayList<JKExportedEditorImage> getExportedImages() {
        ArrayList<JKExportedEditorImage> exportEditorImages = database.getAll();


        // Only an empty table triggers the disk import, and the table is reread only when the
        // import counted at least one file.
        if (exportEditorImages.size() == 0) {
            if (importExistingFiles() > 0) {
                return database.getAll();
            }
        }
        return exportEditorImages;
    }

    public JKExportedEditorImage findImageById(long id) {
        return database.findById(id);
    }

    public boolean isThumbnailCacheCheckedRecently() {
        long lastChecked =
                StickerUtils.getLong(context, ExportedImageKeys.lastRemovedKey, 0);
        if (lastChecked == 0) {
            return false;
        }
        // Twelve hours is 43,200,000 ms, which fits in int.
        return (new Date().getTime() - lastChecked) <= (1000 * 60 * 60 * 12);
    }

    public void trimThumbnailCache() {
        try {
            if (isThumbnailCacheCheckedRecently()) {
                logInfo("isDiskCacheTrimmingCheckedAlready: Checked already true");
                return;
            }

            long timeBefore = new Date().getTime() - (1000 * 60 * 60 * 12);

            File[] recent = AppStorage.getThumbnailDir(context).listFiles();
            // As with the ERP thumbnails, ten or fewer files are kept whatever their age, and only
            // files older than the 12-hour cutoff are deleted.
            if (recent != null && recent.length > 10) {
                for (File file : recent) {
                    if (file.lastModified() < timeBefore) {
                        logInfo(
                                "This file should be deleted : " + file.getName() + " : " + file
                                        .lastModified());
                        file.delete();
                    }
                }
            }

            // Written even when nothing was deleted, so a call within 12 hours returns early; an
            // exception above skips this write.
            StickerUtils.putLong(context, ExportedImageKeys.lastRemovedKey,
                    new Date().getTime());

        } catch (Exception ignore) {

        }
    }

    public void saveLastRemovedAt(long lastUsedScaling) {
        StickerUtils.putLong(context, lastUsedScalingKey, lastUsedScaling);
    }

    public void setScalingEnabled(boolean useScaling) {

        // Turning scaling off while it is currently on stores 1 under lastUsedScalingKey before
        // the flag is written; other changes leave that key alone.
        if (!useScaling && isScalingEnabled()) {
            saveLastRemovedAt(1);
        }
        StickerUtils.putBoolean(context, useScalingKey, useScaling);
    }

    public boolean isScalingEnabled() {
        // Scaling counts as enabled until a value has been stored.
        return StickerUtils.getBoolean(context, useScalingKey, true);
    }
}
