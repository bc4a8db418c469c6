/*
 * Lets the user pick the keyboard's solid background color, either from a five-column grid of
 * stored swatches or from a full color picker dialog. Both paths turn off any image background and
 * switch the current theme to a solid fill. They also hide BackgroundImageFragment's shared
 * selectorUse marker, store the color through the KeyboardPreferences singleton and ask the host
 * ThemeEditorFragment to redraw with refreshTheme. A swatch pick records its color in the static
 * ThemeEditorFragment.savedValueD, while a picker choice sets that to -1 and clears the grid
 * highlight. host must be set, by the two-argument constructor or by onAttach, before either path
 * runs.
 */
package app.joker.jokerkeyboard.diy_simple.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy_simple.JKCustomActivity;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;
import krk.joker.jokerkeyboard.diy_simple.adapters.ColorListAdapter;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;
import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

public class BackgroundColorFragment extends Fragment {
    // region Members
    public View rootView;
    /**
     * Editor that owns this page; every color change ends with host.refreshTheme(), so both
     * selection paths need host to be non-null.
     */
    public ThemeEditorFragment host;
    /**
     * Grid adapter over the stored background colors; the picker callback resets its
     * selectedPosition to -1 so no swatch stays highlighted after a custom color.
     */
    public krk.joker.jokerkeyboard.diy_simple.adapters.BackgroundColorAdapter colorAdapter;
    public ImageView moreButton;
    // endregion

    // region Life cycle events
    public RecyclerView recyclerView;
    /**
     * Used for resource lookups and the toast in showColorPicker; it is kept from the constructor
     * if given, otherwise onAttach fills it in.
     */
    public Context context;

    /**
     * No-argument form, which the framework uses when it re-creates the fragment; context and host
     * are then supplied by onAttach.
     */
    public BackgroundColorFragment() {
    }

    /**
     * Fills in only fields that are still null, so values passed to the two-argument constructor
     * take precedence; host is taken from the parent fragment only when that parent is a
     * ThemeEditorFragment, otherwise it stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }
        Object parent = getParentFragment();
        if (this.host == null && parent instanceof ThemeEditorFragment) {
            this.host = (ThemeEditorFragment) parent;
        }
    }

    /**
     * Direct construction by the editor, which hands over host and context before the fragment is
     * attached.
     */
    public BackgroundColorFragment(ThemeEditorFragment host,Context context) {
        this.context = context;
        this.host = host;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.jk_simple_bg_color_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_background_color);

        moreButton=rootView.findViewById(R.id.iv_more_bg_clr);
        // The more button opens the full picker for colors that are not in the stored list.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker();
            }
        });

