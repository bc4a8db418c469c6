package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

/**
 * Each tap is handled by position: 0 turns sound off, 1 selects the bundled default, and others
 * need permission and a file.
 */
class SoundClickListener implements View.OnClickListener {
    public final SoundAdapter2 adapter;
    public final int position;
    public final SoundAdapter2.SoundViewHolder holder;

    public SoundClickListener(SoundAdapter2 soundAdapter2, int i, SoundAdapter2.SoundViewHolder soundViewHolder) {

        this.adapter = soundAdapter2;
        this.position = i;
        this.holder = soundViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Set on every tap, even before permission is granted or a download finishes.
        DiyConstants.themeChanged = true;
        int position = this.position;
        if (position == 0) {
            DiyPrefs.putString(adapter.context, "sound_path_tmp", "");
            DiyPrefs.putBoolean(adapter.context, "sound_on_tmp", false);
            JKDiyActivity.loadSound(adapter.context, "");
            adapter.notifyDataSetChanged();
        } else if (position == 1) {
            // "Default" is a name, not a path. It has no '/' or '.', so the bind step compares it
            // unchanged.
            DiyPrefs.putString(adapter.context, "sound_path_tmp", "Default");
            DiyPrefs.putBoolean(adapter.context, "sound_on_tmp", true);
            JKDiyActivity.loadSound(adapter.context, "Default");
            adapter.notifyDataSetChanged();
            try {
                adapter.playSound(this.position, "Default");
            } catch (Exception unused) {
            }
        } else {
            PermissionHelper.request(0, adapter.context, new SoundPermissionCallback(this), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            // Returning here skips showEffectView. The permission and download callbacks call it
            // once the file is ready.
            return;
        }
        ((JKDiyActivity) adapter.context).showEffectView();
    }
}
