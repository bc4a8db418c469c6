package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.jkpermission.PermissionHelper;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

/**
 * Runs after storage permission is granted for a downloadable sound. It uses the cached file when
 * present and downloads it otherwise.
 */
class SoundPermissionCallback implements PermissionHelper.PermissionCallback {
    public final SoundClickListener clickListener;

    public SoundPermissionCallback(SoundClickListener soundClickListener) {
        this.clickListener = soundClickListener;
    }

    @Override
    public void onGranted() {
        if (!this.clickListener.adapter.soundDir.exists()) {
            this.clickListener.adapter.soundDir.mkdir();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(AppPaths.getSoundPath());
        String filePath = this.clickListener.adapter.sounds.get(this.clickListener.position).getFilePath();
        String substring = filePath.substring(this.clickListener.adapter.sounds.get(this.clickListener.position).getFilePath().lastIndexOf('/'));
        sb.append(substring);
        // Cached file: same steps as a finished download, with no network use.
        if (new File(sb.toString()).exists()) {
            this.clickListener.holder.progressBar.setVisibility(View.GONE);
            DiyPrefs.putString(clickListener.adapter.context, "sound_path_tmp", sb.toString());
            DiyPrefs.putBoolean(clickListener.adapter.context, "sound_on_tmp", true);
            JKDiyActivity.loadSound(clickListener.adapter.context, substring);
            clickListener.adapter.notifyDataSetChanged();
            ((JKDiyActivity) clickListener.adapter.context).showEffectView();
            try {
                this.clickListener.adapter.playSound(this.clickListener.position, sb.toString());
                return;
            } catch (Exception unused) {
                return;
            }
        }
        String filePath2 = this.clickListener.adapter.sounds.get(this.clickListener.position).getFilePath();
        this.clickListener.holder.progressBar.setVisibility(View.VISIBLE);
        // The file is saved under the sound path with the same name, so a later tap finds it
        // through the exists check above.
        AndroidNetworking.download(filePath2, AppPaths.getSoundPath(), substring).setTag("downloadTest").setPriority(Priority.MEDIUM).O().setDownloadProgressListener(new SoundProgressListener(this)).startDownload(new SoundDownloadCallback(this, sb, substring));
    }

    /**
     * Denial leaves the prefs and the progress bar unchanged.
     */
    @Override
    public void onDenied(boolean z) {
    }
}
