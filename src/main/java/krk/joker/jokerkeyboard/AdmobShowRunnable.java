/*
 * Runs on the UI thread for AdmobShowTask and calls showAdmobFullNoReload, which retries nothing.
 */
package krk.joker.jokerkeyboard;

class AdmobShowRunnable implements Runnable {

        public final AdmobShowTask task;

        AdmobShowRunnable(AdmobShowTask task) {
        this.task = task;
        }

@Override
public void run() {
        task.manager.showAdmobFullNoReload(task.activity, task.context);
        }
        }
