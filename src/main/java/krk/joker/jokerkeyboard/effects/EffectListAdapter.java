/*
 * Fills a RecyclerView with effect themes and applies the one the user picks to the enabled
 * keyboard theme. Taps go to ItemClickListener. Row 0 turns the effect off; any other row goes
 * through a storage permission request to PermissionCallback, which downloads the zip with
 * listeners that call back into applyDownloadedEffect. The preference "old_effect_tmp" holds the
 * folder name of the applied effect and drives the tick mark. The static
 * JKEffectListActivity.downloadInProgress flag lets only one download start at a time. Ad preloads
 * are chosen by the "EffectFull" preference and paced by a click counter.
 */
package krk.joker.jokerkeyboard.effects;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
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
import krk.joker.jokerkeyboard.diy.models.JKEffectThemeModel;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.json.JSONObject;

import zip.ZipUtil;

public class EffectListAdapter extends RecyclerView.Adapter<EffectListAdapter.EffectViewHolder> {

    public Activity activity;
    public ArrayList<JKEffectThemeModel> themes;
    private final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public AdManager adManager;
    /**
     * Folder where zips are downloaded and extracted; each effect lives in a subfolder named after
     * its theme.
     */
    public File cacheDir;
    /**
     * Holds the total and per-ad click counts that countAndShowAd uses to space out ads.
     */
    public AppPreferences interstitialCounter;
    /**
     * The keyboard theme enabled when the adapter was built; effect paths are read and saved under
     * its id.
     */
    public JKKeyboardThemeAddOn themeAddOn;




    public EffectListAdapter(Activity activity, ArrayList<JKEffectThemeModel> themes) {
        this.activity = activity;
        this.themes = themes;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        this.editor = prefs.edit();
        adManager = new AdManager(activity);
        interstitialCounter = new AppPreferences(activity);
        cacheDir = new File(AppPaths.getBasePath() + "/");
        // Resets the shared flag so a fresh adapter starts with no download marked as running.
        JKEffectListActivity.downloadInProgress = false;
        themeAddOn = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn();
        String effectpath = AddOnFileWriter.getEffectPath(activity, themeAddOn.getId().toString());
        if (effectpath.equals("")) {
            DiyPrefs.putString(activity,"old_effect_tmp","");
        }
        else {
            // Only the last path segment is kept, because rows are matched by name: "/base/fire"
            // becomes "fire".
            String path = effectpath.contains("/") ? effectpath.substring(effectpath.lastIndexOf("/") + 1) : effectpath;
            DiyPrefs.putString(activity,"old_effect_tmp",path);
        }
    }

    /**
     * Preloads a full-screen ad from the source named by "EffectFull"; "none" or any other value
     * does nothing.
     */
    private void showAdByPolicy() {
        if (prefs.getString("EffectFull","none").equals("admob")) {
            adManager.postAdmobPreload();
        }else if(prefs.getString("EffectFull","none").equals("adx")) {
            adManager.postAdxPreload();
        }else if(prefs.getString("EffectFull","none").equals("ad-adx")) {
            // Alternates between the two ad sources on each call
            if (prefs.getBoolean("EffectFullAds", true)) {
                // The flag starts true, so the first "ad-adx" call uses AdMob and stores false,
                // and the next call uses AdX.
                editor.putBoolean("EffectFullAds", false);
                adManager.postAdmobPreload();
            }else {
                editor.putBoolean("EffectFullAds", true);
                adManager.postAdxPreload();
            }
            editor.commit();
            editor.apply();
        }
    }

    private void countAndShowAd() {
        // Shows an ad when the running total is a multiple of the click count, then counts this
        // click; the total is read before it is incremented. With a count of 3, totals 0, 3 and 6
        // trigger an ad.
        if(interstitialCounter.getTotalClickCount() % interstitialCounter.getClickCount() == 0){
            showAdByPolicy();
        }
        interstitialCounter.incrementTotalClickCount();
    }

    // Accessors used by the click and download listeners
    public static SharedPreferences getPrefs(EffectListAdapter adapter) {
        return adapter.prefs;
    }

    public static void showAdFor(EffectListAdapter adapter) {
        adapter.showFullScreenAd();
    }

    public static void countAndShowAdFor(EffectListAdapter adapter) {
        adapter.countAndShowAd();
    }

    /**
     * Schedules a preload with the activity for the "EffectFull" source; unlike showAdByPolicy,
     * "ad-adx" here schedules both sources. Called when a download begins.
     */
    private void showFullScreenAd() {
        if (prefs.getString("EffectFull","none").equals("admob")) {
            adManager.scheduleAdmobPreload(activity, activity);
        }else if(prefs.getString("EffectFull","none").equals("adx")) {
            adManager.scheduleAdxPreload(activity,activity);
        }else if(prefs.getString("EffectFull","none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(activity, activity);
            adManager.scheduleAdxPreload(activity,activity);
        }
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_effectlist, parent, false);
        return new EffectViewHolder(itemView);
    }

