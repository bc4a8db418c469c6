/*
 * Lists the fonts available for one language in a grid, or a download button when that language's
 * font list file is missing from the fonts directory. Tapping the button asks for storage
 * permission, checks the network, downloads the language's zip from the configured server into the
 * fonts directory and hands it to UnzipFontsTask. That task extracts the zip, deletes it and
 * reloads downloaded fonts off the main thread, then swaps the button for the grid. Tapping a grid
 * cell passes its FontFamily to the listener. After each successful install an AppPreferences
 * counter decides whether ads are scheduled according to a string preference; the preferences,
 * AdManager and counter are static fields set in onCreateView and shared by all instances.
 */
package com.velbevik.image_editor.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.velbevik.image_editor.utils.CustomFontsManager;
import com.velbevik.image_editor.utils.FontFamily;
import com.velbevik.image_editor.utils.JKCustomFontLanguage;
import com.jkpermission.PermissionHelper;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import base.BaseFragment;
import zip.ZipUtil;

public class SelectInbuiltFontFragment extends BaseFragment {

    public interface InbuiltFontListener {
        void onInbuiltFontSelected(FontFamily font);
        void onInbuiltFontCancelled();
    }
    /**
     * Shared static state, assigned in onCreateView; showAdsByPref and toggleAdMode read it, so
     * they need a view to have been created first.
     */
    private static SharedPreferences.Editor prefsEditor;
    private static SharedPreferences prefs;
    private static AdManager adManager;
    /**
     * Called directly on grid taps without a null check, so it must be set (newInstance does
     * this).
     */
    public InbuiltFontListener listener;
    public FontListAdapter fontAdapter;

    public String langTag;
    public String langLabel;
    public JKCustomFontLanguage language;

    public GridView fontGrid;
    public ImageView downloadButton;
    public ProgressDialog progressDialog;
    /**
     * Holds the total and per-interval counts that decide on which installs ads are shown.
     */
    private static AppPreferences adCounter;

    public static AppPreferences getAdCounter() {
        return adCounter;
    }
    /**
     * Static forwarders so the inner UnzipFontsTask can reach the private ad methods.
     */
    public static void showAds(SelectInbuiltFontFragment selectInbuiltFontFragment) {
        selectInbuiltFontFragment.showAdsByPref();
    }

    public static void toggleAds(SelectInbuiltFontFragment selectInbuiltFontFragment) {
        selectInbuiltFontFragment.toggleAdMode();
    }

    /**
     * Runs extraction in doInBackground and all UI changes in onPostExecute on the main thread.
     */
    public class UnzipFontsTask extends AsyncTask<Void, String, Void> {
        public String zipPath;
        /**
         * Set only on the worker thread and read only in onPostExecute, after doInBackground has
         * completed.
         */
        private boolean unzipFailed;

        public UnzipFontsTask(String zipPath) {
            this.zipPath = zipPath;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Any exception in this block is caught and recorded, so onPostExecute still runs
                // and brings the download button back.
                File zipFile = new File(zipPath);
                // When the zip is missing nothing is extracted and unzipFailed stays false, so
                // onPostExecute still shows the grid built from whatever fonts are loaded.
                if (zipFile.exists()) {
                    // Extracts straight into the fonts directory, the same place setupViews looks
                    // for the language's font list file on the next open.
                    ZipUtil.unzip(zipFile.getPath(), AppPaths.getFontsDir(), "");
                    zipFile.delete();
                    // Reloads the manager's downloaded fonts before returning, so the
                    // FontListAdapter built in onPostExecute sees the new fonts.
                    CustomFontsManager.getInstance(getActivity(), language).loadDownloadedFonts();
                }

            } catch (Exception e) {
                unzipFailed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The progress dialog is closed before the activity check, so it does not stay on
            // screen if the fragment was detached during the unzip.
            dismissProgress();
            if (getActivity() == null) {
                return;
            }
            // On failure the button comes back so the user can retry the whole download.
            if (unzipFailed) {
                fontGrid.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "Could not install fonts, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            fontGrid.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);

            // A fresh adapter is built because the old one, if any, holds the font list read
            // before the install.
            fontAdapter = new FontListAdapter(getActivity(), langLabel, langTag, language);
            fontGrid.setAdapter(fontAdapter);
            // Ads are shown once every getAdInterval() downloads
            if(getAdCounter().getTotalClickCount() % getAdCounter().getClickCount() == 0){
                showAds(SelectInbuiltFontFragment.this);
                toggleAds(SelectInbuiltFontFragment.this);

            }
            getAdCounter().incrementTotalClickCount();
        }
    }

