/*
 * Finishes the large GIF download started from a thumbnail tap, reaching the adapter, row holder
 * and position through the permission callback that started it. Both outcomes hide the row's
 * progress bar and dark overlay, clear the adapter and activity download flags so taps work again,
 * and run the ad click counter. Only success marks the item downloaded.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

class DownloadCompletionCallback implements DownloadListener {
    public final DownloadPermissionCallback permissionCallback;
    public DownloadCompletionCallback(DownloadPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
    @Override
    public void onDownloadComplete() {
        this.permissionCallback.listener.holder.progressBar.setVisibility(View.GONE);
        this.permissionCallback.listener.holder.root.setVisibility(View.GONE);
        // Marking the model keeps the overlay hidden on later binds; the error path skips this, so
        // a rebind shows the row as not downloaded.
        this.permissionCallback.listener.adapter.items.get(this.permissionCallback.listener.position).isDownloaded = true;
        this.permissionCallback.listener.adapter.notifyDataSetChanged();
        this.permissionCallback.listener.adapter.downloading = false;
        JKGifBackgroundsActivity.isDownloading = false;
        GifBackgroundsAdapter.refreshAds(this.permissionCallback.listener.adapter);
    }
    @Override
    public void onError(ANError error) {
        this.permissionCallback.listener.holder.progressBar.setVisibility(View.GONE);
        this.permissionCallback.listener.holder.root.setVisibility(View.GONE);
        this.permissionCallback.listener.adapter.notifyDataSetChanged();
        this.permissionCallback.listener.adapter.downloading = false;
        JKGifBackgroundsActivity.isDownloading = false;
        GifBackgroundsAdapter.refreshAds(this.permissionCallback.listener.adapter);
    }
}
