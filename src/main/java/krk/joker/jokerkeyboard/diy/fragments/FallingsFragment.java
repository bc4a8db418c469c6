/*
 * Lists the content server's animated backgrounds in a three-column grid and notes which are
 * already on the device. onCreateView binds the views and builds a new static adapter over the
 * items list. It then fetches at once when connected, or shows the no-internet layout otherwise.
 * Tapping the refresh layout fetches again only when the device is connected and no fetch is
 * showing its progress bar. fetchGifBackgrounds refills items from the response, marks each row
 * downloaded if its file exists, and then notifies the adapter.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import app.joker.jokerkeyboard.diy.adapters.GifBackgroundAdapter;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKGifBackgroundThemeModel;

/**
 * "GIF BG" tab of the background pager: the animated backgrounds listed by the content server
 * (base + {@link #GIF_BG_ENDPOINT}) in a grid. adapter is static so the crop screen and the
 * background list can refresh the rows after a background changes. dialog is shown while a GIF
 * downloads.
 */
public class FallingsFragment extends Fragment {
    public static final String GIF_BG_ENDPOINT = "gif_backgrounds.json";

    /**
     * Each onCreateView replaces this with a new adapter over that instance's items.
     */
    public static GifBackgroundAdapter adapter;
    public Activity activity;
    public BackgroundPagerFragment.BackgroundCallback dialog;
    /**
     * The adapter holds this same list, so rows change by clearing and refilling it and then
     * notifying.
     */
    public ArrayList<JKGifBackgroundThemeModel> items = new ArrayList<>();
    public View rootView;
    public RecyclerView recyclerView;
    public ProgressBar centerProgress;
    public RelativeLayout noInternetLayout, refreshLayout;
    public SharedPreferences prefs;

    public FallingsFragment() {
    }

    @SuppressLint("ValidFragment")
    public FallingsFragment(Activity activity, BackgroundPagerFragment.BackgroundCallback dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_fragment_diy_falling, container, false);
        if (activity == null) activity = getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        recyclerView = rootView.findViewById(R.id.rv_fallings);
        centerProgress = rootView.findViewById(R.id.center_progressbar);
        noInternetLayout = rootView.findViewById(R.id.NoInternetlayout);
        refreshLayout = rootView.findViewById(R.id.refresh_layout_click);
        // The adapter is set before any fetch, so the response callback always has an adapter to
        // notify.
        adapter = new GifBackgroundAdapter(activity, items, dialog);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible progress bar means a request is still in flight, so further taps add
                // no second request.
                if (NetworkUtils.isConnected(activity) && centerProgress.getVisibility() != View.VISIBLE) {
                    fetchGifBackgrounds();
                }
            }
        });
        if (NetworkUtils.isConnected(activity)) {
            fetchGifBackgrounds();
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * Reads {"gif_bg_list": [{"name", "preview", "gif_small", "gif_big"}]}; a row is downloaded
     * when its small GIF is already in the DIYGIFBackground folder.
     */
    public void fetchGifBackgrounds() {
        String base = prefs.getString(DiyConstants.BASE_URL, "");
        // Progress is shown and the no-internet layout hidden before queuing; both listeners hide
        // the progress bar again.
        centerProgress.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
        NetworkUtils.requestQueue(activity).add(new StringRequest(base + DiyConstants.API_PATH + GIF_BG_ENDPOINT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        centerProgress.setVisibility(View.GONE);
                        // Cleared before parsing, so a malformed body leaves only the rows read
                        // before the error, and the adapter is still notified.
                        items.clear();
                        try {
                            JSONArray list = new JSONObject(response).getJSONArray("gif_bg_list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject o = list.getJSONObject(i);
                                String small = o.getString("gif_small");
                                // Every "Animated" is stripped from the small GIF path, and no
                                // separator is added after the folder name. So "Animated/snow.gif"
                                // becomes "/snow.gif" and is checked as DIYGIFBackground/snow.gif
                                // under the base path.
                                boolean downloaded = new File(AppPaths.getBasePath() + "DIYGIFBackground" + small.replace("Animated", "")).exists();
                                items.add(new JKGifBackgroundThemeModel(o.getString("name"), o.getString("preview"), small, o.getString("gif_big"), downloaded));
                            }
                        } catch (JSONException e) {
                            // A malformed body shows the no-internet layout even though the
                            // request itself succeeded.
                            noInternetLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        centerProgress.setVisibility(View.GONE);
                        // On a network error, rows from an earlier fetch stay visible; the
                        // no-internet layout appears only when there are none.
                        if (items.isEmpty()) {
                            noInternetLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    /** When this tab is shown, the settings pager gets the colour pages of a GIF background. */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // A single page, TEXT COLOR of kind "from_gif", is set up, and the flag records that the
        // background tab was shown.
        if (visible && activity != null) {
            ArrayList<JKCustomBgTitle> titles = new ArrayList<>();
            titles.add(new JKCustomBgTitle("TEXT COLOR", "from_gif"));
            JKDiyActivity.setupBackgroundPages(titles);
            JKDiyActivity.showPreviewPanel();
            AppPaths.backgroundTabShown = true;
        }
    }
}
