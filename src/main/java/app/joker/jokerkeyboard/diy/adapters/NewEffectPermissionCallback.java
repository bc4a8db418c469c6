/*
 * Runs after storage permission is granted for a tapped effect theme. It makes sure the cache
 * folder exists and works out the local file name. If that file is already cached, it applies it
 * at once. Otherwise it downloads the file with PRDownloader, wiring the NewEffectDownload*
 * listeners to this callback. Those listeners reach the adapter, position and holder through
 * listener.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import java.io.File;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class NewEffectPermissionCallback implements PermissionHelper.PermissionCallback {

    final NewEffectItemClickListener listener;

    NewEffectPermissionCallback(NewEffectItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        if (!listener.adapter.effectDir.exists()) {
            // mkdir creates only the last folder level, so the parent of the effects path must
            // already exist.
            listener.adapter.effectDir.mkdir();
        }
        listener.adapter.jsonFileName = listener.adapter.themes.get(listener.position).getJsonFilePath();
        // Keeps what follows the last slash: "a/b/fire.json" becomes "fire.json". A path with no
        // slash gives -1 + 1 = 0, so the whole string is kept.
        listener.adapter.jsonFileName = listener.adapter.jsonFileName.substring(listener.adapter.jsonFileName.lastIndexOf("/") + 1);
        File file = new File(listener.adapter.effectDir.getAbsolutePath() + "/" + listener.adapter.jsonFileName);
        // A cached file is used without checking its age or contents, so a file already in
        // effectDir is never downloaded again.
        if (file.exists()) {
            DiyPrefs.saveString(listener.adapter.context,"effect_new_path_tmp", listener.adapter.themes.get(listener.position).getName());
            listener.adapter.notifyDataSetChanged();
            final String effectsDir = listener.adapter.effectDir.getAbsolutePath();
            listener.adapter.loadEffects(effectsDir, listener.adapter.jsonFileName);
            ((JKDiyActivity)listener.adapter.context).showEffectView();
        } else {
            // The bar is made visible only for a real download; the progress listener fills it,
            // and completion or error hides it.
            listener.holder.progressBar.setVisibility(View.VISIBLE);
            // The download is saved under the same name checked above, so the next tap on this
            // theme takes the cached branch.
            com.downloader.PRDownloader.download(listener.adapter.themes.get(listener.position).getJsonFilePath(), listener.adapter.effectDir.getAbsolutePath(), listener.adapter.jsonFileName)
                    .build()
                    .setOnStartOrResumeListener(new NewEffectDownloadStart(this))
                    .setOnPauseListener(new NewEffectDownloadPause(this))
                    .setOnCancelListener(new NewEffectDownloadCancel(this))
                    .setOnProgressListener(new NewEffectDownloadProgress(this))
                    .start(new NewEffectDownloadComplete(this, listener.adapter.effectDir.getAbsolutePath()));
        }
    }

    @Override
    public void onDenied(boolean checkboxChecked) {

    }
}
