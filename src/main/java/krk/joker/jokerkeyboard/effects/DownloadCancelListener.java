/*
 * Receives the downloader's cancel callback for an effect download; it keeps the
 * PermissionCallback but does nothing on cancel.
 */
package krk.joker.jokerkeyboard.effects;

import com.downloader.OnCancelListener;

class DownloadCancelListener implements OnCancelListener {
    public final PermissionCallback permissionCallback;

    public DownloadCancelListener(PermissionCallback callback) {
        permissionCallback = callback;
    }

    @Override
    public void onCancel() {
    }
}
