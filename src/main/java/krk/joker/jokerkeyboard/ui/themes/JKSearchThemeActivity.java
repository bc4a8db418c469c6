/*
 * Searches downloadable keyboard themes by category tag or exact name. At start it checks the
 * network and posts a request for the theme list. ThemeListLoader parses the JSON off the UI
 * thread into allThemes, the searchTerms used for autocomplete and the category tagNames shown as
 * a chip cloud. A chip, a suggestion or the editor action starts SearchTask, which filters
 * allThemes into results, inserts ad placeholders and gives them to a two-column grid. Which of
 * the tags, results, progress and no-internet layouts is visible is the screen state that
 * onBackPressed reads.
 */
package krk.joker.jokerkeyboard.ui.themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.adroitandroid.chipcloud.FlowLayout;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.wallpapers.WallpaperSettings;
import krk.joker.jokerkeyboard.ui.themes.online_themes.ThemeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JKSearchThemeActivity extends AppCompatActivity implements android.widget.AdapterView.OnItemClickListener {
    public AppPreferences adState;
    public RecyclerView resultList;
    public AutoCompleteTextView searchInput;
    public ThemeListAdapter resultAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Current search output, read and replaced by SearchTask on both the background and UI
     * threads; it may hold "Ads" placeholder items mixed with real themes.
     */
    public ArrayList<ThemeItem> results = new ArrayList<>();
    /**
     * Every parsed theme not installed and not already in the themes directory. It is only
     * appended to, so each refresh adds the list again.
     */
    public ArrayList<ThemeItem> allThemes = new ArrayList<>();
    /**
     * Autocomplete source: both categories and theme names, with repeats. The loader adds to it
     * under a lock on the list, and getDistinctTerms reads it under the same lock.
     */
    public ArrayList<SearchTerm> searchTerms = new ArrayList<>();
    /**
     * Unique, non-empty category names in shuffled order. The chip listener turns a chip index
     * back into its label through this list.
     */
    public ArrayList<String> tagNames;
    /**
     * Used by the loader to skip themes whose package is already installed.
     */
    private PackageManager packageManager;
    public RelativeLayout progressLayout, refreshLayout, noInternetLayout;
    public ScrollView tagsLayout;
    public ImageView backButton;
    public ChipCloud chipCloud;
    public Typeface typeface;
    public SharedPreferences preferences;
    /**
     * When false, the next text change builds an empty suggestion adapter instead of the term list
     * and then turns the flag back on. Chip selection sets it so its own setText shows no
     * drop-down.
     */
    public boolean showSuggestions = true;

    /**
     * Hides the soft keyboard from whichever view has focus. The context must be an
     * AppCompatActivity, and a missing window or focus raises a NullPointerException that is
     * ignored.
     */
    public static void hideKeyboardFrom(Context context) {
        try {
            View view = ((AppCompatActivity) context).getWindow().getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (NullPointerException unused) {
        }
    }

    /**
     * Keeps the first occurrence of each term, in list order: terms ["Neon","Cats","Neon"] give
     * ["Neon","Cats"]. It holds the list's lock for the whole scan so the loader can't add while
     * it reads.
     */
    public ArrayList<String> getDistinctTerms(ArrayList<SearchTerm> terms) {
        ArrayList<String> distinctTerms = new ArrayList<>();
        ArrayList seenTerms = new ArrayList();
        synchronized (terms) {
            for (int i = 0; i < terms.size(); i++) {
                if (!seenTerms.contains(terms.get(i).getTerm())) {
                    seenTerms.add("" + terms.get(i).getTerm());
                    distinctTerms.add(terms.get(i).getTerm());
                }
            }
        }
        return distinctTerms;
    }

    /**
     * Sends a POST with value=search_theme to the stored base URL plus "GetData." and the API
     * extension. The call returns at once and its result arrives later through the handler, so the
     * empty string returned here carries no data.
     */
    public String fetchThemes() {
        final String baseUrl = this.preferences.getString(DiyConstants.BASE_URL_KEY, "");
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("value", "search_theme");
        asyncHttpClient.post(baseUrl + "GetData." + DiyConstants.API_EXTENSION, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any failure, including a non-2xx status, shows the no-internet layout; the
                // progress layout is left as it was.
                JKSearchThemeActivity.this.showNoInternet();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset. The same base URL is
                // passed on so that relative image and download paths can be joined to it.
                new ThemeListLoader(new String(responseBody), baseUrl).execute(new String[0]);
            }
        });
        return "";
    }

    /**
     * The three screen states swap by visibility. This one shows tags and hides both results and
     * the no-internet message. The progress layout is set by callers.
     */
    public void showTagCloud() {
        this.noInternetLayout.setVisibility(View.GONE);
        this.tagsLayout.setVisibility(View.VISIBLE);
        this.resultList.setVisibility(View.GONE);
    }

    /**
     * Keeps the first item for each folderName and drops any item whose folderName, taken as a
     * file path, exists. Repeat folders from appended refreshes disappear here. Example: two
     * "neon" items and one "cats" item give one "neon" and one "cats".
     */
    public ArrayList<ThemeItem> filterDownloaded(ArrayList<ThemeItem> themes) {
        ArrayList<ThemeItem> notDownloaded = new ArrayList<>();
        ArrayList seenFolders = new ArrayList();
        for (int i = 0; i < themes.size(); i++) {
            if (!seenFolders.contains(themes.get(i).folderName) && !new File(themes.get(i).folderName).exists()) {
                seenFolders.add("" + themes.get(i).folderName);
                notDownloaded.add(themes.get(i));
            }
        }
        return notDownloaded;
    }

    public void showNoInternet() {
        this.noInternetLayout.setVisibility(View.VISIBLE);
        this.tagsLayout.setVisibility(View.GONE);
        this.resultList.setVisibility(View.GONE);
    }

    /**
     * Parses the theme list JSON in the background, filling allThemes, searchTerms and tagNames.
     * Then it builds the chip cloud and hides the progress layout on the UI thread.
     */
    public class ThemeListLoader extends AsyncTask<String, Integer, String> {
        /**
         * Kept across loop iterations: a theme whose is_available is not "true" takes the link set
         * by an earlier theme, or the initial value if none was set.
         */
        public String downloadLink = "";
        public String json;
        public String baseUrl;

        @Override
        @SuppressLint("WrongConstant")
        public void onPreExecute() {
            super.onPreExecute();
            // Reset before parsing so tags from an earlier fetch are not shown twice.
            JKSearchThemeActivity.this.tagNames = new ArrayList<>();
            JKSearchThemeActivity.this.progressLayout.setVisibility(View.VISIBLE);
            JKSearchThemeActivity.this.tagsLayout.setVisibility(View.VISIBLE);
        }

        public ThemeListLoader(String json, String baseUrl) {
            this.json = json;
            this.baseUrl = baseUrl;
        }

        @Override
        public String doInBackground(String... params) {
            Exception exception;
            try {
                JKSearchThemeActivity.this.tagNames = new ArrayList<>();
                if (this.json == null) {
                    return null;
                }
            } catch (Exception e) {
                exception = e;
                Log.v("Exception :", exception.getMessage());
                return null;
            }
            JSONArray themeList = null;
            try {
                try {
                    // If the body has no "theme_list" array, themeList stays null. The length call
                    // below then throws, the outer catch logs it and no themes load.
                    themeList = new JSONObject(this.json).getJSONArray("theme_list");
                } catch (JSONException unused) {
                }
                int i = 0;
                // Any getString on a missing key throws a JSONException. It goes to the outer
                // catch, which stops the loop and keeps only the themes parsed so far.
                while (i < themeList.length()) {
                    JSONObject theme = themeList.getJSONObject(i);
                    String id = theme.getString("id");
                    String name = theme.getString("name");
                    String folderName = theme.getString("folder_name");
                    String packageName = theme.getString("pkg_name");
                    String previewUrl;
                    String bigPreviewUrl;
                    String mobilePreviewUrl;
                    if (AppPaths.useAdPreviews()) {
                        // Preview images get an "_ad" suffix before the file extension
                        String previewImg = theme.getString("preview_img");
                        String bigPreview = theme.getString("big_preview");
                        String mobilePreview = theme.getString("mobile_preview");
                        // Example: with base "B" and preview_img "img/a.png", this gives
                        // "Bimg/a_ad.png". A name with no dot makes lastIndexOf return -1, and
                        // substring throws, which ends parsing.
                        previewUrl = this.baseUrl + previewImg.substring(0, previewImg.lastIndexOf(".")) + "_ad"
                                + previewImg.substring(previewImg.lastIndexOf("."));
                        bigPreviewUrl = this.baseUrl + bigPreview.substring(0, bigPreview.lastIndexOf(".")) + "_ad"
                                + bigPreview.substring(bigPreview.lastIndexOf("."));
                        mobilePreviewUrl = this.baseUrl + mobilePreview.substring(0, mobilePreview.lastIndexOf(".")) + "_ad"
                                + mobilePreview.substring(mobilePreview.lastIndexOf("."));
                    } else {
                        previewUrl = this.baseUrl + theme.getString("preview_img");
                        bigPreviewUrl = this.baseUrl + theme.getString("big_preview");
                        mobilePreviewUrl = this.baseUrl + theme.getString("mobile_preview");
                    }
                    String isAvailable = theme.getString("is_available");
                    if (isAvailable.equals("true")) {
                        this.downloadLink = this.baseUrl + theme.getString("direct_download_link");
                    }
                    String isDownload = theme.getString("is_download");
                    String isShow = theme.getString("is_show");
                    String totalCount = theme.getString("total_count");
                    String isLive = theme.getString("is_live");
                    String rank = theme.getString("rank");
                    String categoryName = theme.getString("category_name");
                    // Skip themes that are installed or already downloaded
                    if (!NetworkUtils.isPackageInstalled(JKSearchThemeActivity.this.packageManager, packageName)) {
                        String themesDirectory = AppPaths.getThemesDirectory();
                        // Example: folder "neon" with id "7" is checked as the directory "neon_7"
                        // under the themes directory.
                        String themeFolder = folderName + "_" + id;
                        if (!new File(themesDirectory + themeFolder).exists()) {
                            ThemeItem themeItem = new ThemeItem(id, name, folderName, packageName, previewUrl,
                                    bigPreviewUrl, mobilePreviewUrl, this.downloadLink, isAvailable, isDownload, isShow,
                                    totalCount, isLive, rank, categoryName);
                            JKSearchThemeActivity.this.allThemes.add(themeItem);
                        }
                    }
                    try {
                        synchronized (JKSearchThemeActivity.this.searchTerms) {
                            // A new SearchTerm is always a new object, so categories and names
                            // pile up with repeats here. getDistinctTerms drops the repeats when
                            // suggestions are built.
                            if (!JKSearchThemeActivity.this.searchTerms.contains(new SearchTerm(categoryName))) {
                                JKSearchThemeActivity.this.searchTerms.add(new SearchTerm(categoryName));
                            }
                            JKSearchThemeActivity.this.searchTerms.add(new SearchTerm(theme.getString("name")));
                        }
                    } catch (JSONException unused) {
                    }
                    if (!categoryName.isEmpty() && !JKSearchThemeActivity.this.tagNames.contains(categoryName)) {
                        JKSearchThemeActivity.this.tagNames.add(categoryName);
                    }
                    i++;
                    // Shuffling after each theme leaves the final tag list in random order.
                    Collections.shuffle(JKSearchThemeActivity.this.tagNames);
                }
                return null;
            } catch (Exception e) {
                exception = e;
            }
            // Reached only when the parse loop threw.
            Log.v("Exception :", exception.getMessage());
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // With no tags the chip cloud is left unbuilt, but the progress layout is still hidden
            // below.
            if (JKSearchThemeActivity.this.tagNames.size() > 0) {
                JKSearchThemeActivity.this.showTagCloud();
                new ChipCloud.Configure().chipCloud(JKSearchThemeActivity.this.chipCloud).labels(JKSearchThemeActivity.this.tagNames.toArray(new String[JKSearchThemeActivity.this.tagNames.size()])).mode(ChipCloud.Mode.SINGLE).allCaps(false).gravity(FlowLayout.Gravity.CENTER).textSize(JKSearchThemeActivity.this.getResources().getDimensionPixelSize(R.dimen.default_textsize)).verticalSpacing(JKSearchThemeActivity.this.getResources().getDimensionPixelSize(R.dimen.vertical_spacing)).minHorizontalSpacing(JKSearchThemeActivity.this.getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing)).typeface(JKSearchThemeActivity.this.typeface).chipListener(new ChipListener() {
                    @Override
                    public void chipSelected(int i) {
                        // The bounds check guards against a chip index from a list that a later
                        // fetch has since replaced.
                        if (JKSearchThemeActivity.this.tagNames != null && JKSearchThemeActivity.this.tagNames.size() > i) {
                            JKSearchThemeActivity activity = JKSearchThemeActivity.this;
                            // Must be set before setText: the text watcher sees the flag, installs
                            // an empty suggestion adapter and turns the flag back on.
                            activity.showSuggestions = false;
                            activity.searchInput.setText(JKSearchThemeActivity.this.tagNames.get(i));
                            // Moves the cursor to the end of the tag text.
                            JKSearchThemeActivity.this.searchInput.setSelection(JKSearchThemeActivity.this.searchInput.getText().length());
                            JKSearchThemeActivity.this.tagsLayout.setVisibility(View.GONE);
                            JKSearchThemeActivity.this.resultList.setVisibility(View.VISIBLE);
                            JKSearchThemeActivity.this.backButton.setVisibility(View.VISIBLE);
                            JKSearchThemeActivity.this.hideKeyboard();
                            // Searches with the tag text, which SearchTask compares exactly
                            // against each theme's extra and name fields.
                            new SearchTask().execute(new String[]{"" + JKSearchThemeActivity.this.searchInput.getText()});
                        }
                    }

                    @Override
                    public void chipDeselected(int i) {
                        JKSearchThemeActivity.this.tagsLayout.setVisibility(View.VISIBLE);
                        JKSearchThemeActivity.this.resultList.setVisibility(View.GONE);
                        JKSearchThemeActivity.this.showSuggestions = true;
                    }
                }).build();
            }
            JKSearchThemeActivity.this.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike hideKeyboardFrom, this asks to hide only when the keyboard was not forced open.
     */
    public void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        // finish() does not return, so a return follows it.
        if (this.tagsLayout.getVisibility() == View.VISIBLE && this.progressLayout.getVisibility() != View.VISIBLE) {
            finish();
            return;
        }
        if (this.progressLayout.getVisibility() == View.VISIBLE) {
            this.progressLayout.setVisibility(View.GONE);
        } else if (this.resultList.getVisibility() == View.VISIBLE) {
            this.resultList.setVisibility(View.GONE);
            this.tagsLayout.setVisibility(View.VISIBLE);
            // Clearing the text fires the text watcher, which rebuilds the suggestion adapter.
            this.searchInput.getText().clear();
        } else {
            finish();
        }
    }

    /**
     * Bound to the close button. It resets the query and goes back to the tag view without
     * cancelling any running search.
     */
    public class ClearSearchListener implements android.view.View.OnClickListener {
        private ClearSearchListener() {
        }

        @Override
        public void onClick(View view) {
            JKSearchThemeActivity.this.searchInput.getText().clear();
            JKSearchThemeActivity.this.resultList.setVisibility(View.GONE);
            JKSearchThemeActivity.this.tagsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Orientation and keep-screen-on failures are ignored; the screen still works without
            // them.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception unused) {
        }
        setContentView(R.layout.jk_activity_search_theme);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.adState = new AppPreferences(getApplicationContext());
        this.searchInput = (AutoCompleteTextView) findViewById(R.id.edt_search);
        this.resultList = (RecyclerView) findViewById(R.id.rv_search);
        this.progressLayout = (RelativeLayout) findViewById(R.id.rel_progress);
        // These IDs must match the layout; each view is used below without a null check.
        this.tagsLayout = (ScrollView) findViewById(R.id.tags_laoyut);
        this.backButton = (ImageView) findViewById(R.id.iv_back_close);
        this.chipCloud = (ChipCloud) findViewById(R.id.chip_cloud);
        this.noInternetLayout = (RelativeLayout) findViewById(R.id.NoInternetlayout);
        this.refreshLayout = (RelativeLayout) findViewById(R.id.refresh_layout_click);
        // Two columns, vertical, not reversed.
        this.gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        // Ad rows span the full grid width
        this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A cell spans both columns only when native ads are set up under
                // "SearchThemeNative", the user is not ad-free and the position is at least 1.
                // These are the same conditions under which SearchTask inserts placeholders, so
                // placeholders fill a whole row.
                if (!(JKSearchThemeActivity.this.preferences.getString("SearchThemeNative", "none").equals("none") || position < 1 || JKSearchThemeActivity.this.adState.isAdFree())) {
                    // Example: if the ad positions contain 4, the item at index 4 spans 2 columns
                    // and items 3 and 5 take one column each.
                    if (WallpaperSettings.getInstance(JKSearchThemeActivity.this).getAdPositions().contains(position)) {
                        return 2;
                    }
                }
                return 1;
            }
        });
        this.resultList.setLayoutManager(this.gridLayoutManager);
        this.resultList.setLayoutManager(this.gridLayoutManager);
        this.packageManager = getPackageManager();
        // Selecting a suggestion runs onItemClick, which searches with the text the selection
        // wrote into the field.
        this.searchInput.setOnItemClickListener(this);
        this.typeface = NetworkUtils.getTypeface(this);
        this.searchInput.setTypeface(this.typeface);
        findViewById(R.id.iv_back_search).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JKSearchThemeActivity.this.onBackPressed();
            }
        });
        this.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any editor action with non-empty text starts a search. Returning false lets the
                // framework handle the action as well.
                if (JKSearchThemeActivity.this.searchInput.getText().length() > 0) {
                    JKSearchThemeActivity.this.tagsLayout.setVisibility(View.GONE);
                    JKSearchThemeActivity.this.resultList.setVisibility(View.VISIBLE);
                    JKSearchThemeActivity.this.backButton.setVisibility(View.VISIBLE);
                    JKSearchThemeActivity.this.searchInput.dismissDropDown();
                    new SearchTask().execute(new String[]{"" + JKSearchThemeActivity.this.searchInput.getText()});
                } else {
                    Toast.makeText(JKSearchThemeActivity.this.getApplicationContext(), "Enter Something...!", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        // Tags stay visible with the progress layout over them until the loader finishes; with no
        // network only the no-internet layout is shown.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showTagCloud();
            this.progressLayout.setVisibility(View.VISIBLE);
            fetchThemes();
        } else {
            showNoInternet();
        }
        this.refreshLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // Clearing the field first fires the text watcher before the new fetch starts.
                JKSearchThemeActivity.this.searchInput.setText("");
                if (NetworkUtils.isNetworkAvailable(JKSearchThemeActivity.this.getApplicationContext())) {
                    JKSearchThemeActivity.this.showTagCloud();
                    JKSearchThemeActivity.this.progressLayout.setVisibility(View.VISIBLE);
                    JKSearchThemeActivity.this.fetchThemes();
                    return;
                }
                JKSearchThemeActivity.this.progressLayout.setVisibility(View.GONE);
                JKSearchThemeActivity.this.showNoInternet();
            }
        });
        this.backButton.setOnClickListener(new ClearSearchListener());
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            @SuppressLint("WrongConstant")
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tries to show the drop-down on any non-empty text; a failure to show it is
                // ignored.
                if (s.length() > 0) {
                    try {
                        JKSearchThemeActivity.this.searchInput.showDropDown();
                    } catch (Exception unused) {
                    }
                }
                if (JKSearchThemeActivity.this.showSuggestions) {
                    // Rebuilds the adapter on every keystroke from the deduplicated terms, so
                    // terms added by a fetch still in progress show up.
                    JKSearchThemeActivity.this.searchInput.setAdapter(new ArrayAdapter(JKSearchThemeActivity.this.getApplicationContext(), R.layout.jk_item_autocomplete_for_search_result, JKSearchThemeActivity.this.getDistinctTerms(JKSearchThemeActivity.this.searchTerms)));
                    return;
                }
                JKSearchThemeActivity.this.showSuggestions = true;
                JKSearchThemeActivity.this.searchInput.setAdapter(new ArrayAdapter(JKSearchThemeActivity.this.getApplicationContext(), R.layout.jk_item_autocomplete_for_search_result, new ArrayList()));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide is torn down only on a real finish, not on a configuration-change destroy.
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.tagsLayout.setVisibility(View.GONE);
        this.resultList.setVisibility(View.VISIBLE);
        this.backButton.setVisibility(View.VISIBLE);
        hideKeyboard();
        new SearchTask().execute(new String[]{"" + this.searchInput.getText()});
    }

    /**
     * Filters allThemes to exact matches on a query string, removes repeats and existing folders,
     * inserts ad placeholders and shows the list. No matches, an empty theme list and any error
     * all end in the no-internet layout.
     */
    public class SearchTask extends AsyncTask<String, String, String> {
        private SearchTask() {
        }

        @Override
        public void onPreExecute() {
            // Replaced on the UI thread with a new list, so the shown adapter keeps its own list.
            JKSearchThemeActivity.this.results = new ArrayList<>();
            super.onPreExecute();
            JKSearchThemeActivity.this.progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... queries) {
            try {
                if (JKSearchThemeActivity.this.allThemes.size() > 0) {
                    for (int i = 0; i < JKSearchThemeActivity.this.allThemes.size(); i++) {
                        // Matching is exact and case-sensitive on the whole string: "neon" does
                        // not match a theme named "Neon".
                        if (JKSearchThemeActivity.this.allThemes.get(i).extra.equals(queries[0]) || JKSearchThemeActivity.this.allThemes.get(i).name.equals(queries[0])) {
                            JKSearchThemeActivity.this.results.add(JKSearchThemeActivity.this.allThemes.get(i));
                        }
                    }
                    // filterDownloaded runs before ad insertion, so the ad positions are computed
                    // after any duplicates are removed.
                    JKSearchThemeActivity.this.results = JKSearchThemeActivity.this.filterDownloaded(JKSearchThemeActivity.this.results);
                    // Insert ad placeholders at the configured positions
                    if (!JKSearchThemeActivity.this.preferences.getString("SearchThemeNative", "none").equals("none") && JKSearchThemeActivity.this.allThemes.size() >= 1 && !JKSearchThemeActivity.this.adState.isAdFree() && JKSearchThemeActivity.this.results.size() >= JKSearchThemeActivity.this.getResources().getInteger(R.integer.adsstartpossearch)) {
                        // The bound uses the current size, which grows with each insert. Example:
                        // five results and ad positions {2} put "Ads" at index 2, the old item 2
                        // moves to 3, and the loop runs to the new size of 6.
                        for (int i2 = 1; i2 < JKSearchThemeActivity.this.results.size(); i2++) {
                            if (WallpaperSettings.getInstance(JKSearchThemeActivity.this).getAdPositions().contains(i2)) {
                                JKSearchThemeActivity.this.results.add(i2, new ThemeItem("Ads", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
                            }
                        }
                    }
                } else {
                    // No parsed themes at all, for example a fetch that failed or has not
                    // finished, is shown as the no-internet state.
                    JKSearchThemeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JKSearchThemeActivity.this.showNoInternet();
                        }
                    });
                }
            } catch (Exception unused) {
                JKSearchThemeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JKSearchThemeActivity.this.showNoInternet();
                    }
                });
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (JKSearchThemeActivity.this.results.size() > 0) {
                // A new adapter is made for each search over the list SearchTask just filled.
                JKSearchThemeActivity.this.resultAdapter = new ThemeListAdapter(JKSearchThemeActivity.this, JKSearchThemeActivity.this.results);
                JKSearchThemeActivity.this.resultList.setAdapter(JKSearchThemeActivity.this.resultAdapter);
                JKSearchThemeActivity.this.progressLayout.setVisibility(View.GONE);
                return;
            }
            JKSearchThemeActivity.this.progressLayout.setVisibility(View.GONE);
            // An empty result reuses the no-internet layout, which also has the refresh control.
            JKSearchThemeActivity.this.showNoInternet();
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!isFinishing()) {
            hideKeyboardFrom(this);
        }
    }
}
