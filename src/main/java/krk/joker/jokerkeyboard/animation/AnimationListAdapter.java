/*
 * Backs a RecyclerView of animation packs. Each row shows a preview, plus a tick when its name
 * matches the folder stored in the "anim_path_tmp" preference. Row 0 is the "off" entry. Any other
 * row goes through ItemClickListener and PermissionCallback, which either apply an already
 * extracted folder or download the zip; after a download, DownloadResultCallback calls
 * unzipAndApply. Applying saves the path into the enabled keyboard theme through
 * saveAnimationPath, rebinds the list and asks LatinIME to reload the animation. These classes
 * share JKAnimationListActivity.downloadInProgress and this adapter's editor.
 */
package krk.joker.jokerkeyboard.animation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.bumptech.glide.Glide;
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
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.json.JSONObject;

import zip.ZipUtil;

public class AnimationListAdapter extends RecyclerView.Adapter<AnimationListAdapter.ItemViewHolder> {
    /**
     * Pack list; both binding and clicks treat index 0 as the "off" entry with no download.
     */
    public ArrayList<JKSoundThemeModel> soundThemes;
    public Activity activity;
    /**
     * Directory that holds both downloaded zips and their extracted folders; PermissionCallback
     * creates it when it is missing.
     */
    public File animDir;
    public SharedPreferences prefs;
    /**
     * One editor shared by this adapter and the click, permission and download callbacks, each of
     * which commits through it.
     */
    public SharedPreferences.Editor editor;
    public JKKeyboardThemeAddOn themeAddOn;
    public AdManager adManager;
    /**
     * Click counters that countAndShowAd uses to decide when a full-screen ad is shown.
     */
    public AppPreferences adCounter;

    public AnimationListAdapter(Activity _activity, ArrayList<JKSoundThemeModel> packs) {
        activity = _activity;
        this.soundThemes = packs;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        editor = prefs.edit();
        adManager = new AdManager(activity);
        adCounter = new AppPreferences(activity);
        // Cleared when the list is built. PermissionCallback refuses to start a download while
        // downloadInProgress is true, and it is reset when a download completes or fails.
        JKAnimationListActivity.downloadInProgress = false;
        // File drops the trailing "/", so getAbsolutePath() followed by a pack name that begins
        // with "/" gives a single separator.
        animDir = new File(AppPaths.getBaseDir() + "/");
        themeAddOn = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn();
        // Seeds "anim_path_tmp" with the folder name of the enabled theme's saved animation, so
        // the matching row is ticked before any tap; for example "<base>/fire" is stored as
        // "fire", and an empty path stays empty.
        String anPath = AddOnFileWriter.getAnimationPath(activity, themeAddOn.getId().toString());
        if (anPath.equals("")) {
            DiyPrefs.saveString(activity, "anim_path_tmp", "");
        } else {
            if (anPath.contains("/")) {
                anPath = anPath.substring(anPath.lastIndexOf("/") + 1);
            }
            DiyPrefs.saveString(activity, "anim_path_tmp", anPath);
        }
    }

