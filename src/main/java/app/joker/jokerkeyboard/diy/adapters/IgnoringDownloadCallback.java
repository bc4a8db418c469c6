/*
 * Listener for the preview image download in GifPermissionCallback; completion and errors are both
 * dropped, so a failed preview touches neither the dialog nor the prefs.
 */
package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

// Download completion callback that does nothing.
class IgnoringDownloadCallback implements DownloadListener {
    public final GifPermissionCallback permissionCallback;

    public IgnoringDownloadCallback(GifPermissionCallback gifPermissionCallback) {
        this.permissionCallback = gifPermissionCallback;
    }

    @Override
    public void onDownloadComplete() {
    }

    @Override
    public void onError(ANError error) {
    }
}
