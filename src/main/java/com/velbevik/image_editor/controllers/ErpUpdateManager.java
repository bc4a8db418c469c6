/*
 * Singleton that persists the latest ERP update payload and its version in shared preferences, and
 * trims the ERP thumbnail folder on disk. saveUpdate stores the raw JSON, records the update's id
 * as the stored version and keeps the object in memory; getStoredVersion reads that version back,
 * defaulting to 1. trimDiskCache deletes old thumbnails and records the time, and
 * isThumbnailCacheCheckedRecently reads that time so the next trim within 12 hours is skipped.
 */
package com.velbevik.image_editor.controllers;

import android.app.Activity;
import android.content.Context;

import com.velbevik.boilerplate.utils.AppLogger;
import com.velbevik.boilerplate.utils.AppStorage;

import java.io.File;
import java.util.Date;

import krk.joker.jokerkeyboard.stickermodel.JKErpUpdate;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import org.json.JSONObject;

public class ErpUpdateManager implements AppLogger {

    public Context context = null;
    public static ErpUpdateManager instance = null;
    public JKErpUpdate erpUpdate = null;

    private ErpUpdateManager(Context context) {
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        this.context = context;
    }


    public static ErpUpdateManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        return instance = new ErpUpdateManager(context);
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



    public long getStoredVersion() {
        return StickerUtils.getLong(context, ErpUpdateKeys.storedVersionKey, 1);
    }

    public boolean isThumbnailCacheCheckedRecently() {
        long lastChecked =
                StickerUtils.getLong(context, ErpUpdateKeys.currentThumbnailCacheLastRemovedKey, 0);
        // No stored time means no trim has been recorded, so trimming proceeds.
        if (lastChecked == 0) {
            return false;
        }
        return (new Date().getTime() - lastChecked) <= ErpUpdateKeys.thumbnailDiskCacheTrimIntervalMillis;
    }

    public void trimDiskCache() {
        try {
            if (isThumbnailCacheCheckedRecently()) {
                logInfo("isDiskCacheTrimmingCheckedAlready: Checked already true");
                return;
            }

            // Cutoff is now minus 12 hours; any file last modified before it is deleted.
            long timeBefore = new Date().getTime() - ErpUpdateKeys.thumbnailDiskCacheTrimIntervalMillis;

            File[] recent = AppStorage.getErpThumbnailDir().listFiles();
            // Folders holding ten or fewer files are left alone whatever their age, and a missing
            // or unreadable folder gives null and is skipped.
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

            // Written even when nothing was deleted, so the next call within 12 hours returns
            // early; an exception above skips this write and is swallowed, so the next call tries
            // again.
            StickerUtils.putLong(context, ErpUpdateKeys.currentThumbnailCacheLastRemovedKey,
                    new Date().getTime());

        } catch (Exception ignore) {
        }
    }

    public boolean saveUpdate(JKErpUpdate erpUpdate, JSONObject updateData) {
        StickerUtils.putString(context, ErpUpdateKeys.updatesJsonKey, updateData.toString());
        // The update's id doubles as the version that getStoredVersion returns.
        saveVersion(erpUpdate.getId());
        this.erpUpdate = erpUpdate;
        return true;
    }

    public void saveVersion(long version) {
        StickerUtils.putLong(context, ErpUpdateKeys.storedVersionKey, version);
    }

    public static class ErpUpdateKeys {


        public static final String updatesJsonKey = "LATEST_ERP_UPDATE_DATA_SHARED_PREFS_KEY";
        public static final String storedVersionKey = "ERP_UPDATES_VERSION_SHARED_PREFS_KEY";
        public static final String currentThumbnailCacheLastRemovedKey =
                "ERP_UPDATE_THUMBNAILS_DISK_CACHE_LAST_REMOVED_AT";
        /**
         * 1000 × 60 × 60 × 12 = 43,200,000 ms, twelve hours.
         */
        public static final long thumbnailDiskCacheTrimIntervalMillis =
                1000L * 60 * 60 * 12;




    }


}
