/*
 * Finishes a font download started by FontPermissionCallback. On success it saves and applies the
 * downloaded file; on error it only hides the row's ring.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import krk.joker.jokerkeyboard.diy.DiyPrefs;

class FontDownloadListener implements DownloadListener {
    final StringBuilder pathBuilder;
    final FontPermissionCallback permissionCallback;

    FontDownloadListener(FontPermissionCallback fontPermissionCallback, StringBuilder builder) {
        this.permissionCallback = fontPermissionCallback;
        // When the download starts, the builder already holds the full local target path: the font
        // directory plus the file name.
        this.pathBuilder = builder;
    }

    @Override
    public void onDownloadComplete() {
        DiyPrefs.putString(this.permissionCallback.clickListener.adapter.context, "font_path_tmp", this.pathBuilder.toString());
        this.permissionCallback.clickListener.activity.applyFont(this.pathBuilder.toString());
        this.permissionCallback.clickListener.holder.progress.setVisibility(View.GONE);
        // Rebinding all rows hides the ring and moves the tick to the new font.
        this.permissionCallback.clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ANError error) {
        // The preference and the applied font are left unchanged, so the previous selection keeps
        // its tick.
        this.permissionCallback.clickListener.holder.progress.setVisibility(View.GONE);
    }
}
