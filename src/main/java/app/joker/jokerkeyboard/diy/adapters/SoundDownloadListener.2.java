package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import krk.joker.jokerkeyboard.diy.JKDiyActivity;

/**
 * Finishes a sound download. On success it selects the file the same way as the already-downloaded
 * branch. On error it only hides the progress ring.
 */
class SoundDownloadListener implements DownloadListener {
    public final SoundPermissionCallback permissionCallback;
    public final StringBuilder builder;

    public SoundDownloadListener(SoundPermissionCallback permissionCallback, StringBuilder builder) {
        this.permissionCallback = permissionCallback;
        this.builder = builder;
    }

    @Override
    public void onDownloadComplete() {
        permissionCallback.clickListener.holder.progress.setVisibility(View.GONE);
        permissionCallback.clickListener.adapter.prefsEditor.putString("sparkle_path_tmp", builder.toString());
        // commit comes before notifyDataSetChanged, so rebinding reads the new path and moves the
        // tick.
        permissionCallback.clickListener.adapter.prefsEditor.commit();
        permissionCallback.clickListener.adapter.notifyDataSetChanged();
        ((JKDiyActivity) permissionCallback.clickListener.adapter.context).setSparkleAnimation(builder.toString());
    }

    @Override
    public void onError(ANError error) {
        // On error the previous selection stays in place.
        permissionCallback.clickListener.holder.progress.setVisibility(View.GONE);
    }
}
