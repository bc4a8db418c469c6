/*
 * Feeds a list of ThemeItem objects into a cover-flow view. Each cell shows the item's preview
 * image, scaled by Glide to the given cover size, plus an optional tag text, and opens a
 * ThemeDetailDialog when tapped. The list is held by reference, and setItems only swaps that
 * reference.
 */
package krk.joker.jokerkeyboard.ui.themes.online_themes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;

public class CoverFlowAdapter extends BaseAdapter {
    private Activity activity;
    public AppPreferences appPreferences;
    public int coverHeight;
    private ArrayList<ThemeItem> items;
    public int coverWidth;

    public static class ViewHolder {
        public CardView cardView;
        public ImageView photo;
        public TextView freeTag;
    }

    /**
     * The preferences object is built once here and read on every getView call to decide whether
     * the tag text is shown.
     */
    public CoverFlowAdapter(Activity activity, ArrayList<ThemeItem> data, int coverHeight, int coverWidth) {
        this.activity = activity;
        items = data;
        this.coverHeight = coverHeight;
        this.coverWidth = coverWidth;
        appPreferences = new AppPreferences(activity);
    }

    public void setItems(ArrayList<ThemeItem> items) {
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates jk_item_coverflow only when no recycled view is passed in. Its three child views
     * are cached in a ViewHolder stored as the view's tag, so later calls reuse the holder instead
     * of searching the view tree again.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.jk_item_coverflow, null);
            ViewHolder holder = new ViewHolder();
            holder.cardView = (CardView) convertView.findViewById(R.id.flGridCell);
            holder.photo = (ImageView) convertView.findViewById(R.id.ivPhoto);
            holder.freeTag =  (TextView) convertView.findViewById(R.id.isfreetag);
            convertView.setTag(holder);
        }
        ViewHolder holder2 = (ViewHolder) convertView.getTag();
        Glide.with(parent.getContext()).load(this.items.get(position).getPreviewUrl()).override(this.coverWidth, this.coverHeight).into(holder2.photo);
        // The tag shows the item's isShow text only when the premium concept is on and ads have
        // not been bought; otherwise the tag is set to GONE.
        if (appPreferences.isPremiumConcept() && !appPreferences.isRemoveAdsPurchased()){
            holder2.freeTag.setText(this.items.get(position).getIsShow());
        }else {
            holder2.freeTag.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so a recycled view opens the item at its
        // current position rather than the one it was first inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ThemeItem item = CoverFlowAdapter.this.items.get(position);
                String url = item.getPreviewUrl();
                // The preview URL is passed for both URL arguments, with theme_placeholder as the
                // fallback image, and the item's name becomes the theme key.
                ThemeDetailDialog dialog = new ThemeDetailDialog(CoverFlowAdapter.this.activity, item, url, url, R.drawable.theme_placeholder);
                dialog.setThemeKey(item.getName());
                dialog.showDialog();
            }
        });
        return convertView;
    }
}
