/*
 * Handles the end of an effect JSON download started by NewEffectPermissionCallback, reaching the
 * adapter, tapped position and holder through callback.listener. On success it saves the tapped
 * theme as chosen, refreshes the ticks, shows the effect view and parses the downloaded file. On
 * error it only hides the bar and shows a toast, so the saved choice stays as it was.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;
import android.widget.Toast;

import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class NewEffectDownloadComplete implements com.downloader.OnDownloadListener {

    final NewEffectPermissionCallback callback;
    final String effectDirPath;
    final String jsonFileName;

    NewEffectDownloadComplete(NewEffectPermissionCallback callback, String effectDirPath) {
        this.callback = callback;
        this.effectDirPath = effectDirPath;
        this.jsonFileName = callback.listener.adapter.jsonFileName;
    }

    @Override
    public void onDownloadComplete() {
        callback.listener.holder.progressBar.setVisibility(View.GONE);
        // Saving the name before notifyDataSetChanged lets onBindViewHolder tick this row during
        // the refresh.
        DiyPrefs.saveString(callback.listener.adapter.context,"effect_new_path_tmp", callback.listener.adapter.themes.get(callback.listener.position).getName());
        callback.listener.adapter.notifyDataSetChanged();
        ((JKDiyActivity)callback.listener.adapter.context).showEffectView();
        // jsonFileName is read from the adapter when this callback was created, not at completion
        // time.
        callback.listener.adapter.loadEffects(effectDirPath, jsonFileName);
    }


    @Override
    public void onError(com.downloader.Error error) {
        callback.listener.holder.progressBar.setVisibility(View.GONE);
        Toast.makeText(callback.listener.adapter.context, "Download failed", Toast.LENGTH_SHORT).show();
    }
}
