/*
 * Receives the downloader's start-or-resume callback for an effect download; it keeps the
 * PermissionCallback but takes no action.
 */
package krk.joker.jokerkeyboard.effects;

import com.downloader.OnStartOrResumeListener;

class DownloadStartListener implements OnStartOrResumeListener {
    public final PermissionCallback permissionCallback;

    public DownloadStartListener(PermissionCallback callback) {
        permissionCallback = callback;
    }

    @Override
    public void onStartOrResume() {
    }
}
