/*
 * Runs after storage permission is granted for a tapped thumbnail and fetches up to three files
 * for that item into a DIYGIFBackground folder under the app base path: a preview, the large GIF
 * and the small GIF. Each is requested only when absent on disk, from the preferences base URL
 * plus the model's path. Only the large GIF drives the row's progress UI and locks further taps;
 * if it is already on disk it is applied at once instead.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.jkpermission.PermissionHelper;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.DiyConstants;

class DownloadPermissionCallback implements PermissionHelper.PermissionCallback {
        public final ThumbnailClickListener listener;
    public DownloadPermissionCallback(ThumbnailClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onPermissionGranted() {
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(AppPaths.getBasePath());
        pathBuilder.append("DIYGIFBackground");
        File directory = new File(pathBuilder.toString());
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // The local name is the remote path with every "Animated" removed, e.g. "Animated5.gif" is
        // stored as "5.gif", so each existence check must apply the same replace.
        String previewFileName = this.listener.adapter.items.get(this.listener.position).getImgPreview().replace("Animated", "");
        if (!new File(pathBuilder.toString(), previewFileName).exists()) {
            String BASE_URL = this.listener.adapter.prefs.getString(DiyConstants.BASE_URL_KEY, "");
            // Both listeners on this request are empty, so a failed preview download leaves no
            // trace in the UI.
            AndroidNetworking.download(BASE_URL + this.listener.adapter.items.get(this.listener.position).getImgPreview(), pathBuilder.toString(), previewFileName).setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new NoOpProgressListener(this)).startDownload(new NoOpDownloadCallback(this));
        }

        String bigFileName = this.listener.adapter.items.get(this.listener.position).getGIF_Big_Bg().replace("Animated", "");
        String dirPath = pathBuilder.toString();
        String bigFilePath = new File(dirPath, bigFileName).getPath();
        if (!new File(bigFilePath).exists()) {
            // Setting both flags before the request blocks other thumbnail taps until
            // DownloadCompletionCallback clears them on completion or error.
            this.listener.adapter.downloading = true;
            JKGifBackgroundsActivity.isDownloading = true;
            this.listener.holder.progressBar.setVisibility(View.VISIBLE);
            this.listener.holder.downloadAnimation.setVisibility(View.GONE);

            String BASE_URL = this.listener.adapter.prefs.getString(DiyConstants.BASE_URL_KEY, "");

            // The configured ad is scheduled as the download starts; the click-frequency check
            // runs later, when the download finishes.
            GifBackgroundsAdapter.showAdNow(listener.adapter);
            AndroidNetworking.download(BASE_URL + this.listener.adapter.items.get(this.listener.position).getGIF_Big_Bg(), dirPath, bigFileName)
                    .setTag("downloadTest")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .setDownloadProgressListener(new GifDownloadProgressListener(this))
                    .startDownload(new DownloadCompletionCallback(this));
        } else {
            // With the file already present, its full path is stored under simple_gif_bg; commit
            // writes synchronously, so the path is saved before applySelectedGif runs.
            listener.adapter.prefsEditor.putString("simple_gif_bg", bigFilePath).commit();

            listener.adapter.activity.applySelectedGif();
        }

        String smallFileName = this.listener.adapter.items.get(this.listener.position).getGIF_Small_Bg().replace("Animated", "");
        dirPath = pathBuilder.toString();
        if (!new File(dirPath, smallFileName).exists()) {
            String BASE_URL = this.listener.adapter.prefs.getString(DiyConstants.BASE_URL_KEY, "");

            AndroidNetworking.download(BASE_URL + this.listener.adapter.items.get(this.listener.position).getGIF_Small_Bg(), dirPath, smallFileName).setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new NoOpSmallProgressListener(this)).startDownload(new NoOpSmallDownloadCallback(this));
        }
    }
    @Override
    public void onPermissionDenied(boolean flag) {

    }
}
