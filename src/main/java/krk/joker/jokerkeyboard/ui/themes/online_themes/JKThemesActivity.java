/*
 * Builds the online theme browser: a portrait screen with a cover flow of featured themes, a
 * three-tab pager (fancy, simple, animated), and buttons leading to my themes, search and two
 * theme editors. onCreate looks up the views and, if a network is available, calls fetchThemes,
 * which posts to the server whose base URL is kept in shared preferences. A successful reply goes
 * to ThemeListLoadTask, which parses the JSON off the main thread into themeItems and then
 * installs a CoverFlowAdapter. The tabs are set up separately: initTabs fills tabTitles and
 * tabFragments, and setupViewPager and setupIndicator then read those lists, so that order
 * matters.
 */
package krk.joker.jokerkeyboard.ui.themes.online_themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.martinappl.components.ui.containers.FeatureCoverFlow;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.ui.themes.JKSearchThemeActivity;
import krk.joker.jokerkeyboard.ui.themes.my_themes.JKMyThemesActivity;
import krk.joker.jokerkeyboard.ui.themes.online_themes.fragments.AnimatedThemesFragment;
import krk.joker.jokerkeyboard.ui.themes.online_themes.fragments.FancyThemesFragment;
import krk.joker.jokerkeyboard.ui.themes.online_themes.fragments.SimpleThemesFragment;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.view.indicator.ColorTitleView;
import krk.joker.jokerkeyboard.view.indicator.JKMagicIndicator;
import krk.joker.jokerkeyboard.view.indicator.ViewPagerHelper;
import krk.joker.jokerkeyboard.view.indicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONArray;
import org.json.JSONObject;

import uiutil.UiUtil;
import navigator.IndicatorAdapter;
import navigator.IndicatorView;
import navigator.TitleView;
import indicators.LinePagerIndicator;

public class JKThemesActivity extends AppCompatActivity
{
    /**
     * Set in onCreate; ThemeListLoadTask uses it as the context for its dp-to-pixel conversions.
     */
    public static JKThemesActivity instance;
    public AnimatedThemesFragment animatedFragment;
    public ImageView backButton;
    /**
     * Filled by fetchThemes and prefixed to every image and download path parsed from the reply,
     * so it must be set before ThemeListLoadTask runs.
     */
    public String baseUrl;
    public FancyThemesFragment fancyFragment;
    public FeatureCoverFlow coverFlow;
    public CoverFlowAdapter coverFlowAdapter;

    public boolean fromKeyboard;
    public ImageView myThemesButton;
    public ProgressBar progressBar;
    public ImageView searchButton;
    public ImageView createLedButton;
    public ViewPager viewPager;
    public ThemePagerAdapter pagerAdapter;
    public SharedPreferences prefs;
    public SimpleThemesFragment simpleFragment;
    public CommonNavigator commonNavigator;
    public List<String> tabTitles = new ArrayList();
    public List<Fragment> tabFragments = new ArrayList();
    public Typeface typeface;
    public JKMagicIndicator indicator;
    public ImageView createFancyButton;
    /**
     * Replaced by a fresh list in ThemeListLoadTask.onPreExecute, filled in the background, then
     * handed by reference to the cover flow adapter.
     */
    public ArrayList<ThemeItem> themeItems;

    /**
     * Serves the tab fragments by position. Its lists are the activity's own tabFragments and
     * tabTitles, so it shows whatever initTabs put in them.
     */
    public class ThemePagerAdapter extends FragmentPagerAdapter
    {
        private List<Fragment> fragments;
        private List<String> titles;

        public ThemePagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> mTitles)
        {
            super(fm);
            fragments = mFragments;
            titles = mTitles;
        }

        @Override
        public Fragment getItem(int position)
        {
            // A null or empty fragment list, or a position past its end, gives null instead of
            // throwing.
            if (ListUtils.isEmpty(fragments) || position >= fragments.size())
                return null;
            return fragments.get(position);
        }

