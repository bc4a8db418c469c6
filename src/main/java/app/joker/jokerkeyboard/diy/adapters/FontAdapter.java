/*
 * Lists downloadable fonts in a RecyclerView grid and ticks the one whose name matches the font
 * path saved under "font_path_tmp" in the default shared preferences. Each bound row gets a
 * FontClickListener. That listener, FontPermissionCallback, FontProgressListener and
 * FontDownloadListener reach back through their fields to this adapter's context, its fonts list
 * and the clicked row's holder. A pick stores either "Default" or a local font file path, asks the
 * activity to apply it, then calls notifyDataSetChanged so every row re-reads the preference and
 * the tick moves.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.models.JKFontFreeModel;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    public Context context;
    /**
     * Shared with the click and permission classes, which index it by the clicked position to read
     * each font file URL.
     */
    public ArrayList<JKFontFreeModel> fonts;

    /**
     * The context must be a JKDiyActivity, because each FontClickListener casts it to one when a
     * row is bound.
     */
    public FontAdapter(Context context, ArrayList<JKFontFreeModel> themeList) {
        this.context = context;
        this.fonts = themeList;
        this.pref = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = this.pref.edit();
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String fontName;
        // Read on every bind rather than cached, so a value saved by a listener shows up after
        // notifyDataSetChanged.
        String oldFont = this.pref.getString("font_path_tmp", "Default");
        // A saved font path is reduced to its file name without extension
        if (oldFont.contains("/") && oldFont.contains(".")) {
            // For example "/storage/fonts/Roboto.ttf" gives "Roboto". A value without both '/' and
            // '.', such as "Default", is compared as it is.
            fontName = oldFont.substring(oldFont.lastIndexOf("/") + 1, oldFont.lastIndexOf("."));
        } else {
            fontName = oldFont;
        }
        // Rows are recycled, so the ring is reset and hidden on each bind. The adapter keeps no
        // record of a running font download.
        holder.progress.setProgress(0);
        holder.progress.setVisibility(View.GONE);
        if (this.fonts.get(position).getName().equals(fontName)) {
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }
        RequestManager glide = Glide.with(this.context);
        // Row 0 shows a bundled preview drawable instead of the model's preview URL.
        RequestBuilder load = position == 0 ? glide.load(Integer.valueOf(R.drawable.font_default_small)) : glide.load(this.fonts.get(position).getPreview_img());
        ((RequestBuilder) load.placeholder(R.drawable.load_placeholder)).into(holder.image);
        // The listener keeps this holder and position, which its download callbacks later use to
        // drive and hide this row's ring.
        holder.imageContainer.setOnClickListener(new FontClickListener(this, position, holder));
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_diy_font, parent, false));
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout imageContainer;
        public ImageView image;
        public CircleProgressBar progress;
        public ImageView tick;
        public FontViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_img);
            this.imageContainer = (RelativeLayout) view.findViewById(R.id.relImage);
            this.tick = (ImageView) view.findViewById(R.id.imageTick);
            this.progress = (CircleProgressBar) view.findViewById(R.id.progress_download);
        }
    }
}
