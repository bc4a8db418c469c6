/*
 * Backs a RecyclerView list of keyboard click sounds, where row 0 turns sound off, row 1 picks the
 * bundled default sound, and each later row is a remote sound that is downloaded into the sound
 * directory on first tap. Applying a choice always sets the soundPath field, calls saveSound to
 * store it for the enabled theme add-on, then writes "sound_path_tmp" so the rebind after
 * notifyDataSetChanged moves the tick. The static JKSoundListActivity.isDownloading flag allows
 * one download at a time. Each finished or failed download is counted by countAndShowAd against
 * the "SoundFull" ad policy.
 */
package krk.joker.jokerkeyboard.sounds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.gson.Gson;
import com.jkpermission.PermissionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.json.JSONObject;

/**
 * Rows are matched to the current choice by comparing each model's getName() with the base name
 * stored in "sound_path_tmp", so a downloaded sound only shows a tick if its name equals its file
 * name without folder or extension.
 */
public class SoundListAdapter extends RecyclerView.Adapter<SoundListAdapter.SoundViewHolder> {
    public AdManager adManager;
    public AppPreferences adCounter;
    /**
     * Input to saveSound: callers must set this before calling it. "" means sound off, "Default"
     * means the bundled sound, and anything else is a full file path.
     */
    public String soundPath;
    /**
     * Holds the id returned by the latest SoundPool.load; playSound stops it before loading again
     * and plays it once loading completes.
     */
    public int loadedStreamId;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Shared by all rows and overwritten on every bind; click listeners compare against whatever
     * the latest bind computed.
     */
    public String selectedSound;
    public Activity activity;
    public ArrayList<JKSoundThemeModel> sounds;
    public SoundPool soundPool;
    public File soundDir;
    public JKKeyboardThemeAddOn themeAddOn;


    public class SoundViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon, tickView;
        public final CircleProgressBar progressBar;

