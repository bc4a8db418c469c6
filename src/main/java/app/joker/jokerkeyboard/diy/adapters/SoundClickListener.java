/*
 * Handles a tap on a SoundThemeAdapter2 row. Row 0 clears the "falling_path_tmp" preference and
 * the activity's falling animation; any other row asks for storage write permission and continues
 * in SoundPermissionCallback.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class SoundClickListener implements View.OnClickListener {
    final SoundThemeAdapter2.SoundThemeHolder holder;
    final SoundThemeAdapter2 adapter;
    final int position;

    SoundClickListener(SoundThemeAdapter2 soundThemeAdapter2, int position, SoundThemeAdapter2.SoundThemeHolder gridViewHolder) {
        this.adapter = soundThemeAdapter2;
        this.position = position;
        this.holder = gridViewHolder;
    }
    @Override
    public void onClick(View view) {
        DiyEditState.isEdited = true;
        if (position == 0) {
            // An empty string is the off value. Bind cannot split it on '/', so it compares it as
            // an empty name.
            adapter.editor.putString("falling_path_tmp", "");
            // commit writes synchronously, so the rebind below already reads the cleared value.
            adapter.editor.commit();
            adapter.notifyDataSetChanged();
            // Throws ClassCastException if the adapter's context is not a JKDiyActivity.
            JKDiyActivity activity = (JKDiyActivity) adapter.context;
            activity.setFallingAnimation("");
        } else {
            PermissionHelper.request(0, adapter.context, new SoundPermissionCallback(this), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }
}
