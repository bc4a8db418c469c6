/*
 * Shows download progress on the clicked row's circular progress bar as a whole percent.
 */
package krk.joker.jokerkeyboard.effects;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class DownloadProgressListener implements OnProgressListener {
    public final PermissionCallback permissionCallback;

    public DownloadProgressListener(PermissionCallback permissionCallback) {
        super();
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onProgress(Progress progress) {
        // Multiplying before dividing keeps the percent in whole units: 512 of 2048 bytes gives
        // 51200 / 2048 = 25.
        permissionCallback.itemClickListener.holder.progressBar.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
    }
}
