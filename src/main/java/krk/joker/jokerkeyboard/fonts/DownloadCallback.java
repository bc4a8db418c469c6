/*
 * Completes a font download started from a font tile. On success it makes the downloaded file the
 * selected font and tries to apply it. It then hides the tile's progress ring, refreshes the grid
 * and may show a full-screen ad. On error it only hides the ring. Both paths clear the
 * activity-wide download flag, so taps and back presses are accepted again.
 */
package krk.joker.jokerkeyboard.fonts;

import android.view.View;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.DownloadListener;

import krk.joker.jokerkeyboard.diy.DiyPrefs;

class DownloadCallback implements DownloadListener {
    public final StringBuilder builder;
    public final PermissionCallback permissionCallback;

    public DownloadCallback(PermissionCallback myPermissionCallback, StringBuilder sb) {
        permissionCallback = myPermissionCallback;
        builder = sb;
    }

    @Override
    public void onDownloadComplete() {
        // builder holds the font directory plus file name built by PermissionCallback, which is
        // the path the download was written to.
        permissionCallback.itemListener.adapter.selectedFontPath = builder.toString();
        if (permissionCallback.itemListener.adapter.applyFont()) {
            DiyPrefs.setString(permissionCallback.itemListener.adapter.activity, "font_path_tmp", builder.toString());
        }
        permissionCallback.itemListener.holder.downloadProgress.setVisibility(View.GONE);
        permissionCallback.itemListener.adapter.notifyDataSetChanged();

        // An ad shows when the running total is a multiple of getClickCount, checked before the
        // increment. With a count of 3, totals 0, 3 and 6 trigger it.
        if (permissionCallback.itemListener.adapter.adFrequencyCounter.getTotalClickCount() % permissionCallback.itemListener.adapter.adFrequencyCounter.getClickCount() == 0) {
            FontsAdapter.showFullAdStatic(permissionCallback.itemListener.adapter);
        }
        permissionCallback.itemListener.adapter.adFrequencyCounter.incrementTotalClickCount();
        JKFontsActivity.isDownloadInProgress = false;
    }

    @Override
    public void onError(ANError aNError) {
        permissionCallback.itemListener.holder.downloadProgress.setVisibility(View.GONE);
        JKFontsActivity.isDownloadInProgress = false;
    }
}
