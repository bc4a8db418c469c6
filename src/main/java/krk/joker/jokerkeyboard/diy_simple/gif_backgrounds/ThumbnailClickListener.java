/*
 * Handles a tap on a GIF thumbnail by requesting write storage permission with request code 0;
 * DownloadPermissionCallback receives this listener and reads its adapter, position and holder to
 * download the item.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import android.Manifest;
import android.view.View;

import com.jkpermission.PermissionHelper;

class ThumbnailClickListener implements View.OnClickListener {
        public final GifBackgroundsAdapter adapter;
        public final int position;
        public final GifBackgroundsAdapter.GifBackgroundViewHolder holder;
    public ThumbnailClickListener(GifBackgroundsAdapter adapter, int position, GifBackgroundsAdapter.GifBackgroundViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        // While a large GIF is downloading the tap is ignored, so only one tracked download runs
        // at a time.
        if(!adapter.downloading)
            PermissionHelper.requestPermission(0, adapter.activity, new DownloadPermissionCallback(this), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});}

}
