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

/**
 * Adapter for the sound list. The chosen sound is kept in the "sparkle_path_tmp" preference, and
 * row 0 stands for no effect.
 */
public class SoundThemeAdapter3 extends RecyclerView.Adapter<SoundThemeAdapter3.SoundViewHolder> {
    public ArrayList<JKSoundThemeModel> sounds;
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public File soundDir;

    public SoundThemeAdapter3(Context context, ArrayList<JKSoundThemeModel> sounds) {
        this.context = context;
        this.sounds = sounds;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();
        // Downloaded sound files are saved into this directory. It is created only when storage
        // permission is granted.
        soundDir = new File(AppPaths.getSoundPath() + "/");
    }

    @NonNull
    @Override
    public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.jk_item_soundlist, viewGroup, false);
        return new SoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull SoundViewHolder soundViewHolder, @SuppressLint("RecyclerView") final int i) {
        // Only file names are compared, not whole paths. That lets a remote entry match its
        // downloaded local copy.
        String CurrentFilename = "";
        String JsonFilename = "";
        try {
            // The leading slash is kept, so ".../x/rain.ogg" yields "/rain.ogg", the same form as
            // the stored local path.
            JsonFilename = sounds.get(i).getFilePath().substring(sounds.get(i).getFilePath().lastIndexOf('/'));
        } catch (Exception ignored) {
        }
        // If the stored text has no '/', lastIndexOf returns -1 and substring throws. The catch
        // then leaves the name as "".
        try {
            CurrentFilename = prefs.getString("sparkle_path_tmp", "").substring(prefs.getString("sparkle_path_tmp", "").lastIndexOf('/'));
        } catch (Exception ignored) {
        }
        // Tick marks the entry whose file name matches the currently selected one
        if (JsonFilename.equals(CurrentFilename)) {
            soundViewHolder.tick.setVisibility(View.VISIBLE);
        } else {
            soundViewHolder.tick.setVisibility(View.GONE);
        }


        // Position 0 is the "off" entry
        if (i == 0) {
            Glide.with(context).load(R.drawable.off_effect).K0(R.drawable.load_placeholder).into(soundViewHolder.preview);
            soundViewHolder.progress.setVisibility(View.GONE);
        } else {

            Glide.with(context).load(sounds.get(i).getPreview()).K0(R.drawable.load_placeholder).into(soundViewHolder.preview);
        }

        // A new listener is made on each bind, so a recycled row acts on the item and holder it
        // was last bound to.
        soundViewHolder.preview.setOnClickListener(new SoundClickListener(this, i, soundViewHolder));

    }


    @Override
    public int getItemCount() {
        return sounds.size();
    }

    public class SoundViewHolder extends RecyclerView.ViewHolder {
        public ImageView preview, tick;
        public final CircleProgressBar progress;

        public SoundViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.iv_image);
            tick = itemView.findViewById(R.id.imageTick);
            progress = itemView.findViewById(R.id.progress_download);
        }
    }
}
