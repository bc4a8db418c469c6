/*
 * Shows items in a RecyclerView grid and ticks the one whose file name matches the path saved
 * under "falling_path_tmp" in the default shared preferences. Row 0 is an off option with a
 * bundled image. Each bound row gets a SoundClickListener. That listener, SoundPermissionCallback,
 * SoundProgressListener and SoundDownloadListener use this adapter's public editor, file, list and
 * downloadingPosition fields. They then call notifyDataSetChanged so bind recomputes the tick and
 * the ring.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;

public class SoundThemeAdapter2 extends RecyclerView.Adapter<SoundThemeAdapter2.SoundThemeHolder> {
    public SharedPreferences pref;
    /**
     * Shared with the listeners, which put and commit the selection through it.
     */
    public SharedPreferences.Editor editor;
    public Context context;
    public ArrayList<JKSoundThemeModel> soundThemes;
    /**
     * The sounds directory, which SoundPermissionCallback creates before it checks for or
     * downloads a file.
     */
    public File file;
    /** Position whose download is running, or -1; its row shows the progress ring. */
    public int downloadingPosition = -1;

    /**
     * The context must be a JKDiyActivity, because the listeners cast it to one.
     */
    public SoundThemeAdapter2(Context context, ArrayList<JKSoundThemeModel> soundThemes) {
        this.context = context;
        this.soundThemes = soundThemes;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.pref = defaultSharedPreferences;
        this.editor = defaultSharedPreferences.edit();
        String _sounds_path = AppPaths.getSoundsDir();
        this.file = new File(_sounds_path + "/");
    }

    @Override
    public int getItemCount() {
        return this.soundThemes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SoundThemeHolder gridViewHolder, @SuppressLint("RecyclerView") final int position) {
        // The tick is shown when the item's file name matches the saved selection
        String last_part = "";
        String last_part_cu = "";
        try {
            // 47 is the char code of '/', so the name keeps its leading slash, for example
            // "/rain.zip". A null path, or one without '/', throws and leaves the name empty.
            last_part = this.soundThemes.get(position).getFilePath().substring(this.soundThemes.get(position).getFilePath().lastIndexOf(47));
        } catch (Exception ignored) {
        }
        try {
            // An empty or slash-less saved value throws on substring(-1), so an unset selection
            // compares as "". Any item whose own name also stayed "" then gets the tick.
            last_part_cu = this.pref.getString("falling_path_tmp", "").substring(this.pref.getString("falling_path_tmp", "").lastIndexOf(47));
        } catch (Exception ignored) {
        }
        if (last_part.equals(last_part_cu)) {
            gridViewHolder.tick.setVisibility(View.VISIBLE);
        } else {
            gridViewHolder.tick.setVisibility(View.GONE);
        }
        if (position == 0) {
            Glide.with(context).load(Integer.valueOf(R.drawable.off_effect)).placeholder(R.drawable.load_placeholder).into(gridViewHolder.image);
            // Row 0 never downloads, so its ring is hidden on every bind.
            gridViewHolder.progress.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(this.soundThemes.get(position).getPreview()).placeholder(R.drawable.load_placeholder).into(gridViewHolder.image);
            // Keeps the ring visible on the downloading row across rebinds and hides it on
            // recycled rows.
            gridViewHolder.progress.setVisibility(position == downloadingPosition ? View.VISIBLE : View.GONE);
        }
        // The listener keeps this holder and position for the permission and download callbacks.
        gridViewHolder.image.setOnClickListener(new SoundClickListener(this, position, gridViewHolder));
    }

    @NonNull
    @Override
    public SoundThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoundThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_soundlist, parent, false));
    }

    public class SoundThemeHolder
            extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView tick;
        public final CircleProgressBar progress;

        public SoundThemeHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_image);
            this.tick = (ImageView) view.findViewById(R.id.imageTick);
            this.progress = (CircleProgressBar) view.findViewById(R.id.progress_download);
        }
    }
}
