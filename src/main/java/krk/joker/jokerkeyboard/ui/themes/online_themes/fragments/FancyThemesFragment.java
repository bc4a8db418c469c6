/*
 * Builds the two-column grid with the spinner showing, then asks OnlineThemeList for the
 * fancy_theme list. The response arrives later on the main thread. Only then is a
 * FancyThemeAdapter made over the received list and attached, so until then the grid has no
 * adapter. A failed request only hides the spinner and leaves the grid empty.
 */
package krk.joker.jokerkeyboard.ui.themes.online_themes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ui.themes.online_themes.JKThemesActivity;
import krk.joker.jokerkeyboard.ui.themes.online_themes.ThemeItem;
import krk.joker.jokerkeyboard.ui.themes.online_themes.adapters.FancyThemeAdapter;

/**
 * The FANCY tab of JKThemesActivity: a two-column grid of the server's fancy themes
 * (POST value=fancy_theme). Tapping a card opens ThemeDetailDialog (FancyThemeAdapter).
 */
public class FancyThemesFragment extends Fragment {
    public JKThemesActivity themesActivity;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FancyThemeAdapter adapter;
    public ArrayList<ThemeItem> themes = new ArrayList<>();

    /**
     * The public no-argument constructor lets the framework recreate the fragment. In that case
     * themesActivity stays null.
     */
    public FancyThemesFragment() {
    }

    public FancyThemesFragment(JKThemesActivity activity) {
        themesActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jk_fragment_online_themes, container, false);
        recyclerView = view.findViewById(R.id.rv_online_themes);
        progressBar = view.findViewById(R.id.pb_online_themes);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        progressBar.setVisibility(View.VISIBLE);
        OnlineThemeList.fetch(getActivity(), "fancy_theme", new OnlineThemeList.Listener() {
            @Override
            public void onThemesLoaded(ArrayList<ThemeItem> list) {
                // The spinner is hidden before the activity check, so it goes away whether or not
                // the list gets shown.
                progressBar.setVisibility(View.GONE);
                // The fragment may have been detached while the request ran. The adapter needs a
                // context, so nothing is built in that case.
                if (getActivity() == null)
                    return;
                // themes now refers to the received list, which the new adapter is given as well.
                themes = list;
                adapter = new FancyThemeAdapter(getActivity(), themes);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onThemesFailed() {
                // No retry or message follows; the grid stays without an adapter.
                progressBar.setVisibility(View.GONE);
            }
        });
        return view;
    }
}