        public SoundViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_image);
            this.tickView = (ImageView) view.findViewById(R.id.imageTick);
            this.progressBar = (CircleProgressBar) view.findViewById(R.id.progress_download);
        }
    }

    public SoundListAdapter(Activity activity, ArrayList<JKSoundThemeModel> sounds) {
        this.activity = activity;
        this.sounds = sounds;
        // A pool allowing up to 15 simultaneous streams, reused for every preview played from this
        // list.
        this.soundPool = new SoundPool(15, 3, 0);
        this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        this.prefsEditor = prefs.edit();
        this.adManager = new AdManager(this.activity);
        this.adCounter = new AppPreferences(this.activity);
        soundDir = new File(AppPaths.getSoundDirectory() + "/");
        // Clears the static download flag, so opening a new list never stays blocked by a download
        // flag left set by an earlier adapter.
        JKSoundListActivity.isDownloading = false;
        themeAddOn = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn();
        // Records the enabled theme's current sound in the same form the click handlers write, so
        // the tick is right before any tap.
        String themeSoundPath = AddOnFileWriter.getSoundPath(activity, themeAddOn.getId().toString());
        // Store the sound currently used by the enabled theme
        if (themeSoundPath.equals("")) {
            DiyPrefs.putString(activity, "sound_path_tmp", "");
        } else if (themeSoundPath.contains("/sounds")) {
            DiyPrefs.putString(activity, "sound_path_tmp", "Default");
        } else {
            if (themeSoundPath.contains("/") && themeSoundPath.contains(".")) {
                // Reduces a full path to its base name, e.g. "/files/Sound/pop.ogg" becomes "pop",
                // so it can be compared with getName() in onBindViewHolder.
                themeSoundPath = themeSoundPath.substring(themeSoundPath.lastIndexOf("/") + 1, themeSoundPath.lastIndexOf("."));
            }
            DiyPrefs.putString(activity, "sound_path_tmp", themeSoundPath);
        }
    }

    /**
     * Chooses which preload to post from the "SoundFull" preference; any other value, including
     * the default "none", does nothing.
     */
    private void showAdByPolicy() {
        if (prefs.getString("SoundFull", "none").equals("admob")) {
            this.adManager.postAdmobPreload();
        } else if (prefs.getString("SoundFull", "none").equals("adx")) {
            this.adManager.postAdxPreload();
        } else if (prefs.getString("SoundFull", "none").equals("ad-adx")) {
            // In "ad-adx" mode the "SoundFullAds" flag alternates networks: the first call (flag
            // defaults to true) uses AdMob and sets it false, the next uses AdX and sets it true,
            // and so on.
            if (prefs.getBoolean("SoundFullAds", true)) {
                prefsEditor.putBoolean("SoundFullAds", false);
                adManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("SoundFullAds", true);
                adManager.postAdxPreload();
            }
            // Persists the toggled flag so the alternation carries over between sessions; commit
            // writes synchronously and apply then queues the same edits again.
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * The counter is checked before it is incremented, so with a click count of 3 the policy runs
     * at totals 0, 3, 6 and so on, which includes the very first counted download.
     */
    private void countAndShowAd() {
        // Show an ad once every getClickCount() clicks.
        if (adCounter.getTotalClickCount() % adCounter.getClickCount() == 0) {
            showAdByPolicy();
        }
        adCounter.incrementTotalClickCount();
    }

    /**
     * Schedules preloads when a download starts, so an ad may be ready by the time countAndShowAd
     * runs in the download callbacks; "ad-adx" schedules both because either network may be
     * chosen.
     */
    private void preloadAds() {
        if (prefs.getString("SoundFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(activity, activity);
        } else if (prefs.getString("SoundFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(activity, activity);
        } else if (prefs.getString("SoundFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(activity, activity);
            adManager.scheduleAdxPreload(activity, activity);
        }
    }


    /**
     * soundType 1 plays the bundled raw sound and ignores path; any other value loads the file at
     * path. Row 1 passes its position as 1 and later rows pass larger positions, which selects the
     * file branch.
     */
    public void playSound(final int soundType, final String path) {
        soundPool.stop(loadedStreamId);
        // The Runnable is invoked directly with run(), so loading happens synchronously on the
        // calling thread rather than on a separate thread.
        new Runnable() {

            @Override
            public void run() {

                if (soundType == 1) {
                    loadedStreamId = soundPool.load(activity, R.raw.default_sound, 1);
                } else {
                    loadedStreamId = soundPool.load(path, 1);
                }

                // The listener is registered after load is called and replaced on every call, so
                // only the newest listener is active; it plays loadedStreamId rather than the
                // sampleId it receives.
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        AudioManager audioManager =
                                (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                        float maxVolume =
                                (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Scales the stored "soundProgress" value by the music stream's maximum,
                        // e.g. 0.66 with a maximum of 15 gives a volume of 0.044 for both
                        // channels.
                        final float volume =
                                prefs.getFloat("soundProgress", 0.66f) / maxVolume;
                        // Plays 350 ms after loading completes, at priority 1 with no loop (0) and
                        // normal rate (1f).
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                soundPool.play(loadedStreamId, volume, volume, 1, 0, 1f);
                            }
                        }, 350);
                    }
                });
            }
        }.run();

    }


    /**
     * Writes soundPath to the enabled theme, then switches the "sound_on" preference and sound
     * effect to match: an empty path turns sound off, any other path turns it on with
     * "default_system_sound".
     */
    public void saveSound() {

        // A theme from the SD card also keeps its sound in its own JSON file, so that file is
        // rewritten as well as the add-on record.
        if (themeAddOn.from.equals("sdcard")) {
            String path = themeAddOn.themePath;
            try {
                File file = new File(path + AppPaths.THEME_JSON_FILE);
                FileInputStream finputstream = new FileInputStream(file);
                FileChannel fchannel = finputstream.getChannel();
                // Maps the whole theme JSON file read-only and decodes it with the platform
                // default charset into one string.
                MappedByteBuffer mbuffer = fchannel.map(FileChannel.MapMode.READ_ONLY, 0, fchannel.size());
                String template = Charset.defaultCharset().decode(mbuffer).toString();
                finputstream.close();

                JSONObject templateJSON = new JSONObject(template);
                // Overwrites the "soundPath" key, then refreshes the cached AppPaths.sdCardTheme
                // from the edited JSON before saving the file back to the theme folder.
                templateJSON.remove("soundPath");
                templateJSON.put("soundPath", soundPath);
                AppPaths.sdCardTheme = new Gson().fromJson(templateJSON.toString(), AThemeSdCard.class);
                NetworkUtils.writeFile(path, templateJSON.toString(), AppPaths.THEME_JSON_FILE);
                AddOnFileWriter.setSoundPath(this.activity, soundPath, this.themeAddOn.getId().toString());
            } catch (Exception exception) {
                Log.v("asd", exception.getMessage());
            }
        } else {
            AddOnFileWriter.setSoundPath(this.activity, soundPath, this.themeAddOn.getId().toString());
        }

        if (soundPath.equals("")) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("sound_on", false).commit();
            AddOnFileWriter.setSoundEffect(this.activity, "");
        } else {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("sound_on", true).commit();
            AddOnFileWriter.setSoundEffect(this.activity, "default_system_sound");
        }
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final SoundViewHolder soundViewHolder, @SuppressLint("RecyclerView") final int position) {

        // Stored paths are reduced to their base name the same way as in the constructor, while ""
        // and "Default" pass through unchanged.
        selectedSound = prefs.getString("sound_path_tmp", "");
        if (selectedSound.contains("/") && selectedSound.contains(".")) {
            selectedSound = selectedSound.substring(selectedSound.lastIndexOf("/") + 1, selectedSound.lastIndexOf("."));
        }
        if (sounds.get(position).getName().equals(selectedSound)) {
            soundViewHolder.tickView.setVisibility(View.VISIBLE);
        } else {
            soundViewHolder.tickView.setVisibility(View.GONE);
        }

        // Row 0 shows a fixed "off" icon, row 1 a fixed default icon, and later rows load their
        // preview image through Glide; the progress bar is hidden on every bind.
        if (position == 0) {
            Glide.with(activity)
                    .load(Integer.valueOf(R.drawable.off_effect))
                    .placeholder(R.drawable.load_placeholder)
                    .into(soundViewHolder.icon);
            soundViewHolder.progressBar.setVisibility(View.GONE);
        } else {
            soundViewHolder.progressBar.setVisibility(View.GONE);
            if (position == 1) {
                Glide.with(activity)
                        .load(Integer.valueOf(R.drawable.font_default_small))
                        .placeholder(R.drawable.load_placeholder)
                        .into(soundViewHolder.icon);
            } else {
                Glide.with(activity)
                        .load(this.sounds.get(position).getPreview())
                        .placeholder(R.drawable.load_placeholder)
                        .into(soundViewHolder.icon);
            }
        }

        // ClickListeners
        soundViewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set on every tap, even when the sound is already applied.
                DiyPrefs.putBoolean(activity, "isSoundExternal", true);

                if (sounds.get(position).getName().equals(selectedSound)) {
                    Toast.makeText(activity, "Already applied..!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (position == 0) {
                    soundPath = "";
                    saveSound();
                    DiyPrefs.putString(activity, "sound_path_tmp", "");
                } else if (position == 1) {
                    soundPath = "Default";
                    saveSound();
                    DiyPrefs.putString(activity, "sound_path_tmp", "Default");
                    playSound(position, "");
                } else {
                    // Rows from 2 on need storage permission before checking for or downloading
                    // the file; if permission is denied nothing happens.
                    PermissionHelper.requestPermissions(0,
                            activity,
                            new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onPermissionDenied(boolean denied) {

                                }

                                @Override
                                public void onPermissionGranted() {
                                    if (!soundDir.exists()) {
                                        soundDir.mkdir();
                                    }
                                    // Only one download may run at a time across the list; a
                                    // second tap while the shared flag is set only shows a toast.
                                    if (JKSoundListActivity.isDownloading) {
                                        Toast.makeText(activity, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        final StringBuilder builder = new StringBuilder();
                                        builder.append(AppPaths.getSoundDirectory());
                                        String fileName = sounds.get(position).getFilePath();
                                        // Keeps everything from the last '/', including the slash,
                                        // so ".../sounds/pop.mp3" gives "/pop.mp3" and the local
                                        // path becomes the sound directory followed by "/pop.mp3".
                                        fileName = fileName.substring(sounds.get(position).getFilePath().lastIndexOf('/'));

                                        builder.append(fileName);
                                        // A file already downloaded is applied and played at once,
                                        // with no download and no ad counting.
                                        if (new File(builder.toString()).exists()) {
                                            soundViewHolder.progressBar.setVisibility(View.GONE);
                                            soundPath = builder.toString();
                                            saveSound();
                                            DiyPrefs.putString(activity, "sound_path_tmp", builder.toString());
                                            playSound(position, builder.toString());
                                            notifyDataSetChanged();
                                        } else {
                                            // The flag is set before the request starts and
                                            // cleared in both callbacks below, so a finished or
                                            // failed download always unblocks further taps.
                                            JKSoundListActivity.isDownloading = true;
                                            String downloadLink = sounds.get(position).getFilePath();
                                            soundViewHolder.progressBar.setVisibility(View.VISIBLE);
                                            preloadAds();
                                            AndroidNetworking.download(downloadLink, AppPaths.getSoundDirectory(), fileName)
                                                    .setTag("downloadTest")
                                                    .setPriority(Priority.MEDIUM)
                                                    .build()
                                                    .setDownloadProgressListener(new DownloadProgressListener() {
                                                        @Override
                                                        public void onProgress(long bytesDownloaded, long totalBytes) {
                                                            // Converts bytes to a percentage, e.g. 512 of 2048
                                                            // bytes gives 25; the check skips updates while the
                                                            // total size is not positive, which also avoids
                                                            // dividing by zero.
                                                            if (totalBytes > 0) {
                                                                soundViewHolder.progressBar.setProgress((int) ((bytesDownloaded * 100L) / totalBytes));
                                                            }
                                                        }
                                                    })
                                                    .startDownload(new DownloadListener() {
                                                        @Override
                                                        public void onDownloadComplete() {
                                                            soundViewHolder.progressBar.setVisibility(View.GONE);
                                                            // Applies the sound only after the file exists, in
                                                            // the same order as the cached-file branch: set
                                                            // soundPath, save, record "sound_path_tmp", play,
                                                            // then rebind to move the tick.
                                                            soundPath = builder.toString();
                                                            saveSound();
                                                            DiyPrefs.putString(activity, "sound_path_tmp", builder.toString());
                                                            playSound(position, builder.toString());
                                                            notifyDataSetChanged();
                                                            JKSoundListActivity.isDownloading = false;
                                                            countAndShowAd();
                                                        }

                                                        @Override
                                                        public void onError(ANError error) {
                                                            // On failure nothing is saved and the previous sound
                                                            // stays selected, but the tap still counts toward
                                                            // the ad policy.
                                                            soundViewHolder.progressBar.setVisibility(View.GONE);
                                                            JKSoundListActivity.isDownloading = false;
                                                            countAndShowAd();
                                                        }
                                                    });

                                        }
                                    }
                                }
                            },
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                    // Returns here because the permission callback handles saving and rebinding
                    // itself, later and on its own.
                    return;
                }
                // Reached only for rows 0 and 1; the rebind moves the tick to the newly recorded
                // "sound_path_tmp".
                notifyDataSetChanged();
            }
        });
    }

    @Override
    @NonNull
    public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches row views itself.
        return new SoundViewHolder(LayoutInflater.from(parentView.getContext()).inflate(R.layout.jk_item_soundlist, parentView, false));
    }

}
