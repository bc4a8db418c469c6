package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.interfaces.DownloadProgressListener;

class SoundProgressListener implements DownloadProgressListener {
    public final SoundPermissionCallback permissionCallback;

    public SoundProgressListener(SoundPermissionCallback soundPermissionCallback) {
        this.permissionCallback = soundPermissionCallback;
    }

    @Override
    public void onProgress(long bytesCurrent, long bytesTotal) {
        // The total can be zero or unknown, and this guard avoids dividing by it. For example, 512
        // of 2048 bytes gives 25.
        if (bytesTotal > 0) {
            int progressPercent = (int) ((bytesCurrent * 100) / bytesTotal);
            this.permissionCallback.clickListener.holder.progressBar.setProgress(progressPercent);
        }
    }
}
