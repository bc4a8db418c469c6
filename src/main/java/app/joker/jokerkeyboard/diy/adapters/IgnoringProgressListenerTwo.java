/*
 * Progress listener for the large background GIF download; the counts are discarded, so no
 * progress is reported while the dialog stays open.
 */
package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.interfaces.DownloadProgressListener;

class IgnoringProgressListenerTwo implements DownloadProgressListener {
    public final GifPermissionCallback permissionCallback;

    public IgnoringProgressListenerTwo(GifPermissionCallback gifPermissionCallback) {
        this.permissionCallback = gifPermissionCallback;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
    }
}
