/*
 * Completion listener for the small GIF download; both methods are empty, so the result leaves the
 * row, the adapter and the download flags unchanged.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

class NoOpSmallDownloadCallback implements DownloadListener {
    public final DownloadPermissionCallback permissionCallback;
    public NoOpSmallDownloadCallback(DownloadPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
    @Override
    public void onDownloadComplete() {
    }
    @Override
    public void onError(ANError error) {
    }
}
