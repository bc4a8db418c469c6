package app.joker.jokerkeyboard.diy.adapters;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import krk.joker.jokerkeyboard.diy.JKDiyActivity;

//The callback when the large GIF background download completes.
//On success: applies the GIF to the keyboard view, dismisses the dialog, then may show an ad.
class DownloadResultCallback implements DownloadListener {
    public final GifPermissionCallback permissionCallback;

    public DownloadResultCallback(GifPermissionCallback gifPermissionCallback) {
        this.permissionCallback = gifPermissionCallback;
    }

    /**
     * Runs once the large GIF is saved. The cast requires the adapter's activity to be a
     * JKDiyActivity, and bigPreviewPath must already be set.
     */
    @Override
    public void onDownloadComplete() {
        // Apply the background GIF to the live keyboard view
        ((JKDiyActivity) this.permissionCallback.clickListener.adapter.activity).loadBackgroundGif(this.permissionCallback.clickListener.adapter.bigPreviewPath);
        this.permissionCallback.clickListener.adapter.dialog.dismiss();
        // Set after applying, matching the already-cached branch in GifPermissionCallback.
        krk.joker.jokerkeyboard.AppPaths.needsRefresh = true;
        this.permissionCallback.clickListener.adapter.notifyDataSetChanged();
        GifBackgroundAdapter.maybeShowAdStatic(this.permissionCallback.clickListener.adapter);
    }

    @Override
    public void onError(ANError error) {
        // Even on error, check if an ad should show before dismissing the dialog
        GifBackgroundAdapter.maybeShowAdStatic(this.permissionCallback.clickListener.adapter);
        // The dialog closes on both outcomes, so the one opened by onDownloadStart does not stay
        // up.
        this.permissionCallback.clickListener.adapter.dialog.dismiss();
    }
}
