/*
 * Converts byte counts from a running sound download into a percentage on the clicked row's
 * progress ring.
 */
package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.interfaces.DownloadProgressListener;

class SoundProgressListener implements DownloadProgressListener {
    final SoundPermissionCallback permissionCallback;

    SoundProgressListener(SoundPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        // Skipped when the total is unknown or zero, which also avoids dividing by zero. For
        // example, 300 of 1200 bytes gives 25.
        if (totalBytes > 0) {
            int currentPercent = (int) ((bytesDownloaded * 100) / totalBytes);
            this.permissionCallback.clickListener.holder.progress.setProgress(currentPercent);
        }
    }
}
