/*
 * Drives a font tile's circular progress bar from download byte counts.
 */
package krk.joker.jokerkeyboard.fonts;


class DownloadProgressListener implements com.androidnetworking.interfaces.DownloadProgressListener {
    public final PermissionCallback permissionCallback;

    public DownloadProgressListener(PermissionCallback paramPermissionCallback) {
        this.permissionCallback = paramPermissionCallback;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        // An unknown or zero total is skipped so there is no division by zero. Multiplying first
        // keeps the percentage exact in long, so 512 of 2048 bytes gives 25.
        if (totalBytes > 0L) permissionCallback.itemListener.holder.downloadProgress.setProgress((int) (100L * bytesDownloaded / totalBytes));
    }
}
