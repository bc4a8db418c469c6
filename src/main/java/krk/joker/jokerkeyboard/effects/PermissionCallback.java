/*
 * Continues an effect tap once storage permission is granted. It ignores names that resolve
 * outside the cache folder and refuses while another download runs. Otherwise it either downloads
 * a missing effect through the download listeners or applies one whose folder already exists. A
 * denied permission does nothing.
 */
package krk.joker.jokerkeyboard.effects;

import android.view.View;
import android.widget.Toast;

import com.downloader.PRDownloader;
import com.jkpermission.PermissionHelper;

import java.io.File;
import java.io.IOException;

import krk.joker.jokerkeyboard.diy.DiyPrefs;

class PermissionCallback implements PermissionHelper.PermissionListener {
    public final ItemClickListener itemClickListener;

    public PermissionCallback(ItemClickListener listener) {
        itemClickListener = listener;
    }


    @Override
    public void onPermissionGranted() {
        if (!itemClickListener.adapter.cacheDir.exists()) {
            // mkdir creates only cacheDir itself, not any missing parent folders.
            itemClickListener.adapter.cacheDir.mkdir();
        }

        StringBuilder downloadDir = new StringBuilder().append(itemClickListener.adapter.cacheDir.getAbsolutePath()).append("/").append(itemClickListener.adapter.themes.get(itemClickListener.position).getName());

        // Same containment check as the adapter's: a name like "../x" would place the folder or
        // zip outside cacheDir, so the tap is ignored.
        if (!isInsideCacheDir(new File(downloadDir.toString())) || !isInsideCacheDir(new File(downloadDir.toString() + ".zip"))) {
            return;
        }

        // The flag is cleared by the adapter after extraction, or by the error listener.
        if(JKEffectListActivity.downloadInProgress){
            Toast.makeText(itemClickListener.adapter.activity, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
        }else if (!new File(downloadDir.toString()).exists()) {
            itemClickListener.holder.progressBar.setVisibility(View.VISIBLE);
            String url = itemClickListener.adapter.themes.get(itemClickListener.position).getZipPath();
            String dir = itemClickListener.adapter.cacheDir.getAbsolutePath();
            String name = itemClickListener.adapter.themes.get(itemClickListener.position).getName() + ".zip";

            // Set before starting, so a second tap during the download reaches the toast above.
            JKEffectListActivity.downloadInProgress = true;
            // Schedules a full-screen ad as the download begins.
            EffectListAdapter.showAdFor(itemClickListener.adapter);

            // Each listener holds this callback, which gives access to the row's adapter, holder
            // and position; completion hands off to applyDownloadedEffect.
            PRDownloader.download(url, dir, name)
                    .build()
                    .setOnStartOrResumeListener(new DownloadStartListener(this))
                    .setOnPauseListener(new DownloadPauseListener(this))
                    .setOnCancelListener(new DownloadCancelListener(this))
                    .setOnProgressListener(new DownloadProgressListener(this))
                    .start(new DownloadCompleteListener(this));
        }else {
            // The effect is already extracted, so it is applied directly, with no download and no
            // ad.
            String name = itemClickListener.adapter.themes.get(itemClickListener.position).getName();
            String cachepath = itemClickListener.adapter.cacheDir.getAbsolutePath();

            itemClickListener.adapter.applyEffectPath(cachepath + "/" + name);
            DiyPrefs.putString(itemClickListener.adapter.activity,"old_effect_tmp",name);
            itemClickListener.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPermissionDenied(boolean permanently) {
    }

    /**
     * Mirrors EffectListAdapter.isInsideCacheDir: paths are compared canonically, and the
     * separator suffix excludes cacheDir itself and siblings that share its prefix. An IOException
     * counts as outside.
     */
    private boolean isInsideCacheDir(File file) {
        try {
            String base = itemClickListener.adapter.cacheDir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
