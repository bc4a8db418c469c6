/*
 * Handles the end of an effect zip download. On success it passes the row's holder and position to
 * the adapter, which extracts and applies the effect. On error it clears the shared download flag
 * and counts the click toward the next ad.
 */
package krk.joker.jokerkeyboard.effects;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

class DownloadCompleteListener implements OnDownloadListener {
    public final PermissionCallback permissionCallback;

    public DownloadCompleteListener(PermissionCallback callback) {
        permissionCallback = callback;
    }

    @Override
    public void onDownloadComplete() {
        permissionCallback.itemClickListener.adapter.applyDownloadedEffect(permissionCallback.itemClickListener.holder, permissionCallback.itemClickListener.position);
    }

    @Override
    public void onError(Error error) {
        JKEffectListActivity.downloadInProgress = false;
        EffectListAdapter.countAndShowAdFor(permissionCallback.itemClickListener.adapter);
    }
}
