/*
 * Runnable that scheduleAdxPreload stores after starting preloadAdxFull when "isAdxPreLoad" is
 * false; postAdxPreload posts it and run() hands itself to AdxShowRunnable.
 */
package krk.joker.jokerkeyboard;

import android.app.Activity;
import android.content.Context;

class AdxShowTask implements Runnable {

    public final AdManager manager;
    public final Activity activity;
    public final Context context;

    AdxShowTask(AdManager manager, Activity activity, Context context) {
        this.manager = manager;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AdxShowRunnable(this));
    }
}
