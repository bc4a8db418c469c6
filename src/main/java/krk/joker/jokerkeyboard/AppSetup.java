package krk.joker.jokerkeyboard;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * Fills the device facts that MyKeyboardApplication keeps in static fields: the Android version
 * flags, the device memory in MB and the performance class that effects are scaled by.
 */
public class AppSetup {
    private static final long MB = 1024L * 1024L;

    public AppSetup(Context context) {
        MyKeyboardApplication.isAndroidJellyBean4_3OrGreater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        MyKeyboardApplication.isAndroidLollipop5_0OrGreater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            if (memoryInfo.totalMem > 0) {
                MyKeyboardApplication.amountOfRam = (int) (memoryInfo.totalMem / MB);
            }
        }
        MyKeyboardApplication.currentPhonePerformanceType = performanceTypeFor(MyKeyboardApplication.amountOfRam);
    }

    /**
     * The class of a device with ramMb of memory: under 1 GB normal, under 2 GB good, under 3 GB
     * very good, under 4 GB excellent, and double excellent from 4 GB on.
     */
    public static MyKeyboardApplication.PhonePerformanceType performanceTypeFor(int ramMb) {
        if (ramMb < 1024) {
            return MyKeyboardApplication.PhonePerformanceType.NORMAL;
        } else if (ramMb < 2048) {
            return MyKeyboardApplication.PhonePerformanceType.GOOD;
        } else if (ramMb < 3072) {
            return MyKeyboardApplication.PhonePerformanceType.VERY_GOOD;
        } else if (ramMb < 4096) {
            return MyKeyboardApplication.PhonePerformanceType.EXCELLENT;
        }
        return MyKeyboardApplication.PhonePerformanceType.DOUBLE_EXCELLENT;
    }
}
