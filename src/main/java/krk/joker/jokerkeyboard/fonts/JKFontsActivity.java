/*
 * Shows the downloadable fonts as a three-column grid that pages in ten at a time. loadFonts
 * fetches the font list with Volley, and FontListTask parses it into allFonts with a Default entry
 * first. loadMoreFonts then copies the next slice into displayedFonts, which FontsAdapter shares.
 * A scroll listener calls loadMoreFonts whenever the last item is visible, until reachedEnd is
 * set. The static isDownloadInProgress flag is set and cleared by the font download callbacks, and
 * it blocks tile taps and back navigation while a download runs.
 */
package krk.joker.jokerkeyboard.fonts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdConstants;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.models.JKFontFreeModel;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JKFontsActivity extends AppCompatActivity {

    /**
     * Static so the click, permission and download callbacks can read and set it without an
     * activity reference. onCreate resets it for each new instance.
     */
    public static boolean isDownloadInProgress = false;
    public RecyclerView fontsRecyclerView;
    public FontsAdapter fontsAdapter;
    public RelativeLayout noInternetLayout, loadMoreLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SharedPreferences prefs;
    public AdManager adsHelper;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Set to allFonts.size(), including Default, once parsing finishes, and it bounds paging.
     */
    public int totalFontCount = 0;
    public RelativeLayout refreshLayout;
    public ProgressBar centerProgressBar, loadMoreProgressBar;
    /**
     * allFonts holds every parsed font. displayedFonts is the growing window that backs the
     * adapter.
     */
    public ArrayList<JKFontFreeModel> allFonts = new ArrayList<>(), displayedFonts = new ArrayList<>();
    public boolean reachedEnd, isFirstLoad = true;
    public GridLayoutManager gridLayoutManager;
    public boolean isLoading = false;
    public boolean fromKeyboard =false;
    /**
     * Index in allFonts of the next font to display.
     */
    public int loadOffset = 0;

    /**
     * Picks the banner network from the "FontStyleBannner" preference and alternates for "ad-adx",
     * like the adapter's full-screen ads. Any other value, including the default "none", empties
     * and hides the container.
     */
    private void loadBannerAds(RelativeLayout linearLayout) {

        if (prefs.getString("FontStyleBannner", "none").equals("admob")) {
            adsHelper.loadAdmobBanner(getApplicationContext(), linearLayout, AdConstants.FONT_BANNER_AD_ID, false);
        } else if (prefs.getString("FontStyleBannner", "none").equals("adx")) {
            adsHelper.loadAdxBanner(getApplicationContext(), linearLayout, AdConstants.FONT_BANNER_AD_ID, false);
        } else if (prefs.getString("FontStyleBannner", "none").equals("ad-adx")) {
            if (prefs.getBoolean("FontStyleBannnerAds", true)) {
                prefsEditor.putBoolean("FontStyleBannnerAds", false);
                adsHelper.loadAdmobBanner(getApplicationContext(), linearLayout, AdConstants.FONT_BANNER_AD_ID, false);
            } else {
                prefsEditor.putBoolean("FontStyleBannnerAds", true);
                adsHelper.loadAdxBanner(getApplicationContext(), linearLayout, AdConstants.FONT_BANNER_AD_ID, false);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            linearLayout.setBackgroundColor(0);
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("WrongConstant")
    public String loadFonts() {
        fontsRecyclerView.setVisibility(View.VISIBLE);
        showList();
        if (isFirstLoad || noInternetLayout.getVisibility() == View.VISIBLE) {
            centerProgressBar.setVisibility(View.VISIBLE);
            isFirstLoad = false;
        }
        isLoading = true;
        final String baseUrl = prefs.getString(DiyConstants.BASE_URL_KEY, "");
        String fontlistUrl = baseUrl + DiyConstants.FONTS_PATH + DiyConstants.FONT_LIST_PATH;
        StringRequest stringRequest = new StringRequest(fontlistUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing runs in an AsyncTask. baseUrl is passed on so the relative preview and
                // file paths become full URLs.
                new FontListTask(response, baseUrl).execute(new String[0]);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                centerProgressBar.setVisibility(View.GONE);
                // Setting reachedEnd keeps the scroll listener from paging after a failed request.
                // The no-internet view appears only if nothing was loaded before.
                reachedEnd = true;
                isLoading = false;
                if (allFonts.size() <= 0) {
                    showNoInternet();
                }
            }
        });

        NetworkUtils.requestQueue(this).add(stringRequest);
        return "";
    }

    @SuppressLint("WrongConstant")
    public void showList() {
        noInternetLayout.setVisibility(View.GONE);
        fontsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Makes new lists and a new adapter over displayedFonts, so a refresh drops the old grid. The
     * adapter's constructor also rewrites "font_path_tmp". Every item spans one of the three
     * columns.
     */
    public void setupRecycler() {

        allFonts = new ArrayList();
        displayedFonts = new ArrayList();
        this.fontsAdapter = new FontsAdapter(this, this.displayedFonts);
        fontsRecyclerView.setItemViewCacheSize(10);
        this.gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        this.fontsRecyclerView.setLayoutManager(this.gridLayoutManager);
        this.fontsRecyclerView.setAdapter(this.fontsAdapter);
        // Posted so the scroll happens after the new adapter is attached.
        this.fontsRecyclerView.post(new Runnable() {
            public void run() {
                fontsRecyclerView.scrollToPosition(0);
            }
        });

    }

    // Moves the next page of up to ten fonts from allFonts into the displayed list.
    public void loadMoreFonts() {
        try {
                loadMoreLayout.setVisibility(View.VISIBLE);
                loadMoreProgressBar.setVisibility(View.VISIBLE);
                int start = displayedFonts.size();
                // With 25 fonts, successive calls add 0–9, then 10–19, then the else branch adds
                // 20–24 and sets reachedEnd. With fewer than 10 fonts, everything is added at once
                // from index 0. With exactly 20, a third call adds nothing and sets reachedEnd.
                if (totalFontCount >= 10) {
                    if (loadOffset + 10 <= totalFontCount) {
                        for (int i = loadOffset; i < loadOffset + 10; i++) {
                            displayedFonts.add(allFonts.get(i));
                        }
                        loadOffset = loadOffset + 10;
                    } else {
                        for (int i = loadOffset; i < totalFontCount; i++) {
                            displayedFonts.add(allFonts.get(i));
                        }
                        loadOffset = totalFontCount;
                        reachedEnd = true;
                    }
                } else {
                    for (int i = 0; i < totalFontCount; i++) {
                        displayedFonts.add(allFonts.get(i));
                    }
                    reachedEnd = true;
                }
                // Only the appended range is announced, so existing tiles are not rebound.
                fontsAdapter.notifyItemRangeInserted(start, displayedFonts.size() - start);
            // After one second it rebinds the last tile and hides the load-more footer, so the
            // footer stays visible for at least that long.
            new Handler().postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                public void run() {
                    if (displayedFonts.size() != 0) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                fontsAdapter.notifyItemChanged(displayedFonts.size() - 1);
                            }
                        });
                    }
                    loadMoreLayout.setVisibility(View.GONE);
                    loadMoreProgressBar.setVisibility(View.GONE);
                }
            }, 1000);
        } catch (Exception e) {
        }
    }

    @SuppressLint("WrongConstant")
    public void showNoInternet() {
        noInternetLayout.setVisibility(View.VISIBLE);
        fontsRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Back is refused during a download. When opened from the keyboard ("isFromKb" extra), it
     * returns to the main screen with CLEAR_TOP before finishing.
     */
    public void onBackPressed() {
        if (isDownloadInProgress) {
            Toast.makeText(getApplicationContext(), "Please Wait! Download In Progress", Toast.LENGTH_SHORT).show();
        } else {
            if(fromKeyboard){
                Intent mainIntent = new Intent(JKFontsActivity.this, KeyboardMainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(mainIntent);
            }
           finish();
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // On API 26 the orientation is left unspecified (-1); otherwise it is locked to portrait
        // (1).
        setRequestedOrientation(Build.VERSION.SDK_INT == 26 ? -1 : 1);
        setContentView(R.layout.jk_activity_font);
        // Clears any download flag left by an earlier instance, since the field is static.
        isDownloadInProgress = false;
        try {
            fromKeyboard=getIntent().getBooleanExtra("isFromKb",false);
        } catch (Exception e) {
        }
        prefsEditor = (prefs = PreferenceManager.getDefaultSharedPreferences(this)).edit();
        adsHelper= new AdManager(getApplicationContext());
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Swipe-to-refresh resets paging and rebuilds the grid. It then reloads unless the center
        // spinner shows a load already running. The swipe indicator is hidden at once, since the
        // center spinner shows progress instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onRefresh() {
                isFirstLoad = true;
                loadOffset = 0;
                allFonts = new ArrayList();
                setupRecycler();
                swipeRefreshLayout.setRefreshing(false);
                if (centerProgressBar.getVisibility() != View.VISIBLE) {
                    JKFontsActivity.this.loadFonts();
                }
            }
        });
        this.findViewById(R.id.iv_font_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        reachedEnd = false;


          fontsRecyclerView = (RecyclerView) this.findViewById(R.id.gv_fonts);
        centerProgressBar = (ProgressBar) findViewById(R.id.center_progressbar);
        noInternetLayout = (RelativeLayout) findViewById(R.id.NoInternetlayout);
        refreshLayout = (RelativeLayout) findViewById(R.id.refresh_layout_click);
        loadMoreLayout = (RelativeLayout) this.findViewById(R.id.load_more_layout);
        loadMoreProgressBar = (ProgressBar) this.findViewById(R.id.load_more_progress);
        loadOffset = 0;
        // The retry tap in the no-internet view works only when a network is available. It keeps
        // the current adapter and displayed list.
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                if (NetworkUtils.isNetworkAvailable(JKFontsActivity.this)) {
                    isFirstLoad = true;
                    loadOffset = 0;
                    allFonts = new ArrayList();
                    if (centerProgressBar.getVisibility() != View.VISIBLE) {
                        JKFontsActivity.this.loadFonts();
                    }
                }
            }
        });
        setupRecycler();
        // Starts the first load. Without a network the no-internet view stays up until the user
        // retries.
        if (!reachedEnd && !isLoading) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                JKFontsActivity.this.loadFonts();
            } else {
                JKFontsActivity.this.showNoInternet();
            }
        }
        // Each scroll posts a check so it runs after layout. The check loads the next page when
        // the last item is visible and no load is running or finished. firstVisible >= 0 rules out
        // the moment when no position is visible.
        fontsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.post(new Runnable() {
                    public void run() {
                        int totalCount = gridLayoutManager.getItemCount();
                        int lastVisible = gridLayoutManager.findLastVisibleItemPosition();
                        int firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
                        if (totalCount - 1 <= lastVisible && firstVisible >= 0) {
                            if (!JKFontsActivity.this.isLoading && !reachedEnd) {
                                JKFontsActivity.this.loadMoreFonts();
                            }
                        }
                    }
                });
            }
        });
        loadBannerAds((RelativeLayout) findViewById(R.id.ad_container));
    }

    /**
     * Turns the response body into models in the background and starts the first page on the main
     * thread when done.
     */
    public class FontListTask extends AsyncTask<String, Integer, String> {
        public String baseUrl, json = "";

        public FontListTask(String jsonData, String baseUrl) {
            this.json = jsonData;
            this.baseUrl = baseUrl;
        }

        @SuppressLint("WrongConstant")
        public void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("WrongConstant")
        public String doInBackground(String... params) {
            try {
                // Default is added first on every run, so it becomes tile 0.
                allFonts.add(new JKFontFreeModel("Default", "online", "",""));
                if (json == null) {
                    reachedEnd = true;
                    if (allFonts.size() <= 0) {
                        showNoInternet();
                        return null;
                    }
                    return null;
                }
                // Expects an object with a "font_list" array whose entries hold "font_name",
                // "font_big_preview" and "font_file". A missing key raises JSONException, and
                // fonts added before it stay in allFonts.
                JSONArray fontList = new JSONObject(json).getJSONArray("font_list");
                totalFontCount = fontList.length();
                // An empty list adds nothing beyond Default and stops paging.
                if (fontList.length() < 1) {
                    reachedEnd = true;
                    return null;
                }
                reachedEnd = false;
                for (int i = 0; i < fontList.length(); i++) {
                    JSONObject fontJSonObject = fontList.getJSONObject(i);
                    String name = fontJSonObject.getString("font_name");
                    final String preview_img =baseUrl + fontJSonObject.getString("font_big_preview");
                    String fontFileUrl =baseUrl + fontJSonObject.getString("font_file");
                    allFonts.add(new JKFontFreeModel(name, "online", preview_img, fontFileUrl));
                }
            } catch (JSONException e) {
                isLoading = false;
                if (allFonts.size() <= 0) {
                    showNoInternet();
                }
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        public void onPostExecute(String result) {
            // totalFontCount becomes the full list size including Default, so a JSON list of 24
            // gives 25, before the first page is moved.
            isLoading = false;
            if (allFonts.size() == 0) {
                totalFontCount = 0;
                JKFontsActivity.this.showNoInternet();
            } else {
                totalFontCount = allFonts.size();
                JKFontsActivity.this.loadMoreFonts();
            }
            centerProgressBar.setVisibility(View.GONE);
        }
    }

}
