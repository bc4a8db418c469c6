/*
 * Fetches a font list from a server and shows it ten at a time in a five-column grid, with a
 * Default entry leading any non-empty list. onCreateView wires the views, the refresh click and
 * the scroll listener, builds the grid in setupRecycler, and calls fetchFonts if no load is
 * running. The Volley response goes to FontLoadTask, which parses it off the main thread into
 * allItems. Its onPostExecute then sets totalCount and calls loadNextPage, which appends the next
 * slice to shownItems and reports the inserted range to the adapter. The loading and allLoaded
 * flags are shared by these callbacks and decide when another fetch or page may start.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import app.joker.jokerkeyboard.diy.adapters.FontAdapter;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKFontFreeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class FontFragment extends Fragment {
    public FontAdapter adapter;
    public Activity activity;
    /**
     * Every parsed font with the Default entry first; loadNextPage copies slices of it into
     * shownItems.
     */
    public ArrayList<JKFontFreeModel> allItems;
    /**
     * Rebuilt each time the page becomes visible.
     */
    private ArrayList<JKCustomBgTitle> backgroundTitles;
    public ProgressBar centerProgress;
    /**
     * Makes the next fetch show the centre spinner; cleared by that fetch and set again by the
     * refresh click.
     */
    public boolean firstLoad;
    public GridLayoutManager layoutManager;
    public ProgressBar loadMoreProgress;
    public RelativeLayout loadMoreLayout;
    public RelativeLayout noInternetLayout;
    public RelativeLayout refreshLayout;
    public RecyclerView recyclerView;
    public View rootView;
    public SharedPreferences prefs;
    /**
     * The list given to the adapter; each page is appended to it and reported as an inserted
     * range.
     */
    public ArrayList<JKFontFreeModel> shownItems;
    /**
     * Size of allItems once a response is handled, counting the Default entry.
     */
    public int totalCount = 0;
    /**
     * Start index in allItems of the next page; untouched when the whole list fits in one page.
     */
    public int loadedCount = 0;
    /**
     * Set when paging is finished, the list is empty, or a request failed; the scroll listener
     * checks it.
     */
    public boolean allLoaded = false;
    /**
     * True while a request or its parse is in progress.
     */
    public boolean loading = false;

    /**
     * Unlike the other constructor, this leaves activity null, so onCreateView takes it from
     * getActivity().
     */
    public FontFragment() {
        this.firstLoad = true;
        this.allItems = new ArrayList<>();
        this.shownItems = new ArrayList<>();
    }


    @SuppressLint("ValidFragment")
    public FontFragment(Activity activity) {
        this.firstLoad = true;
        this.allItems = new ArrayList<>();
        this.shownItems = new ArrayList<>();
        // Keeps the given activity for prefs and the adapter.
        this.activity = activity;
    }

    @Override
    @Nullable
    @SuppressLint({"WrongConstant"})
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.jk_fragment_diy_font, viewGroup, false);
        // prefs and the adapter both need an activity, so the host activity fills in when none was
        // passed.
        if (this.activity == null) {
            this.activity = getActivity();
        }
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Reset for each new view, while loading keeps its value so the initial-fetch check below
        // can see a request still running.
        this.allLoaded = false;
        this.recyclerView = this.rootView.findViewById(R.id.gv_fonts);
        this.centerProgress = this.rootView.findViewById(R.id.center_progressbar);
        this.noInternetLayout = this.rootView.findViewById(R.id.NoInternetlayout);
        this.refreshLayout = this.rootView.findViewById(R.id.refresh_layout_click);
        this.loadMoreLayout = this.rootView.findViewById(R.id.load_more_layout);
        this.loadMoreProgress = this.rootView.findViewById(R.id.load_more_progress);

        this.loadedCount = 0;

        this.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // Only with a connection: the state is reset so the next fetch shows the centre
                // spinner and reads the list from the start.
                if (NetworkUtils.isConnected(getActivity())) {
                    firstLoad = true;
                    loadedCount = 0;
                    allItems = new ArrayList();
                    // While the centre spinner shows, a load is
                    // already running, so no second request is started.
                    if (centerProgress.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    fetchFonts();
                }
            }
        });
        // The grid is built before fetchFonts, which sets the grid's visibility and later feeds
        // the adapter.
        setupRecycler();

        // allLoaded was just cleared, so loading alone decides: a request left running from an
        // earlier view of this fragment is not repeated.
        if (!allLoaded && !loading) {
            if (NetworkUtils.isConnected(getActivity())) {
                fetchFonts();
            } else {
                showError();
            }
        }

        // Shows the next page once the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Deferred to after the current layout pass so the visible positions match the
                // scroll.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        int itemCount = layoutManager.getItemCount();
                        int lastPosition = layoutManager.findLastVisibleItemPosition();
                        int firstPosition = layoutManager.findFirstVisibleItemPosition();
                        // True when the last adapter item is visible and something is laid out.
                        // For example, with 15 items shown and position 14 visible, 15 - 1 <= 14
                        // holds and the next page loads.
                        if (itemCount - 1 <= lastPosition && firstPosition >= 0) {
                            if (!loading && !allLoaded) {
                                loadNextPage();
                            }
                        }
                    }
                });
            }
        });
        return rootView;
    }

    @SuppressLint("WrongConstant")
    public String fetchFonts() {
        // The stored base URL builds the endpoint and prefixes each font's preview and file path;
        // with no stored value the endpoint is only API_PATH plus FONT_ENDPOINT.
        final String baseUrl = this.prefs.getString(DiyConstants.BASE_URL, "");
        final String endpoint = baseUrl + DiyConstants.API_PATH + DiyConstants.FONT_ENDPOINT;
        this.recyclerView.setVisibility(View.VISIBLE);
        showContent();

        // The spinner appears on the first load, after a refresh click, or when retrying from the
        // error screen.
        if (this.firstLoad || this.noInternetLayout.getVisibility() == View.VISIBLE) {
            this.centerProgress.setVisibility(View.VISIBLE);
            this.firstLoad = false;
        }
        // Set before sending so onCreateView and the scroll listener do not start another load;
        // FontLoadTask or the error listener clears it.
        loading = true;
        NetworkUtils.requestQueue(getActivity()).add(new StringRequest(endpoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing is handed to FontLoadTask, with the base URL as the prefix for each
                // font's links.
                new FontLoadTask(response, baseUrl).execute(new String[0]);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Setting allLoaded stops the scroll listener from paging after a
                // failure. The error screen appears only if nothing was gathered before.
                centerProgress.setVisibility(View.GONE);
                allLoaded = true;
                loading = false;
                if (allItems.size() <= 0) {
                    showError();
                }
            }
        }));
        // The caller always gets an empty string; results arrive only through the listeners.
        return "";
    }

    @SuppressLint("WrongConstant")
    public void showContent() {
        this.noInternetLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // On becoming the visible page, the tab container is shown, seven colour and transparency
        // pages tagged from_font are handed to the host activity, and both the font and the DIY
        // settings flags are set.
        if (menuVisible) {
            JKDiyActivity.showTabContainer();
            this.backgroundTitles = new ArrayList<>();
            backgroundTitles.add(new JKCustomBgTitle("TEXT COLOR", "from_font"));
            backgroundTitles.add(new JKCustomBgTitle("MENU COLOR", "from_font"));
            backgroundTitles.add(new JKCustomBgTitle("HINT COLOR", "from_font"));
            backgroundTitles.add(new JKCustomBgTitle("POPUP COLOR", "from_font"));
            backgroundTitles.add(new JKCustomBgTitle("TEXT SHADOW", "from_font"));
            backgroundTitles.add(new JKCustomBgTitle("KEY TRANS", "from_font"));
            backgroundTitles.add(new JKCustomBgTitle("TOP TRANS", "from_font"));

            JKDiyActivity.setupBackgroundPages(backgroundTitles);

            AppPaths.fontSettingsOpened = true;
            AppPaths.diySettingsOpened = true;

        }
    }

    public void setupRecycler() {
        // Both lists start empty, so a new view pages again from the first item.
        this.allItems = new ArrayList<>();
        this.shownItems = new ArrayList<>();
        // The adapter is built over shownItems, which loadNextPage appends to.
        this.adapter = new FontAdapter(this.activity, this.shownItems);
        this.recyclerView.setItemViewCacheSize(10);
        // 5 columns, vertical, not reversed.
        this.layoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
        // Each position spans one column, giving five fonts per row.
        this.layoutManager.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Posted so the scroll to the top runs after the adapter and layout manager are attached.
        this.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    // Moves the next page of up to 10 items from allItems into shownItems
    public void loadNextPage() {
        try {
            // Where this page's items begin in shownItems, so only the new range is reported to
            // the adapter.
            final int start = this.shownItems.size();
            this.loadMoreLayout.setVisibility(View.VISIBLE);
            this.loadMoreProgress.setVisibility(View.VISIBLE);
            int total = this.totalCount;
            // For example, 14 fonts plus Default give 15 entries: the first call copies 0–9 and
            // sets loadedCount to 10; the next call finds 10 + 10 > 15, so the last branch copies
            // 10–14 and ends paging.
            if (total < 10) {
                for (int i = 0; i < this.totalCount; i++) {
                    this.shownItems.add(this.allItems.get(i));
                }
                this.allLoaded = true;
            } else if (this.loadedCount + 10 <= total) {
                for (int i = this.loadedCount; i < this.loadedCount + 10; i++) {
                    this.shownItems.add(this.allItems.get(i));
                }
                this.loadedCount += 10;
            } else {
                for (int i = this.loadedCount; i < this.totalCount; i++) {
                    this.shownItems.add(this.allItems.get(i));
                }
                this.loadedCount = this.totalCount;
                this.allLoaded = true;
            }
            // For that 15-entry list, the second call reports start 10 and count 5.
            this.adapter.notifyItemRangeInserted(start, this.shownItems.size() - start);
            // The load-more indicator stays up for 1000 ms before the last item is refreshed and the
            // indicator is hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                @SuppressLint({"WrongConstant"})
                public void run() {
                    if (shownItems.size() != 0) {
                        JKDiyActivity.instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the last shown position is rebound here, since the new
                                // range was already reported.
                                adapter.notifyItemChanged(shownItems.size() - 1);
                            }
                        });
                    }
                    loadMoreLayout.setVisibility(View.GONE);
                    loadMoreProgress.setVisibility(View.GONE);
                }
            }, 1000);
        } catch (Exception e) {
        }
    }

    @SuppressLint("WrongConstant")
    public void showError() {
        // Swaps the grid for the no-connection layout; fetchFonts reverses this through
        // showContent.
        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Parses one response on a background thread into allItems, then starts paging on the main
     * thread in onPostExecute.
     */
    public class FontLoadTask extends AsyncTask<String, Integer, String> {
        public String json;
        /**
         * Base URL joined directly before each font's preview and file path.
         */
        public String prefix;

        public FontLoadTask(String json, String prefix) {
            this.json = json;
            this.prefix = prefix;
        }

        @Override
        @SuppressLint("WrongConstant")

        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        @SuppressLint("WrongConstant")

        public void onPostExecute(String result) {
            // Runs on the main thread after doInBackground, whatever that returned.
            loading = false;
            centerProgress.setVisibility(View.GONE);

            // Empty when the server list had no fonts, or parsing failed before the Default entry
            // was added; the error screen then replaces the grid.
            if (allItems.size() == 0) {
                totalCount = 0;
                showError();
                return;
            }

            // Counts the Default entry, so 14 server fonts give 15, replacing the 14 stored by
            // doInBackground.
            totalCount = allItems.size();
            loadNextPage();
        }

        @Override
        @SuppressLint("WrongConstant")

        public String doInBackground(String... params) {
            try {
                if (this.json != null) {
                    // The response must be a JSON object holding a font_list array; otherwise
                    // JSONException is thrown and handled below.
                    JSONArray fonts = new JSONObject(this.json).getJSONArray("font_list");
                    // Overwritten by onPostExecute with the size of allItems.
                    FontFragment.this.totalCount = fonts.length();
                    // An empty list adds nothing. On a fresh load, allItems stays empty and
                    // onPostExecute shows the error screen.
                    if (fonts.length() < 1) {
                        allLoaded = true;
                        return null;
                    }
                    allLoaded = false;
                    // "Default" is added only when the server list has at least 1 font, and it
                    // always comes first.
                    allItems.add(new JKFontFreeModel("Default", "online", "", ""));
                    for (int i = 0; i < fonts.length(); i++) {
                        JSONObject item = fonts.getJSONObject(i);
                        String name = item.getString("font_name");
                        // Each URL is the base URL plus the server path with no separator. A
                        // missing field throws mid-loop, keeping Default and the fonts added
                        // before it.
                        String previewUrl = this.prefix + item.getString("font_preview");
                        String fileUrl = this.prefix + item.getString("font_file");
                        allItems.add(new JKFontFreeModel(name, "online", previewUrl, fileUrl));
                    }
                    return null;
                }
                // With no response body nothing is parsed and paging ends.
                allLoaded = true;
                if (allItems.size() <= 0) {
                    showError();
                }
                return null;
            } catch (JSONException e) {
                // allLoaded is left unchanged. The error screen is posted to the main looper
                // because doInBackground runs on a worker thread.
                loading = false;
                if (allItems.size() <= 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showError();
                        }
                    });
                }
            }
            return null;
        }
    }

}
