/*
 * Shows a five-column grid of keyboard sounds fetched from a server and reveals them ten at a time
 * as the user scrolls. onCreateView builds the grid through setupRecycler and calls loadSounds.
 * Its Volley request passes the reply to SoundLoadTask, which parses it into items on a worker
 * thread and then calls loadNextPage to copy the next slice into visibleItems, the list
 * SoundAdapter2 draws. The loading and noMoreData flags and the totalCount and loadedCount
 * counters tie these steps to the scroll listener, which pages further only while both flags are
 * clear. When the view is torn down the adapter's sound pool is released, and the next view builds
 * a new adapter.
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

import androidx.annotation.Nullable;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import app.joker.jokerkeyboard.diy.adapters.SoundAdapter2;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoundThemeFragment extends Fragment {

    /**
     * Set by the one-argument constructor, or from getActivity() when the view is created.
     */
    public Activity activity;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ProgressBar loadMoreProgress;
    public RelativeLayout refreshLayout, noInternetLayout, loadMoreLayout;
    public SharedPreferences prefs;
    /**
     * totalCount ends up as items.size(), both fixed rows included. loadedCount counts rows
     * already copied into visibleItems and matters only when totalCount is 10 or more.
     */
    public int totalCount = 0, loadedCount = 0;
    /**
     * Stops scroll paging once the last slice is shown or a request fails.
     */
    public boolean noMoreData = false;
    /**
     * loading covers the time from sending a request until its reply is handled. firstLoad makes
     * loadSounds show the centre progress bar once, and the refresh area sets it again.
     */
    public boolean loading = false, firstLoad = true;
    public View rootView;
    public GridLayoutManager layoutManager;
    /**
     * items holds every parsed row; visibleItems is the leading part handed to the adapter, which
     * keeps a reference to this same list.
     */
    public ArrayList<JKSoundThemeModel> items = new ArrayList<>();
    public ArrayList<JKSoundThemeModel> visibleItems = new ArrayList<>();
    public SoundAdapter2 soundAdapter;
    public ArrayList<JKCustomBgTitle> titles;

    public SoundThemeFragment() {
    }

    @SuppressLint("ValidFragment")
    public SoundThemeFragment(final Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_fragment_diy_sound, container, false);
        // The preferences read next supply the base URL, so the activity must be known before
        // them.
        if (activity == null) activity = getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        noMoreData = false;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_sounds);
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
                // Acts only when a network is available. It then clears items and restarts paging
                // from zero, and it sends no request while the centre spinner from an earlier load
                // is showing.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    firstLoad = true;
                    loadedCount = 0;
                    items = new ArrayList<>();
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        loadSounds();
                    }
                }
            }
        });
        // Must run before loadSounds and before the scroll listener, since both use the recycler's
        // adapter and layoutManager.
        setupRecycler();
        if (!loading && !noMoreData) {
            // Offline, the no-internet layout replaces the grid and no request is made until the
            // refresh area is tapped.
            if (NetworkUtils.isNetworkAvailable(getActivity())) loadSounds();
            else {
                showNoInternet();
            }
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Deferred until after the current layout pass so the layout manager reports
                // positions that include the rows just scrolled in.
                recyclerView.post(new Runnable() {
                    public void run() {
                        final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // Fires once the last row is visible, for example 20 rows with position 19
                        // on screen. A first position of -1 means the grid has no laid-out rows,
                        // so the check does nothing.
                        if (totalItemCount - 1 <= lastVisibleItem && firstVisibleItem >= 0) {
                            if (!noMoreData && !loading) {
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
    public String loadSounds() {
        String parsed = "";
        recyclerView.setVisibility(View.VISIBLE);
        showRecycler();
        // The centre spinner is shown only on the first load or when leaving the no-internet
        // layout.
        if (firstLoad || noInternetLayout.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            firstLoad = false;
        }
        loading = true;
        final String baseUrl = prefs.getString(DiyConstants.PREF_KEY_BASE_URL, "");
        // The URL is the base URL, then the API path, then the sound endpoint; the same base is
        // later prefixed to every preview and sound file path.
        String url = baseUrl + DiyConstants.API_PATH + DiyConstants.SOUND_ENDPOINT;

        StringRequest req = new StringRequest(
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        new SoundLoadTask(response, baseUrl).execute();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        // A failed request ends paging, so scrolling does not ask for rows that
                        // never arrived; the no-internet layout shows only if items is empty.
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
     * When visible is true, sets the single VOLUME title, marks the sound tab active, and shows
     * the tab container and the preview panel. This method clears neither AppPaths flag when
     * visible is false.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            titles = new ArrayList<>();
            titles.add(new JKCustomBgTitle("VOLUME", "from_sound"));
            JKDiyActivity.setupBackgroundPages(titles);
            AppPaths.isSoundTabActive = true;
            JKDiyActivity.showTabContainer();
            JKDiyActivity.showPreviewPanel();
            AppPaths.isDiyTabVisible = true;
        }
    }

    /**
     * soundAdapter is created in setupRecycler during onCreateView, so this step relies on the
     * view having been created.
     */
    @Override
    public void onDestroyView() {
        // The next view gets a new adapter, and with it a new sound pool.
        soundAdapter.soundPool.release();
        super.onDestroyView();
    }

    public void setupRecycler() {
        items = new ArrayList<>();
        visibleItems = new ArrayList<>();
        soundAdapter = new SoundAdapter2(activity, visibleItems);
        recyclerView.setItemViewCacheSize(10);
        layoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
        // Each cell spans one of the five columns, giving five sounds per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(soundAdapter);
        // Posted so the jump to the top happens once the adapter and layout manager are in place.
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
            int start = visibleItems.size();
            // Items are moved into the visible list in pages of 10
            if (totalCount >= 10) {
                // With 23 rows, the first call copies 0 to 9 (loadedCount 10) and the second
                // copies 10 to 19 (loadedCount 20). The third takes the else branch, copies 20 to
                // 22, sets loadedCount to 23 and ends paging.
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
                // example, the 2 fixed rows plus 5 sounds give one page of 7.
                for (int i = 0; i < totalCount; i++) {
                    visibleItems.add(items.get(i));
                }
                noMoreData = true;
            }
            // The adapter already holds visibleItems, so only the appended range needs announcing.
            soundAdapter.notifyItemRangeInserted(start, visibleItems.size() - start);

            new Handler().postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                @Override
                public void run() {
                    // After one second the last shown row is rebound, for example position 9 after
                    // the first page of 10, and the load-more indicator is hidden.
                    if (visibleItems.size() != 0) {
                        JKDiyActivity.instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                soundAdapter.notifyItemChanged(visibleItems.size() - 1);
                            }
                        });
                    }
                    loadMoreLayout.setVisibility(View.GONE);
                    loadMoreProgress.setVisibility(View.GONE);
                }
            }, 1000L);
        } catch (Exception e) {

        }
    }

    @SuppressLint("WrongConstant")
    public void showNoInternet() {
        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Parses one reply into items. doInBackground runs on a worker thread and writes items,
     * totalCount and noMoreData, the same fields the main thread reads. onPostExecute then returns
     * to the main thread to start paging.
     */
    public class SoundLoadTask extends AsyncTask<String, Integer, String> {

        public String response, baseUrl;

        public SoundLoadTask(String res, String base) {
            response = res;
            this.baseUrl = base;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("WrongConstant")
        @Override
        public String doInBackground(String... lurl) {
            try {
                // Two fixed rows come before every server sound: one with empty fields, then one
                // named Default. The first server sound therefore sits at position 2.
                items.add(new JKSoundThemeModel("", "", ""));
                items.add(new JKSoundThemeModel("Default", "Default", "Default"));
                if (response != null) {
                    JSONObject root = new JSONObject(response);
                    // An absent sound_list key, or an absent field in any entry, throws
                    // JSONException and skips to the catch, which keeps the rows added so far.
                    JSONArray sounds = root.getJSONArray("sound_list");
                    // This server count is only provisional; onPostExecute replaces it with
                    // items.size(), which adds the two fixed rows.
                    totalCount = sounds.length();
                    // An empty sound_list adds nothing, leaving only the two fixed
                    // rows.
                    if (sounds.length() < 1) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                        for (int i = 0; i < sounds.length(); i++) {
                            JSONObject jsonObject = sounds.getJSONObject(i);
                            String sName = jsonObject.getString("sound_name");
                            // Both the preview path and the sound file path are joined to the base
                            // URL the request was sent to.
                            String preview = baseUrl + jsonObject.getString("sound_preview");
                            String sound = baseUrl + jsonObject.getString("sound_file");
                            items.add(new JKSoundThemeModel(sName, preview, sound));
                        }
                    }
                } else {
                    noMoreData = true;
                    if (items.size() <= 0)
                        showNoInternet();
                }
            } catch (JSONException e) {
                // onPostExecute still runs after this and pages in whatever was collected, at
                // least the two fixed rows.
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
                // Eleven server sounds give 13 rows: a page of 10 now, then 3 on the next scroll.
                totalCount = items.size();
                loadNextPage();
            }
        }
    }

}
