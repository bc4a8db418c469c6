/*
 * Runs on the UI thread for AdxShowTask and calls showAdxFullNoReload, which retries nothing.
 */
package krk.joker.jokerkeyboard;

class AdxShowRunnable implements Runnable {

        public final AdxShowTask task;

        AdxShowRunnable(AdxShowTask task) {
        this.task = task;
        }

@Override
public void run() {
        task.manager.showAdxFullNoReload(task.activity, task.context);
        }
        }
