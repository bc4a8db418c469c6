/*
 * Binds the list of GIF background models to grid cells, loading each small GIF thumbnail from the
 * preferences base URL and showing a dark overlay and download animation on items not yet
 * downloaded. Tapping a cell hands the adapter, position and holder to ThumbnailClickListener; the
 * download classes then read the public fields here and call back through showAdNow and
 * refreshAds. The downloading flag, mirrored in JKGifBackgroundsActivity.isDownloading, blocks new
 * taps while a large GIF is fetched. The LEDGifBgFull preference picks which ad network, if any,
 * is used.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.models.JKGifBackgroundThemeModel;

public class GifBackgroundsAdapter extends RecyclerView.Adapter<GifBackgroundsAdapter.GifBackgroundViewHolder> {
    public ArrayList<JKGifBackgroundThemeModel> items;
    public JKGifBackgroundsActivity activity;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager adManager;
    public AppPreferences adFrequencyCounter;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Overwritten on every bind, so it holds the last bound item rather than the tapped one.
     */
    public JKGifBackgroundThemeModel selectedItem = null;
    public boolean downloading = false;

    public GifBackgroundsAdapter(JKGifBackgroundsActivity activity, ArrayList<JKGifBackgroundThemeModel> arrayList) {
        // Any exception in this block is swallowed, so fields assigned after the failing step keep
        // their defaults.
        try {
            this.activity = activity;
            items = arrayList;

            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            prefsEditor = prefs.edit();
            adManager = new AdManager(this.activity);
            adFrequencyCounter = new AppPreferences(activity);
            // Cells are half the screen width wide and a third tall; the default 720 gives 360 by
            // 240.
            int w = DiyPrefs.getInt(this.activity, "screenWidth", 720);
            layoutParams = new RelativeLayout.LayoutParams(w/2, w/3);

            if(!new File(AppPaths.getBasePath()).exists())
                new File(AppPaths.getBasePath()).mkdir();
            downloading = false;
            JKGifBackgroundsActivity.isDownloading = false;
        } catch (Exception ignored) {}
    }


    /**
     * Preloads a full-screen ad chosen by LEDGifBgFull: admob or adx use one network, ad-adx
     * alternates, and any other value, including the default none, does nothing.
     */
    private void applyAdPolicy() {

        if (prefs.getString("LEDGifBgFull", "none").equals("admob")) {
            adManager.postAdmobPreload();

        } else if (prefs.getString("LEDGifBgFull", "none").equals("adx")) {
            adManager.postAdxPreload();

        } else if (prefs.getString("LEDGifBgFull", "none").equals("ad-adx")) {
            // alternate between the two networks on each call
            if (prefs.getBoolean("LEDGifBgFullAds", true)) {
                // The flag defaults to true, so the first call preloads AdMob and flips it.
                prefsEditor.putBoolean("LEDGifBgFullAds", false);
                adManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("LEDGifBgFullAds", true);
                adManager.postAdxPreload();
            }

            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * Applies the ad policy when the click total is a multiple of the configured click count,
     * checked before incrementing; with a count of 3, totals 0, 3 and 6 trigger an ad.
     */
    private void countAndShowAd() {

        if (adFrequencyCounter.getTotalClickCount() % adFrequencyCounter.getClickCount() == 0){
            applyAdPolicy();
        }

        adFrequencyCounter.incrementTotalClickCount();
    }

    /**
     * Called at the start of the large GIF download, while refreshAds runs when it ends.
     */
    public static void showAdNow(GifBackgroundsAdapter adapter) {
        adapter.showConfiguredAd();
    }

    public static void refreshAds(GifBackgroundsAdapter adapter) {
        adapter.countAndShowAd();
    }

    /**
     * Unlike applyAdPolicy, this schedules rather than preloads, skips click counting, and for
     * ad-adx schedules both networks on every call.
     */
    private void showConfiguredAd() {
        if (prefs.getString("LEDGifBgFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(activity, activity);
            return;
        }

        if (prefs.getString("LEDGifBgFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(activity, activity);
            return;

        }

        if (prefs.getString("LEDGifBgFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(activity, activity);
            adManager.scheduleAdxPreload(activity, activity);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(@NonNull GifBackgroundViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        selectedItem = items.get(position);
        String BASE_URL = prefs.getString(DiyConstants.BASE_URL_KEY, "");
        ((RequestBuilder) Glide.with(activity).load(BASE_URL + selectedItem.getGIF_Small_Bg()).placeholder(R.drawable.theme_placeholder)).into(holder.thumbnail);

        // The isDownloaded flag, set in this package by DownloadCompletionCallback, decides the
        // overlay state; files on disk are not checked here.
        if (items.get(position).isDownloaded) {
            holder.root.setVisibility(View.GONE);
            holder.downloadAnimation.setVisibility(View.GONE);
        } else {
            holder.downloadAnimation.setVisibility(View.VISIBLE);
            holder.root.setVisibility(View.VISIBLE);
        }
        // A new listener per bind captures the bind-time position and this holder for the download
        // callbacks to update.
        holder.thumbnail.setOnClickListener(new ThumbnailClickListener(this, position, holder));
    }


    @Override
    @NonNull
    public GifBackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifBackgroundViewHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_gifs_background, parent, false));
    }

    public class GifBackgroundViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView thumbnail;
        public LottieAnimationView downloadAnimation;
        public CircleProgressBar progressBar;
        public View root;
        public GifBackgroundViewHolder(View view) {
            super(view);
            this.root = view.findViewById(R.id.v_dark);
            RelativeLayout lineLayout = view.findViewById(R.id.line);
            this.container = lineLayout;
            this.thumbnail = view.findViewById(R.id.gif_imageView1);
            this.downloadAnimation = view.findViewById(R.id.anim_download);
            this.progressBar = view.findViewById(R.id.progress_download);
            // Every cell shares the single LayoutParams object built in the adapter constructor.
            this.container.setLayoutParams(GifBackgroundsAdapter.this.layoutParams);
        }
    }

}
