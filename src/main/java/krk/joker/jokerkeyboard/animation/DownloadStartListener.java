/*
 * Receives a pack download's start or resume and does nothing; PermissionCallback already shows
 * the progress bar before starting.
 */
package krk.joker.jokerkeyboard.animation;

import com.downloader.OnStartOrResumeListener;

class DownloadStartListener implements OnStartOrResumeListener {
	public final PermissionCallback callback;

	public DownloadStartListener(PermissionCallback permissionCallback) {
		callback = permissionCallback;
	}

	@Override
	public void onStartOrResume() {
	}
}
