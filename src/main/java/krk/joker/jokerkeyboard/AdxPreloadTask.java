/*
 * Runnable that scheduleAdxPreload stores when "isAdxPreLoad" is true and that postAdxPreload
 * posts; run() hands itself to AdxPreloadRunnable through runOnUiThread.
 */
package krk.joker.jokerkeyboard;

import android.app.Activity;
import android.content.Context;

class AdxPreloadTask implements Runnable {

    public final AdManager manager;
    public final Activity activity;
    public final Context context;

    AdxPreloadTask(AdManager manager, Activity activity, Context context) {
        this.manager = manager;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AdxPreloadRunnable(this));
    }
}
