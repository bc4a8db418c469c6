/*
 * Decides whether an update notice from the server gets stored and shown as a notification, and
 * provides connectivity and cleanup hooks. handleErpUpdate passes an update only if this app's
 * version lies in its range, its id is above the stored version and it has not expired. For
 * template and clip-art notices whose category is not found locally, it first syncs data and posts
 * the notice from the sync callback. syncDataFromErp reports through ErpSyncCallback, onReceive
 * triggers ConnectivitySync when online, and cleanUp trims caches on a background executor.
 */
package com.velbevik.image_editor.receivers;

import static krk.joker.jokerkeyboard.whatsstk.AppLog.logInfo;

import android.content.Context;
import android.content.Intent;

import base.BaseReceiver;
import base.ConnectivitySync;

import com.velbevik.boilerplate.utils.JKBasicNetworkType;
import com.velbevik.boilerplate.utils.PreferredExecutorTask;
import com.velbevik.image_editor.controllers.BackgroundFrameManager;
import com.velbevik.image_editor.controllers.ClipArtManager;
import com.velbevik.image_editor.controllers.ErpUpdateManager;
import com.velbevik.image_editor.controllers.ExportedImageManager;
import com.velbevik.image_editor.controllers.TaggedImageManager;
import com.velbevik.image_editor.controllers.TemplateManager;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import krk.joker.jokerkeyboard.stickermodel.JKBackgroundFrameCategory;
import krk.joker.jokerkeyboard.stickermodel.JKClipArtCategory;
import krk.joker.jokerkeyboard.stickermodel.JKErpUpdate;

import org.json.JSONObject;

public class ErpUpdateReceiver extends BaseReceiver {

    /**
     * Compared against each update's minimum and maximum version codes.
     */
    private static final int CURRENT_APP_VERSION = 15;


