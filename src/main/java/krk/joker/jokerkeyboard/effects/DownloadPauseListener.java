/*
 * Receives the downloader's pause callback for an effect download; it keeps the PermissionCallback
 * but ignores the pause.
 */
package krk.joker.jokerkeyboard.effects;

import com.downloader.OnPauseListener;

class DownloadPauseListener implements OnPauseListener {
    public final PermissionCallback permissionCallback;

    public DownloadPauseListener(PermissionCallback callback) {
        permissionCallback = callback;
    }

    @Override
    public void onPause() {
    }
}
