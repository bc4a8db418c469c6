/*
 * Shows a grid of GIF keyboard backgrounds and decides when ads appear around picking one. Each
 * bound cell loads its small GIF with Glide from the BASE_URL pref plus the theme's path, ticks
 * the theme named in "gif_name_tmp", and gets a GifClickListener for its position. That listener
 * asks for storage permission, and GifPermissionCallback then downloads the files, writes prefs
 * and drives the dialog. The download classes reach back into this adapter through its public
 * fields (prefsEditor, prefs, dialog, gifDir, bigPreviewPath, activity, themes) and through the
 * two static helpers that wrap the private ad methods.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.fragments.BackgroundPagerFragment;
import krk.joker.jokerkeyboard.diy.models.JKGifBackgroundThemeModel;

public class GifBackgroundAdapter extends RecyclerView.Adapter<GifBackgroundAdapter.GifViewHolder> {
    public BackgroundPagerFragment.BackgroundCallback dialog;
    public File gifDir;
    public String bigPreviewPath;
    /**
     * Set to true by GifPermissionCallback once a GIF is picked; nothing in this adapter resets
     * it.
     */
    public static boolean gifPicked;
    public AppPreferences adCounter;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public AdManager adManager;
    public RelativeLayout.LayoutParams itemLayoutParams;
    public Activity activity;
    public ArrayList<JKGifBackgroundThemeModel> themes;
    /**
     * Static, so all instances share it; onBindViewHolder overwrites it with each position it
     * binds, so it holds the last row bound, not the row tapped.
     */
    public static int selectedPosition ;
    /**
     * Overwritten on every bind with the theme at the position being bound.
     */
    public JKGifBackgroundThemeModel currentTheme = null;

    public GifBackgroundAdapter(Activity activity, ArrayList<JKGifBackgroundThemeModel> themes,
                                BackgroundPagerFragment.BackgroundCallback dialog) {
        // Any exception during setup is swallowed, and every field assigned after the failing line
        // stays null.
        try {
            this.activity = activity;
            this.themes = themes;
            prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
            prefsEditor = prefs.edit();
            adManager = new AdManager(this.activity);
            adCounter = new AppPreferences(this.activity);
            this.dialog = dialog;
            // Item width is half the screen width, height keeps a 1.52 ratio
            int colWidth = DiyPrefs.getInt(this.activity, "screenWidth", 720) / 2;
            // With the default width of 720 the cell is 360 wide and 236 tall, since 360 / 1.52 =
            // 236.8 and the int cast truncates.
            itemLayoutParams = new RelativeLayout.LayoutParams(colWidth, (int)(colWidth / 1.52));
        } catch (Exception e) {
        }
    }

    // Shows an ad based on which ad network is configured for GIF background.
// In "ad-adx" mode, alternates: shows AdMob then toggles the pref, showing Adx next.
    private void showPolicyAd() {
        // Any other value, including the default "none", shows nothing and leaves GifBgFullAds
        // unchanged.
        if (prefs.getString("GifBgFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (prefs.getString("GifBgFull", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (prefs.getString("GifBgFull", "none").equals("ad-adx")) {
// Alternate between AdMob and Adx on successive clicks
            if (prefs.getBoolean("GifBgFullAds", true)) {
                prefsEditor.putBoolean("GifBgFullAds", false);
                adManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("GifBgFullAds", true);
                adManager.postAdxPreload();
            }
            // Writes the flipped flag so the next call in "ad-adx" mode reads the other network.
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    // Checks the ad click counter and shows an ad when it is due.
// totalClickCount % clickCount == 0 means time to show.
    private void maybeShowAd() {
        // With a click count of 3 and a total starting at 0, ads are due at totals 0, 3, 6 and so
        // on; because the increment comes after the check, the very first call shows one.
        if (adCounter.getTotalClickCount() % adCounter.getClickCount() == 0) {
            showPolicyAd();
        }
        adCounter.incrementTotalClickCount();
    }

    /**
     * These static wrappers let the download callbacks reach the private ad methods:
     * showFullAdStatic runs before the large GIF download starts, and maybeShowAdStatic runs after
     * it ends, on both success and error.
     */
    public static void showFullAdStatic(GifBackgroundAdapter adapter) {
        adapter.showFullAd();
    }

    public static void maybeShowAdStatic(GifBackgroundAdapter adapter) {
        adapter.maybeShowAd();
    }

    private void showFullAd() {
        // Unlike showPolicyAd, "ad-adx" schedules both networks here instead of alternating, and
        // GifBgFullAds is not read.
        if (prefs.getString("GifBgFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(activity, activity);
        } else if (prefs.getString("GifBgFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(activity, activity);
        } else if (prefs.getString("GifBgFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(activity, activity);
            adManager.scheduleAdxPreload(activity, activity);
        }
    }

    public void refresh() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull  GifViewHolder holder,@SuppressLint("RecyclerView") int position) {
        currentTheme = themes.get(position);
        selectedPosition = position;
        // Ensures the base directory exists before downloads write beneath it; mkdir creates only
        // the last path level.
        if (!new File(AppPaths.getBasePath()).exists()) {
            new File(AppPaths.getBasePath()).mkdir();
        }
        // The URL is the BASE_URL pref joined directly to the theme's small GIF path, with no
        // separator added.
        Glide.with(activity).load(prefs.getString(DiyConstants.BASE_URL, "") + currentTheme.getGIF_Small_Bg()).placeholder(R.drawable.theme_placeholder).into(holder.gifImage);
        // Tick marks the GIF whose name is saved as the pending selection
        if (prefs.getString("gif_name_tmp","").equals(themes.get(position).getName())) {
            holder.selectedTick.setVisibility(View.VISIBLE);
        } else {
            holder.selectedTick.setVisibility(View.GONE);
        }
        // A new listener is created on each bind and captures the position at bind time.
        holder.gifImage.setOnClickListener(new GifClickListener(this, position));
    }



    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_diygif_background, parent, false));
    }

    /**
     * Inner (non-static) so it can read the outer adapter's itemLayoutParams; every cell shares
     * that one LayoutParams object.
     */
    public class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView gifImage, maskImage;
        public ImageView selectedTick;
        public RelativeLayout lineLayout;


        public GifViewHolder(View itemView) {

            super(itemView);
            gifImage = itemView.findViewById(R.id.gif_imageView1);
            maskImage = (ImageView) itemView.findViewById(R.id.imageViewmask1);
            selectedTick =  (ImageView) itemView.findViewById(R.id.imageView2);

            lineLayout = itemView.findViewById(R.id.line);
            // Sizing the "line" layout gives each cell the half-width size computed in the
            // constructor.
            lineLayout.setLayoutParams(itemLayoutParams);
        }
    }


}
