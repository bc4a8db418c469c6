/*
 * Holds the views of one saved-theme grid cell. The constructor looks them up once from the
 * inflated item view so that binding code can reach them directly: the thumbnail, the edit,
 * selected and draft markers, the actions row, and the share and delete buttons. It also keeps the
 * activity the cell belongs to.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import krk.joker.jokerkeyboard.R;

/**
 * One cell of the saved simple themes grid (jk_item_theme_custom).
 */
public class ThemeSettings extends RecyclerView.ViewHolder {

    public final Activity activity;
    public final ImageView thumbnail;
    public final ImageView editIcon;
    public final ImageView selectedIcon;
    public final View draftOverlay;
    public final View actionsLayout;
    public final View shareButton;
    public final View deleteButton;

    public ThemeSettings(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // A lookup gives null when the item layout has no view with that id, and the ImageView
        // casts fail if an id belongs to another view type.
        thumbnail = (ImageView) itemView.findViewById(R.id.custom_theme_thumbnail);
        editIcon = (ImageView) itemView.findViewById(R.id.custom_theme_edit_icon);
        selectedIcon = (ImageView) itemView.findViewById(R.id.custom_theme_selected_icon);
        draftOverlay = itemView.findViewById(R.id.custom_theme_draft_overlay);
        actionsLayout = itemView.findViewById(R.id.custom_theme_actions);
        shareButton = itemView.findViewById(R.id.custom_theme_share);
        deleteButton = itemView.findViewById(R.id.custom_theme_delete);
    }
}
