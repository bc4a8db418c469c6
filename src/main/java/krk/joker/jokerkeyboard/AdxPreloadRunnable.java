/*
 * Runs on the UI thread for AdxPreloadTask and calls showAdxFullAd, which also retries a failed
 * load.
 */
package krk.joker.jokerkeyboard;

class AdxPreloadRunnable implements Runnable {

        public final AdxPreloadTask task;

        AdxPreloadRunnable(AdxPreloadTask task) {
        this.task = task;
        }

@Override
public void run() {
        task.manager.showAdxFullAd(task.activity, task.context);
        }
        }
