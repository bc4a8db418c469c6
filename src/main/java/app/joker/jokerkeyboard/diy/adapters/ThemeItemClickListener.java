/*
 * Handles a tap on an effect theme. Row 0 turns effects off in the preferences and in
 * DiyConstants.themeTmp, then clears the preview layout. Any other row asks for storage permission
 * and leaves the rest to ThemePermissionCallback.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.Manifest;
import android.view.View;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class ThemeItemClickListener implements View.OnClickListener {

    final ThemeEffectAdapter adapter;
    final int position;
    final ThemeEffectAdapter.ThemeHolder holder;

    ThemeItemClickListener(ThemeEffectAdapter adapter, int position, ThemeEffectAdapter.ThemeHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Marked as edited on every tap, even if permission is later denied.
        DiyEditState.isEdited = true;
        if (position == 0) {
            // Off is stored as effect_on_tmp false, position 0 and an empty path, so
            // onBindViewHolder ticks row 0 after the refresh.
            adapter.editor.putBoolean("effect_on_tmp", false);
            adapter.editor.putInt("effect_pos_tmp", position);
            adapter.editor.putString("effect_path_tmp", "");
            adapter.editor.commit();
            adapter.notifyDataSetChanged();
            // The working theme is updated only when one exists.
            if (DiyConstants.themeTmp != null) {
                DiyConstants.themeTmp.effect_on = false;
                DiyConstants.themeTmp.effect_path = "";
                DiyConstants.themeTmp.effect_pos = position;
            }
            // Drops the chosen effect's view from the preview.
            JKDiyActivity.instance.rootLayout.removeAllViews();
        } else {
            // Request code 0; a denial does nothing, since onDenied is empty.
            PermissionHelper.requestPermissions(0, adapter.context, new ThemePermissionCallback(this), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

}
