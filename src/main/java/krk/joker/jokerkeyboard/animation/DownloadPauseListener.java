/*
 * Receives the pause of a pack download started by PermissionCallback and takes no action on it.
 */
package krk.joker.jokerkeyboard.animation;

import com.downloader.OnPauseListener;

class DownloadPauseListener implements OnPauseListener {
	public final PermissionCallback callback;

	public DownloadPauseListener(PermissionCallback permissionCallback) {
		callback = permissionCallback;
	}

	@Override
	public void onPause() {
	}
}
