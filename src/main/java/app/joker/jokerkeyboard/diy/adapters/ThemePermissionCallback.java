/*
 * Runs after storage permission is granted for a tapped effect theme. It first saves the effect as
 * on at the tapped position. If the extracted folder effectDir/name exists, it applies that folder
 * at once. Otherwise it downloads name.zip with PRDownloader, and ThemeDownloadComplete later
 * calls selectEffect to extract and apply it. The adapter, position and holder are reached through
 * listener.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import java.io.File;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class ThemePermissionCallback implements PermissionHelper.PermissionCallback {

    final ThemeItemClickListener listener;

    ThemePermissionCallback(ThemeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        // Saved before the folder check, so the position is already stored while a download is
        // still running. The tick moves at the next rebind even if the download never completes.
        listener.adapter.editor.putBoolean("effect_on_tmp", true);
        listener.adapter.editor.putInt("effect_pos_tmp", listener.position);
        listener.adapter.editor.commit();
        if (!listener.adapter.effectDir.exists()) {
            // mkdir creates one level only, so the parent of the effects path must already exist.
            listener.adapter.effectDir.mkdir();
        }
        // Checks for the extracted folder, not the zip, since selectEffect deletes the zip after
        // extracting it.
        File file = new File(listener.adapter.effectDir.getAbsolutePath() + "/" + listener.adapter.themes.get(listener.position).getName());
        if (file.exists()) {
            final String effectName = listener.adapter.themes.get(listener.position).getName();
            final String effectsDir = listener.adapter.effectDir.getAbsolutePath();
            listener.adapter.editor.putString("effect_path_tmp", effectsDir + "/" + effectName);
            listener.adapter.editor.putInt("effect_pos_tmp", listener.position);
            listener.adapter.editor.commit();
            // The refresh happens only in this branch; in the download branch the refresh comes
            // later from selectEffect.
            listener.adapter.notifyDataSetChanged();
            if (DiyConstants.themeTmp != null) {
                DiyConstants.themeTmp.effect_on = true;
                DiyConstants.themeTmp.effect_path = listener.adapter.effectDir.getAbsolutePath() + "/" + effectName;
                DiyConstants.themeTmp.effect_pos = listener.position;
            }
            JKDiyActivity.instance.changeEffect();
            ((JKDiyActivity)listener.adapter.context).showEffectView();
        } else {
            // The bar is shown only while downloading; the progress listener fills it and
            // selectEffect hides it.
            listener.holder.progressBar.setVisibility(View.VISIBLE);
            // Saves as name.zip in effectDir, which is the exact path selectEffect builds to
            // extract and then delete.
            com.downloader.PRDownloader.download(listener.adapter.themes.get(listener.position).getZipPath(), listener.adapter.effectDir.getAbsolutePath(), listener.adapter.themes.get(listener.position).getName() + ".zip")
                .build()
                .setOnStartOrResumeListener(new ThemeDownloadStart(this))
                .setOnPauseListener(new ThemeDownloadPause(this))
                .setOnCancelListener(new ThemeDownloadCancel(this))
                .setOnProgressListener(new ThemeDownloadProgress(this))
                .start(new ThemeDownloadComplete(this));
        }
    }

    @Override
    public void onDenied(boolean checkboxChecked) {

    }
}
