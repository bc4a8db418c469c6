/*
 * Handles a tap on a font row. Row 0 resets to the default font at once; any other row first
 * requests storage write permission and continues in FontPermissionCallback.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.view.View;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

class FontClickListener implements View.OnClickListener {
    JKDiyActivity activity;
    final FontAdapter.FontViewHolder holder;
    final FontAdapter adapter;
    final int position;


    FontClickListener(FontAdapter fontAdapter, int position, FontAdapter.FontViewHolder fontViewHolder) {
        this.adapter = fontAdapter;
        this.position = position;
        this.holder = fontViewHolder;
        // Throws ClassCastException at bind time if the adapter's context is not a JKDiyActivity.
        this.activity = (JKDiyActivity) this.adapter.context;
    }

    @Override
    public void onClick(View v) {
        // Set before either branch, so the edit stays flagged even when the permission is denied
        // or the download fails.
        DiyEditState.isEdited = true;
        if (this.position == 0) {
            DiyPrefs.putString(this.adapter.context, "font_path_tmp", "Default");
            this.activity.applyFont("Default");
            // Redraws all rows so the tick moves to row 0.
            this.adapter.notifyDataSetChanged();
        } else {
            PermissionHelper.request(
                    0, this.adapter.context,
                    new FontPermissionCallback(this), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}
            );
        }
    }
}
