/*
 * Shows downloadable keyboard effects in a RecyclerView grid and applies the tapped one to the
 * currently enabled theme. Position 0 is a built-in "no effect" entry, and every other item is
 * fetched with PRDownloader into the effects directory if its file is not there yet. The chosen
 * file name goes into selectedFileName before applySelectedEffect writes it into the theme. The
 * bare effect name is then saved under "effect_new_path_tmp", which binding compares to decide
 * where the tick appears. The static JKNewEffectsActivity.isDownloading flag allows one download
 * at a time, and a click counter spaces out full-screen ads after downloads.
 */
package krk.joker.jokerkeyboard.effects.new_effects;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.gson.Gson;

import com.jkpermission.PermissionHelper;

import androidx.annotation.NonNull;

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
import krk.joker.jokerkeyboard.diy.models.JKEffectNewThemeModel;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.json.JSONObject;

public class NewEffectsAdapter extends RecyclerView.Adapter<NewEffectsAdapter.EffectViewHolder> {

    public Activity activity;
    public AdManager adManager;
    public File effectsDir;
    public ArrayList<JKEffectNewThemeModel> effects;
    public AppPreferences adCounter;
    public SharedPreferences.Editor prefsEditor;
    public JKKeyboardThemeAddOn themeAddOn;
    /**
     * Input to applySelectedEffect and must be set before each call. An empty string means the
     * default "no effect" item; otherwise it holds the downloaded file's name with its extension.
     */
    public String selectedFileName;
    private SharedPreferences prefs;

    public NewEffectsAdapter(Activity context, ArrayList<JKEffectNewThemeModel> thumbNailURLs) {
        this.activity = context;
        this.effects = thumbNailURLs;

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefsEditor = prefs.edit();
        effectsDir = new File(AppPaths.getEffectsDirPath() + "/");
        // Clears the static download flag whenever an adapter is built, so a flag left set by an
        // earlier screen cannot block new taps.
        JKNewEffectsActivity.isDownloading = false;

        adManager = new AdManager(context);
        adCounter = new AppPreferences(context);
        themeAddOn = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn();
        // Remember the current effect by its bare name, without folder and extension
        String selectedItem = AddOnFileWriter.getEffect2Uri(activity, themeAddOn.getId().toString());
        // Trims the stored effect path to a bare name so it can be compared with model names in
        // onBindViewHolder. For example "a/b/fire.json" and "fire.json" both become "fire", and an
        // extensionless "fire" is kept unchanged; an empty value also clears the key.
        if (selectedItem.equals("")) {
            DiyPrefs.putString(activity, "effect_new_path_tmp", "");
        } else {
            if (selectedItem.contains("/")) {
                selectedItem = selectedItem.substring(selectedItem.lastIndexOf("/") + 1, selectedItem.lastIndexOf("."));
                DiyPrefs.putString(activity, "effect_new_path_tmp", selectedItem);
            } else if (selectedItem.contains(".")) {
                selectedItem = selectedItem.substring(0, selectedItem.lastIndexOf("."));
                DiyPrefs.putString(activity, "effect_new_path_tmp", selectedItem);
            } else {
                DiyPrefs.putString(activity, "effect_new_path_tmp", selectedItem);
            }
        }
    }

