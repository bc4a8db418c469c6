/*
 * Runnable that scheduleAdmobPreload stores after starting preloadAdmobFull when "isAdmobPreLoad"
 * is false; postAdmobPreload posts it and run() hands itself to AdmobShowRunnable.
 */
package krk.joker.jokerkeyboard;

import android.app.Activity;
import android.content.Context;

class AdmobShowTask implements Runnable {

    public final AdManager manager;
    public final Activity activity;
    public final Context context;

    AdmobShowTask(AdManager manager, Activity activity, Context context) {
        this.manager = manager;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AdmobShowRunnable(this));
    }
}
