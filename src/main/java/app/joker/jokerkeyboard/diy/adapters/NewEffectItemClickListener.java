/*
 * Handles a tap on an effect theme image. Row 0 clears the effect and the saved choice. Any other
 * row asks for storage permission and leaves loading or downloading to
 * NewEffectPermissionCallback.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.Manifest;
import android.view.View;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class NewEffectItemClickListener implements View.OnClickListener {

    final NewEffectAdapter adapter;
    final int position;
    final NewEffectAdapter.NewEffectHolder holder;

    NewEffectItemClickListener(NewEffectAdapter adapter, int position, NewEffectAdapter.NewEffectHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Marked as edited on every tap, including taps whose permission is then denied.
        DiyEditState.isEdited = true;
        if (position == 0) {
            JKDiyActivity.instance.setEffect(null);
            // An empty saved name means no theme is selected. The refresh then re-binds the rows
            // so the tick moves.
            DiyPrefs.saveString(adapter.context,"effect_new_path_tmp", "");
            adapter.notifyDataSetChanged();
        } else {
            // Uses request code 0. Nothing happens on denial because onDenied is empty.
            PermissionHelper.requestPermissions(0, adapter.context, new NewEffectPermissionCallback(this), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

}
