/*
 * Runnable that scheduleAdmobPreload stores when "isAdmobPreLoad" is true and that
 * postAdmobPreload posts; run() hands itself to an AdmobPreloadRunnable through runOnUiThread.
 */
package krk.joker.jokerkeyboard;

import android.app.Activity;
import android.content.Context;

class AdmobPreloadTask implements Runnable {

    public final AdManager manager;
    public final Activity activity;
    public final Context context;

    AdmobPreloadTask(AdManager manager, Activity activity, Context context) {
        this.manager = manager;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AdmobPreloadRunnable(this));
    }
}
