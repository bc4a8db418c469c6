/*
 * Turns byte counts from a running font download into a value from 0 to 100 on the clicked row's
 * progress ring.
 */
package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.interfaces.DownloadProgressListener;

class FontProgressListener implements DownloadProgressListener {
    final FontPermissionCallback permissionCallback;

    FontProgressListener(FontPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        // An unknown or zero total skips the update, which also avoids dividing by zero. For
        // example, 512 of 2048 bytes gives 25.
        if (totalBytes > 0) {
            int currentPercent = (int) ((bytesDownloaded * 100) / totalBytes);
            this.permissionCallback.clickListener.holder.progress.setProgress(currentPercent);
        }
    }
}
