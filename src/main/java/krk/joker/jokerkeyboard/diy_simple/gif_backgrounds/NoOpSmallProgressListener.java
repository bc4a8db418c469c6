/*
 * Progress listener for the small GIF download that discards each update, so the row's progress
 * bar reflects only the large GIF.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import com.androidnetworking.interfaces.DownloadProgressListener;

class NoOpSmallProgressListener implements DownloadProgressListener {
    public final DownloadPermissionCallback permissionCallback;
    public NoOpSmallProgressListener(DownloadPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
    }
}
