/*
 * Shows a full-screen dialog in which the user picks one glyph from the font tied to a character
 * layer type, with one tab per layer type. initView builds the shared character list, the tabs and
 * the grid, then selects the starting tab, whose listener calls selectLayerType to fill the list
 * from DownloadedFontsManager. When no font is present, the download icon fetches a zip,
 * FontUnzipTask unpacks it off the main thread, then rebuilds the adapter and reloads the tab.
 * Tapping a cell hands the layer type and glyph to the CharacterSelectListener and closes the
 * dialog.
 */
package com.velbevik.image_editor.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import base.BaseDialogFragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.google.android.material.tabs.TabLayout;
import com.velbevik.image_editor.editor.CharacterLayer;
import com.velbevik.image_editor.utils.DownloadedFontsManager;
import com.velbevik.image_editor.utils.FontFamily;
import com.jkpermission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

import zip.ZipUtils;

public class CharacterSelectFragment extends BaseDialogFragment {
    /**
     * The same list instance is handed to every CharacterAdapter built here, so selectLayerType
     * refills it in place and only needs notifyDataSetChanged to redraw.
     */
    public List<Character> characters;
    public GridView gridView;
    public Character selectedCharacter;
    public TabLayout tabLayout;
    /**
     * Enum values in declaration order; a tab's tag is its index in this list, which is how
     * TabSelectionListener and initView map tabs to types.
     */
    public List<CharacterLayer.CharacterLayerType> layerTypes;
    public CharacterLayer.CharacterLayerType layerType;
    public FontFamily customFont;
    public CharacterAdapter adapter;
    public CharacterSelectListener selectListener;
    public ProgressDialog progressDialog;
    public ImageView downloadIcon;
    /**
     * These statics are assigned in onCreateView and read by the ad helpers once a font download
     * has been unpacked.
     */
    private static SharedPreferences prefs;
    private static AdManager adManager;
    private static AppPreferences adCounter;
    private static SharedPreferences.Editor prefsEditor;

