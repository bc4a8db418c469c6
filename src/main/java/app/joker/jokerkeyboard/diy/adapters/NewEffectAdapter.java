/*
 * Lists downloadable effect themes, ticks the chosen one and turns a chosen theme's JSON file into
 * effect controllers for the DIY screen. Binding gives each image a NewEffectItemClickListener. A
 * tap asks for storage permission, and NewEffectPermissionCallback then either loads a cached JSON
 * file at once or downloads it. When it downloads, NewEffectDownloadComplete applies the file once
 * it arrives. The choice is kept in the preference effect_new_path_tmp as a theme name.
 * jsonFileName is shared state: the permission callback writes it before the download listeners
 * read it.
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
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKEffectNewThemeModel;
import krk.joker.jokerkeyboard.effects.EffectController;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewEffectAdapter extends RecyclerView.Adapter<NewEffectAdapter.NewEffectHolder> {

    /**
     * Also cast to JKDiyActivity by the permission and download callbacks, so the adapter must be
     * created with that activity.
     */
    public Context context;
    public ArrayList<JKEffectNewThemeModel> themes;
    /**
     * Folder where effect JSON files are cached; the permission callback creates it when it is
     * missing.
     */
    public File effectDir;
    /**
     * Set by NewEffectPermissionCallback.onGranted to the last path segment of the tapped theme's
     * JSON path, just before loading or downloading that file.
     */
    public String jsonFileName;
    private SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public NewEffectAdapter(Context context, ArrayList<JKEffectNewThemeModel> themes) {
        this.context = context;
        this.themes = themes;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.editor = prefs.edit();
        String path = AppPaths.getNewEffectsPath();
        effectDir = new File(path + "/");
    }

    @androidx.annotation.NonNull
    @Override
    public NewEffectAdapter.NewEffectHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mainGroup = inflater.inflate(R.layout.jk_item_effectlist, parent, false);
        NewEffectAdapter.NewEffectHolder listHolder = new NewEffectAdapter.NewEffectHolder(mainGroup);
        return listHolder;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull final NewEffectAdapter.NewEffectHolder holder, @SuppressLint("RecyclerView") final int position) {
        RequestManager glideRequestManager = Glide.with(context);
        // Row 0 shows the built-in default icon rather than a model preview. Tapping it clears the
        // effect instead of loading one.
        if (position == 0) {
            glideRequestManager.load(R.drawable.ic_effect_default).placeholder(R.drawable.load_placeholder).into(holder.image);
            // The progress bar is hidden in both branches because a recycled holder may still show
            // it from an earlier download.
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            glideRequestManager.load(themes.get(position).getPreview()).placeholder(R.drawable.load_placeholder).into(holder.image);
        }
        String effect_new_path_tmp = prefs.getString("effect_new_path_tmp", "");
        // The tick follows the saved theme name, so any row whose theme shares that name is
        // ticked.
        if (themes.get(position).getName().equals(effect_new_path_tmp)) {
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }
        // The listener keeps this bind's position and holder, which the permission and download
        // callbacks later reach through it.
        holder.image.setOnClickListener(new NewEffectItemClickListener(this, position, holder));
    }

    public class NewEffectHolder extends RecyclerView.ViewHolder {
        public ImageView image, tick;
        public final CircleProgressBar progressBar;

        public NewEffectHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tick = itemView.findViewById(R.id.imageTick);
            progressBar = itemView.findViewById(R.id.progress_download);
        }
    }

    /**
     * Reads path/jsonFile as one top-level JSON array. Each element becomes an EffectController
     * that carries the element's JSON text and its h and w values, and is passed to the activity
     * in array order.
     */
    public void loadEffects(String path, String jsonFile) {
        File effectsTemplateDir = new File(path, jsonFile);
        try {
            FileInputStream is = new FileInputStream(effectsTemplateDir);
            FileChannel inputChannel = is.getChannel();
            // Maps the whole file read-only, with its size taken from the channel, so the file is
            // decoded in a single pass.
            MappedByteBuffer buffer = inputChannel.map(FileChannel.MapMode.READ_ONLY, 0, inputChannel.size());
            // Decodes with the device's default charset rather than a fixed one.
            String json = Charset.defaultCharset().decode(buffer).toString();
            is.close();
            // A top-level value that is not an array throws here and ends in the catch below, so
            // nothing is applied.
            JSONArray jsonArray = new JSONArray(json);
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject json_data = jsonArray.getJSONObject(j);
                EffectController effect = new EffectController();
                effect.setJson(json_data.toString());
                // optInt gives 0 when "h" or "w" is missing or not a number.
                effect.setHeight(json_data.optInt("h"));
                effect.setWidth(json_data.optInt("w"));
                JKDiyActivity.instance.setEffect(effect);
            }
        } catch (Exception e) {
            // errors while reading the effect file are ignored
        }

    }
}
