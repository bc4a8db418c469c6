/*
 * Shows percentage progress of the large GIF download on the tapped row's circular progress bar.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import com.androidnetworking.interfaces.DownloadProgressListener;

class GifDownloadProgressListener implements DownloadProgressListener {
    public final DownloadPermissionCallback permissionCallback;
    public GifDownloadProgressListener(DownloadPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        // Skips unknown or zero totals; multiplying before dividing keeps precision, so 512 of
        // 2048 bytes gives 25.
        if(totalBytes > 0)
            permissionCallback.listener.holder.progressBar.setProgress((int) (bytesDownloaded * 100L / totalBytes));
        }
}
