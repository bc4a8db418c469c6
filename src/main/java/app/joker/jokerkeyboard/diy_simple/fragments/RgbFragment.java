/*
 * Shows the RGB color page: a five-column grid of colors backed by RgbColorAdapter and a strip
 * previewing the gradient built from the editor's selectedList. applyGradient is public, and with
 * applyAll true it also sends the same gradient to the keyboard view.
 */
package app.joker.jokerkeyboard.diy_simple.fragments;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DefaultColors;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;
import krk.joker.jokerkeyboard.diy_simple.adapters.RgbColorAdapter;

public class RgbFragment extends Fragment {
    public View view, colorView;
    public RecyclerView recyclerView;
    public RgbColorAdapter colorAdapter;
    public Context context;
    public ThemeEditorFragment settings;

    public RgbFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }
        Object parent = getParentFragment();
        if (this.settings == null && parent instanceof ThemeEditorFragment) {
            this.settings = (ThemeEditorFragment) parent;
        }
    }

    public RgbFragment(ThemeEditorFragment settings, Context context) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.jk_simple_rgb_fragment, container, false);

        recyclerView = view.findViewById(R.id.rv_rgb);
        colorView = view.findViewById(R.id.viewColor);

        // Setup RecyclerView
        int numberOfColumns = 5;
        GridLayoutManager horizontalLayoutManaged = new GridLayoutManager(getActivity(), numberOfColumns, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManaged);

        // Initialize adapter
        colorAdapter = new RgbColorAdapter(this, context, settings.selectedList);
        // The adapter, built just above from settings.selectedList, needs settings set before this
        // view is created; the following applyGradient(false) only repaints the preview strip and
        // does not update the keyboard.
        recyclerView.setAdapter(colorAdapter);

        // Apply initial gradient
        applyGradient(false);

        return view;
    }

    /**
     * Builds a left-to-right gradient from DefaultColors.getColors(selectedList), rounds it with a
     * 40-pixel corner radius and sets it on the preview. With applyAll, the same colors go to
     * keyboardView.updateGradient together with the current static effect type, tile mode, speed,
     * color range and angle.
     */
    public void applyGradient(boolean applyAll) {
        int[] colors = DefaultColors.getColors(settings.selectedList);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(40);
        colorView.setBackground(gradientDrawable);

        if (applyAll) {
            settings.keyboardView.updateGradient(ThemeEditorFragment.keyboardHeight, ThemeEditorFragment.tileMode, ThemeEditorFragment.savedValueC, ThemeEditorFragment.savedValueA, ThemeEditorFragment.savedValueZ, colors);
        }
    }
}
