/*
 * Binds the font list into grid tiles and applies a chosen font to the keyboard's enabled theme.
 * The constructor reduces the theme's stored font path into the "font_path_tmp" preference, and
 * onBindViewHolder reads that back to decide which tile shows the tick. Click, permission and
 * download callbacks set selectedFontPath and then call applyFont. applyFont records the path for
 * the theme and, for sd-card themes, also rewrites the theme's config file. The adapter also
 * schedules and posts full-screen ads, alternating networks when the ad style preference names
 * both.
 */
package krk.joker.jokerkeyboard.fonts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.models.JKFontFreeModel;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.json.JSONObject;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.FontViewHolder> {

    /**
     * Same list object as the activity's displayedFonts. The activity appends pages to it and
     * announces the inserted range.
     */
    public ArrayList<JKFontFreeModel> fonts;
    public JKKeyboardThemeAddOn themeAddOn;
    public Activity activity;
    /**
     * currentFontName is recomputed on every bind. selectedFontPath must be set by the caller
     * right before applyFont.
     */
    public String currentFontName, selectedFontPath;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager adsHelper;
    /**
     * Counter store read and incremented by DownloadCallback to pace full-screen ads.
     */
    public AppPreferences adFrequencyCounter;
    public FontsAdapter(Activity c, ArrayList<JKFontFreeModel> fonts) {
        activity = c;
        this.fonts = fonts;

        prefsEditor = (prefs = PreferenceManager.getDefaultSharedPreferences(activity)).edit();
        adsHelper = new AdManager(activity);
        adFrequencyCounter = new AppPreferences(activity);

        themeAddOn = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn();
        String fontName = AddOnFileWriter.getFontPath(activity, themeAddOn.getId().toString());
        // An empty path, or one containing "/font.", counts as the default font. Otherwise a full
        // path is cut to its file name without extension, so "/a/fonts/Bold.ttf" becomes "Bold"
        // and matches a model name.
        if (fontName.equals("")||fontName.contains("/font.")) {
            DiyPrefs.setString(activity, "font_path_tmp", "Default");
        } else {
            if(fontName.contains("/")&&fontName.contains(".")){
                fontName=fontName.substring(fontName.lastIndexOf("/") + 1, fontName.lastIndexOf("."));
            }
            DiyPrefs.setString(activity, "font_path_tmp", fontName);
        }
    }

    /**
     * Picks the network from the "FontStyleFull" preference. For "ad-adx" it alternates using the
     * "FontStyleFullAds" flag and saves the flipped flag. The flag defaults to true, so AdMob goes
     * first. Any other value, including the default "none", posts nothing.
     */
    private void showFullAdByStyle() {
        if (prefs.getString("FontStyleFull", "none").equals("admob")) {
            adsHelper.postAdmobPreload();
        } else if (prefs.getString("FontStyleFull", "none").equals("adx")) {
            adsHelper.postAdxPreload();
        } else if (prefs.getString("FontStyleFull", "none").equals("ad-adx")) {
            if (prefs.getBoolean("FontStyleFullAds", true)) {
                prefsEditor.putBoolean("FontStyleFullAds", false);
                adsHelper.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("FontStyleFullAds", true);
                adsHelper.postAdxPreload();
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * Static entry points so other classes in the package can reach the private ad methods.
     */
    public static void showFullAdStatic(FontsAdapter adapter) {
        adapter.showFullAdByStyle();
    }

    public static void loadFullAdStatic(FontsAdapter adapter) {
        adapter.loadFullAd();
    }

    // "ad-adx" prepares both ad networks.
    private void loadFullAd(){
        // Called by PermissionCallback just before a download starts, so an ad is already
        // scheduled when DownloadCallback posts one.
        if (prefs.getString("FontStyleFull", "none").equals("admob")) {
            adsHelper.scheduleAdmobPreload(activity, activity);
        } else if (prefs.getString("FontStyleFull", "none").equals("adx")) {
            adsHelper.scheduleAdxPreload(activity, activity);
        } else if (prefs.getString("FontStyleFull", "none").equals("ad-adx")) {
            adsHelper.scheduleAdmobPreload(activity, activity);
            adsHelper.scheduleAdxPreload(activity, activity);
        }
    }

    public int getItemCount() {
        return this.fonts.size();
    }

    @SuppressLint("WrongConstant")
    public void onBindViewHolder(@NonNull FontViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        // Re-read on each bind, so a newly applied font moves the tick on the next
        // notifyDataSetChanged. A full path is trimmed the same way as in the constructor.
        currentFontName = prefs.getString("font_path_tmp", "");
        if (currentFontName.contains("/")&&currentFontName.contains(".")) {
            currentFontName = currentFontName.substring(currentFontName.lastIndexOf("/") + 1, currentFontName.lastIndexOf("."));
        }
        holder.tickImage.setVisibility(fonts.get(position).getName().equals(currentFontName) ? View.VISIBLE : View.GONE);
        RequestManager with = Glide.with(activity);
        (position == 0 ? with.load(R.drawable.font_default_big) : with.load(fonts.get(position).getPreview_img())).into(holder.previewImage);
        // A new listener is made on every bind so it captures this position and holder. The
        // permission and download callbacks use them to find the font and its progress ring.
        holder.liner.setOnClickListener(new FontItemClickListener(this, position, holder));
    }

    @NonNull
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jk_item_font, viewGroup, false));
    }

    // For sd-card themes the chosen font is also written into the theme's config file. Returns
    // false when it could not be applied, and the caller then keeps the current font's tick.
    public boolean applyFont(){
        if (themeAddOn.from.equals("sdcard")) {
            String dirPath = themeAddOn.themePath;
            try {

                // Reads the whole theme config, replaces "fontStyle" with selectedFontPath,
                // refreshes the in-memory sd-card theme and writes the file back. Any exception is
                // logged, and the font path is then not recorded for this theme.
                File yourFile = new File(dirPath + AppPaths.THEME_CONFIG_FILE);
                FileInputStream stream = new FileInputStream(yourFile);
                String jsonStr = null;

                FileChannel fc = stream.getChannel();
                // Maps the whole file read-only and decodes it with the platform default charset.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                jsonStr = Charset.defaultCharset().decode(bb).toString();
                stream.close();

                JSONObject jObject = new JSONObject(jsonStr);
                jObject.remove("fontStyle");
                jObject.put("fontStyle", selectedFontPath);
                // The in-memory sd-card theme is replaced before the file is written, so readers
                // of AppPaths.sdCardTheme see the new font at once.
                AThemeSdCard theme = new Gson().fromJson(jObject.toString(), AThemeSdCard.class);
                AppPaths.sdCardTheme = theme;
                NetworkUtils.writeFile(dirPath, jObject.toString(), AppPaths.THEME_CONFIG_FILE);
                AddOnFileWriter.setFontPath(activity, selectedFontPath, themeAddOn.getId().toString());
                // Every successful apply also resets the cool-font setting to "cool_font_default".
                AddOnFileWriter.setCoolFont(activity, "cool_font_default");


            } catch (Exception e) {
                Log.v("asd", String.valueOf(e.getMessage()), e);
                return false;
            }
        } else {
            // Other themes only record the path, so this branch always returns true.
            AddOnFileWriter.setFontPath(activity, selectedFontPath, themeAddOn.getId().toString());
            AddOnFileWriter.setCoolFont(activity, "cool_font_default");
        }
        return true;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public ImageView previewImage, tickImage;
        public RelativeLayout liner;
        public CircleProgressBar downloadProgress;

        public FontViewHolder(View view) {
            super(view);
            previewImage = (ImageView) view.findViewById(R.id.font_preview);
            liner = (RelativeLayout) view.findViewById(R.id.liner);
            tickImage = (ImageView) view.findViewById(R.id.imageTick);
            downloadProgress =  view.findViewById(R.id.progress_download);

            // Each tile is a third of the stored screen width (720 by default), with height
            // width/1.08. A width of 720 gives a 240 by 222 tile, which fits the three-column
            // grid.
            int widthScreen = DiyPrefs.getInt(activity, "screenWidth", 720);
            int width = widthScreen/3;
            int height = (int) ( width / 1.08 );
            RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(
                    width, height);
            liner.setLayoutParams(lparam);
        }
    }

}
