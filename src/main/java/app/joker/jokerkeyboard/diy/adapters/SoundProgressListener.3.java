package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.interfaces.DownloadProgressListener;

/**
 * Updates the row's progress ring with a percentage.
 */
class SoundProgressListener implements DownloadProgressListener {
    public final SoundPermissionCallback permissionCallback;

    public SoundProgressListener(SoundPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        // Skipped when the size is not positive, which avoids division by zero. For example, 300
        // of 1200 bytes gives 25.
        if (totalBytes > 0) {
            permissionCallback.clickListener.holder.progress.setProgress((int) (bytesDownloaded * 100 / totalBytes));
        }
    }
}