    /**
     * Chooses between the grid and the download icon by checking whether a font file named after
     * the layer type's language exists in the fonts directory, then wires the download flow. The
     * character list is still empty at this point, so the grid fills only when selectLayerType
     * runs.
     */
    private void setupGrid() {
        gridView = rootView.findViewById(R.id.gvItems);
        downloadIcon = rootView.findViewById(R.id.iv_cust_stk_down);
        gridView.setOnItemClickListener(new GridItemClickListener());
        // The list was just created by initCharacters, so this lookup gives -1 here;
        // selectLayerType repeats the scroll once glyphs are loaded.
        if (selectedCharacter != null) {
            int index = characters.indexOf(selectedCharacter);
            log("smoothScrollToPosition index  : " + index + " , " + selectedCharacter);
            if (index != -1) {
                gridView.smoothScrollToPosition(index);
            }
        }
        String fontDirectoryPath = AppPaths.getFontsPath();
        // With a null layer type there is no file to check, so the download icon is shown.
        File file = layerType == null ? null : new File(fontDirectoryPath, layerType.getLangName() + DiyConstants.FONT_FILE_SUFFIX);
        if (file != null && file.exists()) {
            gridView.setVisibility(View.VISIBLE);
            downloadIcon.setVisibility(View.GONE);
            adapter = new CharacterAdapter(getActivity(), characters, selectedCharacter);
            gridView.setAdapter(adapter);
        } else {
            gridView.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.VISIBLE);
        }

        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the zip needs storage permission; if it is denied, the dialog is left as
                // it is.
                PermissionHelper.requestPermissions(0, getActivity(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            // A language name of X gives the file X.zip, fetched from the stored
                            // base URL plus FONTS_PATH and saved under the fonts directory with
                            // that same name.
                            String fName = (layerType.getLangName()) + ".zip";
                            String sUrl = DiyPrefs.getString(getActivity(), DiyConstants.BASE_URL_KEY)
                                    + DiyConstants.FONTS_PATH + fName;
                            // The dialog cannot be cancelled and stays up through the unzip; it is
                            // closed either in FontUnzipTask.onPostExecute or in onError.
                            showProgress("Please Wait", "Downloading...");
                            AndroidNetworking.download(sUrl, AppPaths.getFontsPath(), fName).setTag("downloadTest").setPriority(Priority.MEDIUM)
                                    .build().setDownloadProgressListener(new DownloadProgressListener() {
                                        @Override
                                        public void onProgress(long bytesDownloaded, long totalBytes) {

                                        }
                                    }).startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {
                                            // The path matches where the download was saved, and
                                            // unzipping runs on a background thread.
                                            FontUnzipTask fontUnZipTask = new FontUnzipTask(AppPaths.getFontsPath() + "/" + fName);
                                            fontUnZipTask.execute();
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            dismissProgress();
                                            // On failure the icon stays visible so the user can
                                            // tap it again.
                                            gridView.setVisibility(View.GONE);
                                            downloadIcon.setVisibility(View.VISIBLE);
                                        }
                                    });
                        } else {
                            Toast.makeText(getActivity(), "No Internet..!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionDenied(boolean permanentlyDenied) {

                    }
                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        });
    }

    /**
     * Schedules ad preloads according to the DownloadStiDataFull preference: AdMob for admob, AdX
     * for adx, both for ad-adx; any other value, including the default none, schedules nothing.
     */
    private void showAd() {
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
     * Receives the active layer type and the tapped glyph just before the dialog dismisses itself.
     */
    public interface CharacterSelectListener {
        void onCharacterSelected(CharacterLayer.CharacterLayerType layerType, Character character);
    }

    /**
     * The listener and selection are stored in fields, not arguments, so they exist only on this
     * instance; a null layer type makes initView start on the first tab.
     */
    public static CharacterSelectFragment newInstance(CharacterLayer.CharacterLayerType layerType, Character selectedCharacter, CharacterSelectListener selectListener) {
        CharacterSelectFragment fragment = new CharacterSelectFragment();
        fragment.selectListener = selectListener;
        fragment.layerType = layerType;
        fragment.selectedCharacter = selectedCharacter;
        // Kept across configuration changes so the listener survives re-creation.
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Shows each glyph as a TextView, drawn in the custom font when one is set and highlighted
     * when it equals the selected character.
     */
    public static class CharacterAdapter extends BaseAdapter {
        public Context context;
        public List<Character> characters;
        public LayoutInflater inflater;
        public Character selectedCharacter;
        public FontFamily customFont = null;
        public CharacterAdapter(Context context, List<Character> characters, Character selectedCharacter) {
            this.context = context;
            this.characters = characters;
            this.selectedCharacter = selectedCharacter;
            this.inflater = LayoutInflater.from(context);
        }
        public void setCustomFont(FontFamily customFont) {
            this.customFont = customFont;
        }
        @Override
        public int getCount() {
            return characters.size();
        }
        @Override
        public Object getItem(int position) {
            return characters.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Every item reports id 0; clicks look items up by position instead.
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Character character = (Character) getItem(position);
            // A new label is inflated on every call, and convertView is not reused.
            TextView label = (TextView) inflater.inflate(R.layout.jk_item_tv_select_meme, parent, false);
            // Concatenation turns the boxed char into a one-letter string.
            label.setText("" + character);
            if (customFont != null) {
                label.setTypeface(customFont.getTypeface());
            } else {
                StickerUtils.log("CustomFont is null   -- " + customFont + "  -- " + selectedCharacter);
            }
            // Only the cell equal to the selection gets the overlay colour; other cells keep the
            // layout's background.
            if (selectedCharacter != null && character.equals(selectedCharacter)) {
                label.setBackgroundColor(context.getResources().getColor(R.color.recyclerViewSelectedItemOverlay));
            }

            return label;
        }
    }

    /**
     * Posts the preloads that showAd scheduled. For ad-adx it alternates networks through the
     * DownloadStiDataFullAds flag, default true: the first call posts AdMob and stores false, the
     * next posts AdX and stores true, and so on.
     */
    private void switchAdType() {
        if (prefs.getString("DownloadStiDataFull", "none").equals("admob")) {
            adManager.postAdmobPreload();
        } else if (prefs.getString("DownloadStiDataFull", "none").equals("adx")) {
            adManager.postAdxPreload();
        } else if (prefs.getString("DownloadStiDataFull", "none").equals("ad-adx")) {
            boolean flagAds = prefs.getBoolean("DownloadStiDataFullAds", true);
            if (flagAds) {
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
     * Unpacks a downloaded font zip in doInBackground, then on the main thread swaps the download
     * icon for the grid, binds a new adapter and reloads the current layer type.
     */
    public class FontUnzipTask extends AsyncTask<Void, String, Void> {
        public String filePath;

        public FontUnzipTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dismissProgress();
            gridView.setVisibility(View.VISIBLE);
            downloadIcon.setVisibility(View.GONE);
            // A new adapter is bound here because setupGrid did not create one when the font file
            // was missing.
            adapter = new CharacterAdapter(getActivity(), characters, selectedCharacter);
            gridView.setAdapter(adapter);
            try {
                // selectLayerType reads the font just initialized in doInBackground; if none was
                // found it hides the grid again and shows the icon.
                selectLayerType(layerType);
                // Ads run on every Nth completed download, where N is getClickCount: with a total
                // of 6 and N of 3, 6 % 3 is 0 so ads run, and the total then becomes 7. Any
                // exception from these steps is swallowed and the grid stays shown.
                if (adCounter.getTotalClickCount() % adCounter.getClickCount() == 0) {
                    showAd();
                    switchAdType();
                }
                adCounter.incrementTotalClickCount();
            } catch (Exception ignored) {

            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                File f = new File(filePath);
                // A missing zip skips all work, yet onPostExecute still runs afterwards.
                if (f.exists()) {
                    ZipUtils.unzip(f.getPath(), AppPaths.getFontsPath(), "");
                    // The archive is deleted after extraction, and the manager for this language
                    // is reinitialized so getFirstFont can see the new font files.
                    f.delete();
                    DownloadedFontsManager.getInstance(getActivity(),
                            layerType.getCustomFontLanguage()).initialize();
                }
            } catch (Exception ignored) {

            }
            return null;
        }
    }

    public class GridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the glyph from the adapter by position and reports it together with the
            // current layer type.
            selectListener.onCharacterSelected(layerType, (Character) adapter.getItem(position));
            dismiss();
        }
    }

    public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag holds the index into layerTypes as an Integer, which the cast unboxes.
            selectLayerType(layerTypes.get((int) tab.getTag()));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Null-safe; clearing the field lets showProgress and later calls start with no dialog
     * tracked.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void setupTabs() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tlSelectedCharacterLayerType);
        layerTypes = Arrays.asList(CharacterLayer.CharacterLayerType.values());

        int numTypes = layerTypes.size();
        for (int i = 0; i < numTypes; i++) {
            // Tabs are added unselected, so the select() in initView fires onTabSelected and loads
            // the starting type.
            TabLayout.Tab tab = tabLayout.newTab().setText(layerTypes.get(i).name()).setTag(i);
            tabLayout.addTab(tab, false);
        }
        tabLayout.addOnTabSelectedListener(new TabSelectionListener());
    }

    /**
     * Makes the given type current, refills the shared list with the glyphs of its first
     * downloaded font and toggles grid versus download icon; with no font the list stays empty.
     */
    public void selectLayerType(CharacterLayer.CharacterLayerType layerType) {
        this.layerType = layerType;

        customFont = DownloadedFontsManager.getInstance(getActivity(),
                this.layerType.getCustomFontLanguage()).getFirstFont();

        characters.clear();

        if (customFont != null) {
            gridView.setVisibility(View.VISIBLE);
            downloadIcon.setVisibility(View.GONE);
            // Each char is boxed into the shared list in the order the font supplies them.
            for (char symbol : customFont.getCharacters()) {
                characters.add(symbol);
            }
        } else {
            gridView.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.VISIBLE);
        }
        // The adapter is still null when setupGrid found no font file and no download has
        // finished yet, so it is built here in that case.
        if (adapter == null) {
            adapter = new CharacterAdapter(getActivity(), characters, selectedCharacter);
            gridView.setAdapter(adapter);
        }
        try {
            adapter.setCustomFont(customFont);
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {

        }
        // Now that the list is filled, the scroll that found nothing during setupGrid can locate
        // the selected glyph.
        if (selectedCharacter != null) {
            int index = characters.indexOf(selectedCharacter);
            if (index != -1) {
                gridView.smoothScrollToPosition(index);
            }
        }
    }

    /**
     * Any earlier dialog is closed first, so at most one progress dialog is tracked.
     */
    public void showProgress(String title, String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature request comes before the content is set, so the dialog has no title bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @NonNull
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        createView(inflater, container);
        initView();
        // These statics are assigned after initView has run; only the post-download code reads
        // them.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefsEditor = prefs.edit();
        adManager = new AdManager(getActivity());
        adCounter = new AppPreferences(getActivity());
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Stretches the dialog window to fill the screen in both directions.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        rootView = inflater.inflate(R.layout.jk_fragment_select_character, container, false);
        return rootView;
    }

    @Override
    public void initView() {
        // The list must exist before setupGrid builds an adapter over it, and the tabs must exist
        // before one can be selected.
        initCharacters();
        setupTabs();
        setupGrid();
        // A null or unknown layer type falls back to the first tab; select() then loads the type
        // through TabSelectionListener.
        int layerTypeIndex = layerTypes.indexOf(layerType);
        TabLayout.Tab firstTab;
        if (layerTypeIndex != -1) {
            firstTab = tabLayout.getTabAt(layerTypeIndex);
        } else {
            firstTab = tabLayout.getTabAt(0);
        }
        firstTab.select();
    }

    @Override
    public void initCharacters() {
        characters = new ArrayList();
    }
}
