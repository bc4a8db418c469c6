/*
 * Handles a tap on one font row by asking for storage write permission and passing the row's
 * adapter, position and holder on to a FontPermissionCallback that does the real work once access
 * is granted.
 */
package krk.joker.jokerkeyboard.text_sticker;

import android.view.View;

import com.jkpermission.PermissionHelper;

class FontClickListener implements View.OnClickListener {
	public final FontStickerAdapter adapter;
	public final FontStickerAdapter.FontViewHolder holder;
	public final int position;

	public FontClickListener(final FontStickerAdapter adapter, int position, FontStickerAdapter.FontViewHolder fontViewHolder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = fontViewHolder;
	}

	@Override
	public void onClick(View view) {
		PermissionHelper.requestPermissions(0, this.adapter.activity, new FontPermissionCallback(this), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
	}
}
