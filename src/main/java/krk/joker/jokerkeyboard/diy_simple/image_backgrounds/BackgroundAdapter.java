/*
 * Shows a category's backgrounds as a grid of thumbnails and handles a tap on one. If the full
 * file is not yet under the DIYBackground folder of the base path, it is downloaded there. If it
 * is already there, its path is stored under "simple_gif_bg" and the host activity finishes with
 * RESULT_OK. The adapter's busy flag and the activity's static downloadInProgress flag are set
 * when a download starts and cleared when it completes or fails, which blocks further taps and
 * back navigation meanwhile. Starting a download schedules a full-screen ad, and ending one may
 * show it, depending on a click counter and a preference.
 */
package krk.joker.jokerkeyboard.diy_simple.image_backgrounds;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.jkpermission.PermissionHelper;

import java.io.File;
import java.util.List;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.models.JKBackgroundThemeModel;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    public JKBackgroundsActivity activity;
    public List<JKBackgroundThemeModel> backgrounds;
    /**
     * True while a download from this adapter runs; the tap handler ignores every tap until the
     * download's success or error callback clears it.
     */
    public boolean busy = false;
    public JKBackgroundThemeModel selected = null;
    /**
     * One shared size for every cell, half the stored screen width wide and a third of it high; it
     * is built in the constructor because each holder's constructor applies it.
     */
    public RelativeLayout.LayoutParams lp;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AppPreferences adCounter;
    public AdManager adManager;

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public View darkOverlay;
        public ImageView thumbnail;
        public LottieAnimationView downloadAnimation;
        public CircleProgressBar downloadProgress;
        public RelativeLayout lineLayout;

        public BackgroundViewHolder(View view) {
            super(view);
            darkOverlay = view.findViewById(R.id.v_dark);
            lineLayout = (RelativeLayout) view.findViewById(R.id.line);
            thumbnail = (ImageView) view.findViewById(R.id.bg_imageView1);
            downloadAnimation = view.findViewById(R.id.anim_download);
            downloadProgress = view.findViewById(R.id.progress_download);
            // Relies on lp being assigned before the RecyclerView asks for the first holder.
            lineLayout.setLayoutParams(lp);
        }
    }

    public BackgroundAdapter(JKBackgroundsActivity activity, List<JKBackgroundThemeModel> backgrounds) {
        try {
            this.activity = activity;
            this.backgrounds = backgrounds;
            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            prefsEditor = prefs.edit();
            adManager = new AdManager(activity);
            adCounter = new AppPreferences(activity);
            // Falls back to 720 when no "screenWidth" is stored, which gives 360 by 240 pixel
            // cells.
            int width = DiyPrefs.getInt(activity, "screenWidth", 720);
            lp = new RelativeLayout.LayoutParams(width / 2, width / 3);

            // mkdir creates only the final directory level, so this succeeds only if the parent of
            // the base path already exists.
            final String ourPath = AppPaths.getBasePath();
            final File outDir = new File(ourPath);
            if (!outDir.exists()) {
                outDir.mkdir();
            }
            // Both flags start cleared, so a newly built adapter accepts taps and the activity
            // allows going back.
            JKBackgroundsActivity.downloadInProgress = false;
            busy = false;
        } catch (Exception e) { }
    }


    /**
     * The ad shows when the total read before incrementing is a multiple of the configured count;
     * with a count of 3, totals 0, 3 and 6 show it and totals 1, 2, 4 and 5 do not.
     */
    private void showFullAdIfDue() {
        if (adCounter.getTotalClickCount() % adCounter.getClickCount() == 0) {
            showFullAd();
        }
        adCounter.incrementTotalClickCount();
    }
    /**
     * The "LEDBgFull" preference picks the network; any other value, including the default "none",
     * shows nothing.
     */
    private void showFullAd() {
        if (prefs.getString("LEDBgFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (prefs.getString("LEDBgFull", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (prefs.getString("LEDBgFull", "none").equals("ad-adx")) {
            // alternates between AdMob and AdX on each call
            if (prefs.getBoolean("LEDBgFullAds", true)) {
                prefsEditor.putBoolean("LEDBgFullAds", false);
                adManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("LEDBgFullAds", true);
                adManager.postAdxPreload();
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }
    /**
     * Called when a download starts so that a preload is scheduled before showFullAd may run at
     * the end. In "ad-adx" mode it schedules both networks, because showFullAd may pick either
     * one.
     */
    private void requestFullAd() {
        if (prefs.getString("LEDBgFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(activity, activity);
        } else if (prefs.getString("LEDBgFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(activity, activity);
        } else if (prefs.getString("LEDBgFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(activity, activity);
            adManager.scheduleAdxPreload(activity, activity);
        }
    }
    /**
     * Static hooks the download listener calls with the adapter, one when a download starts and
     * one when it succeeds or fails.
     */
    public static void onDownloadFinished(BackgroundAdapter instance) {
        instance.showFullAdIfDue();
    }
    public static void onDownloadStarted(BackgroundAdapter instance) {
        instance.requestFullAd();
    }

    @Override
    @NonNull
    public BackgroundViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_sample_bg_item, parent, false);
        return new BackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BackgroundViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // selected is overwritten on every bind, so it holds the last bound item, not the tapped
        // one. The click handler reads backgrounds.get(position).
        selected = backgrounds.get(position);
        // The thumbnail URL is the stored server URL followed by the model's preview path. The
        // same placeholder is shown while loading and on error.
        Glide.with(activity)
                .load(prefs.getString(DiyConstants.serverUrlKey, "") + selected.getPreview())
                .placeholder(R.drawable.theme_placeholder)
                .error(R.drawable.theme_placeholder)
                .into(holder.thumbnail);
        // Both branches set both views because holders are recycled, and a holder may still show
        // the state of another item.
        if (backgrounds.get(position).isDownloaded) {
            holder.darkOverlay.setVisibility(View.GONE);
            holder.downloadAnimation.setVisibility(View.GONE);
        } else {
            holder.downloadAnimation.setVisibility(View.VISIBLE);
            holder.darkOverlay.setVisibility(View.VISIBLE);
        }
        // The listener captures this holder and position, so download progress is drawn on the
        // view that was tapped.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!busy) {
                    // Asks for WRITE_EXTERNAL_STORAGE first. A denial, permanent or not, leaves
                    // the grid unchanged.
                    PermissionHelper.requestPermissions(0, activity, new PermissionHelper.PermissionListener() {
                        @Override
                        public void onDenied(boolean permanent) { }

                        @Override
                        public void onGranted() {
                            final String outputDirecc = AppPaths.getBasePath();
                            // mkdirs, unlike the constructor's mkdir, also creates any missing
                            // parent directories.
                            final File outDir = new File(outputDirecc + "DIYBackground");
                            if (!outDir.exists()) {
                                outDir.mkdirs();
                            }
                            String toStore = backgrounds.get(position).background;
                            // The file name keeps its leading slash, so "bgs/sky.gif" gives
                            // "/sky.gif" and the local path becomes base +
                            // "DIYBackground/sky.gif". The activity uses the same rule to set
                            // isDownloaded.
                            String filee = toStore.substring(toStore.lastIndexOf("/"));
                            File f = new File(outputDirecc + "DIYBackground" + filee);
                            if (!f.exists()) {
                                JKBackgroundsActivity.downloadInProgress = true;
                                busy = true;
                                holder.downloadProgress.setVisibility(View.VISIBLE);
                                holder.downloadAnimation.setVisibility(View.GONE);
                                onDownloadStarted(BackgroundAdapter.this);
                                // The download goes to the same directory and name that the
                                // existence check above used, so the next tap on this item takes
                                // the apply branch.
                                AndroidNetworking.download(prefs.getString(DiyConstants.serverUrlKey, "") + backgrounds.get(position).getBackground(), outputDirecc + "DIYBackground", filee)
                                        .setTag("downloadTest")
                                        .setPriority(Priority.MEDIUM)
                                        .build()
                                        .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                                            // Progress is skipped when the server gives no total
                                            // size, which also avoids dividing by zero; 512 of
                                            // 2048 bytes gives 25.
                                            if (totalBytes > 0) {
                                                holder.downloadProgress.setProgress((int) (bytesDownloaded * 100 / totalBytes));
                                            }
                                        })
                                        .startDownload(new DownloadListener() {
                                            @Override
                                            public void onDownloadComplete() {
                                                holder.downloadProgress.setVisibility(View.GONE);
                                                holder.darkOverlay.setVisibility(View.GONE);
                                                // Marking the model and rebinding every item hides
                                                // the overlay and download icon. Applying the
                                                // background still takes a second tap, which finds
                                                // the file.
                                                backgrounds.get(position).isDownloaded = true;
                                                notifyDataSetChanged();
                                                busy = false;
                                                JKBackgroundsActivity.downloadInProgress = false;
                                                onDownloadFinished(BackgroundAdapter.this);
                                            }

                                            @Override
                                            public void onError(ANError error) {
                                                // Restores the overlay and download icon so the user
                                                // can tap again to retry.
                                                holder.downloadProgress.setVisibility(View.GONE);
                                                holder.darkOverlay.setVisibility(View.VISIBLE);
                                                holder.downloadAnimation.setVisibility(View.VISIBLE);
                                                busy = false;
                                                JKBackgroundsActivity.downloadInProgress = false;
                                                // The ad hook runs on failure as well as on success,
                                                // so every finished attempt advances the click
                                                // counter.
                                                onDownloadFinished(BackgroundAdapter.this);
                                            }

                                        });
                            } else {
                                // commit writes synchronously, so the path is saved before the
                                // activity finishes.
                                prefsEditor.putString("simple_gif_bg", outputDirecc + "DIYBackground" + filee).commit();
                                activity.finishWithResult();
                            }
                        }
                    }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }
}