        /**
         * Reports the title count, but only when fragments exist; after initTabs both lists hold
         * three entries, so the pager has three pages.
         */
        public int getCount()
        {
            if (ListUtils.isEmpty(fragments))
                return 0;
            return titles.size();
        }
    }

    /**
     * Rebuilds both tab lists in step, so index i of tabTitles labels fragment i. Each call
     * creates new fragment instances and overwrites the three fragment fields. It must run before
     * setupViewPager, which sizes the pager from these lists.
     */
    private void initTabs()
    {
        tabTitles.clear();
        if (tabFragments == null)
            tabFragments = new ArrayList();
        else
            tabFragments.clear();
        fancyFragment = new FancyThemesFragment(this);
        tabTitles.add("FANCY");
        tabFragments.add(fancyFragment);
        simpleFragment = new SimpleThemesFragment(this);
        tabTitles.add("SIMPLE");
        tabFragments.add(simpleFragment);
        animatedFragment = new AnimatedThemesFragment(this);
        tabTitles.add("ANIMATED");
        tabFragments.add(animatedFragment);
    }

    /**
     * Parses the theme-list JSON held in json. onPreExecute starts an empty themeItems on the main
     * thread, doInBackground appends one ThemeItem per array entry, and onPostExecute builds and
     * configures the cover flow back on the main thread. The execute arguments are not read.
     */
    public class ThemeListLoadTask extends AsyncTask<String, Integer, String>
    {
        public String json;

        public ThemeListLoadTask(String json)
        {
            this.json = json;
        }

        public void onPreExecute()
        {
            super.onPreExecute();
            themeItems = new ArrayList();
        }

        @SuppressLint("WrongConstant")
        public String doInBackground(String... arg0)
        {
            try {
                // A missing key or malformed entry throws into the empty catch below, which ends
                // the loop; themes parsed before that entry stay in themeItems and are still
                // shown.
                JSONArray theme_list = new JSONObject(json).getJSONArray("theme_list");
                for (int i = 0; i < theme_list.length(); i++) {
                    JSONObject theme = theme_list.getJSONObject(i);
                    String id = theme.getString("id");
                    String name = theme.getString("name");
                    String folder_name = theme.getString("folder_name");
                    String pkg_name = theme.getString("pkg_name");
                    String preview_img;
                    String big_preview;
                    StringBuilder mobile_previews;
                    if (AppPaths.useAdPreviews()) {
                        // Insert "_ad" before the file extension of each preview image
                        String previewImg = theme.getString("preview_img");
                        String bigPreview = theme.getString("big_preview");
                        String mobilePreview = theme.getString("mobile_preview");
                        // Example: with baseUrl B and preview_img "img/neon.png", this yields B +
                        // "img/neon_ad.png". A path with no dot makes lastIndexOf return -1,
                        // substring throws, and parsing stops at that entry.
                        preview_img = baseUrl + previewImg.substring(0, previewImg.lastIndexOf(".")) + "_ad"
                                + previewImg.substring(previewImg.lastIndexOf("."));
                        big_preview = baseUrl + bigPreview.substring(0, bigPreview.lastIndexOf(".")) + "_ad"
                                + bigPreview.substring(bigPreview.lastIndexOf("."));
                        mobile_previews = new StringBuilder();
                        mobile_previews.append(baseUrl);
                        mobile_previews.append(mobilePreview.substring(0, mobilePreview.lastIndexOf(".")));
                        mobile_previews.append("_ad");
                        mobile_previews.append(mobilePreview.substring(mobilePreview.lastIndexOf(".")));
                    } else {
                        preview_img = baseUrl + theme.getString("preview_img");
                        big_preview = baseUrl + theme.getString("big_preview");
                        mobile_previews = new StringBuilder();
                        mobile_previews.append(baseUrl);
                        mobile_previews.append(theme.getString("mobile_preview"));
                    }
                    String mobile_preview = mobile_previews.toString();
                    String is_available = theme.getString("is_available");
                    String downloadLink = "";
                    // Only the exact text "true" produces a download link; any other value leaves
                    // it empty, while is_available itself is stored on the item as text.
                    if (is_available.equals("true")) {
                        downloadLink = baseUrl + theme.getString("direct_download_link");
                    }

                    String is_download = theme.getString("is_download");
                    String is_show = theme.getString("is_show");
                    String total_count = theme.getString("total_count");
                    String is_live = theme.getString("is_live");
                    String rank = theme.getString("rank");
                    // The last argument, extra, is always empty for themes loaded here.
                    ThemeItem item = new ThemeItem(id, name, folder_name, pkg_name, preview_img, big_preview, mobile_preview, downloadLink, is_available, is_download, is_show, total_count, is_live, rank, "");
                    themeItems.add(item);
                }
            } catch (Exception e) {
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        public void onPostExecute(String result)
        {
            // A failed request hides the bar in onFailure instead.
            progressBar.setVisibility(View.GONE);
            // Cover cells are 100 dp high and 150 dp wide; the same pixel sizes go to the adapter
            // for Glide resizing and to the cover flow for layout.
            int thumbnailHeight = NetworkUtils.dpToPx(instance, 100.0f);
            int thumbnailWidth = NetworkUtils.dpToPx(instance, 150.0f);
            // A new adapter is built on each successful load, so the cover flow gets an adapter
            // only once a reply has been parsed.
            coverFlowAdapter = new CoverFlowAdapter(JKThemesActivity.this, themeItems, thumbnailHeight, thumbnailWidth);
            coverFlow.setCoverHeight(thumbnailHeight);
            coverFlow.setCoverWidth(thumbnailWidth);
            coverFlow.setAdapter(coverFlowAdapter);
            coverFlow.setMaxScaleFactor(1.5f);
            coverFlow.setReflectionGap(0);
            coverFlow.setRotationTreshold(0.5f);
            coverFlow.setScalingThreshold(0.5f);
            coverFlow.setSpacing(0.5f);
            coverFlow.setReflectionOpacity(25);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                coverFlow.scheduleLayoutAnimation();
            }
        }
    }

    /**
     * Starts an asynchronous POST with IsSpecial=true to baseUrl + "GetData." +
     * DiyConstants.apiExtension and returns at once; the returned empty string carries no result.
     * The reply is handled later on the callbacks below.
     */
    @SuppressLint("WrongConstant")
    public String fetchThemes()
    {
        baseUrl = prefs.getString(DiyConstants.baseUrlKey, "");
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("IsSpecial", "true");
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(baseUrl);
        urlBuilder.append("GetData.");
        urlBuilder.append(DiyConstants.apiExtension);
        client.post(urlBuilder.toString(), params, new AsyncHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes)
            {
                // The response body is decoded with the platform default charset and parsed by a
                // new task; each success starts its own task.
                new ThemeListLoadTask(new String(bytes)).execute(new String[0]);
            }

            // On failure the cover flow gets no adapter; the progress bar is hidden and a short
            // message is shown.
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable)
            {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(JKThemesActivity.this, "Unable to load themes", Toast.LENGTH_SHORT).show();
            }
        });
        return "";
    }

    /**
     * Opens JKDiyActivity with the extras "thmeEdit" and "isFromKb" both set to false.
     */
    public void openDiyEditor()
    {
        Intent intent = new Intent(this, JKDiyActivity.class);
        intent.putExtra("thmeEdit", false);
        intent.putExtra("isFromKb", false);
        startActivity(intent);
    }

    /**
     * Attaches the actions of the five header buttons; it needs the button fields that onCreate
     * looks up first.
     */
    public void setClickListeners()
    {
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        myThemesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                Intent intent = new Intent(JKThemesActivity.this, JKMyThemesActivity.class);
                startActivity(intent);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                try {
                    Intent resultIntent = new Intent(JKThemesActivity.this, JKSearchThemeActivity.class);
                    // setFlags replaces all flags, so only FLAG_ACTIVITY_SINGLE_TOP remains after
                    // the next line. FLAG_ACTIVITY_NEW_TASK does not survive.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(resultIntent);
                } catch (Exception ignored) {
                }
            }
        });
        createLedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The simple theme list activity is started by class name rather than by class
                // reference, with isFromKb set to false.
                Intent intent = new Intent().setClassName(JKThemesActivity.this, "krk.joker.jokerkeyboard.diy_simple.JKDiySimpleThemeListActivity");
                intent.putExtra("isFromKb", false);
                startActivity(intent);
            }
        });
        createFancyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                openDiyEditor();
            }
        });
    }

    /**
     * Builds the tab strip. A CommonNavigator's adapter draws one ColorTitleView per tab title, in
     * the loaded typeface, plus a line indicator in the selected-tab color. The strip is then
     * bound to viewPager so that swipes and title taps stay in sync. It needs indicator,
     * viewPager, typeface and tabTitles to be set beforehand.
     */
    public void setupIndicator()
    {
        indicator.setBackgroundColor(getResources().getColor(R.color.white));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        IndicatorAdapter adapter = new IndicatorAdapter() {
            @Override
            public int getCount()
            {
                if (tabTitles == null) 
                    return 0;
                return tabTitles.size();
            }

            @Override
            public IndicatorView getIndicator(Context context)
            {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UiUtil.dpToPx(context, 0.0d));
                indicator.setLineWidth(UiUtil.dpToPx(context, 30.0d));
                indicator.setRoundRadius(UiUtil.dpToPx(context, 3.0d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tab_sel_color));
                return indicator;
            }

            @Override
            public TitleView getTitleView(Context context, int index)
            {
                ColorTitleView simplePagerTitleView = new ColorTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index).toUpperCase());
                simplePagerTitleView.setTextSize(15.0f);
                simplePagerTitleView.setTypeface(typeface);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.tab_unsel_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_sel_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view)
                    {
                        // index is the title's own position, so tapping a title jumps the pager to
                        // the matching fragment.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        };
        commonNavigator.setAdapter(adapter);
        commonNavigator.measure(0, 0);
        // Measure the widest tab title
        int maxWidth = 0;
        for (int index = 0; index < adapter.getCount(); index++) {
            View child = (View) adapter.getTitleView(this, index);
            child.measure(0, 0);
            if (maxWidth <= child.getMeasuredWidth()) {
                maxWidth = child.getMeasuredWidth();
            }
        }
        commonNavigator.setAdjustMode(false);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Looks up the pager and its indicator, then installs the adapter over the shared tab lists.
     * The offscreen limit equals the page count (three), so every tab fragment stays alive once
     * created. The indicator is set up after the adapter is installed, so its title count matches
     * the pages.
     */
    public void setupViewPager()
    {
        viewPager = (ViewPager) findViewById(R.id.viewPager_diy_base);
        indicator = (JKMagicIndicator) findViewById(R.id.indicator_diy_base);
        pagerAdapter = new ThemePagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        setupIndicator();
        viewPager.setCurrentItem(0);
    }

    /**
     * When opened from the keyboard, returns to the main screen with FLAG_ACTIVITY_CLEAR_TOP. This
     * screen always finishes.
     */
    public void onBackPressed()
    {
        if (fromKeyboard) {
            Intent intent = new Intent().setClassName(this, "krk.joker.jokerkeyboard.ui.KeyboardMainActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Runs setup in an order the later steps depend on: the content view before any findViewById,
     * prefs before fetchThemes reads the base URL, the typeface before setupIndicator uses it, and
     * initTabs before setupViewPager.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ignored) {
        }

        setContentView(R.layout.jk_activity_themes);
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // Records whether the screen was opened from the keyboard, which onBackPressed checks
            // to decide whether to reopen the main screen.
            fromKeyboard = getIntent().getBooleanExtra("isFromKb", false);
        } catch (Exception ignored) {
        }
        myThemesButton = (ImageView) findViewById(R.id.iv_my_themes);
        progressBar = (ProgressBar) findViewById(R.id.pb_load_theme);
        backButton = (ImageView) findViewById(R.id.iv_back_themes);
        searchButton = (ImageView) findViewById(R.id.iv_search_theme);
        coverFlow = (FeatureCoverFlow) findViewById(R.id.CoverFlow);
        createLedButton = (ImageView) findViewById(R.id.iv_create_led);
        createFancyButton = (ImageView) findViewById(R.id.iv_create_fancy);

        // The progress bar is shown and the fetch started only when a network is available;
        // offline, the cover flow stays empty and no message appears.
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);
        }
        typeface = Typeface.createFromAsset(MyKeyboardApplication.getContext().getAssets(), "rotunda_medium.otf");
        if (NetworkUtils.isNetworkAvailable(this))
            fetchThemes();
        setClickListeners();
        initTabs();
        setupViewPager();
    }
}