    /**
     * The presence of the language's font list file decides the initial state: grid when
     * installed, download button otherwise.
     */
    public void setupViews(){
        downloadButton = rootView.findViewById(R.id.iv_cust_stk_down);
        fontGrid = rootView.findViewById(R.id.gvInbuiltFonts);
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onInbuiltFontSelected((FontFamily) fontAdapter.getItem(position));
            }
        });
        String fontDir = AppPaths.getFontsDir();
        // The file name is the language name plus the shared suffix, so each language has its own
        // list file.
        final String fontsDictionaryJsonFileName =  language.getLangName() + DiyConstants.FONT_LIST_SUFFIX;
        File fontsDictionaryJsonFile = new File(fontDir, fontsDictionaryJsonFileName);
        if(fontsDictionaryJsonFile.exists()){
            fontGrid.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
            fontAdapter = new FontListAdapter(getActivity(), langLabel, langTag, language);
            fontGrid.setAdapter(fontAdapter);
        } else {
            fontGrid.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        }
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // The download starts only from onGranted; a denial does nothing, leaving
                        // the button visible.
                        PermissionHelper.requestPermissions(0,getActivity(),new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                    String zipName = language.getLangName() + ".zip";
                                    // Built from the server URL stored in DiyPrefs, the fonts path
                                    // and the language zip name, so a missing server URL changes
                                    // the request address.
                                    String zipUrl = DiyPrefs.getString(getActivity(), DiyConstants.SERVER_URL_KEY) + DiyConstants.FONTS_URL_PATH + zipName;
                                    showProgress("Please Wait", "Downloading...");
                                    // The download destination matches the path rebuilt in
                                    // onDownloadComplete, so the unzip task finds the file just
                                    // written.
                                    AndroidNetworking.download(zipUrl, AppPaths.getFontsDir(), zipName)
                                            .setTag("downloadTest")
                                            .setPriority(Priority.MEDIUM)
                                            .build()
                                            .setDownloadProgressListener(new DownloadProgressListener() {
                                                @Override
                                                public void onProgress(long bytesDownloaded, long totalSize) {

                                                }
                                            })
                                            .startDownload(new DownloadListener() {
                                                @Override
                                                public void onDownloadComplete() {
                                                    String unzipPath = AppPaths.getFontsDir() + "/" + zipName;
                                                    // Extraction is done on an AsyncTask, so the unzip
                                                    // does not block the main thread; the progress
                                                    // dialog stays up until it finishes.
                                                    new UnzipFontsTask(unzipPath).execute();
                                                }

                                                @Override
                                                public void onError(ANError error) {
                                                    // On a network error the progress dialog is closed
                                                    // and the download button is shown again for a
                                                    // retry.
                                                    dismissProgress();
                                                    fontGrid.setVisibility(View.GONE);
                                                    downloadButton.setVisibility(View.VISIBLE);

                                                }
                                            });
                                } else {
                                    Toast.makeText(getActivity(), "No Internet..!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onDenied(boolean never) {

                            }
                        },new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

            }
        });
    }



    /**
     * Values are set as plain fields, so they live only on this instance; an instance rebuilt by
     * the system after process death has them null.
     */
    public static SelectInbuiltFontFragment newInstance(JKCustomFontLanguage language, String langLabel, String langTag, InbuiltFontListener listener) {
        SelectInbuiltFontFragment selectInbuiltFontFragment = new SelectInbuiltFontFragment();
        selectInbuiltFontFragment.listener = listener;
        selectInbuiltFontFragment.language = language;
        selectInbuiltFontFragment.langLabel = langLabel;
        selectInbuiltFontFragment.langTag = langTag;
        // Kept across configuration changes, as its dialog is, so the fields survive re-creation.
        selectInbuiltFontFragment.setRetainInstance(true);
        return selectInbuiltFontFragment;
    }

    /**
     * Builds one cell per font, showing a sample string in that font's typeface under the font's
     * name.
     */
    public static class FontListAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;
        public ArrayList<FontFamily> fonts;
        public String legacySample;
        public String unicodeSample;
        public JKCustomFontLanguage language;
        public HashMap<String, View> viewCache = new HashMap<>();

        /**
         * Callers pass langLabel as the unicode sample and langTag as the legacy sample, so the
         * argument order decides which text each font type shows.
         */
        public FontListAdapter(Context context, String unicodeSample, String legacySample, JKCustomFontLanguage language) {
            this.context = context;
            this.unicodeSample = unicodeSample;
            this.legacySample = legacySample;
            this.language = language;
            inflater = LayoutInflater.from(context);
            // The font list is read once here; later changes to the manager's fonts need a new
            // adapter.
            fonts = CustomFontsManager.getInstance(context, language).getFonts();

        }

        @Override
        public int getCount() {
            return fonts.size();
        }

        @Override
        public Object getItem(int position) {
            return fonts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; nothing in the grid's click handling relies on the id.
            return 0;
        }

        @Override
        public View getView(int pos, View v, ViewGroup vg) {
            FontFamily font = fonts.get(pos);
            if (viewCache.containsKey(font.getId())) {
                return viewCache.get(font.getId());
            }
            View itemView = inflater.inflate(R.layout.jk_item_tv_select_font_family, vg,false);
            TextView textView = itemView.findViewById(R.id.tvDisplayText);
            TextView header = itemView.findViewById(R.id.tvFontFamilyName);
            header.setText(font.getName());

            // The unicode badge is only managed for Hindi; for other languages its visibility is
            // left as in the layout.
            if(language == JKCustomFontLanguage.HINDI){
                if(font.isUnicode()) {
                    itemView.findViewById(R.id.imgUnicodeLogo).setVisibility(View.VISIBLE);
                } else {
                    itemView.findViewById(R.id.imgUnicodeLogo).setVisibility(View.GONE);
                }
            }
            // Unicode fonts show the unicode sample, upper-cased in the app locale for caps-only
            // fonts, while legacy fonts show the legacy sample unchanged.
            if (font.isUnicode()) {
                StickerUtils.log("Setting u value for " + font.getName() + " - (" + unicodeSample + ")");
                if(font.isCapsOnly()) {
                    textView.setText(unicodeSample.toUpperCase(StickerUtils.getLocale()));
                } else {
                    textView.setText(unicodeSample);
                }
            } else {
                StickerUtils.log("Setting a value for " + font.getName() + " - (" + legacySample + ")");
                textView.setText(legacySample);
            }
            textView.setTypeface(font.getTypeface(context));
            viewCache.put(font.getId(), itemView);
            return itemView;
        }
    }

    /**
     * For "ad-adx" the stored flag alternates: it defaults to true, so the first call stores false
     * and preloads AdMob, and the next stores true and preloads AdX.
     */
    private void toggleAdMode() {
        if (prefs.getString("DownloadStiDataFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (prefs.getString("DownloadStiDataFull", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (prefs.getString("DownloadStiDataFull", "none").equals("ad-adx")) {
            if (prefs.getBoolean("DownloadStiDataFullAds", true)) {
                prefsEditor.putBoolean("DownloadStiDataFullAds", false);
                adManager.postAdmobPreload();
            } else {
                prefsEditor.putBoolean("DownloadStiDataFullAds", true);
                adManager.postAdxPreload();
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * Schedules the ad network chosen by the same preference; "ad-adx" schedules both and any
     * other value schedules none.
     */
    private void showAdsByPref() {
        if (prefs.getString("DownloadStiDataFull", "none").equals("admob")) {
            adManager.scheduleAdmobPreload(getActivity(), getActivity());
        } else if (prefs.getString("DownloadStiDataFull", "none").equals("adx")) {
            adManager.scheduleAdxPreload(getActivity(), getActivity());
        } else if (prefs.getString("DownloadStiDataFull", "none").equals("ad-adx")) {
            adManager.scheduleAdmobPreload(getActivity(), getActivity());
            adManager.scheduleAdxPreload(getActivity(), getActivity());
        }
    }


    /**
     * Safe to call repeatedly; it always clears the field, so showProgress can call it first.
     */
    public void dismissProgress() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showProgress(String title, String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        // Not cancellable, so the user cannot dismiss it while the download or unzip is still
        // running.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container);
        initialize();
        // Assigned after initialize, which is fine because setupViews only registers listeners
        // that use these statics when later triggered.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefsEditor = prefs.edit();
        adManager = new AdManager(getActivity());
        adCounter = new AppPreferences(getActivity());
        return rootView;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.jk_fragment_select_inbuilt_font, container, false);
        return rootView;
    }

    @Override
    public void initialize() {

        // Only views are set up here; the language and sample fields come from newInstance rather
        // than from arguments.
        initViews();
    }



    @Override
    public void initViews() {
        setupViews();
    }
}
