/*
 * Handles a tap on a GIF cell by requesting WRITE_EXTERNAL_STORAGE with request code 0; the bound
 * position travels into GifPermissionCallback, which does all the work once permission is granted.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.jkpermission.PermissionHelper;

class GifClickListener implements View.OnClickListener {
    public final GifBackgroundAdapter adapter;
    public final int position;

    public GifClickListener(GifBackgroundAdapter gifBackgroundAdapter, int position) {
        this.adapter = gifBackgroundAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PermissionHelper.request(0, this.adapter.activity, new GifPermissionCallback(this), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    }
}
