package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.jkpermission.PermissionHelper;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

/**
 * Runs once storage permission is granted. It selects the local copy if one exists, and otherwise
 * downloads the file first.
 */
class SoundPermissionCallback implements PermissionHelper.PermissionCallback {
    public final SoundClickListener clickListener;

    public SoundPermissionCallback(SoundClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * On denial, the selection and the row stay as they were.
     */
    @Override
    public void onDenied(boolean permanently) {
    }

    @Override
    public void onGranted() {
        if (!clickListener.adapter.soundDir.exists()) {
            // mkdir creates only the last directory level, so the parent must already exist.
            clickListener.adapter.soundDir.mkdir();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppPaths.getSoundPath());
        // The name keeps its leading '/', so appending it to the sound path gives a full path. A
        // path with no '/' throws here, because nothing catches it.
        String filename = clickListener.adapter.sounds.get(clickListener.position).getFilePath().substring(clickListener.adapter.sounds.get(clickListener.position).getFilePath().lastIndexOf('/'));
        stringBuilder.append(filename);
        // Already downloaded: select it directly
        File soundFile = new File(stringBuilder.toString());
        if (soundFile.exists()) {
            clickListener.holder.progress.setVisibility(View.GONE);
            // The full local path is stored here, while the adapter compares only the part from
            // the last '/'.
            clickListener.adapter.prefsEditor.putString("sparkle_path_tmp", stringBuilder.toString());
            clickListener.adapter.prefsEditor.commit();
            clickListener.adapter.notifyDataSetChanged();
            ((JKDiyActivity) clickListener.adapter.context).setSparkleAnimation(stringBuilder.toString());
            return;
        }

        String FileUrl = clickListener.adapter.sounds.get(clickListener.position).getFilePath();
        clickListener.holder.progress.setVisibility(View.VISIBLE);
        // The same builder is passed on, so on completion the stored path equals the one checked
        // above.
        AndroidNetworking.download(FileUrl, AppPaths.getSoundPath(), filename).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new SoundProgressListener(this)).startDownload(new SoundDownloadListener(this, stringBuilder));
    }
}
