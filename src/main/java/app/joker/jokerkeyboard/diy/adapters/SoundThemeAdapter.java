/*
 * Lists downloadable zip themes in a RecyclerView and lets the user choose one as the active
 * animation, stored in the "animation_path_tmp" preference. Row 0 is a fixed off entry that clears
 * that preference. Any other row first requests storage write permission, then either selects a
 * theme folder already extracted or downloads the zip into the theme directory, extracts it there
 * and deletes it. A successful choice ends with a full rebind, so the tick moves, and with
 * JKDiyActivity.showAnimation receiving the folder path, or an empty string for off. Click,
 * permission and download callbacks are chained static classes holding the adapter, position and
 * holder.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.jkpermission.PermissionHelper;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import zip.ZipUtil;

public class SoundThemeAdapter extends RecyclerView.Adapter<SoundThemeAdapter.ThemeViewHolder> {


    /**
     * The thumbnail is the click target, the tick marks the chosen theme, and the progress bar
     * shows a download in progress.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        public final CircleProgressBar progressBar;
        public ImageView tickImage, thumbnail;

        public ThemeViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.iv_image);
            this.tickImage = view.findViewById(R.id.imageTick);
            this.progressBar = view.findViewById(R.id.progress_download);

        }
    }

    public Context context;
    public ArrayList<JKSoundThemeModel> themes;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * The theme directory: downloads are saved here and zips are unpacked into it.
     */
    public File soundDir;

    public SoundThemeAdapter(Context context, ArrayList<JKSoundThemeModel> themes) {
        this.context = context;
        this.themes = themes;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = prefs.edit();


        this.soundDir = new File(AppPaths.getThemeDirPath() + "/");
    }


    @Override
    public int getItemCount() {
        return themes.size();
    }

    /**
     * Runs after a download completes. The zip path is built from the URL's last segment, as the
     * download's file name is, e.g. ".../rain.zip" gives "<soundDir>/rain.zip".
     */
    public void extractTheme(final ThemeViewHolder holder, final int position) {
        String filePath = themes.get(position).getFilePath();
        String zipPath = soundDir.getAbsolutePath() + filePath.substring(filePath.lastIndexOf('/'), filePath.lastIndexOf('.')) + ".zip";

        // Unzip failures are swallowed here; onDownloadComplete detects them afterwards by
        // checking whether the theme folder exists.
        try {
            new ZipUtil();

            ZipUtil.unzip(zipPath, soundDir.getAbsolutePath(), ""); //extract the downloaded zip into the theme folder
        } catch (Exception e) {
        }

        // Runs whether or not unzip succeeded. A failure that leaves no folder is downloaded again
        // on the next tap.
        new File(zipPath).delete(); //delete downloaded Zip file

        holder.progressBar.setVisibility(View.GONE);
        // Rebinding every row moves the tick to the path stored just before this call and hides
        // any stale bars.
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull final ThemeViewHolder holder_t, @SuppressLint("RecyclerView") final int position) {
        String path_selected = "";
        String path_current = "";
        try {
            // Keeps the last path segment with its slash, so ".../rain.zip" gives "/rain.zip". A
            // null path or one with no '/' throws and is caught, which leaves "".
            path_selected = this.themes.get(position).getFilePath().substring(this.themes.get(position).getFilePath().lastIndexOf('/'));
        } catch (Exception e) {
        }
        try {
            // The stored folder's last segment plus ".zip": "<themeDir>/rain" gives "/rain.zip",
            // matching the form above. An empty preference makes lastIndexOf return -1,
            // substring(-1) throws, and the value stays "".
            path_current = prefs.getString("animation_path_tmp", "").substring(prefs.getString("animation_path_tmp", "").lastIndexOf('/')) + ".zip";
        } catch (Exception e) {
        }

        // When nothing is selected, both sides can be "", so an entry whose path could not be cut,
        // such as one with no '/', shows the tick.
        if (path_selected.equals(path_current)) {
            holder_t.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder_t.tickImage.setVisibility(View.GONE);
        }

        // Row 0 always shows the bundled off image instead of a remote preview. The bar is hidden
        // on every bind so a recycled row does not show another row's download.
        if (position == 0) {
            Glide.with(context).load(R.drawable.off_effect).placeholder(R.drawable.load_placeholder).into(holder_t.thumbnail);
            holder_t.progressBar.setVisibility(View.GONE);
        } else {
            holder_t.progressBar.setVisibility(View.GONE);
            Glide.with(context).load(this.themes.get(position).getPreview()).placeholder(R.drawable.load_placeholder).into(holder_t.thumbnail);
        }
        // A new listener on each bind captures this position and holder, and the download
        // callbacks later update that same holder.
        holder_t.thumbnail.setOnClickListener(new ThemeClickListener(this, position, holder_t));

    }

    private static class ThemeClickListener implements View.OnClickListener {

        private final SoundThemeAdapter adapter;
        private final int position;
        private final ThemeViewHolder holder;

        public ThemeClickListener(SoundThemeAdapter adapter, int position, ThemeViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            DiyEditState.isEdited = true;
            // The off entry clears the selection directly, with no permission request or file
            // work.
            if (position == 0) {
                adapter.editor.putString("animation_path_tmp", "");
                adapter.editor.commit();
                adapter.notifyDataSetChanged();
                ((JKDiyActivity) adapter.context).showAnimation("");
            } else {
                // Request code 0. The result arrives in StoragePermissionCallback, and a denial
                // does nothing.
                PermissionHelper.requestPermissions(0, adapter.context, new StoragePermissionCallback(this), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }

        static private class StoragePermissionCallback implements PermissionHelper.PermissionCallback {

            private final ThemeClickListener listener;

            public StoragePermissionCallback(ThemeClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onDenied(boolean permanently) {

            }

            @Override
            public void onGranted() {
                // mkdir creates only the last directory level, so the parent of the theme
                // directory must already exist.
                if (!listener.adapter.soundDir.exists()) {
                    listener.adapter.soundDir.mkdir();
                }

                StringBuilder sb = new StringBuilder();
                sb.append(AppPaths.getThemeDirPath());
                // Cut from the last '/' up to the last '.', so ".../rain.zip" gives "/rain" and sb
                // becomes the theme directory plus "/rain", the folder that extraction is expected
                // to produce. A path without both characters in that order makes substring throw
                // here.
                String themeName = listener.adapter.themes.get(listener.position).getFilePath().substring(listener.adapter.themes.get(listener.position).getFilePath().lastIndexOf('/'), listener.adapter.themes.get(listener.position).getFilePath().lastIndexOf('.'));
                sb.append(themeName);
                // already extracted: select it without downloading again
                if (new File(sb.toString()).exists()) {
                    // The folder exists, so selection happens at once and the zip is not fetched
                    // again.
                    listener.holder.progressBar.setVisibility(View.GONE);
                    listener.adapter.editor.putString("animation_path_tmp", sb.toString());
                    listener.adapter.editor.commit();
                    listener.adapter.notifyDataSetChanged();
                    ((JKDiyActivity) listener.adapter.context).showAnimation(sb.toString());
                    return;
                }
                // Shown before the download starts. Progress updates fill it, and extractTheme or
                // onError hides it.
                listener.holder.progressBar.setVisibility(View.VISIBLE);
                // Saved as themeName + ".zip" in soundDir, the same name extractTheme rebuilds
                // from the URL. The start, pause and cancel listeners only hold the callback and
                // take no action.
                PRDownloader.download(listener.adapter.themes.get(listener.position).getFilePath(), listener.adapter.soundDir.getAbsolutePath(), themeName + ".zip").build()
                        .setOnStartOrResumeListener(new DownloadStartListener(this)).setOnPauseListener(new DownloadPauseListener(this)).setOnCancelListener(new DownloadCancelListener(this)).setOnProgressListener(new DownloadProgressListener(this)).start(new DownloadCompleteListener(this, sb));
            }

            static private class DownloadStartListener implements OnStartOrResumeListener {

                private final StoragePermissionCallback callback;

                public DownloadStartListener(StoragePermissionCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onStartOrResume() {

                }
            }

            static private class DownloadPauseListener implements OnPauseListener {

                private final StoragePermissionCallback callback;

                public DownloadPauseListener(StoragePermissionCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onPause() {

                }

            }

            static private class DownloadCancelListener implements OnCancelListener {

                private final StoragePermissionCallback callback;

                public DownloadCancelListener(StoragePermissionCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onCancel() {

                }

            }

            static private class DownloadProgressListener implements OnProgressListener {

                private final StoragePermissionCallback callback;

                public DownloadProgressListener(StoragePermissionCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onProgress(Progress progress) {
                    // Percent of bytes received so far: 512 of 2048 bytes gives 51200/2048 = 25.
                    int currentProgress = (int) ((progress.currentBytes * 100) / progress.totalBytes);
                    callback.listener.holder.progressBar.setProgress(currentProgress);
                }
            }


            static private class DownloadCompleteListener implements OnDownloadListener {

                private final StoragePermissionCallback callback;
                private final StringBuilder builder;

                public DownloadCompleteListener(StoragePermissionCallback callback, StringBuilder builder) {
                    this.callback = callback;
                    this.builder = builder;
                }

                @Override
                public void onDownloadComplete() {
                    // Remembered so the earlier choice can be restored if extraction produces no
                    // folder.
                    String previous = callback.listener.adapter.prefs.getString("animation_path_tmp", "");
                    // Stored before extraction because extractTheme rebinds all rows, and the
                    // rebind reads this preference to place the tick.
                    callback.listener.adapter.editor.putString("animation_path_tmp", builder.toString());
                    callback.listener.adapter.editor.commit();
                    callback.listener.adapter.extractTheme(callback.listener.holder, callback.listener.position);
                    // A missing folder means unzip failed: the previous selection is restored and
                    // the rows are rebound so the tick goes back, while the preview is left
                    // unchanged.
                    if (!new File(builder.toString()).exists()) {
                        callback.listener.adapter.editor.putString("animation_path_tmp", previous);
                        callback.listener.adapter.editor.commit();
                        callback.listener.adapter.notifyDataSetChanged();
                        return;
                    }
                    ((JKDiyActivity) callback.listener.adapter.context).showAnimation(builder.toString());
                }

                @Override
                public void onError(Error error) {
                    // Only the bar is hidden and a toast is shown; the stored selection and the
                    // preview stay as they were.
                    callback.listener.holder.progressBar.setVisibility(View.GONE);
                    Toast.makeText(callback.listener.adapter.context, "Download failed", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout parameters but not attached to it, since
        // RecyclerView attaches item views itself.
        return new ThemeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jk_item_soundlist, viewGroup, false));
    }

}
