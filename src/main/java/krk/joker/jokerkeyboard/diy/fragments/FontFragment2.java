/*
 * Builds a five-column grid of sparkles in code, with no layout file. The grid starts with one
 * all-empty item, and the server's sparkles are appended when the GET returns. Each onCreateView
 * clears items and creates a new adapter, so recreating the view fetches again instead of piling
 * up rows. Showing the tab sets up its single transparency page and reveals the tab container and
 * the preview panel.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.joker.jokerkeyboard.diy.adapters.SoundThemeAdapter3;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.sparkle.JKSparkleListActivity;

/**
 * The sparkle tab of the DIY editor: the off item, then the content server's sparkles (GET base URL
 * + JKSparkleListActivity.LIST_PATH, parsed as that screen parses them) in a 5-column grid.
 * SoundThemeAdapter3 downloads a tapped sparkle and twinkles it over the preview.
 */
public class FontFragment2 extends Fragment {
    public Activity activity;
    public RecyclerView recyclerView;
    public SoundThemeAdapter3 adapter;
    /**
     * Final, so the adapter created in onCreateView and the response callback always work on the
     * same list.
     */
    public final ArrayList<JKSoundThemeModel> items = new ArrayList<>();

    public FontFragment2() {
    }

    @SuppressLint("ValidFragment")
    public FontFragment2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        items.clear();
        // The all-empty item goes in first, so it sits at index 0 ahead of every server sparkle.
        items.add(new JKSoundThemeModel("", "", ""));
        adapter = new SoundThemeAdapter3(activity, items);
        recyclerView.setAdapter(adapter);
        final String baseUrl = PreferenceManager.getDefaultSharedPreferences(activity).getString(DiyConstants.BASE_URL, "");
        // No error listener is given, so a failed request leaves the grid with only the empty
        // item.
        NetworkUtils.requestQueue(activity).add(new StringRequest(baseUrl + JKSparkleListActivity.LIST_PATH,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A parse error stops appending at the failing entry. Entries already
                        // added stay, and the adapter is still notified.
                        try {
                            JSONArray list = new JSONObject(response).getJSONArray("sparkle_list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject item = list.getJSONObject(i);
                                items.add(JKSparkleListActivity.parseSparkle(item, baseUrl));
                            }
                        } catch (JSONException ignored) {
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, null));
        return recyclerView;
    }

    /** When this tab is shown, the settings pager below gets the sparkle transparency page. */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (visible && activity != null) {
            ArrayList<JKCustomBgTitle> titles = new ArrayList<>();
            titles.add(new JKCustomBgTitle("SPARKLE TRANSPARANCY", "from_sparkle"));
            JKDiyActivity.setupBackgroundPages(titles);
            // Unlike the key and GIF background tabs, this tab also calls showTabContainer before
            // showing the preview panel.
            JKDiyActivity.showTabContainer();
            JKDiyActivity.showPreviewPanel();
        }
    }
}
