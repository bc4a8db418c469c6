/*
 * Shows one category's backgrounds as a grid of square previews and applies the one the user taps
 * to the keyboard. A tap needs network and storage permission; it then records the choice in
 * shared preferences, downloads the full image into a "DIYBackground" folder under the DIY path
 * unless it is already there, decodes it with Glide and hands the bitmap to
 * JKDiyActivity.setKeyboardBackground. Full-screen ads are scheduled when a download starts, and
 * afterwards a click counter decides whether one is shown. The cell size lives in a static field
 * that every constructor overwrites and every holder reads.
 */
package krk.joker.jokerkeyboard.diy.background;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jkpermission.PermissionHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyEditState;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.fragments.FallingsFragment;
import krk.joker.jokerkeyboard.diy.models.JKBackgroundThemeModel;

public class ChildBackgroundAdapter extends RecyclerView.Adapter<ChildBackgroundAdapter.ChildBackgroundViewHolder> {

    public List<JKBackgroundThemeModel> items = new ArrayList<>();
    /**
     * Shared by all instances; each constructor overwrites it, and each holder built afterwards
     * uses the latest value.
     */
    public static FrameLayout.LayoutParams params;
    public Activity activity;
    public String downloadedPath;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager adHelper;
    public AppPreferences adCounter;
    /**
     * One dialog per adapter, tied to the activity, reused for every download.
     */
    public ProgressDialog progressDialog;

    public ChildBackgroundAdapter(Activity activity, List<JKBackgroundThemeModel> items) {
        this.activity = activity;
        this.items = items;

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefsEditor = prefs.edit();
        adHelper = new AdManager(this.activity);
        adCounter = new AppPreferences(this.activity);
        progressDialog = new ProgressDialog(this.activity);
        // Six square cells per row
        int width = DiyPrefs.getInt(activity, "screenWidth", 720) / 6;
        params = new FrameLayout.LayoutParams(width, width);
    }

