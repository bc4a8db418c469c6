/*
 * Lists keyboard click sounds and lets the user pick and hear one. Position 0 turns sound off, and
 * position 1 selects the bundled default. Every later position is a remote file: after storage
 * permission is granted, it plays from the sound folder if present, or is first downloaded there
 * while a progress ring shows in its cell. Each choice writes "sound_path_tmp" and "sound_on_tmp",
 * tells JKDiyActivity to load the sound, rebinds the list so the tick moves, and shows the effect
 * view. SoundClickListener, SoundPermissionCallback, SoundProgressListener and
 * SoundDownloadCallback pass the adapter, position and holder down this chain, and playSound is
 * the only playback path.
 */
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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.jkpermission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;

public class SoundAdapter2 extends RecyclerView.Adapter<SoundAdapter2.SoundViewHolder> {
    public SharedPreferences.Editor prefsEditor;
    public Context context;
    public SharedPreferences prefs;
    public ArrayList<JKSoundThemeModel> sounds;
    public File soundDir;
    public SoundPool soundPool;
    /**
     * Stream from the last play call, stopped at the start of the next playSound; it stays 0 until
     * something has played.
     */
    public int playingStreamId;
    /**
     * Sample loaded for the current sound; it is unloaded before the next load so the pool keeps
     * only the latest one.
     */
    private int loadedSampleId;

    public SoundAdapter2(Context context, ArrayList<JKSoundThemeModel> sounds) {
        this.context = context;
        this.sounds = sounds;
        // Up to 15 simultaneous streams on the music stream. The quality argument is 0.
        this.soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        prefsEditor = prefs.edit();
        // The directory is created in SoundPermissionCallback before the first download.
        this.soundDir = new File(AppPaths.getSoundPath() + "/");
    }

    @Override
    public int getItemCount() {
        return this.sounds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SoundAdapter2.SoundViewHolder soundViewHolder, @SuppressLint("RecyclerView") int position) {
        String selectedName;
        // A saved "/storage/x/sounds/click.mp3" yields "click", the text between the last '/' and
        // the last '.'. "Default" has neither character, so it is used whole and ticks the entry
        // named "Default".
        String savedSound = prefs.getString("sound_path_tmp", "");
        if (savedSound.contains("/") && savedSound.contains(".")) {
            selectedName = savedSound.substring(savedSound.lastIndexOf("/") + 1, savedSound.lastIndexOf("."));
        } else {
            selectedName = savedSound;
        }
        if (this.sounds.get(position).getName().equals(selectedName)) {
            soundViewHolder.tickImage.setVisibility(View.VISIBLE);
        } else {
            soundViewHolder.tickImage.setVisibility(View.GONE);
        }
        // Row 0 always shows the off icon and row 1 the bundled default icon; other rows load the
        // model's preview. The progress ring is hidden on every bind.
        if (position == 0) {
            Glide.with(context).load(R.drawable.off_effect).placeholder(R.drawable.load_placeholder).into(soundViewHolder.previewImage);
            soundViewHolder.progressBar.setVisibility(View.GONE);
        } else {
            soundViewHolder.progressBar.setVisibility(View.GONE);
            RequestManager requestManager = Glide.with(context);
            (position == 1 ? requestManager.load(Integer.valueOf(R.drawable.font_default_small))
                    : requestManager.load(this.sounds.get(position).getPreview())).placeholder(R.drawable.load_placeholder).into(soundViewHolder.previewImage);
        }
        // The listener is built per bind with this holder, so the tapped cell's progress ring is
        // the one the download later updates.
        soundViewHolder.previewImage.setOnClickListener(new SoundClickListener(this, position, soundViewHolder));
    }

