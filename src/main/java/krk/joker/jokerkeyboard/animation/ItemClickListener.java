/*
 * Handles a tap on one pack row, using the adapter, position and holder captured at binding. Row 0
 * turns the animation off at once by saving an empty path. Any other row requests storage write
 * permission, and PermissionCallback then applies or downloads the pack.
 */
package krk.joker.jokerkeyboard.animation;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.jkpermission.PermissionHelper;

class ItemClickListener implements View.OnClickListener {
	public final AnimationListAdapter adapter;
	public final int position;
	public final AnimationListAdapter.ItemViewHolder holder;

	public ItemClickListener(AnimationListAdapter _adapter, int _position, AnimationListAdapter.ItemViewHolder _holder) {
		adapter = _adapter;
		position = _position;
		holder = _holder;
	}

	@Override
	public void onClick(View v) {
		if (position == 0) {
			adapter.saveAnimationPath("");
			adapter.editor.putString("anim_path_tmp", "");
			adapter.editor.commit();
			adapter.notifyDataSetChanged();

			LatinIME.lIme.setAnimation();
		} else {
			PermissionHelper.requestPermissions(0, adapter.activity, new PermissionCallback(this), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
		}
	}
}
