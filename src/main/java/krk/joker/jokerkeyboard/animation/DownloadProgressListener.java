/*
 * Turns download progress into a percentage on the tapped row's progress bar, reaching the holder
 * through PermissionCallback and ItemClickListener; for example, 250 of 1000 bytes sets 25.
 */
package krk.joker.jokerkeyboard.animation;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class DownloadProgressListener implements OnProgressListener {
	public final PermissionCallback callback;

	public DownloadProgressListener(PermissionCallback permissionCallback) {
		callback = permissionCallback;
	}

	@Override
	public void onProgress(Progress progress) {
		callback.listener.holder.progressBar.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
	}
}
