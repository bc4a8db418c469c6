/*
 * Describes the device's main and external storage for display and choice. getRootFileObject
 * resolves and caches each constant's root path, getTotalSizeInGb measures that path once with
 * StatFs, and getAvailableDeviceStorages uses both to build a shared list with the larger volume
 * first. Sizes and paths live as mutable fields on the enum constants, so every caller sees one
 * state per storage. The default type is read back from a string preference through from().
 */
package com.velbevik.boilerplate.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

/**
 * <b>Defining device storage types:</b>
 * We created this enum class to get the info of different
 * available storages.
 */
@SuppressWarnings("unused")
public enum JKDeviceStorageType {

    MAIN_STORAGE,
    EXTERNAL_STORAGE;

    /**
     * Preference key under which the chosen default storage type is stored.
     */
    public static final String DEFAULT_STORAGE_TYPE = "DEFAULT_STORAGE_TYPE";

    /**
     * Built once by getAvailableDeviceStorages and then returned as is; null means not yet built.
     */
    public static List<JKDeviceStorageType> availableDeviceStorageTypes = null;
    private String totalSizeInGb;
    // -1 until the size has been computed
    private long totalSizeInBytes = -1;
    private String fullPath;

    /**
     * Stays -1 until getAvailableDeviceStorages has filled the list.
     */
    public static int noOfStorages = -1;
    public double totalSpaceAvailable;


    /**
     * Case-insensitive match; any other text, including the toString fallback passed by
     * getDefaultStorageType, resolves to MAIN_STORAGE.
     */
    private static JKDeviceStorageType from(String storageType) {
        switch (storageType.toLowerCase(Locale.ENGLISH)) {
            case "main":
                return MAIN_STORAGE;
            case "external":
                return EXTERNAL_STORAGE;
            default:
                return MAIN_STORAGE;
        }
    }

    /**
     * Get available storages to be show to the UI.
     *
     * @return list of available storages, the larger one first.
     */
    public static List<JKDeviceStorageType> getAvailableDeviceStorages() {
        if (availableDeviceStorageTypes != null)
            return availableDeviceStorageTypes;
        else
            availableDeviceStorageTypes = new ArrayList<>(); // lazyInit dynamic variable
        String SEC_EXT_STORAGE_REL_PATH = AppStorage.getStoragePath();

        // With no secondary path, or one equal to the main root by path or absolute path, only
        // MAIN_STORAGE is listed.
        if (SEC_EXT_STORAGE_REL_PATH == null) {
            availableDeviceStorageTypes.add(MAIN_STORAGE);
        } else if (MAIN_STORAGE.getRootFileObject().getPath().equalsIgnoreCase(new File(SEC_EXT_STORAGE_REL_PATH).getPath()) ||
                MAIN_STORAGE.getRootFileObject().getAbsolutePath().equalsIgnoreCase(new File(SEC_EXT_STORAGE_REL_PATH).getAbsolutePath())
                ) {
            availableDeviceStorageTypes.add(MAIN_STORAGE);
        } else {
            // Sizes are measured only when still -1; getTotalSizeInGb fills totalSizeInBytes as a
            // side effect.
            if (MAIN_STORAGE.totalSizeInBytes == -1)
                MAIN_STORAGE.getTotalSizeInGb();
            if (EXTERNAL_STORAGE.totalSizeInBytes == -1)
                EXTERNAL_STORAGE.getTotalSizeInGb();

            // We're keeping which ever memory has highest memory,
            // as the default position, as MAIN option
            if (MAIN_STORAGE.totalSizeInBytes > EXTERNAL_STORAGE.totalSizeInBytes) {
                availableDeviceStorageTypes.add(MAIN_STORAGE);
                availableDeviceStorageTypes.add(EXTERNAL_STORAGE);
            } else {
                availableDeviceStorageTypes.add(EXTERNAL_STORAGE);
                availableDeviceStorageTypes.add(MAIN_STORAGE);
            }
        }

        noOfStorages = availableDeviceStorageTypes.size();
        return availableDeviceStorageTypes;
    }

    public static JKDeviceStorageType getDefaultStorageType(Context context) {
        return from(StickerUtils.getStringPreference(context, DEFAULT_STORAGE_TYPE, MAIN_STORAGE.toString()));
    }

    public File getRootFileObject() {
        switch (this) {
            case MAIN_STORAGE:
                if (TextUtils.isEmpty(fullPath)) {
                    // MAIN_STORAGE prefers the system external storage directory; other constants
                    // skip this and fall to the checks below, so EXTERNAL_STORAGE takes the app
                    // storage path first.
                    this.fullPath = Environment.getExternalStorageDirectory() == null ? AppStorage.getStoragePath() : Environment.getExternalStorageDirectory().getAbsolutePath();
                    break;
                }
                break;
        }
        if (TextUtils.isEmpty(fullPath))
            fullPath = AppStorage.getStoragePath();
        if (TextUtils.isEmpty(fullPath))
            fullPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // fullPath is kept after the first call, so later calls reuse the same root.
        return new File(fullPath);
    }

    @TargetApi(18)
    public String getTotalSizeInGb() {
        long totalSizeInBytes;

        try {
            if (TextUtils.isEmpty(totalSizeInGb)) {
                // An empty string still passes isEmpty, so a failed or zero-size measurement is
                // retried on the next call.
                totalSizeInGb = "";
                // noinspection deprecation
                StatFs fs = new StatFs(getRootFileObject().getAbsolutePath());
                // The long cast keeps the product from overflowing int: 1,000,000 blocks of 4096
                // bytes gives 4,096,000,000, above Integer.MAX_VALUE.
                if (MyKeyboardApplication.isAndroidJellyBean4_3OrGreater)
                    totalSizeInBytes = fs.getTotalBytes();
                else
                    totalSizeInBytes = ((long) fs.getBlockCount()) * fs.getBlockSize();
                // Only a measured size above 1 byte is cached in the field and formatted;
                // otherwise the result stays empty.
                if (totalSizeInBytes > 1) {
                    this.totalSizeInBytes = totalSizeInBytes;
                    totalSizeInGb = StickerUtils.formatBytesAsGb(totalSizeInBytes) + " GB";
                }
            }
            return totalSizeInGb;
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Build string to show to the UI of option
     */
    @Override
    public String toString() {
        switch (this) {
            case MAIN_STORAGE:
                // Yields, for example, "Main [ 32 GB]" when the size text is "32 GB", or "Main [
                // ]" when measuring failed.
                return "Main [ " + MAIN_STORAGE.getTotalSizeInGb() + "]";
            case EXTERNAL_STORAGE:
                return "External [ " + EXTERNAL_STORAGE.getTotalSizeInGb() + "]";
            default:
                return "";
        }
    }


}
