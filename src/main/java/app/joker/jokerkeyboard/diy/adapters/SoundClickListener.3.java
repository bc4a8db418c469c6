package app.joker.jokerkeyboard.diy.adapters;

import android.Manifest;
import android.view.View;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

/**
 * Handles a tap on a sound row. Row 0 clears the selection; any other row asks for storage
 * permission and continues in SoundPermissionCallback.
 */
class SoundClickListener implements View.OnClickListener {
    public final SoundThemeAdapter3 adapter;
    public final int position;
    public final SoundThemeAdapter3.SoundViewHolder holder;

    public SoundClickListener(SoundThemeAdapter3 adapter, int position, SoundThemeAdapter3.SoundViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // This is set before either branch, so the DIY screen refreshes whichever choice is made.
        DiyConstants.needsRefresh = true;
        if (position == 0) {
            // commit writes synchronously, so the cleared path is stored before
            // notifyDataSetChanged rebinds the rows.
            adapter.prefsEditor.putString("sparkle_path_tmp", "");
            adapter.prefsEditor.commit();
            adapter.notifyDataSetChanged();
            ((JKDiyActivity) adapter.context).setSparkleAnimation("");
        } else {
            PermissionHelper.request(0, adapter.context, new SoundPermissionCallback(this), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }
}
