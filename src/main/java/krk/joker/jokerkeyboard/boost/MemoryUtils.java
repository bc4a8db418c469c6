/*
 * Reads system memory figures and turns byte counts into a number with a binary unit for display.
 * getMemoryInfo returns a filled MemoryInfo, or null when no ActivityManager is available.
 * formatBytes picks the largest unit in which the size is at least one, and FormattedSize.format
 * renders the result as text.
 */
package krk.joker.jokerkeyboard.boost;

import android.app.ActivityManager;
import android.content.Context;

import java.text.DecimalFormat;

public class MemoryUtils {

    /**
     * Returns null rather than an empty MemoryInfo when the service is missing, so every caller
     * must check for null.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        } else {
            // Obtains memory data
            activityManager.getMemoryInfo(memoryInfo);
        }
        return memoryInfo;
    }

    /**
     * Obtains beautified memory size
     */
    public static class FormattedSize {
        public double bytes;
        public double value;
        public String unit;
        public String format(String separator) {
            double d = value;
            // Shows up to two decimals and drops trailing zeros. The separator goes between
            // number and unit, e.g. 1.5 with " " gives "1.5 GB".
            String pattern = "#.##";
            return (new DecimalFormat(pattern)).format(d).concat(separator + unit);
        }
    }

    /**
     * Each step divides by 1024. Example: 1572864 bytes gives mb = 1.5 and gb below 1, so the
     * result is 1.5 "MB", which format(" ") renders as "1.5 MB". Units are chosen by magnitude, so
     * -1572864 gives -1.5 MB with its sign kept.
     */
    public static FormattedSize formatBytes(double bytes)
    {
        double kb = bytes / 1024;
        double mb = (bytes / 1024) / 1024;
        double gb = ((bytes / 1024) / 1024) / 1024;
        double tb = (((bytes / 1024) / 1024) / 1024) / 1024;

        FormattedSize s = new FormattedSize();
        s.bytes = bytes;

        // Display in KB / MB / GB / TB
        if (Math.abs(tb) >= 1) {
            s.value = tb;
            s.unit = "TB";
        } else if (Math.abs(gb) >= 1) {
            s.value = gb;
            s.unit = "GB";
        } else if (Math.abs(mb) >= 1) {
            s.value = mb;
            s.unit = "MB";
        } else if (Math.abs(kb) >= 1) {
            s.value = kb;
            s.unit = "KB";
        } else {
            s.value = bytes;
            s.unit = "B";
        }

        return s;
    }
}