// Swatches come from KeyboardPreferences; the size of this list sets how many cells the grid
// shows.
ArrayList<Integer> themeColors = KeyboardPreferences.getInstance().getBackgroundColors();
colorAdapter = new krk.joker.jokerkeyboard.diy_simple.adapters.BackgroundColorAdapter(getActivity(), themeColors);
colorAdapter.setOnColorSelectedListener(new ColorListAdapter.OnColorSelectedListener() {
    @Override
    public void onColorSelected(int color) {

        // A swatch pick first turns off the image background and switches the theme to a solid
        // fill; the stored color then becomes the visible background.
        KeyboardPreferences.getInstance().setBackgroundEnabled(false);
        KeyboardPreferences.getInstance().getCurrentTheme().background.setBackgroundSolid();
        // selectorUse is a static view that is only assigned once BackgroundImageFragment has
        // built its layout; the empty catch lets the color still apply when that view is null.
        try {
            BackgroundImageFragment.selectorUse.setVisibility(View.GONE);
        }catch (Exception e)
        {

        }


        // The shared savedValueD records which swatch color is active; the picker path sets it to
        // -1 instead.
        ThemeEditorFragment.savedValueD = color;
        KeyboardPreferences.getInstance().setBackgroundColor(color);
        // The redraw comes last, after the solid mode and the new color are stored, so the preview
        // reflects both.
        host.refreshTheme();
    }}
);
        // Five columns with every item one span wide; for example, ten stored colors fill exactly
        // two rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 5, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(colorAdapter);
        recyclerView.setFocusable(false);

        return rootView;
    }
    // endregion

    // region Actions






    @SuppressLint("ResourceType")
    public void showColorPicker() {

        // The dialog starts on green with the alpha control turned off, so the user cannot adjust
        // transparency.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        colorPickerDialog.withColor(Color.GREEN);
            colorPickerDialog.withAlphaEnabled(false);


        // Fifty preset swatches are resolved from color resources through context, so context must
        // already be set when the picker opens.
        colorPickerDialog.withPresets(
                ContextCompat.getColor(context, R.color.color1),
                ContextCompat.getColor(context, R.color.color2),
                ContextCompat.getColor(context, R.color.color3),
                ContextCompat.getColor(context, R.color.color4),
                ContextCompat.getColor(context, R.color.color5),

                ContextCompat.getColor(context, R.color.color6),
                ContextCompat.getColor(context, R.color.color7),
                ContextCompat.getColor(context, R.color.color8),
                ContextCompat.getColor(context, R.color.color9),
                ContextCompat.getColor(context, R.color.color10),

                ContextCompat.getColor(context, R.color.color11),
                ContextCompat.getColor(context, R.color.color12),
                ContextCompat.getColor(context, R.color.color13),
                ContextCompat.getColor(context, R.color.color14),
                ContextCompat.getColor(context, R.color.color15),

                ContextCompat.getColor(context, R.color.color16),
                ContextCompat.getColor(context, R.color.color17),
                ContextCompat.getColor(context, R.color.color18),
                ContextCompat.getColor(context, R.color.color19),
                ContextCompat.getColor(context, R.color.color20),

                ContextCompat.getColor(context, R.color.color21),
                ContextCompat.getColor(context, R.color.color22),
                ContextCompat.getColor(context, R.color.color23),
                ContextCompat.getColor(context, R.color.color24),
                ContextCompat.getColor(context, R.color.color25),

                ContextCompat.getColor(context, R.color.color26),
                ContextCompat.getColor(context, R.color.color27),
                ContextCompat.getColor(context, R.color.color28),
                ContextCompat.getColor(context, R.color.color29),
                ContextCompat.getColor(context, R.color.color30),

                ContextCompat.getColor(context, R.color.color31),
                ContextCompat.getColor(context, R.color.color32),
                ContextCompat.getColor(context, R.color.color33),
                ContextCompat.getColor(context, R.color.color34),
                ContextCompat.getColor(context, R.color.color35),

                ContextCompat.getColor(context, R.color.color36),
                ContextCompat.getColor(context, R.color.color37),
                ContextCompat.getColor(context, R.color.color38),
                ContextCompat.getColor(context, R.color.color39),
                ContextCompat.getColor(context, R.color.color40),

                ContextCompat.getColor(context, R.color.color41),
                ContextCompat.getColor(context, R.color.color42),
                ContextCompat.getColor(context, R.color.color43),
                ContextCompat.getColor(context, R.color.color44),
                ContextCompat.getColor(context, R.color.color45),

                ContextCompat.getColor(context, R.color.color46),
                ContextCompat.getColor(context, R.color.color47),
                ContextCompat.getColor(context, R.color.color48),
                ContextCompat.getColor(context, R.color.color49),
                ContextCompat.getColor(context, R.color.color50)
        );

            colorPickerDialog.withListener(new OnColorPickedListener<ColorPickerDialog>() {
                @Override
                public void onColorPicked(@Nullable ColorPickerDialog pickerView, int color) {

                    // One picked color is expanded into six theme roles: main and highlight use it
                    // unchanged, secondary and popup come from NetworkUtils.lighten with factors
                    // 0.8 and 1, and shadow and label come from NetworkUtils.darken with the same
                    // factors.
                    int main = color;
                    int secondary = NetworkUtils.lighten(color, 0.8f);
                    int shadow =  NetworkUtils.darken(color, 0.8f);
                    int highlight = main;

                    int label = NetworkUtils.darken(color, 1);
                    int popup = NetworkUtils.lighten(color, 1);


                    // This is the same switch to a solid background as a swatch pick, repeated
                    // because this path does not go through the adapter listener.
                    KeyboardPreferences.getInstance().setBackgroundEnabled(false);
                    KeyboardPreferences.getInstance().getCurrentTheme().background.setBackgroundSolid();
                    try {
                        BackgroundImageFragment.selectorUse.setVisibility(View.GONE);
                    }catch (Exception e)
                    {

                    }

                               // -1 marks that no stored swatch is selected; clearing
                               // selectedPosition and notifying the adapter removes the highlight
                               // from the grid.
                               ThemeEditorFragment.savedValueD = -1;
                              colorAdapter.selectedPosition = -1;
                              colorAdapter.notifyDataSetChanged();

                              // A swatch pick stores a single color, but this path stores all six
                              // derived values in one call.
                              KeyboardPreferences.getInstance().setBackgroundColors(main, secondary,shadow,highlight,label,popup);
                              host.refreshTheme();
                              Toast.makeText(context, "Color Successfully Set", Toast.LENGTH_SHORT).show();
                }


            });

            // The dialog is shown through the fragment manager of the static
            // JKCustomActivity.currentInstance, which must refer to a live activity at this point;
            // the tag names the dialog within that manager.
            colorPickerDialog.show(JKCustomActivity.currentInstance.getSupportFragmentManager(), "Bg Color");

    }

    // endregion


}
