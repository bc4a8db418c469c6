/*
 * Shows the content server's key sets in a list grouped by category, and fills the settings pager
 * with the key tab's pages when the tab becomes visible. onCreateView reads the base URL from the
 * default preferences and queues a Volley GET. On response, parseSections turns the JSON into one
 * single-entry map per category, which ThemeGridAdapter lays out COLUMNS to a row. A body that
 * fails to parse leaves the list without an adapter. No error listener is given, so a failed
 * request leaves the list without an adapter too.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.joker.jokerkeyboard.diy.adapters.ThemeGridAdapter;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKKeysThemeModel;

/**
 * The key tab of the DIY editor: the key sets of the content server (GET base URL + "api/keys.json",
 * {"key_list": [{"cat_name", "key_name", "key_preview", "key_data"}]}), one section per category, in
 * rows of COLUMNS. ThemeGridAdapter downloads a tapped set and puts its keys on the preview.
 */
public class ColorFragment extends Fragment {
    /**
     * Number of key sets per row handed to the adapter.
     */
    public static final int COLUMNS = 3;
    public Activity activity;
    public View rootView;
    public ListView listView;
    public ThemeGridAdapter adapter;
    public SharedPreferences prefs;

    public ColorFragment() {
    }

    /**
     * Lets the host pass its activity directly. With the no-argument constructor, activity starts
     * null and onCreateView takes it from getActivity().
     */
    @SuppressLint("ValidFragment")
    public ColorFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_fragment_diy_color, container, false);
        listView = rootView.findViewById(R.id.lv_keys);
        if (activity == null) activity = getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // With no stored base URL, the empty default makes the request URL just the API path plus
        // "keys.json".
        final String baseUrl = prefs.getString(DiyConstants.BASE_URL, "");
        NetworkUtils.requestQueue(activity).add(new StringRequest(baseUrl + DiyConstants.API_PATH + "keys.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The adapter is created only once the response parses. If
                            // parseSections throws, the exception is swallowed and the list keeps
                            // no adapter.
                            adapter = new ThemeGridAdapter(inflater, activity, ColorFragment.this, R.layout.jk_row_item,
                                    parseSections(response, baseUrl), null, COLUMNS, null);
                            listView.setAdapter(adapter);
                        } catch (JSONException ignored) {
                        }
                    }
                }, null));
        return rootView;
    }

    /** The key sets grouped by category, in the order the categories first appear. */
    public static List<Map<String, List<Object>>> parseSections(String json, String baseUrl) throws JSONException {
        // A missing "key_list", or any missing field in an item, throws JSONException, and the
        // whole parse is abandoned.
        JSONArray list = new JSONObject(json).getJSONArray("key_list");
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            String category = item.getString("cat_name");
            // LinkedHashMap keeps categories in first-seen order. For example, items with
            // categories A, B, A give the sections [A: 2 sets] then [B: 1 set].
            if (!byCategory.containsKey(category)) {
                byCategory.put(category, new ArrayList<>());
            }
            // Preview and data paths come relative, so the base URL is prefixed to each one.
            byCategory.get(category).add(new JKKeysThemeModel(item.getString("key_name"),
                    baseUrl + item.getString("key_preview"), baseUrl + item.getString("key_data")));
        }
        List<Map<String, List<Object>>> sections = new ArrayList<>();
        for (Map.Entry<String, List<Object>> entry : byCategory.entrySet()) {
            // Each section is its own one-entry map keyed by the category name, the shape the
            // adapter is given.
            Map<String, List<Object>> section = new LinkedHashMap<>();
            section.put(entry.getKey(), entry.getValue());
            sections.add(section);
        }
        return sections;
    }

    /** When this tab is shown, the settings pager below gets the key tab's seven pages. */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Until the constructor or onCreateView sets activity, visibility changes do nothing.
        if (visible && activity != null) {
            ArrayList<JKCustomBgTitle> titles = new ArrayList<>();
            titles.add(new JKCustomBgTitle("TEXT COLOR", "from_key"));
            titles.add(new JKCustomBgTitle("MENU COLOR", "from_key"));
            titles.add(new JKCustomBgTitle("BG COLOR", "from_key"));
            titles.add(new JKCustomBgTitle("HINT COLOR", "from_key"));
            titles.add(new JKCustomBgTitle("POPUP COLOR", "from_key"));
            titles.add(new JKCustomBgTitle("KEY TRANS", "from_key"));
            titles.add(new JKCustomBgTitle("TOP TRANS", "from_key"));
            // All seven titles carry "from_key", so every page built from them is a key page.
            JKDiyActivity.setupBackgroundPages(titles);
            JKDiyActivity.showPreviewPanel();
            AppPaths.diySettingsOpened = true;
        }
    }
}
