/*
 * Posted to the UI thread after a completed download so the grid redraws and moves the
 * selected-theme tick.
 */
package app.joker.jokerkeyboard.diy.adapters;

class NotifyChangedRunnable implements Runnable {
    public final ThemeDownloadListener listener;

    public NotifyChangedRunnable(ThemeDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.callback.adapter.notifyDataSetChanged();
    }
}