    /**
     * Runs when a download finishes: extracts "<name>.zip" into cacheDir, deletes the zip and
     * applies the "<name>" folder. A zip that fails to extract is deleted and nothing is applied.
     */
    @SuppressLint("WrongConstant")
    public void applyDownloadedEffect(EffectViewHolder holder, int position) {
        // Rejects theme names that would resolve outside cacheDir, such as one containing "../",
        // for both the folder and the zip. The row's spinner is hidden and the flag is cleared so
        // another download can start.
        if (!isInsideCacheDir(new File(cacheDir.getAbsolutePath() + "/" + themes.get(position).getName()))
                || !isInsideCacheDir(new File(cacheDir.getAbsolutePath() + "/" + themes.get(position).getName() + ".zip"))) {
            holder.progressBar.setVisibility(View.GONE);
            JKEffectListActivity.downloadInProgress = false;
            return;
        }
        try {
            new ZipUtil();
            // Entries are extracted directly into cacheDir; applying cacheDir/<name> afterwards
            // relies on them creating that folder.
            ZipUtil.extract(cacheDir.getAbsolutePath() + "/" + themes.get(position).getName() + ".zip", cacheDir.getAbsolutePath() , "");
        } catch (Exception e) {
            new File(cacheDir.getAbsolutePath() + "/" + themes.get(position).getName() + ".zip").delete();
            holder.progressBar.setVisibility(View.GONE);
            JKEffectListActivity.downloadInProgress = false;
            return;
        }

        // Once the zip is extracted it is removed; PermissionCallback checks whether the folder
        // exists to skip a later download.
        new File(cacheDir.getAbsolutePath() + "/" + themes.get(position).getName() + ".zip").delete();
        holder.progressBar.setVisibility(View.GONE);

        String name = themes.get(position).getName();
        applyEffectPath(cacheDir.getAbsolutePath() + "/" + name);
        // Records the applied name so onBindViewHolder ticks this row and ItemClickListener treats
        // it as already applied.
        DiyPrefs.putString(activity,"old_effect_tmp",name);

        // Rebinds every row so the tick moves from the old effect to this one.
        notifyDataSetChanged();
        JKEffectListActivity.downloadInProgress = false;
        // Counts this completed download toward the next ad.
        countAndShowAd();
    }

    /**
     * Both paths are resolved canonically, so "..", "." and symlinks are followed before
     * comparing. The added separator rejects cacheDir itself and siblings such as "<cacheDir>x".
     * For example, with cacheDir "/a/fx" and name "../b", the result "/a/b" fails the check. An
     * IOException counts as outside.
     */
    private boolean isInsideCacheDir(File file) {
        try {
            String base = cacheDir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * An empty path turns the effect off. For sdcard themes the theme JSON's "effect_path" is
     * rewritten, AppPaths.currentTheme is reloaded from it, and the path is saved, all only if no
     * step throws; a step that throws leaves the path and the enabled flag unsaved. Other themes
     * just save the path.
     */
    public void applyEffectPath(String path){
        if(themeAddOn.from.equals("sdcard")){
            String themePath = themeAddOn.themePath;
            String font_file_name = AppPaths.THEME_FILE_NAME;
            try {
                File f = new File(themePath + font_file_name);
                FileInputStream stream = new FileInputStream(f);
                FileChannel fc = stream.getChannel();
                // Maps the whole theme file and decodes it with the platform default charset.
                String data = Charset.defaultCharset().decode(fc.map(FileChannel.MapMode.READ_ONLY, 0L, fc.size())).toString();
                stream.close();
                JSONObject jsonObj = new JSONObject(data);
                jsonObj.remove("effect_path");
                jsonObj.put("effect_path",path);
                AppPaths.sdCardTheme = new Gson().fromJson(jsonObj.toString(), AThemeSdCard.class);
                NetworkUtils.writeFile(themePath, jsonObj.toString(), font_file_name);
                AddOnFileWriter.saveEffectPath(activity,path,themeAddOn.getId().toString());
            } catch (Exception e) {
                Log.v("asd", String.valueOf(e.getMessage()), e);
                return;
            }
        }else{
            if(!path.equals("")) {
                AddOnFileWriter.saveEffectPath(activity,path,themeAddOn.getId().toString());
            }else {
                AddOnFileWriter.saveEffectPath(activity,"",themeAddOn.getId().toString());
            }
        }
        // The path is also written to the default preferences under "effect_path", synchronously
        // through commit.
        editor.putString("effect_path",path);
        editor.commit();
        // An empty path marks the effect disabled for this theme; any other path enables it.
        boolean isenabled = !path.equals("");
        AddOnFileWriter.setEffectEnabled(activity, isenabled, themeAddOn.getId().toString());
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A row is ticked when its name matches the saved "old_effect_tmp" value.
        if (themes.get(position).getName().equals(prefs.getString("old_effect_tmp",""))) {
            holder.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.tickImage.setVisibility(View.GONE);
        }

        // Row 0 is the "off" entry: it shows the built-in off image and hides the spinner,
        // whatever its model's preview holds.
        if(position == 0){
            Glide.with(activity)
                    .load(R.drawable.off_effect)
                    .placeholder(R.drawable.load_placeholder)
                    .into(holder.previewImage);
            holder.progressBar.setVisibility(View.GONE);
        }else{
            Glide.with(activity)
                    .load(themes.get(position).getPreview())
                    .placeholder(R.drawable.load_placeholder)
                    .into(holder.previewImage);
        }

        // Each bind installs a new listener that captures this position and holder, so a recycled
        // view acts on the row it was last bound to.
        holder.previewImage.setOnClickListener(new ItemClickListener(this, position, holder));
    }

    /**
     * Holds the preview, tick and download progress views of one row, looked up once when the
     * holder is created.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public final CircleProgressBar progressBar;
        public ImageView previewImage;
        public ImageView tickImage;

        public EffectViewHolder(View itemView) {
            super(itemView);

            previewImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tickImage = (ImageView) itemView.findViewById(R.id.imageTick);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.progress_download);
        }

    }
}
