/*
 * Runs after storage permission is granted for a sound row. It creates the adapter's sounds
 * directory if needed and builds the local path from the item's file path. It then either selects
 * a copy already on disk or starts a download that reports to SoundProgressListener and
 * SoundDownloadListener.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.jkpermission.PermissionHelper;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class SoundPermissionCallback implements PermissionHelper.PermissionCallback {
    final SoundClickListener clickListener;

    SoundPermissionCallback(SoundClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onGranted() {
        // The adapter's file points at the sounds directory with a trailing '/'.
        if (!this.clickListener.adapter.file.exists()) {
            this.clickListener.adapter.file.mkdir();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppPaths.getSoundsDir());
        // The substring keeps the leading '/', so ".../rain.zip" gives "/rain.zip" and the local
        // path becomes soundsDir + "/rain.zip".
        String fileName = this.clickListener.adapter.soundThemes.get(this.clickListener.position).getFilePath().substring(this.clickListener.adapter.soundThemes.get(this.clickListener.position).getFilePath().lastIndexOf('/'));
        stringBuilder.append(fileName);
        // Use the local copy if it was already downloaded
        if (new File(stringBuilder.toString()).exists()) {
            this.clickListener.holder.progress.setVisibility(View.GONE);
            this.clickListener.adapter.editor.putString("falling_path_tmp", stringBuilder.toString());
            this.clickListener.adapter.editor.commit();
            this.clickListener.adapter.notifyDataSetChanged();
            JKDiyActivity activity = (JKDiyActivity) this.clickListener.adapter.context;
            activity.setFallingAnimation(stringBuilder.toString());
        } else {
            String downloadUrl = this.clickListener.adapter.soundThemes.get(this.clickListener.position).getFilePath();
            // Recorded on the adapter so bind keeps this row's ring visible when rows are redrawn
            // during the download.
            this.clickListener.adapter.downloadingPosition = this.clickListener.position;
            this.clickListener.holder.progress.setVisibility(View.VISIBLE);
            // The builder is passed on and saved as the selection only when the download
            // completes.
            AndroidNetworking.download(downloadUrl, AppPaths.getSoundsDir(), fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new SoundProgressListener(this)).startDownload(new SoundDownloadListener(this, stringBuilder));
        }
    }

    /**
     * Denial leaves the selection and all rows unchanged.
     */
    @Override
    public void onDenied(boolean permanently) {
    }
}
