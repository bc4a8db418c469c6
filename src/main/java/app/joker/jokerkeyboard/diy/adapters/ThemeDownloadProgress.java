/*
 * Moves the tapped row's circular progress bar as an effect zip download reports bytes received.
 */
package app.joker.jokerkeyboard.diy.adapters;

import com.downloader.Progress;

class ThemeDownloadProgress implements com.downloader.OnProgressListener {

    final ThemePermissionCallback callback;

    ThemeDownloadProgress(ThemePermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(Progress progress) {
        // Multiplies first for integer math: 300 of 1200 bytes gives 30000 / 1200 = 25 percent.
        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
        callback.listener.holder.progressBar.setProgress((int) progressPercent);
    }
}
