/*
 * Runs once storage permission is granted for a tapped font tile. It makes sure the base and font
 * directories exist. If the font's file is already in the font directory, it applies the font
 * straight away. Otherwise it shows the tile's progress ring, schedules a full-screen ad, sets the
 * activity-wide download flag and downloads into that directory. Progress goes to
 * DownloadProgressListener and completion to DownloadCallback.
 */
package krk.joker.jokerkeyboard.fonts;

import android.view.View;

import com.androidnetworking.common.Priority;

import java.io.File;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.DiyPrefs;

import com.androidnetworking.AndroidNetworking;

class PermissionCallback implements PermissionHelper.PermissionListener {
    public final FontItemClickListener itemListener;

    public PermissionCallback(FontItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    // Applies the font directly when it is already on disk, otherwise downloads it first.
    @Override
    public void onPermissionGranted() {
        if (!new File(AppPaths.getBaseDir()).exists()) {
            new File(AppPaths.getBaseDir()).mkdir();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(AppPaths.getFontDir() + "/");
        if (!new File(sb.toString()).exists()) {
            new File(sb.toString()).mkdir();
        }
        // The local name is the last segment of the font URL, so ".../fonts/Bold.ttf" gives the
        // font directory plus "/Bold.ttf". The download below uses the same name, so sb is the
        // exact target path handed to DownloadCallback.
        sb.append(new File(this.itemListener.adapter.fonts.get(this.itemListener.position).getFont_file()).getName());
        if (new File(sb.toString()).exists()) {
            this.itemListener.adapter.selectedFontPath = sb.toString();
            if (this.itemListener.adapter.applyFont()) {
                DiyPrefs.setString(this.itemListener.adapter.activity, "font_path_tmp", sb.toString());
                this.itemListener.adapter.notifyDataSetChanged();
            }
            return;
        }
        this.itemListener.holder.downloadProgress.setVisibility(View.VISIBLE);
        String fontUrl = this.itemListener.adapter.fonts.get(this.itemListener.position).getFont_file();
        String path = AppPaths.getFontDir() + "/";
        FontsAdapter.loadFullAdStatic(this.itemListener.adapter);
        JKFontsActivity.isDownloadInProgress = true;
        AndroidNetworking.download(fontUrl, path, this.itemListener.adapter.fonts.get(this.itemListener.position).getFont_file().substring(this.itemListener.adapter.fonts.get(this.itemListener.position).getFont_file().lastIndexOf("/") + 1)).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener(this)).startDownload(new DownloadCallback(this, sb));
    }

    /**
     * Denial does nothing, and the tile is left unchanged.
     */
    @Override
    public void onPermissionDenied(boolean permanently) {
    }

}
