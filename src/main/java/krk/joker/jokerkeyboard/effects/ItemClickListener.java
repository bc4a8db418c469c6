/*
 * Handles a tap on an effect's preview. An already-applied effect only shows a toast, and row 0
 * turns effects off at once. Any other row asks for storage write permission and continues in
 * PermissionCallback.
 */
package krk.joker.jokerkeyboard.effects;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyPrefs;

class ItemClickListener implements View.OnClickListener {
    public final EffectListAdapter adapter;
    public final int position;
    public final EffectListAdapter.EffectViewHolder holder;
    public ItemClickListener(EffectListAdapter ad, int pos, EffectListAdapter.EffectViewHolder viewHolder) {
        adapter = ad;
        position = pos;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.themes.get(position).getName().equals(EffectListAdapter.getPrefs(adapter).getString("old_effect_tmp",""))) {
            Toast.makeText(adapter.activity, "Already applied..!", Toast.LENGTH_SHORT).show();
        } else {
            if(position == 0){
                // Turning the effect off needs no download, so the saved path and name are cleared
                // and the rows rebound directly.
                adapter.applyEffectPath("");
                DiyPrefs.putString(adapter.activity,"old_effect_tmp","");
                adapter.notifyDataSetChanged();
            }else{
                // Uses request code 0; the result arrives in a PermissionCallback tied to this
                // listener's row.
                PermissionHelper.requestPermissions(0, adapter.activity, new PermissionCallback(this), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }
    }
}
