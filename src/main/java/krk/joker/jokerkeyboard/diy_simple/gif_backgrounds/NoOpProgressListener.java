/*
 * Progress listener for the preview image download that ignores every update; it only stores the
 * permission callback passed in.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import com.androidnetworking.interfaces.DownloadProgressListener;

class NoOpProgressListener implements DownloadProgressListener {
    public final DownloadPermissionCallback permissionCallback;
    public NoOpProgressListener(DownloadPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
    }
}
