/*
 * Binds downloadable fonts to RecyclerView rows, showing a download icon for fonts missing from
 * the font folder and a checked or unchecked box for fonts on disk. Each bind attaches a
 * FontClickListener, whose permission, progress and download callbacks change this adapter's
 * public fields and selection list directly and call its static ad helpers. The selection is
 * loaded from preferences at construction. The TextStickerFull preference picks the ad network:
 * showFullAd runs as a download starts, and a click counter decides when the ad policy runs after
 * it ends.
 */
package krk.joker.jokerkeyboard.text_sticker;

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
import com.dinuscxj.progressbar.CircleProgressBar;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.models.JKFontFreeModel;

public class FontStickerAdapter extends RecyclerView.Adapter<FontStickerAdapter.FontViewHolder> {
    /**
     * Ends with a slash; used as the download target folder and as the parent when checking
     * whether a font file exists.
     */
    public String fontDir;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager adManager;
    public Activity activity;
    public ArrayList<JKFontFreeModel> fontItems;
    /**
     * File names of selected fonts, changed by the callbacks and saved under prefKeyFonts.
     */
    public ArrayList<String> selectedFonts;

    public AppPreferences adCounter;

    public FontStickerAdapter(Activity activity, ArrayList<JKFontFreeModel> fontItems) {
        this.activity = activity;
        this.fontItems = fontItems;
        this.fontDir = AppPaths.getFontDir() + "/";
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        this.prefsEditor = this.prefs.edit();
        this.adManager = new AdManager(this.activity);
        this.adCounter = new AppPreferences(this.activity);
        // The download flag is static and outlives any one adapter, so it is reset here.
        JKTextStkFontsActivity.downloadInProgress = false;
        this.selectedFonts = TextStickerConfig.loadStringList(TextStickerConfig.prefKeyFonts, this.prefs);
        refreshSelection();
    }

    /**
     * Preloads an ad from the network named in TextStickerFull; for "ad-adx" the
     * TextStickerFullAds flag, true by default, makes the first call use admob and later calls
     * alternate. Any other value, including the "none" default, does nothing.
     */
    private void applyAdPolicy() {
       if (this.prefs.getString("TextStickerFull", "none").equals("admob")) {
            this.adManager.postAdmobPreload();
        } else if (this.prefs.getString("TextStickerFull", "none").equals("adx")) {
            this.adManager.postAdxPreload();
        } else if (this.prefs.getString("TextStickerFull", "none").equals("ad-adx")) {
            // Alternates between the two networks on each call
            if (this.prefs.getBoolean("TextStickerFullAds", true)) {
                this.prefsEditor.putBoolean("TextStickerFullAds", false);
                this.adManager.postAdmobPreload();
            } else {
                this.prefsEditor.putBoolean("TextStickerFullAds", true);
                this.adManager.postAdxPreload();
            }
            this.prefsEditor.commit();
            this.prefsEditor.apply(); 
        }
    }

    /**
     * Because the check runs before the increment, a stored total of 6 with a click count of 3
     * triggers the policy on this call, and the next trigger comes at 9.
     */
    private void countAndMaybeShowAd() {
        if (this.adCounter.getTotalClickCount() % this.adCounter.getClickCount() == 0) {
            applyAdPolicy();
        }
        this.adCounter.incrementTotalClickCount();
    }

    /**
     * These static entry points let the callback classes reach the private ad methods.
     */
    public static void showFullAdFor(FontStickerAdapter adapter) {
        adapter.showFullAd();
    }

    public static void countAndMaybeShowAdFor(FontStickerAdapter adapter) {
        adapter.countAndMaybeShowAd();
    }

    
    /**
     * Schedules an ad for the network in TextStickerFull, both networks for "ad-adx"; nothing for
     * other values.
     */
    private void showFullAd() {
        if (this.prefs.getString("TextStickerFull", "none").equals("admob")) {
            this.adManager.scheduleAdmobPreload(this.activity, this.activity);
        } else if (this.prefs.getString("TextStickerFull", "none").equals("adx")) {
            this.adManager.scheduleAdxPreload(this.activity, this.activity);
        } else if (this.prefs.getString("TextStickerFull", "none").equals("ad-adx")) {
            this.adManager.scheduleAdmobPreload(this.activity, this.activity);
            this.adManager.scheduleAdxPreload(this.activity, this.activity);
        }
    }

	// Called after the selection changes; nothing to do here
	public void refreshSelection() {}

    @Override
    public int getItemCount() {
        return this.fontItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final FontViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Whether this file exists in fontDir decides between the download icon and the checkbox.
        String fontName = new File(this.fontItems.get(position).getFont_file()).getName();
        if (new File(this.fontDir, fontName).exists()) {
            holder.downloadIcon.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            if (this.selectedFonts.contains(fontName)) {
                holder.checkBox.setImageResource(R.drawable.cb_checked);
            } else {
                holder.checkBox.setImageResource(R.drawable.cb_unchecked);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.downloadIcon.setVisibility(View.VISIBLE);
        }
        // Every bind hides the progress bar, so each notifyDataSetChanged from the callbacks
        // resets it.
        holder.progressBar.setVisibility(View.GONE);
        Glide.with(this.activity).load(this.fontItems.get(position).getPreview_img()).into(holder.previewImage);
        // A new listener per bind carries the current position and holder.
        holder.itemLayout.setOnClickListener(new FontClickListener(this, position, holder));
    }

    @Override
    @NonNull
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new FontViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.jk_text_sticker_font_item, viewGroup, false));
    }

    /**
     * Row views are looked up once per holder; the callbacks toggle their visibility directly.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkBox;
        public ImageView downloadIcon;
        public ImageView previewImage;
        public RelativeLayout itemLayout;
        public CircleProgressBar progressBar;

        public FontViewHolder(@NonNull View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.iv_cb);
            this.downloadIcon = view.findViewById(R.id.iv_down);
            this.previewImage = view.findViewById(R.id.font_preview);
            this.itemLayout = view.findViewById(R.id.rl_textstkfont);
            this.progressBar = view.findViewById(R.id.progress_download);
        }
    }
}
