/*
 * Shows a five-column grid of key-press effects fetched from a server and reveals them ten at a
 * time as the user scrolls. onCreateView binds the views, builds the grid with setupRecycler and
 * calls loadEffects. The Volley request in loadEffects hands the reply to EffectLoadTask, which
 * parses it into items off the main thread and then calls loadNextPage to copy the next slice of
 * items into visibleItems, the list the adapter draws. The flags loading, noMoreData and firstLoad
 * and the counters totalCount and loadedCount are shared by these steps and by the scroll
 * listener, which asks for another page only while loading and noMoreData are both false. A
 * network failure or an empty result swaps the grid for the no-internet layout, whose refresh area
 * starts the load again.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import app.joker.jokerkeyboard.diy.adapters.NewEffectAdapter;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKEffectNewThemeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class EffectThemeFragment2 extends Fragment {

    /**
     * Starts from the static instance on JKDiyActivity; the one-argument constructor replaces it,
     * and onCreateView falls back to getActivity() when it is still null.
     */
    public Activity activity = JKDiyActivity.instance;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ProgressBar loadMoreProgress;
    public RelativeLayout refreshLayout, noInternetLayout, loadMoreLayout;
    public SharedPreferences prefs;
    /**
     * totalCount is the number of rows in items once parsing ends. loadedCount is how many of them
     * have been copied into visibleItems, and it is used as a start index only when totalCount is
     * at least 10.
     */
    public int totalCount = 0, loadedCount = 0;
    /**
     * Set when the last slice has been shown or a request failed; while it is true the scroll
     * listener requests nothing more.
     */
    public boolean noMoreData = false;
    /**
     * loading is true from the start of a request until its reply is parsed or fails. firstLoad
     * decides whether loadEffects shows the centre progress bar.
     */
    public boolean loading = false, firstLoad = true;
    public View rootView;
    public GridLayoutManager layoutManager;
    /**
     * items holds every parsed row, including a fixed first row; visibleItems is the leading part
     * of it that the adapter has been given.
     */
    public ArrayList<JKEffectNewThemeModel> items = new ArrayList<>();
    public ArrayList<JKEffectNewThemeModel> visibleItems = new ArrayList<>();
    public NewEffectAdapter adapter;
    private ArrayList<JKCustomBgTitle> titles;

    public EffectThemeFragment2() {
    }

    @SuppressLint("ValidFragment")
    public EffectThemeFragment2(final Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_fragment_effectheme, container, false);
        // The preferences read next supply the server base URL, so an activity must be known
        // before them.
        if (activity == null) activity = getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        noMoreData = false;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.gv_effects);
        progressBar = (ProgressBar) rootView.findViewById(R.id.center_progressbar);
        noInternetLayout = (RelativeLayout) rootView.findViewById(R.id.NoInternetlayout);
        refreshLayout = (RelativeLayout) rootView.findViewById(R.id.refresh_layout_click);
        loadMoreLayout = rootView.findViewById(R.id.load_more_layout);
        loadMoreProgress = rootView.findViewById(R.id.load_more_progress);
        loadedCount = 0;
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Offline, the refresh area does nothing. Online, it clears the parsed rows and
                // restarts paging from zero, but it sends no new request while the centre progress
                // bar from an earlier load is still showing.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    firstLoad = true;
                    loadedCount = 0;
                    items = new ArrayList<>();
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        loadEffects();
                    }
                }
            }
        });
        // The grid and adapter must exist before loadEffects, which makes the recycler visible,
        // and before the scroll listener reads layoutManager.
        setupRecycler();
        // noMoreData was just cleared for this view. Offline, the no-internet layout is shown at
        // once and no request is sent.
        if (!noMoreData && !loading) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) loadEffects();
            else {
                showNoInternet();
            }
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting defers the check until after the current layout pass, so the positions
                // read below include the rows just scrolled in.
                recyclerView.post(new Runnable() {
                    public void run() {
                        final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // True once the last row is on screen, for example 10 rows with the last
                        // visible at position 9. A first position of -1 (RecyclerView.NO_POSITION)
                        // means nothing is laid out yet, so no page is requested.
                        if (totalItemCount - 1 <= lastVisibleItem && firstVisibleItem >= 0) {
                            if (!loading && !noMoreData) {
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
    public String loadEffects() {
        String parsed = "";
        recyclerView.setVisibility(View.VISIBLE);
        showRecycler();
        // The centre spinner appears only on the first load or when recovering from the
        // no-internet layout; later reloads run without it.
        if (firstLoad || noInternetLayout.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            firstLoad = false;
        }
        loading = true;
        // The request URL is the stored base URL followed by the API path and the effect endpoint.
        final String baseUrl = prefs.getString(DiyConstants.PREF_KEY_BASE_URL, "");
        String url = baseUrl + DiyConstants.API_PATH + DiyConstants.EFFECT_ENDPOINT;

        StringRequest req = new StringRequest(
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsing moves to a background task so that a large reply does not block
                        // the main thread.
                        new EffectLoadTask(response, baseUrl).execute();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        // Marking the list finished stops the scroll listener from paging into
                        // rows that never arrived; the no-internet layout appears only if nothing
                        // had been parsed.
                        noMoreData = true;
                        loading = false;
                        if (items.size() <= 0)
                            showNoInternet();

                    }
                }
        );
        NetworkUtils.requestQueue(getActivity()).add(req);
        return parsed;
    }

    @SuppressLint("WrongConstant")
    public void showRecycler() {
        noInternetLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * When visible is true, installs a single background-page title for effects and shows the
     * preview panel. The DIY tab flag is cleared whether the page is shown or hidden.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            titles = new ArrayList<>();
            titles.add(new JKCustomBgTitle("KEY PRESS POPUP", "from_effect"));
            JKDiyActivity.setupBackgroundPages(titles);
            JKDiyActivity.showPreviewPanel();
        }
        AppPaths.isDiyTabVisible = false;
    }

    public void setupRecycler() {
        // Fresh lists are built with each view. The adapter keeps a reference to visibleItems, so
        // later additions to that list reach it without a setter.
        items = new ArrayList<>();
        visibleItems = new ArrayList<>();
        adapter = new NewEffectAdapter(activity, visibleItems);
        recyclerView.setItemViewCacheSize(10);
        layoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
        // Every cell takes one of the five spans, so each row holds five effects.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Posted so the scroll happens after the adapter and layout manager are attached.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    public void loadNextPage() {
        try {
            loadMoreLayout.setVisibility(View.VISIBLE);
            loadMoreProgress.setVisibility(View.VISIBLE);
            final int start = visibleItems.size();
            // Items are moved into the visible list in pages of 10
            if (totalCount >= 10) {
                // A full slice of 10 fits here. With 13 rows, the first call copies 0 to 9 and
                // sets loadedCount to 10. The next call takes the else branch, copies 10 to 12,
                // sets loadedCount to 13 and ends paging.
                if (loadedCount + 10 <= totalCount) {
                    for (int i = loadedCount; i < loadedCount + 10; i++) {
                        visibleItems.add(items.get(i));
                    }
                    loadedCount = loadedCount + 10;
                } else {
                    for (int i = loadedCount; i < totalCount; i++) {
                        visibleItems.add(items.get(i));
                    }
                    loadedCount = totalCount;
                    noMoreData = true;
                }
            } else {
                // With fewer than 10 rows, all of them are copied from index 0 as one page. For
                // example, 6 rows give a single page of 6, and paging ends.
                for (int i = 0; i < totalCount; i++) {
                    visibleItems.add(items.get(i));
                }
                noMoreData = true;
            }

            adapter.notifyItemRangeInserted(start, visibleItems.size() - start);

            // The adapter is told about the appended range at once. The adapter holds
            // visibleItems itself, so the new entries are already in its list. The load-more
            // indicator stays up for one second before it is hidden.
            new Handler().postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                @Override
                public void run() {
                    loadMoreLayout.setVisibility(View.GONE);
                    loadMoreProgress.setVisibility(View.GONE);
                }
            }, 1000L);
        } catch (Exception e) {

        }
    }

    /**
     * Parses one server reply into items. onPreExecute and onPostExecute run on the main thread
     * and doInBackground runs on a worker thread, which writes items, totalCount and noMoreData,
     * fields the fragment also reads.
     */
    public class EffectLoadTask extends AsyncTask<String, Integer, String> {

        public String response, baseUrl;

        public EffectLoadTask(String res, String base) {
            response = res;
            this.baseUrl = base;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // mkdir creates only the last path level, and its result is not checked.
            File dir = new File(((AppPaths.getEffectsDir())));
            if (!dir.exists()) {
                dir.mkdir();
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public String doInBackground(String... lurl) {
            try {
                // A fixed first row goes in before any server rows, so grid position 0 is never a
                // server effect.
                items.add(new JKEffectNewThemeModel("", "", "", ""));
                if (response != null) {
                    JSONObject root = new JSONObject(response);
                    // getJSONArray and each getString throw JSONException when a key is absent,
                    // which sends control to the catch with only the rows added so far.
                    JSONArray effects = root.getJSONArray("effect_list");
                    // This server count is only provisional; onPostExecute overwrites it with
                    // items.size(), which also counts the fixed row.
                    totalCount = effects.length();
                    // An empty effect_list adds nothing, leaving only the blank row. With 12
                    // entries, items holds 13.
                    if (effects.length() < 1) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                        for (int i = 0; i < effects.length(); i++) {
                            JSONObject jsonObject = effects.getJSONObject(i);
                            String id = jsonObject.getString("eff_id");
                            String name = jsonObject.getString("eff_name");
                            // Each path from the reply is prefixed with the same base URL the
                            // request was sent to.
                            String preview = baseUrl + jsonObject.getString("eff_preview");
                            String jsonPath = baseUrl + jsonObject.getString("eff_jsonpath");
                            items.add(new JKEffectNewThemeModel(id, name, preview, jsonPath));
                        }
                    }
                } else {
                    noMoreData = true;
                    if (items.size() <= 0)
                        showNoInternet();
                }
            } catch (JSONException e) {
                // After a parse failure, onPostExecute still runs and pages in whatever rows were
                // added, at least the fixed one.
                loading = false;
                if (items.size() <= 0)
                    showNoInternet();
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String json) {
            loading = false;
            // The centre progress bar is hidden for every reply, whether it parsed or not.
            progressBar.setVisibility(View.GONE);
            if (items.size() == 0) {
                totalCount = 0;
                showNoInternet();
            } else {
                // Paging counts the fixed row. For example, 20 server effects give 21 rows, shown
                // as pages of 10, 10 and then 1.
                totalCount = items.size();
                loadNextPage();
            }
        }
    }

    /**
     * Shows the no-internet layout in place of the grid; showRecycler does the reverse.
     */
    @SuppressLint("WrongConstant")
    public void showNoInternet() {
        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
