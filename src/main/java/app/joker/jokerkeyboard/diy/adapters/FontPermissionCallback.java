/*
 * Runs once storage permission is granted for a font row. It makes sure the directories exist,
 * then either applies a copy of the font already on disk or downloads it. A download reports
 * progress to FontProgressListener and completion to FontDownloadListener. A denial does nothing.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.jkpermission.PermissionHelper;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.DiyPrefs;

class FontPermissionCallback implements PermissionHelper.PermissionCallback {
    final FontClickListener clickListener;

    FontPermissionCallback(FontClickListener fontClickListener)
    {
        this.clickListener = fontClickListener;
    }

    @Override
    public void onGranted() {
        if (!new File(AppPaths.getDiyRootDir()).exists()) {
            new File(AppPaths.getDiyRootDir()).mkdir();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppPaths.getFontDir() + "/");
        if (!new File(stringBuilder.toString()).exists()) {
            new File(stringBuilder.toString()).mkdir();
        }
        // The local name is the text after the last '/' of the font URL, so ".../Lobster.ttf"
        // gives the path fontDir + "/Lobster.ttf".
        stringBuilder.append(new File(this.clickListener.adapter.fonts.get(this.clickListener.position).getFont_file()).getName());
        // Use the local copy if it was already downloaded
        if (new File(stringBuilder.toString()).exists()) {
            DiyPrefs.putString(this.clickListener.adapter.context, "font_path_tmp", stringBuilder.toString());
            this.clickListener.activity.applyFont(stringBuilder.toString());
            this.clickListener.adapter.notifyDataSetChanged();
            return;
        }
        // Shown only when a download is needed; it starts from the 0 that bind set.
        this.clickListener.holder.progress.setVisibility(View.VISIBLE);
        String url_fonts = this.clickListener.adapter.fonts.get(this.clickListener.position).getFont_file();
        String _font_path = AppPaths.getFontDir() + "/";
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(_font_path);
        String _font_path_tmp = stringBuilder2.toString();
        // This is the same name that getName produced above, so the next tap's existence check
        // looks where this file is written.
        String fileName = this.clickListener.adapter.fonts.get(this.clickListener.position).getFont_file().substring(this.clickListener.adapter.fonts.get(this.clickListener.position).getFont_file().lastIndexOf('/') + 1);
        // The full-path builder goes to FontDownloadListener, which saves it as the selection only
        // when the download completes.
        AndroidNetworking.download(url_fonts, _font_path_tmp, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new FontProgressListener(FontPermissionCallback.this)).startDownload(new FontDownloadListener(FontPermissionCallback.this, stringBuilder));
    }

    /**
     * Denial leaves the selection, the tick and the preference untouched.
     */
    @Override
    public void onDenied(boolean permanently) {
    }
}
