/*
 * Lists zipped effect themes and ticks the one whose index matches the preference effect_pos_tmp.
 * A tap goes to ThemeItemClickListener: row 0 turns effects off, and other rows pass through
 * ThemePermissionCallback. That callback either applies an extracted folder already present or
 * downloads the zip. Downloaded zips come back through ThemeDownloadComplete to selectEffect,
 * which extracts the zip, saves the path and position, and asks the activity to apply the effect.
 * effectDir and the editor are shared with those helpers.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dinuscxj.progressbar.CircleProgressBar;



import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKEffectThemeModel;
import zip.ZipUtil;

public class ThemeEffectAdapter extends RecyclerView.Adapter<ThemeEffectAdapter.ThemeHolder> {

    public Context context;
    public ArrayList<JKEffectThemeModel> themes;
    /**
     * Holds both the downloaded zips and their extracted folders, each named after the theme.
     */
    public File effectDir;

    private SharedPreferences prefs;
    /**
     * Shared with the click listener and permission callback, which write effect_on_tmp,
     * effect_pos_tmp and effect_path_tmp through it.
     */
    public SharedPreferences.Editor editor;

    public ThemeEffectAdapter(Context context, ArrayList<JKEffectThemeModel> themes) {
        this.context = context;
        this.themes = themes;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.editor = prefs.edit();
        String path = AppPaths.getEffectsPath();
        effectDir = new File(path + "/");
    }

    @androidx.annotation.NonNull
    @Override
    public ThemeHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mainGroup = inflater.inflate(R.layout.jk_item_effectlist, parent, false);
        ThemeHolder listHolder = new ThemeHolder(mainGroup);
        return listHolder;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull final ThemeHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The default of 0 ticks the off entry when no choice has been saved.
        int effect_pos = prefs.getInt("effect_pos_tmp", 0);
        if (position == effect_pos) {
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }
        RequestManager glideRequestManager = Glide.with(context);
        // Row 0 is the off entry and always shows the built-in icon.
        if (position == 0) {
            glideRequestManager.load(R.drawable.off_effect).placeholder(R.drawable.load_placeholder).into(holder.image);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            glideRequestManager.load(themes.get(position).getPreview()).placeholder(R.drawable.load_placeholder).into(holder.image);
        }
        // The listener keeps this bind's position and holder for the permission and download
        // callbacks.
        holder.image.setOnClickListener(new ThemeItemClickListener(this, position, holder));
    }

    public class ThemeHolder extends RecyclerView.ViewHolder {
        public ImageView image, tick;
        public final CircleProgressBar progressBar;

        public ThemeHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tick = itemView.findViewById(R.id.imageTick);
            progressBar = itemView.findViewById(R.id.progress_download);
        }
    }

    /**
     * Runs after a zip download completes. It extracts the zip and saves the effect folder path
     * and row position. It mirrors them into DiyConstants.themeTmp when that is set, then asks the
     * activity to switch effects and show the effect view.
     */
    public void selectEffect(ThemeHolder holder, int position) {
        try {
            ZipUtil zipUtil = new ZipUtil();
            // "<name>.zip" is unpacked beside itself, so the effect ends up where the permission
            // callback looks for effectDir/<name>.
            ZipUtil.unzip(effectDir.getAbsolutePath() + "/" + themes.get(position).getName() + ".zip", effectDir.getAbsolutePath(), "");
        } catch (Exception e) {
            // A zip that fails to extract is deleted and nothing is applied.
            new File(effectDir.getAbsolutePath() + "/" + themes.get(position).getName() + ".zip").delete();
            holder.progressBar.setVisibility(View.GONE);
            return;
        }
        // The zip is deleted once extracted.
        File file = new File(effectDir.getAbsolutePath() + "/" + themes.get(position).getName() + ".zip");
        file.delete();
        holder.progressBar.setVisibility(View.GONE);
        final String effectName = themes.get(position).getName();
        final String effectsDir = effectDir.getAbsolutePath();
        // For example, a theme named snow under effectDir is saved as effectDir/snow, the folder
        // that the unzip produced.
        editor.putString("effect_path_tmp", effectsDir + "/" + effectName);
        editor.putInt("effect_pos_tmp", position);
        editor.commit();
        // Re-binds every row so the tick moves to the saved position.
        notifyDataSetChanged();
        // themeTmp may be null, and then only the preferences hold the choice.
        if (DiyConstants.themeTmp != null) {
            DiyConstants.themeTmp.effect_on = true;
            DiyConstants.themeTmp.effect_path = effectDir.getAbsolutePath() + "/" + effectName;
            DiyConstants.themeTmp.effect_pos = position;
        }
        JKDiyActivity.instance.changeEffect();
        ((JKDiyActivity)context).showEffectView();
    }

}
