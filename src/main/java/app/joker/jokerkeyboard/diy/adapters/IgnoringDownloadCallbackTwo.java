/*
 * Listener for the small GIF download in GifPermissionCallback; both outcomes are ignored, so only
 * the large GIF's callback dismisses the dialog.
 */
package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

class IgnoringDownloadCallbackTwo implements DownloadListener {
    public final GifPermissionCallback permissionCallback;

    public IgnoringDownloadCallbackTwo(GifPermissionCallback gifPermissionCallback) {
        this.permissionCallback = gifPermissionCallback;
    }

    @Override
    public void onDownloadComplete() {
    }

    @Override
    public void onError(ANError error) {
    }
}
