/*
 * Binds each pack to a list cell that shows its preview loaded by Glide, a tick when its folder
 * exists and a progress bar for the one pack being downloaded. A tap starts a PRDownloader request
 * unless the pack is already present or the static isDownloading flag on JKEmojiArtOnlineActivity
 * is set. The flag and downloadingName are set before the request starts and cleared in both
 * callbacks. notifyDataSetChanged then redraws every cell so that each tick and progress bar
 * matches the new state.
 */
package krk.joker.jokerkeyboard.quicktext.emojiart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;

import zip.ZipUtil;

/**
 * Lists the server's emoji art packs. A tapped pack is downloaded as "<name>.zip" into the emoji
 * art folder and unzipped there into "<name>/", the folder the keyboard's emoji art tab reads
 * (an icon png and a json with "artInfo"). A pack whose folder exists shows its tick.
 */
public class EmojiArtOnlineAdapter extends RecyclerView.Adapter<EmojiArtOnlineAdapter.ItemViewHolder> {
    public Activity activity;
    public ArrayList<JKSoundThemeModel> arts;
    public File artDir;
    /**
     * The name of the pack whose download is running, or null. Binding compares it to each pack's
     * name, so the progress bar stays on the right pack when cells are recycled.
     */
    private String downloadingName;

    public EmojiArtOnlineAdapter(Activity activity, ArrayList<JKSoundThemeModel> arts) {
        this.activity = activity;
        this.arts = arts;
        artDir = new File(AppPaths.getEmojiArtPath());
        // Each new adapter clears the shared flag, so a new list starts with no download counted
        // as running.
        JKEmojiArtOnlineActivity.isDownloading = false;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_soundlist, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return arts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String name = arts.get(position).getName();
        final File folder = new File(artDir, name);
        // A folder that exists counts as downloaded, whatever it holds. For example, a pack named
        // "cats" shows its tick once artDir/cats is a directory.
        holder.tickImage.setVisibility(folder.isDirectory() ? View.VISIBLE : View.GONE);
        holder.progressBar.setVisibility(name.equals(downloadingName) ? View.VISIBLE : View.GONE);
        Glide.with(activity).load(arts.get(position).getPreview()).placeholder(R.drawable.load_placeholder).into(holder.previewImage);
        holder.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time rather than bind time, so a pack unzipped since the cell was
                // bound is not downloaded again.
                if (folder.isDirectory()) {
                    Toast.makeText(activity, "Already downloaded..!", Toast.LENGTH_SHORT).show();
                } else if (JKEmojiArtOnlineActivity.isDownloading) {
                    Toast.makeText(activity, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
                } else {
                    download(holder, name, arts.get(position).getFilePath());
                }
            }
        });
    }

    public void download(final ItemViewHolder holder, final String name, String url) {
        // mkdirs creates the art folder and any missing parent folders before the downloader
        // writes into it.
        if (!artDir.exists()) {
            artDir.mkdirs();
        }
        downloadingName = name;
        holder.progressBar.setVisibility(View.VISIBLE);
        JKEmojiArtOnlineActivity.isDownloading = true;
        PRDownloader.download(url, artDir.getAbsolutePath(), name + ".zip").build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The zip is unpacked into artDir itself, not into a folder made here, and
                        // is deleted afterwards.
                        File zip = new File(artDir, name + ".zip");
                        ZipUtil.unzip(zip.getAbsolutePath(), artDir.getAbsolutePath(), "");
                        zip.delete();
                        downloadingName = null;
                        JKEmojiArtOnlineActivity.isDownloading = false;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Error error) {
                        // On failure no folder is made, so the pack shows no tick and can be
                        // tapped again.
                        downloadingName = null;
                        notifyDataSetChanged();
                        JKEmojiArtOnlineActivity.isDownloading = false;
                    }
                });
    }

    /**
     * Views of one cell. progressBar is shown only while this cell's pack is the one downloading.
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
