/*
 * Shows a five-column grid of effect themes that are fetched from a server and then paged in
 * locally. loadEffects sends a Volley request built from a base URL kept in shared preferences.
 * EffectThemeLoadTask parses the response into allEffects, and onPostExecute sets totalCount and
 * calls loadMore, which copies the next slice into visibleEffects for the adapter. Scrolling to
 * the last item calls loadMore again until allLoaded is set, and the loading flag keeps fetches
 * from overlapping. The no-internet layout and its refresh button replace the grid when nothing
 * could be loaded.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import app.joker.jokerkeyboard.diy.adapters.ThemeEffectAdapter;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKEffectThemeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class EffectThemeFragment extends Fragment {

    public Activity activity = JKDiyActivity.instance;
    public View rootView;
    public RecyclerView recyclerView;
    public RelativeLayout refreshLayout, loadMoreLayout;
    public RelativeLayout noInternetLayout;
    public ProgressBar loadMoreProgress, centerProgress;
    /**
     * totalCount is the size of allEffects once it is parsed, and loadedCount is how many entries
     * have been copied into visibleEffects. allLoaded stops the scroll listener from calling
     * loadMore and is also set after a request error.
     */
    public int totalCount = 0;
    public int loadedCount = 0;
    public boolean allLoaded = false;
    public boolean loading = false;
    public boolean firstLoad = true;
    public SharedPreferences preferences;
    public JKDiyActivity.ActionCallback listener;
    /**
     * allEffects holds every parsed effect. visibleEffects is the prefix shown in the grid, which
     * loadMore grows by up to ten at a time.
     */
    public ArrayList<JKEffectThemeModel> allEffects = new ArrayList<>();
    public ArrayList<JKEffectThemeModel> visibleEffects = new ArrayList<>();
    public ThemeEffectAdapter adapter;
    public GridLayoutManager layoutManager;

    private ArrayList<JKCustomBgTitle> selectedTitles;


    public EffectThemeFragment() {
    }

    @SuppressLint("ValidFragment")
    public EffectThemeFragment(Activity activity, JKDiyActivity.ActionCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_fragment_effectheme, container, false);
        // The field starts as JKDiyActivity.instance. The host activity is used only if that is
        // null.
        if (activity == null) activity = getActivity();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        allLoaded = false;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.gv_effects);
        centerProgress = (ProgressBar) rootView.findViewById(R.id.center_progressbar);
        noInternetLayout = (RelativeLayout) rootView.findViewById(R.id.NoInternetlayout);
        refreshLayout = (RelativeLayout) rootView.findViewById(R.id.refresh_layout_click);
        loadMoreLayout = (RelativeLayout) rootView.findViewById(R.id.load_more_layout);
        loadMoreProgress = (ProgressBar) rootView.findViewById(R.id.load_more_progress);
        loadedCount = 0;

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // Refresh acts only when a network is available. It resets the paging state and
                // starts a new fetch, unless the center spinner is visible, which means a fetch is
                // already running.
                if (NetworkUtils.isNetworkAvailable(EffectThemeFragment.this.getActivity())) {
                    EffectThemeFragment.this.firstLoad = true;
                    EffectThemeFragment.this.loadedCount = 0;
                    EffectThemeFragment.this.allEffects = new ArrayList<>();
                    if (EffectThemeFragment.this.centerProgress.getVisibility() != View.VISIBLE) {
                        EffectThemeFragment.this.loadEffects();
                    }
                }
            }
        });

        // The list and adapter must exist before loadEffects runs, because its response path ends
        // in loadMore appending to visibleEffects.
        initList();
        if (!allLoaded && !loading) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                loadEffects();
            } else {
                showNoInternet();
            }
        }

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check is posted so it runs after the current layout pass, when visible
                // positions are current. A load starts only when the last item is visible, the
                // first visible position is valid (not -1 for an empty list), and no load is
                // running or finished.
                recyclerView.post(new Runnable() {
                    public void run() {
                        int totalItemCount = EffectThemeFragment.this.layoutManager.getItemCount();
                        int lastVisibleItem = EffectThemeFragment.this.layoutManager.findLastVisibleItemPosition();
                        int firstVisibleItem = EffectThemeFragment.this.layoutManager.findFirstVisibleItemPosition();
                        if (totalItemCount - 1 <= lastVisibleItem && firstVisibleItem >= 0 && !EffectThemeFragment.this.loading && !EffectThemeFragment.this.allLoaded) {
                            EffectThemeFragment.this.loadMore();
                        }
                    }
                });
            }
        });
        return rootView;
    }

    @SuppressLint({"WrongConstant"})
    public String loadEffects() {
        this.recyclerView.setVisibility(View.VISIBLE);
        showList();
        if (this.firstLoad || this.noInternetLayout.getVisibility() == View.VISIBLE) {
            this.centerProgress.setVisibility(View.VISIBLE);
            this.firstLoad = false;
        }
        this.loading = true;
        // The request URL is the stored base URL plus the API and effect-list paths. The same base
        // URL is also prefixed to each preview and zip path parsed from the response.
        final String baseUrl = this.preferences.getString(DiyConstants.KEY_BASE_URL, "");
        String url = baseUrl + DiyConstants.API_PATH + DiyConstants.EFFECT_LIST_PATH;
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing is handed to a background task, so the Volley callback only starts that
                // task.
                new EffectThemeLoadTask(response, baseUrl).execute(new String[0]);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request, allLoaded is set so that scrolling no longer triggers
                // loadMore. The no-internet layout appears only when no effects were loaded
                // before.
                EffectThemeFragment.this.centerProgress.setVisibility(View.GONE);
                EffectThemeFragment.this.allLoaded = true;
                EffectThemeFragment.this.loading = false;
                if (EffectThemeFragment.this.allEffects.size() <= 0) {
                    EffectThemeFragment.this.showNoInternet();
                }
            }
        });
        NetworkUtils.requestQueue(getActivity()).add(stringRequest);
        return "";

    }

    @SuppressLint({"WrongConstant"})
    public void showList() {
        this.noInternetLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // When this tab becomes visible, the activity's background pages are replaced with a
        // single "KEY PRESS POPUP" page tagged "from_effect", and the preview panel is shown.
        // previewEnabled is turned off on every call, visible or not.
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            selectedTitles = new ArrayList<>();
            selectedTitles.add(new JKCustomBgTitle("KEY PRESS POPUP", "from_effect"));
            JKDiyActivity.setupBackgroundPages(selectedTitles);

            JKDiyActivity.showPreviewPanel();
        }
        AppPaths.previewEnabled = false;
    }

    public void initList() {
        this.allEffects = new ArrayList();
        this.visibleEffects = new ArrayList();
        this.adapter = new ThemeEffectAdapter(this.activity, this.visibleEffects);
        this.recyclerView.setItemViewCacheSize(10);
        // Every item spans one of the five columns, so each row holds five effects.
        this.layoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                return 1;
            }
        });
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Posted so the scroll back to the top happens after the RecyclerView has taken the new
        // adapter and layout manager.
        this.recyclerView.post(new Runnable() {
            public void run() {
                EffectThemeFragment.this.recyclerView.scrollToPosition(0);
            }
        });
    }

    // Moves the next page of up to 10 effects into the visible list
    public void loadMore() {
        // Any exception during the copy, such as an index past the end of allEffects, is caught
        // and ignored. The lists keep whatever was appended before it.
        try {
            int i;
            // Worked example with totalCount 13: the first call copies indices 0 to 9 and sets
            // loadedCount to 10, and the next copies 10 to 12, sets loadedCount to 13 and sets
            // allLoaded. With totalCount 7, all seven are copied in one call and allLoaded is set,
            // while loadedCount is left unchanged in that branch.
            int start = this.visibleEffects.size();
            this.loadMoreLayout.setVisibility(View.VISIBLE);
            this.loadMoreProgress.setVisibility(View.VISIBLE);
            if (this.totalCount >= 10) {
                int first = this.loadedCount;
                if (first + 10 <= this.totalCount) {
                    for (i = first; i < this.loadedCount + 10; i++) {
                        this.visibleEffects.add(this.allEffects.get(i));
                    }
                    this.loadedCount += 10;
                } else {
                    for (i = first; i < this.totalCount; i++) {
                        this.visibleEffects.add(this.allEffects.get(i));
                    }
                    this.loadedCount = this.totalCount;
                    this.allLoaded = true;
                }
            } else {
                for (i = 0; i < this.totalCount; i++) {
                    this.visibleEffects.add(this.allEffects.get(i));
                }
                this.allLoaded = true;
            }
            // Only the newly appended range is announced to the adapter, using the start size
            // captured before copying.
            if (this.visibleEffects.size() > start) {
                this.adapter.notifyItemRangeInserted(start, this.visibleEffects.size() - start);
            }
            // The bottom progress bar is hidden after a fixed 1000 ms, whatever happened. The
            // last visible item is notified again then.
            new Handler().postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                public void run() {
                    if (EffectThemeFragment.this.visibleEffects.size() != 0) {
                        JKDiyActivity.instance.runOnUiThread(new Runnable() {
                            public void run() {
                                EffectThemeFragment.this.adapter.notifyItemChanged(EffectThemeFragment.this.visibleEffects.size() - 1);
                            }
                        });
                    }
                    EffectThemeFragment.this.loadMoreLayout.setVisibility(View.GONE);
                    EffectThemeFragment.this.loadMoreProgress.setVisibility(View.GONE);
                }
            }, 1000);
        } catch (Exception e) {
        }
    }

    @SuppressLint({"WrongConstant"})
    public void showNoInternet() {
        this.noInternetLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Parses the effect-list JSON off the main thread into allEffects, then hands the result to
     * loadMore on the main thread.
     */
    public class EffectThemeLoadTask extends AsyncTask<String, Integer, String> {
        public String jsonText;
        public String baseUrl;

        public EffectThemeLoadTask(String jsonText, String baseUrl) {
            this.jsonText = jsonText;
            this.baseUrl = baseUrl;
        }

        @SuppressLint("WrongConstant")
        public void onPreExecute() {
            super.onPreExecute();
            // Creates the local effect folder if it is missing. mkdir creates only the last
            // directory, so its parent must already exist.
            File folder = new File(AppPaths.getEffectDirPath());
            if (!folder.exists()) {
                folder.mkdir();
            }
        }

        @SuppressLint("WrongConstant")
        public String doInBackground(String... strings) {
            try {
                // An entry with empty fields is added before parsing, so allEffects is not empty
                // from here on. For example, starting from an empty list, 12 JSON items give
                // allEffects a size of 13, and totalCount later becomes 13 as well.
                allEffects.add(new JKEffectThemeModel("", "", "", ""));
                if (this.jsonText != null) {
                    // The response must be an object holding an "effect_list" array. Each item
                    // needs eff_id, eff_name, eff_preview and eff_zippath strings, and a missing
                    // key throws JSONException, which ends the loop but keeps the items already
                    // added.
                    JSONArray effects = new JSONObject(this.jsonText).getJSONArray("effect_list");
                    EffectThemeFragment.this.totalCount = effects.length();
                    // An empty array adds nothing more to allEffects and marks
                    // everything loaded.
                    if (effects.length() < 1) {
                        EffectThemeFragment.this.allLoaded = true;
                        return null;
                    }
                    EffectThemeFragment.this.allLoaded = false;
                    for (int i = 0; i < effects.length(); i++) {
                        JSONObject item = effects.getJSONObject(i);
                        String eff_id = item.getString("eff_id");
                        String eff_name = item.getString("eff_name");
                        String eff_preview = this.baseUrl + item.getString("eff_preview");
                        String eff_zippath = this.baseUrl + item.getString("eff_zippath");

                        EffectThemeFragment.this.allEffects.add(new JKEffectThemeModel(eff_id, eff_name, eff_preview, eff_zippath));
                    }
                } else {
                    // A null response marks everything loaded and adds no items beyond the
                    // empty-fields entry.
                    EffectThemeFragment.this.allLoaded = true;
                    if (EffectThemeFragment.this.allEffects.size() <= 0) {
                        EffectThemeFragment.this.showNoInternet();
                    }
                }
            } catch (JSONException e2) {
                // On a parse failure, loading is cleared here. onPostExecute still runs afterwards
                // with whatever entries were added.
                EffectThemeFragment.this.loading = false;
                if (EffectThemeFragment.this.allEffects.size() <= 0) {
                    EffectThemeFragment.this.showNoInternet();
                }
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        public void onPostExecute(String result) {
            // Runs on the main thread after parsing. totalCount is replaced by the size of
            // allEffects, including the empty-fields entry and overwriting the array length stored
            // during parsing. loadMore then shows the first page.
            EffectThemeFragment.this.loading = false;
            EffectThemeFragment.this.centerProgress.setVisibility(View.GONE);
            if (EffectThemeFragment.this.allEffects.size() == 0) {
                EffectThemeFragment.this.totalCount = 0;
                EffectThemeFragment.this.showNoInternet();
                return;
            }
            EffectThemeFragment.this.totalCount = EffectThemeFragment.this.allEffects.size();
            EffectThemeFragment.this.loadMore();
        }
    }

}
