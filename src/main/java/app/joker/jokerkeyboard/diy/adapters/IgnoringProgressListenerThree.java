/*
 * Progress listener for the small GIF download in GifPermissionCallback; it ignores the byte
 * counts, so no progress appears for that file.
 */
package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.interfaces.DownloadProgressListener;

class IgnoringProgressListenerThree implements DownloadProgressListener {
    public final GifPermissionCallback permissionCallback;

    public IgnoringProgressListenerThree(GifPermissionCallback gifPermissionCallback) {
        this.permissionCallback = gifPermissionCallback;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
    }
}