    /**
     * Shows a preloaded full-screen ad from the network set in "BgFull". "ad-adx" alternates
     * through the "BgFullAds" flag, starting with admob because the flag defaults to true, and any
     * other value shows nothing.
     */
    private void showFullAdByType() {
        if (prefs.getString("BgFull", "none").equals("admob")) {
            adHelper.postAdmobPreload();
        } else if (prefs.getString("BgFull", "none").equals("adx")) {
            adHelper.postAdxPreload();
        } else if (prefs.getString("BgFull", "none").equals("ad-adx")) {
            if (prefs.getBoolean("BgFullAds", true)) {
                prefsEditor.putBoolean("BgFullAds", false);
                adHelper.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("BgFullAds", true);
                adHelper.postAdxPreload();
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    private void maybeShowFullAd() {
        // The ad is shown only when the total is a multiple of the click count: with a count of 3,
        // totals 0, 3, 6 … show one. The total is incremented after the check, so the current
        // click is counted only for the next call. A click count of 0 makes the modulo throw
        // ArithmeticException.
        if (adCounter.getTotalClickCount() % adCounter.getClickCount() == 0) {
            showFullAdByType();
        }
        adCounter.incrementTotalClickCount();
    }

    /**
     * Schedules an ad preload for the network set in "BgFull"; "ad-adx" schedules both networks,
     * and other values schedule nothing.
     */
    private void showFullAd() {
        if (prefs.getString("BgFull", "none").equals("admob")) {
            adHelper.scheduleAdmobPreload(activity, activity);
        } else if (prefs.getString("BgFull", "none").equals("adx")) {
            adHelper.scheduleAdxPreload(activity, activity);
        } else if (prefs.getString("BgFull", "none").equals("ad-adx")) {
            adHelper.scheduleAdmobPreload(activity, activity);
            adHelper.scheduleAdxPreload(activity, activity);
        }
    }

    @Override
    public ChildBackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with no parent drops the layout's root params, so the holder sets its size
        // from the static params.
        View view = layoutInflater.inflate(R.layout.jk_item_child, null, false);
        return new ChildBackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChildBackgroundViewHolder childBackgroundViewHolder, @SuppressLint("RecyclerView") final int position) {

        // The preview URL is the stored base URL followed by the model's preview path; with no
        // base URL stored, only the relative path is loaded.
        Picasso.get().load(prefs.getString(DiyConstants.baseUrl, "") + items.get(position).getPreview()).placeholder(R.drawable.load_placeholder).into(childBackgroundViewHolder.imageBg);

        // The tick compares the whole background path with "bg_name_tmp", which onGranted sets
        // from the same field.
        if (prefs.getString("bg_name_tmp", "").equals(items.get(position).getBackground())) {
            childBackgroundViewHolder.tick.setVisibility(View.VISIBLE);
        } else {
            childBackgroundViewHolder.tick.setVisibility(View.GONE);
        }

        childBackgroundViewHolder.imageBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; the whole selection happens in
                // downloadBackground.
                downloadBackground(items.get(position));
            }
        });

    }

    /**
     * Selects a background. Without network it only shows a toast; with network it asks for
     * storage permission and does all the work in onGranted.
     */
    public void downloadBackground(final JKBackgroundThemeModel model) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            PermissionHelper.request(
                    0, activity, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The choice is written before any download starts: it picks a static
                            // background, clears the GIF choice and resets both blur values to 0.
                            prefsEditor.putBoolean("bg_select", true);
                            prefsEditor.putBoolean("gif_select", false);
                            prefsEditor.putString("bg_name_tmp", model.getBackground());
                            prefsEditor.putString("from_bg", "sdcard");
                            prefsEditor.putInt("blur_progress", 0);
                            prefsEditor.putInt("blur_progress_per", 0);
                            prefsEditor.putString("gif_name_tmp", "");
                            prefsEditor.commit();
                            // The falling-effects list, if one exists, is refreshed so it rebinds
                            // against the preferences just changed.
                            if (FallingsFragment.adapter != null) {
                                FallingsFragment.adapter.notifyDataSetChanged();
                            }

                            String diyPath = AppPaths.getDiyPath();
                            new File(AppPaths.getDiyPath()).mkdirs();
                            new File(diyPath + "DIYBackground").mkdirs();
                            String folder_name = AppPaths.getDiyPath();
                            // Keeps the text after the last '/', or the whole string when there is
                            // none: "bg/nature/a.jpg" gives "a.jpg" and the path
                            // "<diy>DIYBackground/a.jpg".
                            String file_name = model.getBackground().substring(model.getBackground().lastIndexOf('/') + 1);
                            downloadedPath = folder_name + "DIYBackground/" + file_name;

                            // getName gives the same "a.jpg"; new File(parent, "/a.jpg") points to
                            // the same file as downloadedPath when getDiyPath ends with a
                            // separator, as the concatenations here assume.
                            String file_diyName = "/" + new File(model.getBackground()).getName();
                            String filePath = AppPaths.getDiyPath();
                            File saveFile = new File(filePath + "DIYBackground", file_diyName);
                            // A missing file is downloaded first; an existing one is decoded
                            // straight away with no dialog and no ad calls.
                            if (!saveFile.exists()) {
                                if (progressDialog != null) {
                                    progressDialog.setTitle("Downloading Background");
                                    progressDialog.setMessage("Loading...");
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    progressDialog.show();
                                }
                                String srcFileUrl = prefs.getString(DiyConstants.baseUrl, "") + model.getBackground();
                                String destinationPath = AppPaths.getDiyPath();
                                // The ad preload is scheduled before the download starts, so it
                                // can load while the image downloads.
                                showAdAsync(ChildBackgroundAdapter.this);
                                AndroidNetworking.download(srcFileUrl, destinationPath + "DIYBackground", file_diyName).setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new DownloadProgressListener() {
                                    @Override
                                    public void onProgress(long bytesDownloaded, long totalBytes) {
                                    }
                                }).startDownload(new DownloadListener() {
                                    @Override
                                    public void onDownloadComplete() {
                                        Log.w("msg", "DownloadListener== ");
                                        // Glide decodes in the background, so the lines after this
                                        // call run before the bitmap reaches the keyboard.
                                        Glide.with(activity).asBitmap().load(downloadedPath).into(new SimpleTarget<Bitmap>() {
                                            public void onLoadFailed(Drawable drawable) {
                                                // A decode failure still runs the ad check, as a
                                                // successful decode does.
                                                finishLoadingAd(ChildBackgroundAdapter.this);
                                                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                                                super.onLoadFailed(drawable);
                                            }

                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                Log.w("msg", "onResourceReady");
                                                ((JKDiyActivity) activity).setKeyboardBackground(resource);
                                                finishLoadingAd(ChildBackgroundAdapter.this);
                                            }
                                        });
                                        // The dialog closes as soon as the download ends, without
                                        // waiting for the decode.
                                        dismissProgress();
                                        notifyDataSetChanged();
                                        // The same refresh steps as the already-downloaded branch:
                                        // clear the pending-refresh flag and reload the background
                                        // titles.
                                        AppPaths.refreshPending = false;
                                        ((JKDiyActivity)activity).loadBgTitles();
                                        try {
                                            dismissProgress();
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        // On failure the ad check still runs and the dialog
                                        // closes; the selection keys written above stay set.
                                        finishLoadingAd(ChildBackgroundAdapter.this);
                                        Log.w("msg", error.getMessage());
                                        dismissProgress();
                                    }
                                });
                            } else {
                                Glide.with(activity).asBitmap().load(downloadedPath).into(new SimpleTarget<Bitmap>() {
                                    public void onLoadFailed(Drawable drawable) {
                                        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                                        super.onLoadFailed(drawable);
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        Log.w("msg", "onResourceReady");
                                        ((JKDiyActivity) activity).setKeyboardBackground(resource);
                                    }
                                });
                                // Unlike dismissProgress, this call does not check progressDialog
                                // for null.
                                progressDialog.dismiss();
                                notifyDataSetChanged();
                                AppPaths.refreshPending = false;
                                ((JKDiyActivity)activity).loadBgTitles();
                            }

                            // Runs right after the download is started or the decode is queued, so
                            // "bg_bitmap_tmp" may name a file that is not on disk yet.
                            DiyEditState.isEdited = true;
                            prefsEditor.putString("bg_bitmap_tmp", downloadedPath);
                            prefsEditor.commit();
                        }

                        @Override
                        public void onDenied(boolean permanently) {
                        }
                    },
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            Toast.makeText(activity, "Network Error...!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static wrapper that runs showFullAd for the given adapter.
     */
    public static void showAdAsync(ChildBackgroundAdapter adapter) {
        adapter.showFullAd();
    }

    /**
     * Static wrapper that runs the counter-based ad check for the given adapter.
     */
    public static void finishLoadingAd(ChildBackgroundAdapter adapter) {
        adapter.maybeShowFullAd();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Only checks for null; the caller wraps a second call in try/catch.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Holds one grid cell: its root layout, the preview image and the selection tick.
     */
    public static class ChildBackgroundViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root_layout;
        public ImageView imageBg, tick;

        public ChildBackgroundViewHolder(View itemView) {
            super(itemView);
            root_layout = itemView.findViewById(R.id.rl_bg_main);
            imageBg = itemView.findViewById(R.id.image_bg);
            tick = itemView.findViewById(R.id.imgTick);
            // Uses the static square size computed by the most recent constructor.
            root_layout.setLayoutParams(params);

        }
    }
}
