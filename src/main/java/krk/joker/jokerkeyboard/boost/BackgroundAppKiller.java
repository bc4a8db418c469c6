package krk.joker.jokerkeyboard.boost;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.Iterator;
import java.util.List;

/**
 * Kills background processes of launcher apps & reports the list of apps killed.
 * Only launcher apps are considered.
 */

public class BackgroundAppKiller {

    public interface KillResultListener {
        void onResult(List<ResolveInfo> apps);
    }

    // Obtain launcher applications which will be further processed.
    @SuppressLint("WrongConstant")
    public static List<ResolveInfo> getLauncherActivities(final Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);
    }

    // Kill background processes of the launcher applications
    public static void killBackgroundApps(final Context context, final KillResultListener listener) {
        // Queried on the calling thread, while the kills run on AsyncTask's executor.
        final List<ResolveInfo> launcherApps = getLauncherActivities(context);
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an activity manager nothing runs and the listener is never called.
        if (activityManager != null) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // The list is filtered in place, so the listener gets only apps whose kill
                    // call returned. Killing needs KILL_BACKGROUND_PROCESSES, and without it every
                    // call throws and every app is dropped.
                    Iterator<ResolveInfo> iterator = launcherApps.iterator();
                    while(iterator.hasNext()) {
                        ResolveInfo app = iterator.next();
                        // Skip system applications and the current application; skipped or failed apps are removed from the list.
                        if ((app.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1
                                && !app.activityInfo.packageName.equals(context.getPackageName())) {
                            try {
                                activityManager.killBackgroundProcesses(app.activityInfo.packageName);
                                continue;
                            } catch (Exception ignored) {}
                        }
                        iterator.remove();
                    }
                    // Called on the background thread, not the main thread. A package with several
                    // launcher activities appears once per activity.
                    if (listener != null) { listener.onResult(launcherApps); }
                }
            });
        }
    }

}
