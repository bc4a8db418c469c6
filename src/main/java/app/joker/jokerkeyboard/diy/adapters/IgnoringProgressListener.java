/*
 * Progress listener for the preview image download in GifPermissionCallback; the byte counts are
 * discarded, so no progress is displayed for that file.
 */
package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.interfaces.DownloadProgressListener;

// Progress callback that does nothing.
class IgnoringProgressListener implements DownloadProgressListener {
    public final GifPermissionCallback permissionCallback;

    public IgnoringProgressListener(GifPermissionCallback gifPermissionCallback) {
        this.permissionCallback = gifPermissionCallback;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
    }
}
