/*
 * Shows one category's backgrounds in a two-column vertical grid, creating a new BackgroundAdapter
 * each time its view is created. It uses JKBackgroundsActivity's static instance as the context,
 * so that activity must have run onCreate first.
 */
package krk.joker.jokerkeyboard.diy_simple.image_backgrounds;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.models.JKBackgroundThemeModel;

@SuppressLint("ValidFragment")
public class BackgroundFragment extends Fragment {
    public RecyclerView recyclerView;
    public BackgroundAdapter adapter;
    public List<JKBackgroundThemeModel> backgrounds;

    /**
     * A fragment built through this constructor, as the system does when recreating it, gets an
     * empty list and shows an empty grid.
     */
    public BackgroundFragment() {
        this.backgrounds = new ArrayList<>();
    }

    public BackgroundFragment(List<JKBackgroundThemeModel> backgrounds) {
        // Keeps the caller's list object itself, so the adapter reads the same list the activity
        // built for this category.
        this.backgrounds = backgrounds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jk_sample_fragment, container, false);
        recyclerView = view.findViewById(R.id.rv_bgs);
        // Both the grid and the adapter take the activity from its static field, not from
        // getActivity().
        GridLayoutManager layoutManager = new GridLayoutManager(JKBackgroundsActivity.instance, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BackgroundAdapter(JKBackgroundsActivity.instance, backgrounds);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
