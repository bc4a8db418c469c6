/*
 * Finishes a remote sound pick once its file has downloaded into the sound folder. On success it
 * hides the cell's progress ring, stores the local path from the shared StringBuilder as
 * "sound_path_tmp", turns sound on, loads and plays the sound and shows the effect view, mirroring
 * SoundPermissionCallback's cached-file branch. On error it only hides the ring, so the earlier
 * selection stays in prefs.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import app.joker.jokerkeyboard.diy.adapters.SoundAdapter2.SoundPermissionCallback;

import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class SoundDownloadCallback implements DownloadListener {

    public final SoundPermissionCallback permissionCallback;
    /**
     * Built by SoundPermissionCallback as the sound folder plus the leading-slash file name, and
     * read here with toString.
     */
    public final StringBuilder pathBuilder;
    public final String fileName;

    public SoundDownloadCallback(SoundPermissionCallback soundPermissionCallback, StringBuilder pathBuilder, String fileName) {
        this.permissionCallback = soundPermissionCallback;
        this.pathBuilder = pathBuilder;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        this.permissionCallback.clickListener.holder.progressBar.setVisibility(View.GONE);
        DiyPrefs.putString(permissionCallback.clickListener.adapter.context, "sound_path_tmp", pathBuilder.toString());
        DiyPrefs.putBoolean(permissionCallback.clickListener.adapter.context, "sound_on_tmp", true);
        JKDiyActivity.loadSound(permissionCallback.clickListener.adapter.context,this.fileName);
        this.permissionCallback.clickListener.adapter.notifyDataSetChanged();
        ((JKDiyActivity) this.permissionCallback.clickListener.adapter.context).showEffectView();
        // A playback exception is swallowed; by then the selection is already saved.
        try {
            this.permissionCallback.clickListener.adapter.playSound(this.permissionCallback.clickListener.position, this.pathBuilder.toString());
        } catch (Exception unused) {
        }
    }

    @Override
    public void onError(ANError error) {
        this.permissionCallback.clickListener.holder.progressBar.setVisibility(View.GONE);
    }
}
