/*
 * Posted to the UI thread after a theme already on disk is applied, redrawing the grid so its tick
 * follows the saved theme name.
 */
package app.joker.jokerkeyboard.diy.adapters;

class RefreshAdapterRunnable implements Runnable {
    public final ThemeDownloadCallback callback;

    public RefreshAdapterRunnable(ThemeDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.notifyDataSetChanged();
    }
}
