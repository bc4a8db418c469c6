/*
 * Shows sound items as preview images and lets the user pick one; the pick is stored as a local
 * file path under "sparkle_path_tmp" in the default shared preferences and passed to
 * JKDiyActivity.setSparkleAnimation. Position 0 clears the pick, while any other position first
 * requests write-storage permission, then either reuses the file already in the sound directory or
 * downloads it there. The tap is handled by a chain of static listener classes, each holding the
 * one before it (click, then permission, then download and progress), so the late download
 * callbacks reach the adapter and the tapped row's holder through clickListener. Each rebind
 * compares file names to place the tick.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.Manifest;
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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.jkpermission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;

public class SoundThemeAdapter3 extends RecyclerView.Adapter<SoundThemeAdapter3.SoundViewHolder> {
    /**
     * Backing list. Index 0 is always treated as the "off" entry, whatever its model holds.
     */
    public ArrayList<JKSoundThemeModel> sounds;
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Local folder for downloaded sounds; it is created on the first granted permission if it does
     * not exist yet.
     */
    public File soundDir;

    public SoundThemeAdapter3(Context context, ArrayList<JKSoundThemeModel> sounds) {
        this.context = context;
        this.sounds = sounds;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is reused for every write in this adapter, and each group of writes ends with
        // commit.
        prefsEditor = prefs.edit();
        soundDir = new File(AppPaths.getSoundPath() + "/");
    }

    @NonNull
    @Override
    public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.jk_item_soundlist, viewGroup, false);
        return new SoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull SoundViewHolder soundViewHolder, @SuppressLint("RecyclerView") final int position) {
        String CurrentFilename = "";
        String JsonFilename = "";
        try {
            JsonFilename = sounds.get(position).getFilePath().substring(sounds.get(position).getFilePath().lastIndexOf('/'));
        } catch (Exception ignored) {
        }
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
        if (position == 0) {
            Glide.with(context).load(R.drawable.off_effect).placeholder(R.drawable.load_placeholder).into(soundViewHolder.preview);
            // The progress bar is hidden on every bind, so a recycled holder does not keep a
            // spinner from another row.
            soundViewHolder.progress.setVisibility(View.GONE);
        } else {
            soundViewHolder.progress.setVisibility(View.GONE);
            Glide.with(context).load(sounds.get(position).getPreview()).placeholder(R.drawable.load_placeholder).into(soundViewHolder.preview);
        }

        // The listener captures this position and this holder at bind time; the download callbacks
        // later update that same holder.
        soundViewHolder.preview.setOnClickListener(new SoundClickListener(this, position, soundViewHolder));

    }


    @Override
    public int getItemCount() {
        return sounds.size();
    }

    /**
     * Caches the preview image, the selection tick and the circular download progress for one row.
     */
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

    /**
     * Handles a tap: it marks the DIY state as edited, clears the selection for position 0, and
     * otherwise continues in SoundPermissionCallback.
     */
    static class SoundClickListener implements View.OnClickListener {
        public final SoundThemeAdapter3 adapter;
        public final int position;
        public final SoundThemeAdapter3.SoundViewHolder holder;

        public SoundClickListener(SoundThemeAdapter3 adapter, int position, SoundThemeAdapter3.SoundViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            DiyEditState.isEdited = true;
            if (position == 0) {
                adapter.prefsEditor.putString("sparkle_path_tmp", "");
                // The value is committed before notifyDataSetChanged, so the rebind reads the
                // cleared path and removes every tick except where both names come out empty.
                adapter.prefsEditor.commit();
                adapter.notifyDataSetChanged();
                ((JKDiyActivity) adapter.context).setSparkleAnimation("");
            } else {
                // Nothing happens after this until the permission result arrives, because the code
                // that finds or downloads the file lives in onGranted.
                PermissionHelper.request(0, adapter.context, new SoundPermissionCallback(this), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }
    }

    /**
     * Runs after the storage permission result. When permission is granted it turns the tapped
     * item into a local file path and selects it.
     */
    static class SoundPermissionCallback implements PermissionHelper.PermissionCallback {
        public final SoundClickListener clickListener;

        public SoundPermissionCallback(SoundClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onDenied(boolean permanently) {
        }

        @Override
        public void onGranted() {
            if (!clickListener.adapter.soundDir.exists()) {
                // mkdir creates only the last folder, so the parent of the sound path must already
                // exist.
                clickListener.adapter.soundDir.mkdir();
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(AppPaths.getSoundPath());
            String filename = clickListener.adapter.sounds.get(clickListener.position).getFilePath().substring(clickListener.adapter.sounds.get(clickListener.position).getFilePath().lastIndexOf('/'));
            stringBuilder.append(filename);
            // Already downloaded: select it directly
            File soundFile = new File(stringBuilder.toString());
            // A file already on disk is selected at once with no network call, so each sound is
            // downloaded only once.
            if (soundFile.exists()) {
                clickListener.holder.progress.setVisibility(View.GONE);
                clickListener.adapter.prefsEditor.putString("sparkle_path_tmp", stringBuilder.toString());
                clickListener.adapter.prefsEditor.commit();
                clickListener.adapter.notifyDataSetChanged();
                ((JKDiyActivity) clickListener.adapter.context).setSparkleAnimation(stringBuilder.toString());
                return;
            }

            // The model's file path is used as the download URL as it stands.
            String FileUrl = clickListener.adapter.sounds.get(clickListener.position).getFilePath();
            clickListener.holder.progress.setVisibility(View.VISIBLE);
            // The file is saved into the same folder under the same name the exists check builds,
            // so a later tap takes the shortcut above. The builder passed on holds that local path
            // for the completion handler.
            AndroidNetworking.download(FileUrl, AppPaths.getSoundPath(), filename).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new SoundProgressListener(this)).startDownload(new SoundDownloadListener(this, stringBuilder));
        }
    }

    /**
     * Finishes a download by selecting the saved file, with the same steps as the
     * already-downloaded branch in onGranted.
     */
    static class SoundDownloadListener implements DownloadListener {
        public final SoundPermissionCallback permissionCallback;
        public final StringBuilder builder;

        public SoundDownloadListener(SoundPermissionCallback permissionCallback, StringBuilder builder) {
            this.permissionCallback = permissionCallback;
            this.builder = builder;
        }

        @Override
        public void onDownloadComplete() {
            permissionCallback.clickListener.holder.progress.setVisibility(View.GONE);
            permissionCallback.clickListener.adapter.prefsEditor.putString("sparkle_path_tmp", builder.toString());
            permissionCallback.clickListener.adapter.prefsEditor.commit();
            permissionCallback.clickListener.adapter.notifyDataSetChanged();
            ((JKDiyActivity) permissionCallback.clickListener.adapter.context).setSparkleAnimation(builder.toString());
        }

        @Override
        public void onError(ANError error) {
            // On failure only the spinner is hidden; the stored selection stays as it was.
            permissionCallback.clickListener.holder.progress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows download progress as a whole percentage on the tapped row's circle.
     */
    static class SoundProgressListener implements DownloadProgressListener {
        public final SoundPermissionCallback permissionCallback;

        public SoundProgressListener(SoundPermissionCallback permissionCallback) {
            this.permissionCallback = permissionCallback;
        }

        @Override
        public void onProgress(long bytesDownloaded, long totalBytes) {
            // An unknown or zero total skips the update, which also avoids dividing by zero; 512
            // of 2048 bytes gives 51200/2048 = 25.
            if (totalBytes > 0) {
                permissionCallback.clickListener.holder.progress.setProgress((int) (bytesDownloaded * 100 / totalBytes));
            }
        }
    }
}
