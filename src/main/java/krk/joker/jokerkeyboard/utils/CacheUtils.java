package krk.joker.jokerkeyboard.utils;

import android.content.Context;

import java.io.File;

/** The app's cache folders (internal and external): their size, and clearing them. */
public class CacheUtils {

    /** The size of what the cache folders hold, in kilobytes, e.g. "12 Kb". */
    public static String getCacheSize(Context context) {
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return (bytes / 1024) + " Kb";
    }

    public static void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            total += size(child);
        }
        return total;
    }

    /** Deletes what the folder holds, keeping the folder. */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            clear(child);
            child.delete();
        }
    }
}
