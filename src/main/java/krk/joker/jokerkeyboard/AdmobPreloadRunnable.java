/*
 * Runs on the UI thread for AdmobPreloadTask and calls showAdmobFullAd, which also retries a
 * failed load.
 */
package krk.joker.jokerkeyboard;

class AdmobPreloadRunnable implements Runnable {

        public final AdmobPreloadTask task;

        AdmobPreloadRunnable(AdmobPreloadTask task) {
        this.task = task;
        }

@Override
public void run() {
        task.manager.showAdmobFullAd(task.activity, task.context);
        }
        }
