/*
 * Receives the cancel of a pack download started by PermissionCallback and takes no action on it.
 */
package krk.joker.jokerkeyboard.animation;

import com.downloader.OnCancelListener;

class DownloadCancelListener implements OnCancelListener {
	public final PermissionCallback callback;

	public DownloadCancelListener(PermissionCallback permissionCallback) {
		callback = permissionCallback;
	}

	@Override
	public void onCancel() {
	}
}