    public static boolean handleErpUpdate(final Context context, final JKErpUpdate update, JSONObject serverJsonResponse) {
        final ErpUpdateManager sharedPreference = ErpUpdateManager.getInstance(context);


        // Both bounds are inclusive: min 10 with max 15 accepts, while min 10 with max 14 rejects.
        if (!(update.getMinimumAppVersionCode() <= CURRENT_APP_VERSION &&
                update.getMaximumAppVersionCode() >= CURRENT_APP_VERSION)) {
            logInfo("versionCode is not supported for this erp update notification between min and max : " + CURRENT_APP_VERSION);
            return false;
        }

        logInfo("versionCode is in between min and max : " + CURRENT_APP_VERSION);
        final long currentErpUpdateVersion = sharedPreference.getStoredVersion();

        // Only an id strictly above the stored version passes, so an equal id counts as already
        // seen.
        boolean isValidErpNotification = (currentErpUpdateVersion < update.getId());

        if (!isValidErpNotification) {
            logInfo("Ignoring Erp Update due to version getCurrentErpUpdateVersion : " + currentErpUpdateVersion + " | latestVersion : " + update.getId());
            return false;
        }

        final long currentDeviceTime = System.currentTimeMillis();
        final long maxDeviceTime = update.getMaxDateInUtcMilliseconds();
        logInfo(" time diff : currentDeviceTime - " + currentDeviceTime + " , maxDeviceTime - " + maxDeviceTime);

        // A device time equal to the maximum still passes; only later times reject the update.
        if (currentDeviceTime > maxDeviceTime) {
            logInfo("Ignoring erp update since it's old");
            return false;
        }


        if (update.getType() == JKErpUpdate.Type.NEW_TEMPLATE_AVAILABLE) {
            // When the category is not found, the notice is saved and shown only from the sync's
            // onSuccess. If the sync fails, onError posts nothing.
            if (TemplateManager.getInstance(context).findTemplateCategoryById(update.getTemplateCategoryToDownloadId()) == null) {
                logInfo("Template Category is null : " + update.getId() + "," + update.getTemplateCategoryToDownloadId());
                ErpSyncCallback syncDataFromErpCallback = new ErpSyncCallback() {
                    @Override
                    public void onSuccess() {
                        logInfo("posting notification after onSyncDataFromErpComplete : ");
                        if (sharedPreference.saveUpdate(update, serverJsonResponse)) {
                            update.getPictureAndShowNotification(context);
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                };
                syncDataFromErp(context, false, syncDataFromErpCallback);
                // This runs as soon as syncDataFromErp returns, not inside the callback. Saving id
                // minus one keeps the stored version below this update: id 42 stores 41. If
                // getStoredVersion reads that back, 41 < 42, so a repeat of update 42 still passes
                // the version check.
                ErpUpdateManager.getInstance(context).saveVersion(update.getId()-1);
            } else if (sharedPreference.saveUpdate(update, serverJsonResponse)) {
                update.getPictureAndShowNotification(context);
            }
        } else if (update.getType() == JKErpUpdate.Type.NEW_CLIP_ART_AVAILABLE) {
            JKClipArtCategory clipArtCategory = ClipArtManager.getInstance(context).findCategoryById(update.getClipArtCategoryToDownloadId());
            if (clipArtCategory == null) {
                logInfo("clipArtCategory is null : " + update.getId() + "," + update.getClipArtCategoryToDownloadId());
                ErpSyncCallback syncDataFromErpCallback = new ErpSyncCallback() {
                    @Override
                    public void onSuccess() {
                        logInfo("posting notification after onSyncDataFromErpComplete : clipArtCategory ");
                        if (sharedPreference.saveUpdate(update, serverJsonResponse)) {
                            update.getPictureAndShowNotification(context);
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                };
                syncDataFromErp(context, false, syncDataFromErpCallback);
                ErpUpdateManager.getInstance(context).saveVersion(update.getId()-1);
            } else if (clipArtCategory.isDownloaded()) {
                logInfo("clipArtCategory  is already downloaded : " + clipArtCategory);
                return false;
            } else if (sharedPreference.saveUpdate(update, serverJsonResponse)) {
                update.getPictureAndShowNotification(context);
            }
        } else if (sharedPreference.saveUpdate(update, serverJsonResponse)) {
            update.getPictureAndShowNotification(context);
        }
        logInfo("onGetLatestErpUpdateSuccessful showing notification : " + update + " ... ");

        // Reached whenever the checks pass, even if saveUpdate returned false or the sync has not
        // finished.
        return true;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        // With no internet connection the intent is ignored.
        if (JKBasicNetworkType.isConnectedToInternet(context)) {
            log("onReceive with internet connection : " + intent.getAction());
            ConnectivitySync.onConnected();
        }
    }

    public static void cleanUp(Context context) {
        logInfo("Main activity not running, removing old trending images and erp update images , tagged images manager");
        new CleanUpTask(context).executeOnPreferredExecutor();
    }


    /**
     * Carries the context into a background job; doInBackground returns null in every case.
     */
    public static class CleanUpTask extends PreferredExecutorTask<String, String, String> {

        public Context context;

        public CleanUpTask(Context context) {
            this.context = context;
        }

        @Override
        public String doInBackground(String... strings) {
            // With a null context the task does no work.
            if (context != null) {
                logInfo("Doing clean up tasks in background if necessary");
                // An exception in any trim skips the trims after it and is dropped.
                try {
                    ErpUpdateManager.getInstance(context).trimDiskCache();
                    TaggedImageManager.getInstance(context).trimDiskCache();
                    ExportedImageManager.getInstance(context).trimThumbnailCache();
                } catch (Exception ignored) {}

                logInfo("Disk clean up tasks done");
            }
            return null;
        }

        @Override
        public void cancelAsyncTask(boolean ifRunning) {

        }

        @Override
        public Executor getPreferredExecutor() {
            return PreferredExecutorTask.TaskExecutors.backgroundExecutor;
        }
    }


    public static void syncDataFromErp(final Context context, boolean forceUpdate, final ErpSyncCallback callback) {
        try {
            logInfo("syncDataFromErpIfRequired starting ");
            // forceUpdate is passed straight to the background frame fetch, and success of that
            // fetch is what counts as a completed sync.
            BackgroundFrameManager.getInstance(context).getLatestBackgroundFrames(forceUpdate, new BackgroundFrameManager.BackgroundFrameListener() {
                @Override
                public void onSuccess(ArrayList<JKBackgroundFrameCategory> data) {
                    logInfo("syncDataFromErp onGetAllBackgroundFramesDataSuccessful");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(String error) {
                    if (callback != null) {
                        callback.onError("onGetAllBackgroundFramesDataError : " + error);
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the fetch is reported through onError with an
            // "Error : " prefix. With a null callback, every outcome is dropped.
            if (callback != null) {
                callback.onError("Error : " + e.toString());
            }

        }
    }

    /**
     * Receives the outcome of syncDataFromErp. Error strings carry a prefix that names where the
     * failure came from.
     */
    public interface ErpSyncCallback {
        void onError(String error);
        void onSuccess();
    }
}
