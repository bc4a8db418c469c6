package com.velbevik.boilerplate.utils;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Folders of the image editor. init must run first (the main activity calls it) with the
 * application context. Everything lives in the app's own external files folder (its internal
 * files folder when no external storage is mounted), and caches in the app's cache folder:
 * <pre>
 *   files/editor/fonts, templates, drafts, exported, tagged_images, images
 *   files/Pictures                       saved public copies
 *   cache/thumbnails, tagged_thumbnails, erp_thumbnails
 * </pre>
 * The getters only name the folders; callers create them (mkdirs) when they write.
 */
public class AppStorage {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static File getRootDirectory() {
        File external = appContext.getExternalFilesDir(null);
        return new File(external != null ? external : appContext.getFilesDir(), "editor");
    }

    /**
     * The root of a second (removable) storage, or null when the device has only one. The root
     * is the part of the app's folder on that storage before "/Android/".
     */
    public static String getStoragePath() {
        File[] dirs = ContextCompat.getExternalFilesDirs(appContext, null);
        if (dirs.length < 2 || dirs[1] == null) {
            return null;
        }
        String path = dirs[1].getAbsolutePath();
        int android = path.indexOf("/Android/");
        return android > 0 ? path.substring(0, android) : path;
    }

    public static File getCacheDirectory() {
        return appContext.getCacheDir();
    }

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }

    public static File getCacheDir(Context context) {
        return getCacheDirectory(context);
    }

    public static File getFontsDirectory() {
        return new File(getRootDirectory(), "fonts");
    }

    public static File getTemplateDir() {
        return new File(getRootDirectory(), "templates");
    }

    /**
     * Work in progress: one folder per editor session, holding its config.dat.
     */
    public static File getDraftsDirectory() {
        return new File(getRootDirectory(), "drafts");
    }

    public static File getDraftTemplatesDir() {
        return getDraftsDirectory();
    }

    /**
     * Exported images: one folder per session (config.dat, uniqueId.dat) and the image files.
     */
    public static File getExportedImagesDirectory() {
        return new File(getRootDirectory(), "exported");
    }

    public static File getExportedImagesDir() {
        return getExportedImagesDirectory();
    }

    public static File getExportedImageTemplatesDir() {
        return getExportedImagesDirectory();
    }

    public static File getTaggedImagesFolder() {
        return new File(getRootDirectory(), "tagged_images");
    }

    public static File getImagesFolder() {
        return new File(getRootDirectory(), "images");
    }

    /**
     * Copies the user saves to keep: the app's pictures folder.
     */
    public static File getPublicImagesFolder() {
        File pictures = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return pictures != null ? pictures : new File(appContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    public static File getThumbnailDir(Context context) {
        return new File(context.getCacheDir(), "thumbnails");
    }

    public static File getThumbnailCacheDir() {
        return new File(appContext.getCacheDir(), "tagged_thumbnails");
    }

    public static File getErpThumbnailDir() {
        return new File(appContext.getCacheDir(), "erp_thumbnails");
    }

    /**
     * Deletes everything inside the folder; with deleteSelf the folder itself goes too. A plain
     * file is deleted only with deleteSelf.
     */
    public static void deleteFolder(File folder, boolean deleteSelf) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child, true);
            }
        }
        if (deleteSelf) {
            folder.delete();
        }
    }

    public static void deleteFile(File file, boolean deleteSelf) {
        deleteFolder(file, deleteSelf);
    }

    /**
     * Unpacks a downloaded zip into the folder that holds it, then deletes the zip. Entries that
     * would land outside that folder are skipped.
     */
    public static void processFile(Context context, File zipFile) throws IOException {
        File targetDir = zipFile.getParentFile();
        String targetPath = targetDir.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(targetDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(targetPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
        zipFile.delete();
    }
}
