/*
 * Posts a request to the server's GetData endpoint and parses the JSON reply on a background task
 * into categories of backgrounds. It then shows one tab per category, each a BackgroundFragment in
 * a ViewPager. A failed request, an unreadable reply or a reply with no entries shows the
 * no-internet layout, and tapping that layout retries when a network is available. The static
 * instance lets fragments and adapters reach this activity, and the static downloadInProgress
 * flag, set by the adapter, blocks going back during a download. The adapter calls
 * finishWithResult once a downloaded background has been chosen.
 */
package krk.joker.jokerkeyboard.diy_simple.image_backgrounds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.background.BackgroundCategory;
import krk.joker.jokerkeyboard.diy.models.JKBackgroundThemeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JKBackgroundsActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public List<String> categories = new ArrayList<>();
    public List<BackgroundCategory> backgroundCategories = new ArrayList<>();
    public ArrayList<BackgroundFragment> fragments;
    public BackgroundPagerAdapter pagerAdapter;
    /**
     * Static, so it outlives any one activity; onCreate resets it, and the adapter sets and clears
     * it around each download.
     */
    public static boolean downloadInProgress;
    public ProgressBar progressBar;
    public RelativeLayout refreshLayout, noInternetLayout;
    public AppCompatImageView backButton;
    public SmartTabLayout tabLayout;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager adManager;
    /**
     * Set in onCreate and cleared in onDestroy; fragments and adapters read it as their context.
     */
    public static JKBackgroundsActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tabs are built again from the server's reply, so no tab of an earlier instance is
        // restored (it would come back without its backgrounds).
        super.onCreate(null);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            // Do nothing
        }
        setContentView(R.layout.jk_activity_backgrounds);

        // Clears a flag a previous instance may have left set, which would otherwise block the
        // back button.
        downloadInProgress = false;
        instance = this;

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        adManager = new AdManager(getApplicationContext());
        RelativeLayout fragmentBottomAdContainer = findViewById(R.id.ad_container);
        loadNativeAd(fragmentBottomAdContainer);

        tabLayout = (SmartTabLayout) findViewById(R.id.tabHost);
        viewPager = (ViewPager) findViewById(R.id.pager);
        progressBar = findViewById(R.id.center_progressbar);
        noInternetLayout = findViewById(R.id.NoInternetlayout);
        refreshLayout = findViewById(R.id.refresh_layout_click);
        backButton = findViewById(R.id.iv_img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // With no network at startup, no request is made and the retry layout is shown at once.
        if (NetworkUtils.isNetworkAvailable(this)) {fetchBackgrounds();} else {showNoInternet();}

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Retries only when a network is available; otherwise the tap does nothing.
                if (NetworkUtils.isNetworkAvailable(JKBackgroundsActivity.this)) {
                    fetchBackgrounds();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
            }

        });
    }

    /**
     * The "LEDBgNative" preference picks the network; any other value, including the default
     * "none", empties and hides the ad container.
     */
    private void loadNativeAd(RelativeLayout adParent) {
        if (prefs.getString("LEDBgNative", "none").equals("admob")) {
            adManager.loadAdmobNativeFull(getApplicationContext(), this, adParent, true);
        } else if (prefs.getString("LEDBgNative", "none").equals("adx")) {
            adManager.loadAdxNativeFull(getApplicationContext(), this, adParent, true);
        } else if (prefs.getString("LEDBgNative", "none").equals("ad-adx")) {
            // alternates between AdMob and AdX on each call
            if (prefs.getBoolean("LEDBgNativeAds", true)) {
                prefsEditor.putBoolean("LEDBgNativeAds", false);
                adManager.loadAdmobNativeFull(getApplicationContext(), this, adParent, true);
            } else {
                prefsEditor.putBoolean("LEDBgNativeAds", true);
                adManager.loadAdxNativeFull(getApplicationContext(), this, adParent, true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            adParent.setBackgroundColor(Color.TRANSPARENT);
            adParent.removeAllViews();
            adParent.setVisibility(View.GONE);
        }
    }

    public void showContent() {
        noInternetLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the pager and spinner before the request, and hides the spinner only once parsing
     * ends. It always returns an empty string.
     */
    public String fetchBackgrounds() {
        showContent();
        progressBar.setVisibility(View.VISIBLE);
        final String baseUrl = prefs.getString(DiyConstants.serverUrlKey, "");
        final String dataUrl = DiyConstants.dataKey;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Sends dataKey without its last extension, so a key of "bgs.json" is sent as "bgs".
        params.put("value", DiyConstants.dataKey.substring(0, DiyConstants.dataKey.lastIndexOf(".")));
        client.post(baseUrl + "GetData" + "." + DiyConstants.fileExtension, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The reply bytes are decoded with the platform default charset and handed to a
                // new task, which builds categories and tabs.
                new LoadBackgroundsTask(new String(response), baseUrl).execute();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                showNoInternet();
            }
        });

        return "";
    }

    /**
     * Runs in three steps: onPreExecute clears the category lists on the UI thread, doInBackground
     * fills them, and onPostExecute builds the tabs from them.
     */
    public class LoadBackgroundsTask extends AsyncTask<String, Integer, String> {
        public String currentCategory;
        public String json;
        public String baseUrl;

        public LoadBackgroundsTask(String json, String baseUrl) {
            this.json = json;
            this.baseUrl = baseUrl;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clearing before parsing stops a retry from adding categories next to those of an
            // earlier reply.
            categories = new ArrayList<>();
            backgroundCategories.clear();
        }

        @SuppressLint("WrongConstant")
        @Override
        public String doInBackground(String... params) {
            // A JSONException at any point stops parsing. Categories completed before it stay in
            // the list and still get tabs.
            try {
                if (json != null) {
                    JSONObject obj = new JSONObject(json);
                    String categoryName;
                    JSONArray m_jArry = obj.getJSONArray("DIY_background");
                    // An array with no entries yields no categories, and onPostExecute then
                    // shows the no-internet layout.
                    if (m_jArry.length() > 0) {
                        // The first pass collects the distinct "cat_name" values in the order they
                        // first appear, which becomes the tab order.
                        for (int i = 0; i < m_jArry.length(); i++) {
                            JSONObject jo_inside = m_jArry.getJSONObject(i);
                            categoryName = jo_inside.getString("cat_name");
                            if (!categories.contains(categoryName)) {
                                categories.add(categoryName);
                            }
                        }

                        for (String category_name : categories) {
                            ArrayList<JKBackgroundThemeModel> backgrounds = new ArrayList<>();
                            // The second pass scans every entry once per category and keeps the
                            // matching ones in reply order. Three categories over 60 entries read
                            // 180 entries.
                            for (int i = 0; i < m_jArry.length(); i++) {
                                JSONObject entry = m_jArry.getJSONObject(i);
                                String name = entry.getString("bg_name");
                                String thumbnail = entry.getString("bg_thumb");
                                String back = entry.getString("bg");
                                currentCategory = entry.getString("cat_name");
                                if (category_name.equals(currentCategory)) {
                                    final String outputDirec = AppPaths.getBasePath();
                                    String toStore = back;
                                    String filee = toStore.substring(toStore.lastIndexOf("/"));
                                    File f = new File(outputDirec + "DIYBackground" + filee);
                                    // A background counts as downloaded when its file is already
                                    // in DIYBackground, found with the same name rule the adapter
                                    // uses.
                                    boolean isDownloaded = f.exists();
                                    backgrounds.add(new JKBackgroundThemeModel(name, thumbnail, back, currentCategory, isDownloaded));
                                }
                            }
                            BackgroundCategory cat = new BackgroundCategory();
                            cat.name = category_name;
                            cat.imageUrl = "";
                            cat.backgrounds = backgrounds;
                            backgroundCategories.add(cat);
                        }
                    }

                }
            }
            catch (JSONException e) { }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            // An empty result is handled like a lost connection, whether it comes from bad JSON,
            // missing keys or no entries.
            if (backgroundCategories.size() == 0) {
                showNoInternet();
                return;
            }
            // Builds a new fragment list and pager adapter on each successful load, replacing
            // those of any earlier load.
            fragments = new ArrayList<>();
            for (int i = 0; i < backgroundCategories.size(); i++) {
                BackgroundFragment newFragment = new BackgroundFragment(backgroundCategories.get(i).backgrounds);
                fragments.add(newFragment);
            }
            pagerAdapter = new BackgroundPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // The tab strip reads its titles from the pager adapter, so it must be attached after
            // setAdapter.
            tabLayout.setViewPager(viewPager);
        }
    }

    /*  Show "No Internet Layout"    */
    @SuppressLint("WrongConstant")
    public void showNoInternet() {
        // Does not hide the spinner; onPostExecute hides it on the empty-result path.
        noInternetLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While a download runs, back only shows a toast and the activity stays open.
        if (!downloadInProgress) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points here, so a newer instance created first
        // keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    /**
     * Fragments and categories are filled by the same loop, so position i gives a tab title and a
     * fragment for the same category.
     */
    public class BackgroundPagerAdapter extends FragmentPagerAdapter {
        public BackgroundPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return backgroundCategories.get(position).name;
        }
    }

    public void finishWithResult() {
        // Reports RESULT_OK without data; the chosen path has already been stored by the adapter
        // under "simple_gif_bg".
        setResult(Activity.RESULT_OK);
        finish();
    }
}
