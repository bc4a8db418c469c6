/*
 * Finishes a download started by SoundPermissionCallback. Both outcomes clear the adapter's
 * downloadingPosition and hide the ring. Success also saves the local path under
 * "falling_path_tmp" and passes it to the activity's setFallingAnimation.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class SoundDownloadListener implements DownloadListener {
    final StringBuilder pathBuilder;
    final SoundPermissionCallback permissionCallback;

    SoundDownloadListener(SoundPermissionCallback permissionCallback, StringBuilder builder) {
        this.permissionCallback = permissionCallback;
        this.pathBuilder = builder;
    }

    @Override
    public void onDownloadComplete() {
        // Cleared before the rebind below, so no row keeps showing the ring after the download
        // ends.
        this.permissionCallback.clickListener.adapter.downloadingPosition = -1;
        this.permissionCallback.clickListener.holder.progress.setVisibility(View.GONE);
        this.permissionCallback.clickListener.adapter.editor.putString("falling_path_tmp", pathBuilder.toString());
        // Committed before notifyDataSetChanged so the rebind ticks the new item.
        this.permissionCallback.clickListener.adapter.editor.commit();
        this.permissionCallback.clickListener.adapter.notifyDataSetChanged();
        JKDiyActivity activity = (JKDiyActivity) this.permissionCallback.clickListener.adapter.context;
        activity.setFallingAnimation(pathBuilder.toString());
    }

    @Override
    public void onError(ANError error) {
        this.permissionCallback.clickListener.adapter.downloadingPosition = -1;
        // Nothing is saved, so the previous selection keeps its tick.
        this.permissionCallback.clickListener.holder.progress.setVisibility(View.GONE);
    }
}