    @NonNull
    @Override
    public SoundAdapter2.SoundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SoundAdapter2.SoundViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jk_item_soundlist, viewGroup, false));
    }

    /**
     * Stops the previous stream, loads the new sample and plays it 350 ms after loading completes.
     * When position == 1 the bundled raw sound plays and soundPath is ignored.
     */
    public void playSound(final int position, final String soundPath) {
        // Stopping and unloading first means a quick second tap cuts off the previous sound
        // instead of layering over it.
        soundPool.stop(playingStreamId); //stop previous sound
        soundPool.unload(loadedSampleId);
        // The anonymous Runnable is invoked directly with run(), so the load happens synchronously
        // on the caller's thread.
        new Runnable() {
            @Override
            public void run() {
                if (position == 1) {
                    loadedSampleId = soundPool.load(context, R.raw.default_sound, 1);
                } else {
                    loadedSampleId = soundPool.load(soundPath, 1);
                }
                // Registered on every call, replacing the previous listener; it plays the sample
                // held in loadedSampleId, not the sampleId argument.
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool pool, int sampleId, int status) {

                        // The left and right volumes are the ratio of SOUND_VOLUME_LEVEL to the
                        // music stream's maximum volume reported by AudioManager.
                        final float volume = DiyConstants.SOUND_VOLUME_LEVEL / ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // new Handler() uses the Looper of the thread that delivers the load
                        // callback; the 350 ms delay counts from load completion.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Priority 1, loop 0 (play once), rate 1.0; the returned ID is
                                // kept so the next playSound can stop it.
                                playingStreamId = soundPool.play(loadedSampleId, volume, volume, 1, 0, 1.0f);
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

    /**
     * Static nested class, so it holds the adapter explicitly; the holder is passed along so later
     * stages can drive that cell's progress ring.
     */
    static class SoundClickListener implements View.OnClickListener {
        public final SoundAdapter2 adapter;
        public final int position;
        public final SoundAdapter2.SoundViewHolder holder;

        public SoundClickListener(SoundAdapter2 soundAdapter2, int position, SoundAdapter2.SoundViewHolder soundViewHolder) {

            this.adapter = soundAdapter2;
            this.position = position;
            this.holder = soundViewHolder;
        }

        @Override
        public void onClick(View view) {
            // Any tap, even on the current choice, marks the DIY theme as edited.
            DiyEditState.isEdited = true;
            // Row 0 stores an empty path with sound off and plays nothing. Row 1 stores "Default"
            // with sound on and plays the raw default sound; a playback exception is swallowed so
            // the effect view still shows.
            if (position == 0) {
                DiyPrefs.putString(adapter.context, "sound_path_tmp", "");
                DiyPrefs.putBoolean(adapter.context, "sound_on_tmp", false);
                JKDiyActivity.loadSound(adapter.context, "");
                adapter.notifyDataSetChanged();
            } else if (position == 1) {
                DiyPrefs.putString(adapter.context, "sound_path_tmp", "Default");
                DiyPrefs.putBoolean(adapter.context, "sound_on_tmp", true);
                JKDiyActivity.loadSound(adapter.context, "Default");
                adapter.notifyDataSetChanged();
                try {
                    adapter.playSound(this.position, "Default");
                } catch (Exception unused) {
                }
            } else {
                // Remote rows return here. The permission callback or the download callback shows
                // the effect view later, and nothing happens if permission is denied.
                PermissionHelper.request(0, adapter.context, new SoundPermissionCallback(this), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                return;
            }
            ((JKDiyActivity) adapter.context).showEffectView();
        }
    }

    /**
     * Resolves a remote sound to a local file: it plays a cached copy at once, or else downloads
     * it and lets SoundDownloadCallback finish the same steps.
     */
    static class SoundPermissionCallback implements PermissionHelper.PermissionCallback {
        public final SoundClickListener clickListener;

        public SoundPermissionCallback(SoundClickListener soundClickListener) {
            this.clickListener = soundClickListener;
        }

        @Override
        public void onGranted() {
            // mkdir creates only the final directory level.
            if (!this.clickListener.adapter.soundDir.exists()) {
                this.clickListener.adapter.soundDir.mkdir();
            }
            StringBuilder sb = new StringBuilder();
            sb.append(AppPaths.getSoundPath());
            // The local name keeps the leading slash: ".../sounds/click.mp3" gives "/click.mp3",
            // so the local path is getSoundPath() plus "/click.mp3". filePath must contain '/', or
            // lastIndexOf returns -1 and substring throws.
            String filePath = this.clickListener.adapter.sounds.get(this.clickListener.position).getFilePath();
            String fileName = filePath.substring(this.clickListener.adapter.sounds.get(this.clickListener.position).getFilePath().lastIndexOf('/'));
            sb.append(fileName);
            // For a cached file, the same steps as SoundDownloadCallback.onDownloadComplete run
            // immediately; both returns simply end the method.
            if (new File(sb.toString()).exists()) {
                this.clickListener.holder.progressBar.setVisibility(View.GONE);
                DiyPrefs.putString(clickListener.adapter.context, "sound_path_tmp", sb.toString());
                DiyPrefs.putBoolean(clickListener.adapter.context, "sound_on_tmp", true);
                JKDiyActivity.loadSound(clickListener.adapter.context, fileName);
                clickListener.adapter.notifyDataSetChanged();
                ((JKDiyActivity) clickListener.adapter.context).showEffectView();
                try {
                    this.clickListener.adapter.playSound(this.clickListener.position, sb.toString());
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            // The model's full file path is the download source; the StringBuilder and file name
            // go to the callback so it stores the same local path checked above.
            String downloadUrl = this.clickListener.adapter.sounds.get(this.clickListener.position).getFilePath();
            this.clickListener.holder.progressBar.setVisibility(View.VISIBLE);
            AndroidNetworking.download(downloadUrl, AppPaths.getSoundPath(), fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new SoundProgressListener(this)).startDownload(new SoundDownloadCallback(this, sb, fileName));
        }

        /**
         * A denial leaves the selection and the list unchanged.
         */
        @Override
        public void onDenied(boolean permanently) {
        }
    }

    static class SoundProgressListener implements DownloadProgressListener {
        public final SoundPermissionCallback permissionCallback;

        public SoundProgressListener(SoundPermissionCallback soundPermissionCallback) {
            this.permissionCallback = soundPermissionCallback;
        }

        @Override
        public void onProgress(long bytesCurrent, long bytesTotal) {
            // Non-positive totals are skipped, which avoids division by zero. For example, 512 of
            // 2048 bytes gives 51200 / 2048 = 25 percent, computed in long before the cast.
            if (bytesTotal > 0) {
                int progressPercent = (int) ((bytesCurrent * 100) / bytesTotal);
                this.permissionCallback.clickListener.holder.progressBar.setProgress(progressPercent);
            }
        }
    }
}
