/*
 * Shows a download's progress as a percentage on the tapped row's progress bar, reached through
 * the permission callback.
 */
package krk.joker.jokerkeyboard.text_sticker;

import com.androidnetworking.interfaces.DownloadProgressListener;

class FontProgressListener implements DownloadProgressListener {
    public final FontPermissionCallback permissionCallback;

    public FontProgressListener(FontPermissionCallback fontPermissionCallback) {
        this.permissionCallback = fontPermissionCallback;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        // A total of zero or less is skipped, which avoids dividing by zero; multiplying first
        // keeps precision, so 512 of 2048 bytes gives 25.
        if (totalBytes > 0) {
            this.permissionCallback.clickListener.holder.progressBar.setProgress((int) ((100 * bytesDownloaded) / totalBytes));
        }
    }
}
