/*
 * Runs after storage permission is granted for a tapped font row and picks one of four outcomes:
 * download the font if its file is not on disk, deselect it if selected, refuse if the selection
 * is full, or select it. Each selection change is saved to preferences as JSON through
 * TextStickerConfig.saveList and then the list is rebound. A denial does nothing.
 */
package krk.joker.jokerkeyboard.text_sticker;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.jkpermission.PermissionHelper;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;

class FontPermissionCallback implements PermissionHelper.PermissionCallback {
    public final FontClickListener clickListener;

    public FontPermissionCallback(FontClickListener fontClickListener) {
        this.clickListener = fontClickListener;
    }

    @Override
    public void onGranted() {
        // The download writes into fontDir, so the folder is created first when absent.
        if (!new File(this.clickListener.adapter.fontDir).exists()) {
            new File(this.clickListener.adapter.fontDir).mkdir();
        }
        // The local file name is the last path segment of the font's address, and that one name
        // links the disk file, the selection list entry and the bound row.
        String name = new File(this.clickListener.adapter.fontItems.get(this.clickListener.position).getFont_file()).getName();
        if (!new File(AppPaths.getFontDir() + "/", name).exists()) {
            // The static flag allows one download at a time across all rows; a tap while it is set
            // only shows a toast.
            if (!JKTextStkFontsActivity.downloadInProgress) {
                JKTextStkFontsActivity.downloadInProgress = true;
                // Only the progress bar stays visible until FontDownloadCallback hides it again.
                this.clickListener.holder.checkBox.setVisibility(View.GONE);
                this.clickListener.holder.downloadIcon.setVisibility(View.GONE);
                this.clickListener.holder.progressBar.setVisibility(View.VISIBLE);
                FontClickListener fontClickListener = this.clickListener;
                String fontFile = fontClickListener.adapter.fontItems.get(this.clickListener.position).getFont_file();
                FontStickerAdapter.showFullAdFor(this.clickListener.adapter);
                AndroidNetworking.download(fontFile, this.clickListener.adapter.fontDir, name).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new FontProgressListener(this)).startDownload(new FontDownloadCallback(this, name));
            } else {
                Toast.makeText(this.clickListener.adapter.activity, "Downloading in progress..", Toast.LENGTH_SHORT).show();
            }
        } else if (this.clickListener.adapter.selectedFonts.contains(name)) {
            // At least one font must stay selected, so removing the last one is refused; the list
            // is rebound either way.
            if (this.clickListener.adapter.selectedFonts.size() <= 1) {
                Toast.makeText(this.clickListener.adapter.activity, "You must have to select atleast 1 font..!", Toast.LENGTH_SHORT).show();
            } else {
                this.clickListener.adapter.selectedFonts.remove(name);
                this.clickListener.adapter.refreshSelection();
                TextStickerConfig.saveList(this.clickListener.adapter.selectedFonts, TextStickerConfig.prefKeyFonts, this.clickListener.adapter.prefs.edit());
            }
            this.clickListener.adapter.notifyDataSetChanged();
        } else if (this.clickListener.adapter.selectedFonts.size() >= TextStickerConfig.maxFontCount) {
            Activity activity = this.clickListener.adapter.activity;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("You can select only ");
            stringBuilder.append(TextStickerConfig.maxFontCount);
            stringBuilder.append(" fonts..!");
            Toast.makeText(activity, stringBuilder.toString(), Toast.LENGTH_SHORT).show();
            this.clickListener.adapter.notifyDataSetChanged();
        } else {
            this.clickListener.adapter.selectedFonts.add(name);
            this.clickListener.adapter.refreshSelection();
            TextStickerConfig.saveList(this.clickListener.adapter.selectedFonts, TextStickerConfig.prefKeyFonts, this.clickListener.adapter.prefs.edit());
            this.clickListener.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDenied(boolean permanently) {
    }
}
