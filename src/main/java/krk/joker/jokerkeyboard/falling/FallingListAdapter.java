/*
 * Shows the falling packs as preview images, ticks the applied one and applies a tapped pack to
 * the enabled theme. A tap on item 0 calls applyFalling with an empty path. Any other tap asks for
 * storage permission and goes to download, which reuses an unzipped folder or fetches and unzips
 * the zip. applyFalling saves the path, updates the stored name, rebinds every row and tells a
 * running keyboard. The static JKFallingListActivity.isDownloading flag keeps downloads to one at
 * a time.
 */
package krk.joker.jokerkeyboard.falling;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.jkpermission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import zip.ZipUtil;

/**
 * Lists falling packs for the enabled theme. Item 0 turns falling off. Other items are downloaded
 * as "<name>.zip" into fallingDir, unzipped there, and the "<fallingDir>/<name>" folder is stored
 * as the theme's falling path. "falling_path_tmp" holds the applied pack's name for the tick.
 */
public class FallingListAdapter extends RecyclerView.Adapter<FallingListAdapter.ItemViewHolder> {
    public ArrayList<JKSoundThemeModel> fallings;
    public Activity activity;
    /**
     * Base folder for both the downloaded zips and the unzipped packs.
     */
    public File fallingDir;
    public SharedPreferences prefs;
    /**
     * The theme that is enabled when the adapter is built; every apply is stored under its id.
     */
    public JKKeyboardThemeAddOn themeAddOn;

    public FallingListAdapter(Activity activity, ArrayList<JKSoundThemeModel> fallings) {
        this.activity = activity;
        this.fallings = fallings;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        fallingDir = new File(AppPaths.getBaseDir() + "/");
        // Starts each new adapter with no download marked as running.
        JKFallingListActivity.isDownloading = false;
        themeAddOn = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn();
        String path = AddOnFileWriter.getFallingUri(activity, themeAddOn.getId().toString());
        // Keeps only the last path segment, so a stored path of <fallingDir>/snow becomes snow and
        // matches that pack's name in onBindViewHolder; commit writes synchronously, so the value
        // is there before the first bind.
        prefs.edit().putString("falling_path_tmp", path.substring(path.lastIndexOf('/') + 1)).commit();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_soundlist, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return fallings.size();
    }

    /**
     * Stores the path for the enabled theme; an empty path turns falling off. The keyboard, if
     * running, redraws its falling layer.
     */
    public void applyFalling(String path) {
        String themeId = themeAddOn.getId().toString();
        AddOnFileWriter.setFallingPath(activity, path, themeId);
        AddOnFileWriter.setFallingEnabled(activity, !path.equals(""), themeId);
        // Uses the same last-segment rule as the constructor; for the off path the stored name is
        // empty, which matches item 0's name.
        prefs.edit().putString("falling_path_tmp", path.substring(path.lastIndexOf('/') + 1)).commit();
        // Rebinds every row so the tick moves from the old pack to the new one.
        notifyDataSetChanged();
        // lIme is static and is checked first, so applying works even when the keyboard is not
        // running.
        if (LatinIME.lIme != null) {
            LatinIME.lIme.notifyFalling();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String name = fallings.get(position).getName();
        holder.tickImage.setVisibility(name.equals(prefs.getString("falling_path_tmp", "")) ? View.VISIBLE : View.GONE);
        if (position == 0) {
            Glide.with(activity).load(R.drawable.off_effect).placeholder(R.drawable.load_placeholder).into(holder.previewImage);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            Glide.with(activity).load(fallings.get(position).getPreview()).placeholder(R.drawable.load_placeholder).into(holder.previewImage);
        }
        holder.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one bound with this listener; item 0 needs no permission because
                // nothing is written to storage.
                if (position == 0) {
                    applyFalling("");
                    return;
                }
                PermissionHelper.requestPermissions(0, activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        download(holder, name, fallings.get(position).getFilePath());
                    }

                    @Override
                    public void onDenied(boolean permanentlyDenied) {
                    }
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });
    }

    /**
     * Applies the pack's folder if it is already unzipped, else downloads and unzips it first.
     * Only one download runs at a time.
     */
    public void download(final ItemViewHolder holder, final String name, String url) {
        if (!fallingDir.exists()) {
            fallingDir.mkdirs();
        }
        // The pack name is the cache key: once this folder is unzipped, it is applied again
        // without a download.
        final String folder = fallingDir.getAbsolutePath() + "/" + name;
        // Checked before the folder, so while one pack downloads, even an already unzipped pack is
        // refused with a toast.
        if (JKFallingListActivity.isDownloading) {
            Toast.makeText(activity, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
        } else if (new File(folder).exists()) {
            applyFalling(folder);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            JKFallingListActivity.isDownloading = true;
            // Saves the archive as <fallingDir>/<name>.zip, the same path as folder + ".zip" that
            // is read back below.
            PRDownloader.download(url, fallingDir.getAbsolutePath(), name + ".zip").build()
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            String zip = folder + ".zip";
                            ZipUtil.unzip(zip, fallingDir.getAbsolutePath(), "");
                            // Deleting the archive leaves only the unzipped folder, which the next
                            // tap finds.
                            new File(zip).delete();
                            holder.progressBar.setVisibility(View.GONE);
                            JKFallingListActivity.isDownloading = false;
                            applyFalling(folder);
                        }

                        @Override
                        public void onError(Error error) {
                            holder.progressBar.setVisibility(View.GONE);
                            JKFallingListActivity.isDownloading = false;
                        }
                    });
        }
    }

    /**
     * Holds one row's preview, tick and download progress.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CircleProgressBar progressBar;
        public ImageView previewImage, tickImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.iv_image);
            tickImage = itemView.findViewById(R.id.imageTick);
            progressBar = itemView.findViewById(R.id.progress_download);
        }
    }
}