    /**
     * Preloads a full-screen ad from the network named by the "Effect1Full" preference; any other
     * value does nothing. With "ad-adx" it alternates between the two networs by flipping
     * "Effect1FullAds": the first call uses AdMob because the default is true, the next uses AdX,
     * and so on.
     */
    private void showAdByPolicy() {
        if (prefs.getString("Effect1Full", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (prefs.getString("Effect1Full", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (prefs.getString("Effect1Full", "none").equals("ad-adx")) {
            if (prefs.getBoolean("Effect1FullAds", true)) {
                prefsEditor.putBoolean("Effect1FullAds", false);
                adManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("Effect1FullAds", true);
                adManager.postAdxPreload();
            }
            // Saves the flipped flag so the alternation carries on across adapter instances.
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * Fires on every Nth call, where N is the configured click count, because the total is tested
     * before it is incremented. With N = 3, calls seeing totals 0, 3 and 6 show an ad and the
     * others only count.
     */
    private void showAdIfDue() {
        if (adCounter.getTotalClickCount() % adCounter.getClickCount() == 0) {
            showAdByPolicy();
        }
        adCounter.incrementTotalClickCount();
    }

    /**
     * Schedules ad loading when a download starts, so an ad can be ready by the time showAdIfDue
     * runs on completion. "ad-adx" schedules both networks because showAdByPolicy may pick either
     * one.
     */
    private void loadAdForDownload() {
        if (prefs.getString("Effect1Full", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(activity, activity);
        } else if (prefs.getString("Effect1Full", "none").equals("adx")) {
            adManager.scheduleAdxPreload(activity, activity);
        } else if (prefs.getString("Effect1Full", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(activity, activity);
            adManager.scheduleAdxPreload(activity, activity);
        }
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.jk_item_effectlist, viewGroup, false);
        return new EffectViewHolder(v);
    }

    /**
     * Writes selectedFileName into the enabled theme, then sets the effect-enabled flag to true
     * only when the name is non-empty. An sdcard theme keeps the full file name inside its JSON
     * file and is re-applied at once. Other themes get the name with its extension removed through
     * AddOnFileWriter.
     */
    public void applySelectedEffect() {
        if (themeAddOn.from.equals("sdcard")) {
            String themePath = themeAddOn.themePath;
            try {
                File file = new File(themePath + AppPaths.themeFileName);
                FileInputStream stream = new FileInputStream(file);
                FileChannel channel = stream.getChannel();
                // Maps the whole theme file read-only and decodes it with the platform default
                // charset into the JSON text.
                MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                String theme = Charset.defaultCharset().decode(buffer).toString();
                stream.close();
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(theme);
                jsonObject.remove("effect_new_path");
                jsonObject.put("effect_new_path", selectedFileName);
                Gson gson = new Gson();
                // Refreshes the in-memory theme object from the edited JSON before the file is
                // written back, so the live theme and the file agree.
                AppPaths.sdCardTheme = gson.fromJson(jsonObject.toString(), AThemeSdCard.class);
                NetworkUtils.writeFile(themePath, jsonObject.toString(), AppPaths.themeFileName);
                AddOnFileWriter.setEffectNewPath(activity, selectedFileName, themeAddOn.getId().toString());
                KeyboardSwitcher.instance.getInputService().applyKeyboardTheme(themeAddOn, true);
            } catch (Exception e) {
                Log.v("asd", String.valueOf(e.getMessage()), e);
            }
        } else {
            if (!selectedFileName.equals("")) {
                // Rewrites the field itself, so "fire.json" becomes "fire" and later code sees the
                // stripped name.
                selectedFileName = selectedFileName.substring(0, selectedFileName.lastIndexOf("."));
                AddOnFileWriter.setEffectNewPath(activity, selectedFileName, themeAddOn.getId().toString());
            } else {
                AddOnFileWriter.setEffectNewPath(activity, "", themeAddOn.getId().toString());
            }
        }
        boolean action = !selectedFileName.equals("");
        AddOnFileWriter.setEffect2Enabled(activity, action, themeAddOn.getId().toString());
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder effectViewHolder, @SuppressLint("RecyclerView") final int position) {
        RequestManager requestManager = Glide.with(activity);
        // The default entry shows a bundled drawable and never downloads, so its progress bar is
        // hidden.
        if (position == 0) {
            requestManager.load(R.drawable.ic_effect_default)
                    .placeholder(R.drawable.load_placeholder)
                    .into(effectViewHolder.thumbnail);

            effectViewHolder.progressBar.setVisibility(View.GONE);
        } else {
            String thumPath = effects.get(position).getPreview();
            requestManager.load(thumPath)
                    .placeholder(R.drawable.load_placeholder)
                    .into(effectViewHolder.thumbnail);
        }

        // The tick marks the item whose name matches the saved bare name; the constructor and the
        // click handlers keep that key current.
        if (effects.get(position).getName().equals(prefs.getString("effect_new_path_tmp", ""))) {
            effectViewHolder.tickImage.setVisibility(View.VISIBLE);
        } else {
            effectViewHolder.tickImage.setVisibility(View.GONE);
        }

        // The listener captures the position at bind time. Each branch that changes the selection
        // calls notifyDataSetChanged so that every tick is redrawn.
        effectViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the effect that is already applied only shows a toast and changes
                // nothing.
                if (effects.get(position).getName().equals(prefs.getString("effect_new_path_tmp", ""))) {
                    Toast.makeText(activity, "Already applied..!", Toast.LENGTH_SHORT).show();
                } else {
                    // The default entry clears the effect at once with no permission request or
                    // download.
                    if (position == 0) {
                        selectedFileName = "";
                        applySelectedEffect();
                        DiyPrefs.putString(activity, "effect_new_path_tmp", "");
                        notifyDataSetChanged();
                    } else {
                        // Storage permission is requested before touching the effects directory.
                        // If it is denied, the empty callback leaves the selection unchanged.
                        PermissionHelper.requestPermissions(0, activity, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (!effectsDir.exists()) {
                                    effectsDir.mkdir();
                                }

                                // The local file name is the last segment of the download path,
                                // e.g. "a/b/fire.json" gives "fire.json", and it is checked in the
                                // effects directory.
                                selectedFileName = effects.get(position).getJsonFilePath();
                                selectedFileName = selectedFileName.substring(selectedFileName.lastIndexOf("/") + 1);
                                String fileName = effectsDir.getAbsolutePath() + "/" + selectedFileName;
                                File imgFile = new File(fileName);
                                // Only one download runs at a time. This check happens after
                                // selectedFileName was already overwritten, which is why
                                // downloadName is captured below.
                                if (JKNewEffectsActivity.isDownloading) {
                                    Toast.makeText(activity, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
                                } else if (!imgFile.exists()) {
                                    effectViewHolder.progressBar.setVisibility(View.VISIBLE);
                                    String url = effects.get(position).getJsonFilePath();
                                    String dirPath = effectsDir.getAbsolutePath();
                                    JKNewEffectsActivity.isDownloading = true;
                                    loadAdForDownload();
                                    // Keeps this item's file name for the completion callback,
                                    // because taps on other items can change selectedFileName
                                    // while the download runs.
                                    final String downloadName = selectedFileName;
                                    PRDownloader.download(url, dirPath, selectedFileName).build()
                                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                                @Override
                                                public void onStartOrResume() {

                                                }
                                            })
                                            .setOnPauseListener(new OnPauseListener() {
                                                @Override
                                                public void onPause() {

                                                }
                                            })
                                            .setOnCancelListener(new OnCancelListener() {
                                                @Override
                                                public void onCancel() {

                                                }
                                            })
                                            .setOnProgressListener(new OnProgressListener() {
                                                @Override
                                                public void onProgress(Progress progress) {
                                                    // Converts bytes into a whole percentage: for 512 of
                                                    // 2048 bytes, -100 * 512 / 2048 = -25, and negating
                                                    // gives 25.
                                                    long ll = -100;
                                                    long per = ((ll * progress.currentBytes) / progress.totalBytes);
                                                    ll = per * -1;
                                                    effectViewHolder.progressBar.setProgress((int) ll);
                                                }
                                            })
                                            .start(new OnDownloadListener() {
                                                @Override
                                                public void onDownloadComplete() {
                                                    effectViewHolder.progressBar.setVisibility(View.GONE);
                                                    selectedFileName = downloadName;
                                                    applySelectedEffect();
                                                    DiyPrefs.putString(activity, "effect_new_path_tmp", effects.get(position).getName());
                                                    notifyDataSetChanged();
                                                    JKNewEffectsActivity.isDownloading = false;
                                                    showAdIfDue();
                                                }

                                                @Override
                                                public void onError(Error error) {
                                                    effectViewHolder.progressBar.setVisibility(View.GONE);
                                                    JKNewEffectsActivity.isDownloading = false;
                                                    showAdIfDue();
                                                }
                                            });
                                } else {
                                    // An already-downloaded file is applied straight away, without
                                    // any download or ad step.
                                    applySelectedEffect();
                                    DiyPrefs.putString(activity, "effect_new_path_tmp", effects.get(position).getName());
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onDenied(boolean permanentlyDenied) {

                            }
                        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            }
        });
    }

    /**
     * Caches the thumbnail, tick and circular progress views of one jk_item_effectlist row.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder {

        public final CircleProgressBar progressBar;
        public ImageView thumbnail;
        public ImageView tickImage;

        public EffectViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_image);
            tickImage = (ImageView) itemView.findViewById(R.id.imageTick);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.progress_download);
        }
    }

}
