/*
 * Handles a tap on a font tile. It refuses while a download runs or when the tile's font is
 * already applied. It applies the built-in default for the first tile. For any other tile it asks
 * for storage write permission, and that callback then applies or downloads the font.
 */
package krk.joker.jokerkeyboard.fonts;

import android.view.View;
import android.widget.Toast;

import com.jkpermission.PermissionHelper;

import krk.joker.jokerkeyboard.diy.DiyPrefs;

class FontItemClickListener implements View.OnClickListener {

    public final FontsAdapter adapter;
    public final int position;
    public final FontsAdapter.FontViewHolder holder;

    public FontItemClickListener(FontsAdapter adapter, int position, FontsAdapter.FontViewHolder fontViewHolder) {
        this.adapter = adapter;
        this.position = position;
        holder = fontViewHolder;
    }

    public void onClick(View vi) {
        if (JKFontsActivity.isDownloadInProgress) {
            Toast.makeText(adapter.activity, "Please Wait! Download In Progress", Toast.LENGTH_SHORT).show();
        } else if (adapter.fonts.get(position).getName().equals(adapter.currentFontName)) {
            Toast.makeText(adapter.activity, "Already applied..!", Toast.LENGTH_SHORT).show();
        } else {
            // Tile 0 is the Default entry that FontListTask adds first. It has no file, so it is
            // applied directly with no permission request.
            if (position == 0) {
                adapter.selectedFontPath = "Default";
                if (adapter.applyFont()) {
                    DiyPrefs.setString(adapter.activity, "font_path_tmp", "Default");
                    adapter.notifyDataSetChanged();
                }
            } else {
                PermissionHelper.requestPermissions(0, adapter.activity , new PermissionCallback(this), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }
    }
}
