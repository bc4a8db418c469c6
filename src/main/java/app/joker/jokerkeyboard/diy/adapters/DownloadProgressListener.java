/*
 * Turns download byte counts into a percentage on the tapped cell's circular progress bar, making
 * it visible on the first update.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

class DownloadProgressListener implements com.androidnetworking.interfaces.DownloadProgressListener {
    public final ThemeDownloadCallback callback;

    public DownloadProgressListener(ThemeDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long downloadedBytes, long totalBytes) {
        if (totalBytes > 0) {
            callback.progressBar.setVisibility(View.VISIBLE);
            // Multiplies before dividing so small ratios survive integer math: 512 of 2048 bytes
            // gives 51200 / 2048 = 25.
            int progress = (int) ((downloadedBytes * 100) / totalBytes);
            callback.progressBar.setProgress(progress);
        }
    }
}
