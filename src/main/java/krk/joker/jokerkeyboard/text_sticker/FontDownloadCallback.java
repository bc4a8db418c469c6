/*
 * Finishes a font download started by FontPermissionCallback, reaching the adapter and row holder
 * through that callback's click listener. On success and on error alike it hides the row's
 * progress bar, clears the shared download flag, rebinds the list and counts one ad click.
 */
package krk.joker.jokerkeyboard.text_sticker;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

class FontDownloadCallback implements DownloadListener {
	public final FontPermissionCallback permissionCallback;
	public final String fileName;

	public FontDownloadCallback(FontPermissionCallback fontPermissionCallback, String fileName) {
		this.permissionCallback = fontPermissionCallback;
		this.fileName = fileName;
	}

	@Override
	public void onDownloadComplete() {
		// The new file is selected only while fewer than maxFontCount fonts are selected;
		// otherwise it stays on disk unselected, and the rebind shows it with an unchecked box.
		if (this.permissionCallback.clickListener.adapter.selectedFonts.size() < TextStickerConfig.maxFontCount) {
		    this.permissionCallback.clickListener.adapter.selectedFonts.add(this.fileName);
		    this.permissionCallback.clickListener.adapter.refreshSelection();
		    TextStickerConfig.saveList(this.permissionCallback.clickListener.adapter.selectedFonts, TextStickerConfig.prefKeyFonts, this.permissionCallback.clickListener.adapter.prefs.edit());
		}
		this.permissionCallback.clickListener.holder.progressBar.setVisibility(View.GONE);
		// Clearing the static flag lets the next tap start another download.
		JKTextStkFontsActivity.downloadInProgress = false;
		this.permissionCallback.clickListener.adapter.notifyDataSetChanged();
		FontStickerAdapter.countAndMaybeShowAdFor(this.permissionCallback.clickListener.adapter);
	}

    @Override
    public void onError(ANError aNError) {
        JKTextStkFontsActivity.downloadInProgress = false;
        this.permissionCallback.clickListener.holder.progressBar.setVisibility(View.GONE);
        this.permissionCallback.clickListener.adapter.notifyDataSetChanged();
		FontStickerAdapter.countAndMaybeShowAdFor(this.permissionCallback.clickListener.adapter);
    }
}
