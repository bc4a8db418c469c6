/*
 * Shows the sparkle list as a grid of previews, with a tick on the one stored for the theme that
 * was enabled when the adapter was made. A tap on item 0 clears the stored path. A tap on another
 * item applies its PNG if it is already on disk. Otherwise it downloads the PNG with PRDownloader
 * and applies it when the download completes. During the download the activity's static
 * isDownloading flag is set, so only one download runs. applySparkle writes the path and the
 * on/off flag through AddOnFileWriter and tells a running keyboard.
 */
package krk.joker.jokerkeyboard.sparkle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

/**
 * Lists the sparkles for the enabled theme. Item 0 turns sparkles off; another item is downloaded
 * as "sparkles/&lt;name&gt;.png" under the app's folder (once) and stored as the theme's sparkle,
 * and the keyboard, if running, shows it.
 */
public class SparkleListAdapter extends RecyclerView.Adapter<SparkleListAdapter.ItemViewHolder> {
    private final ArrayList<JKSoundThemeModel> sparkles;
    private final Activity activity;
    private final File sparkleDir;
    private final String themeId;

    public SparkleListAdapter(Activity activity, ArrayList<JKSoundThemeModel> sparkles) {
        this.activity = activity;
        this.sparkles = sparkles;
        sparkleDir = new File(AppPaths.getBaseDir(), "sparkles");
        // The theme id is read once here, so every path stored by this adapter belongs to the
        // theme that was enabled when the screen opened.
        themeId = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn().getId().toString();
        // Starts with no download marked, so a flag left set by an earlier adapter does not turn
        // every tap into the wait message.
        JKSparkleListActivity.isDownloading = false;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_soundlist, parent, false));
    }

    @Override
    public int getItemCount() {
        return sparkles.size();
    }

    /** Stores the sparkle for the enabled theme; an empty path turns sparkles off. */
    public void applySparkle(String path) {
        AddOnFileWriter.setSparklePath(activity, path, themeId);
        // An empty path stores sparkles as off; any other path stores them as on.
        AddOnFileWriter.setSparkleEnabled(activity, !path.equals(""), themeId);
        // Rebinds every row so the tick moves to the item just chosen.
        notifyDataSetChanged();
        // The keyboard's static instance is null when it is not running; then only the stored
        // values change.
        if (LatinIME.lIme != null) {
            LatinIME.lIme.notifySparkle();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final JKSoundThemeModel sparkle = sparkles.get(position);
        // The local file is named after the sparkle, so a sparkle named "Stars" is looked for as
        // sparkles/Stars.png and is downloaded only while that file is absent.
        final File file = new File(sparkleDir, sparkle.getName() + ".png");
        String current = AddOnFileWriter.getSparkleUri(activity, themeId);
        // Item 0 is ticked when the stored path is empty; another item is ticked when the stored
        // path equals its file's absolute path.
        holder.tickImage.setVisibility(position == 0 ? (current.equals("") ? View.VISIBLE : View.GONE)
                : (current.equals(file.getAbsolutePath()) ? View.VISIBLE : View.GONE));
        // A recycled holder may still show the bar from an earlier download, so each bind hides
        // it.
        holder.progressBar.setVisibility(View.GONE);
        // Item 0 has an empty preview, so it shows the off drawable instead; the placeholder shows
        // until the preview loads.
        Glide.with(activity).load(position == 0 ? (Object) R.drawable.off_effect : sparkle.getPreview())
                .placeholder(R.drawable.load_placeholder).into(holder.previewImage);
        holder.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    applySparkle("");
                } else if (file.exists()) {
                    applySparkle(file.getAbsolutePath());
                } else if (JKSparkleListActivity.isDownloading) {
                    Toast.makeText(activity, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
                } else {
                    sparkleDir.mkdirs();
                    holder.progressBar.setVisibility(View.VISIBLE);
                    JKSparkleListActivity.isDownloading = true;
                    PRDownloader.download(sparkle.getFilePath(), sparkleDir.getAbsolutePath(), file.getName()).build()
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    // The flag is cleared on success and on error alike; otherwise
                                    // no later tap could start a download.
                                    JKSparkleListActivity.isDownloading = false;
                                    applySparkle(file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Error error) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    JKSparkleListActivity.isDownloading = false;
                                    Toast.makeText(activity, "Download Failed! Please Try Again!", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });
    }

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
