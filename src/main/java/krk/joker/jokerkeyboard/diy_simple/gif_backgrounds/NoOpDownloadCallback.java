/*
 * Completion listener for the preview image download; both methods are empty, so neither success
 * nor failure changes the row or the download flags.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

class NoOpDownloadCallback implements DownloadListener {
    public final DownloadPermissionCallback permissionCallback;
    public NoOpDownloadCallback(DownloadPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
    @Override
    public void onDownloadComplete() {
    }
    @Override
    public void onError(ANError error) {
    }
}