    /**
     * Chooses the ad network from the "AnimationFull" preference; any value other than the three
     * handled here, including the default "none", shows nothing.
     */
    private void showFullAd() {
        if (prefs.getString("AnimationFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (prefs.getString("AnimationFull","none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (prefs.getString("AnimationFull","none").equals("ad-adx")) {
            // Alternates between the two ad networks
            if (prefs.getBoolean("AnimationFullAds",true)) {
                // The flag is flipped before the ad is posted so the next call picks the other
                // network; with no stored flag the first call uses AdMob.
                editor.putBoolean("AnimationFullAds", false);
                adManager.postAdmobPreload();
            } else {
                editor.putBoolean("AnimationFullAds", true);
                adManager.postAdxPreload();
            }
            editor.commit();
            editor.apply();
        }
    }

    // Shows a full-screen ad once every getClickCount() clicks
    private void countAndShowAd() {
        // The total is checked before it is incremented, so with a click count of 3 the clicks
        // numbered 0, 3, 6 and so on show an ad.
        if (adCounter.getTotalClickCount() % adCounter.getClickCount() == 0) {
            showFullAd();
        }
        adCounter.incrementTotalClickCount();
    }

    /**
     * Static entry points: PermissionCallback calls loadFullAdFor before a download, and
     * DownloadResultCallback calls countAndShowAdFor after a download finishes or fails.
     */
    public static void loadFullAdFor(AnimationListAdapter adapter) {
        adapter.loadFullAd();
    }

    public static void countAndShowAdFor(AnimationListAdapter adapter) {
        adapter.countAndShowAd();
    }

    /**
     * Schedules preloads ahead of showFullAd; "ad-adx" schedules both networks because showFullAd
     * may pick either one.
     */
    private void loadFullAd() {
        if (prefs.getString("AnimationFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(activity, activity);
        } else if (prefs.getString("AnimationFull","none").equals("adx")) {
            adManager.scheduleAdxPreload(activity, activity);
        } else if (prefs.getString("AnimationFull","none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(activity, activity);
            adManager.scheduleAdxPreload(activity, activity);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.jk_item_soundlist, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Stores path as the enabled theme's animation, and an empty path means no animation. A theme
     * loaded from the SD card also gets "animation_path" rewritten inside its theme JSON file, and
     * the parsed result replaces AppPaths.sdCardTheme so the theme in memory matches the file.
     */
    public void saveAnimationPath(String path) {
        if (themeAddOn.from.equals("sdcard")) {
            String mFolder = themeAddOn.themePath;
            try {
                File file = new File(mFolder + AppPaths.THEME_FILE_NAME);
                FileInputStream stream = new FileInputStream(file);

                String jsonStr = null;
                FileChannel fc = stream.getChannel();
                // Maps the whole theme file into memory and decodes it with the platform default
                // charset.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                jsonStr = Charset.defaultCharset().decode(bb).toString();
                stream.close();

                //Parse Json
                JSONObject jsonObject = new JSONObject(jsonStr);
                jsonObject.remove("animation_path");
                jsonObject.put("animation_path", path);

                //Update Theme
                Gson gson = new Gson();
                AppPaths.sdCardTheme = gson.fromJson(jsonObject.toString(), AThemeSdCard.class);

                //Write Theme JSON
                mFolder = themeAddOn.themePath;
                // Writes the updated JSON back to the same folder and file name it was read from.
                NetworkUtils.writeFile(mFolder, jsonObject.toString(), AppPaths.THEME_FILE_NAME);

                AddOnFileWriter.writeAnimationPath(activity, path, themeAddOn.getId().toString());
            } catch (Exception e) {
                // A failure is logged and leaves the enabled flag below unwritten.
                Log.v("asd", String.valueOf(e.getMessage()), e);
                return;
            }
        } else {
            if (!path.equals("")) {
                AddOnFileWriter.writeAnimationPath(activity, path, themeAddOn.getId().toString());
            } else {
                AddOnFileWriter.writeAnimationPath(activity, "", themeAddOn.getId().toString());
            }
        }

        // The enabled flag is true for any non-empty path; the off row passes "", which writes
        // false.
        boolean status = true;
        if (path.equals("")) {
            status = false;
        }

        AddOnFileWriter.writeAnimationEnabled(activity, status, themeAddOn.getId().toString());
    }

    @Override
    public int getItemCount() {
        return soundThemes.size();
    }

    /**
     * Holds a row's preview image, the tick for the current pack, and the progress bar that
     * DownloadProgressListener updates during a download.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CircleProgressBar progressBar;
        public ImageView previewImage, tickImage;

        public ItemViewHolder(View itemView) {

            super(itemView);
            previewImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tickImage = (ImageView) itemView.findViewById(R.id.imageTick);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.progress_download);
        }
    }

    /**
     * Runs after a download completes: extracts the zip of the pack at position into animDir, then
     * applies the extracted folder.
     */
    public void unzipAndApply(final ItemViewHolder holder, final int position) {
        StringBuilder animPath = new StringBuilder();
        // The folder name runs from the last '/' to the last '.' of the file path. For example,
        // ".../packs/fire.zip" gives "/fire". PermissionCallback uses the same rule.
        String packName = soundThemes.get(position).getFilePath().substring(soundThemes.get(position).getFilePath().lastIndexOf('/'), soundThemes.get(position).getFilePath().lastIndexOf('.'));

        try {
            ZipUtil zip = new ZipUtil();
            // The archive is looked up by that name, the file name the download was saved under,
            // e.g. "<animDir>/fire.zip".
            animPath.append(animDir.getAbsolutePath()).append(packName).append(".zip");
            // The path applied below is the base directory plus packName, so it relies on
            // extraction producing a folder of that name.
            zip.unzip(animPath.toString(), animDir.getAbsolutePath(), "");
        }catch (Exception ex){
            // A pack that fails to extract is deleted and nothing is applied.
            new File(animPath.toString()).delete();
            holder.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }

        // The zip is deleted once extracted.
        new File(animPath.toString()).delete();
        holder.progressBar.setVisibility(View.GONE);
        animPath = new StringBuilder();
        animPath.append(AppPaths.getBaseDir());
        // For example "<base>/fire".
        animPath.append(packName);
        DiyPrefs.saveString(activity, "anim_path_tmp", animPath.toString());
        saveAnimationPath(animPath.toString());
        // Rebinds every row so the tick moves to the newly applied pack.
        notifyDataSetChanged();

        LatinIME.lIme.setAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        String name = "";
        try {
            name = soundThemes.get(position).getName();
        } catch (Exception e) {
        }

        String currentAnim = "";
        try {
            // Only the last path segment is compared, case ignored, so "<base>/Fire" ticks the row
            // named "fire".
            currentAnim = prefs.getString("anim_path_tmp", "");
            if (currentAnim.contains("/")) {
                currentAnim = currentAnim.substring(currentAnim.lastIndexOf("/") + 1);
            }
        } catch (Exception e) {

        }

        if (name.equalsIgnoreCase(currentAnim)) {
            viewHolder.tickImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tickImage.setVisibility(View.GONE);
        }

        // Row 0 shows the built-in off image and hides its progress bar; other rows load the
        // pack's preview through Glide.
        if (position == 0) {
            Glide.with(activity)
                    .load(R.drawable.off_effect)
                    .placeholder(R.drawable.load_placeholder)
                    .into(viewHolder.previewImage);
            viewHolder.progressBar.setVisibility(View.GONE);
        } else {
            Glide.with(activity)
                    .load(soundThemes.get(position).getPreview())
                    .placeholder(R.drawable.load_placeholder)
                    .into(viewHolder.previewImage);
        }
        // A new listener on each bind captures this position and holder for the later permission
        // and download callbacks.
        viewHolder.previewImage.setOnClickListener(new ItemClickListener(this, position, viewHolder));
    }
}
