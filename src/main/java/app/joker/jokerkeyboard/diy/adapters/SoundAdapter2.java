package app.joker.jokerkeyboard.diy.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;

/**
 * Position 0 is the "off" entry, position 1 is the bundled default sound, and positions from 2 up
 * are downloadable files.
 */
public class SoundAdapter2 extends RecyclerView.Adapter<SoundAdapter2.SoundViewHolder> {
    public SharedPreferences.Editor prefsEditor;
    public Context context;
    public SharedPreferences prefs;
    public ArrayList<JKSoundThemeModel> sounds;
    public File soundDir;
    public SoundPool soundPool;
    public int playingStreamId;

    public SoundAdapter2(Context context, ArrayList<JKSoundThemeModel> arrayList) {
        this.context = context;
        this.sounds = arrayList;
        // Up to 15 simultaneous streams on stream type 3 (AudioManager.STREAM_MUSIC). The quality
        // argument is 0.
        this.soundPool = new SoundPool(15, 3, 0);
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        prefsEditor = prefs.edit();
        this.soundDir = new File(AppPaths.getSoundPath() + "/");
    }

    @Override
    public int getItemCount() {
        return this.sounds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SoundAdapter2.SoundViewHolder soundViewHolder, @SuppressLint("RecyclerView") int i) {
        String str;
        // Downloads store a full path here, while the off and default entries store a bare name.
        // For example, "/x/sounds/click.mp3" reduces to "click" for the tick comparison.
        String string = prefs.getString("sound_path_tmp", "");
        if (string.contains("/") && string.contains(".")) {
            str = string.substring(string.lastIndexOf("/") + 1, string.lastIndexOf("."));
        } else {
            str = string;
        }
        if (this.sounds.get(i).getName().equals(str)) {
            soundViewHolder.tickImage.setVisibility(View.VISIBLE);
        } else {
            soundViewHolder.tickImage.setVisibility(View.GONE);
        }
        if (i == 0) {
            Glide.with(context).load(R.drawable.off_effect).K0(R.drawable.load_placeholder).into(soundViewHolder.previewImage);
            soundViewHolder.progressBar.setVisibility(View.GONE);
        } else {
            RequestManager requestManager = Glide.with(context);
            (i == 1 ? requestManager.load(Integer.valueOf(R.drawable.font_default_small))
                    : requestManager.load(this.sounds.get(i).getPreview())).K0(R.drawable.load_placeholder).into(soundViewHolder.previewImage);
        }
        // The listener keeps this holder, so download progress and hiding act on its progress bar.
        soundViewHolder.previewImage.setOnClickListener(new SoundClickListener(this, i, soundViewHolder));
    }

    @NonNull
    @Override
    public SoundAdapter2.SoundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SoundAdapter2.SoundViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jk_item_soundlist, viewGroup, false));
    }

    /**
     * Stops the previous stream, loads the new sample and plays it 350 ms after loading completes.
     * When i == 1 the bundled raw sound plays and str is ignored.
     */
    public void playSound(final int i, final String str) {
        soundPool.stop(playingStreamId); //stop previous sound
        // run() is called directly, so loading starts on the calling thread.
        new Runnable() {
            @Override
            public void run() {
                if (i == 1) {
                    playingStreamId = soundPool.load(context, R.raw.default_sound, 1);
                } else {
                    // The id returned by load is what play() receives below.
                    playingStreamId = soundPool.load(str, 1);
                }
                // The listener is replaced on every call, so only the latest load triggers
                // playback.
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool pool, int sampleId, int status) {

                        // SoundPool volumes run from 0.0 to 1.0, so the level is scaled against
                        // the music stream's maximum.
                        final float volume = DiyConstants.SOUND_VOLUME_LEVEL / ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                soundPool.play(playingStreamId, volume, volume, 1, 0, 1.0f);
                            }
                        }, 350);
                    }
                });

            }
        }.run();

    }

    public class SoundViewHolder extends RecyclerView.ViewHolder {
        public ImageView previewImage;
        public ImageView tickImage;
        public final CircleProgressBar progressBar;

        public SoundViewHolder(View soundsView) {
            super(soundsView);
            this.previewImage = soundsView.findViewById(R.id.iv_image);
            this.tickImage = soundsView.findViewById(R.id.imageTick);
            this.progressBar = soundsView.findViewById(R.id.progress_download);
        }
    }
}
