/*
 * Lets the user set the keyboard's key label colors, either from a five-column grid of stored
 * label color sets or from a full color picker. A grid pick stores one color with setFontColor and
 * records it in the static ThemeEditorFragment.savedValueF. A picker choice expands the color into
 * six derived values and stores them with setFontColors, then sets savedValueF to -1 and clears
 * the grid highlight. Both paths end with host.refreshTheme(), so host must be set first, either
 * by the two-argument constructor or by onAttach.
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

import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy_simple.JKCustomActivity;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;
import krk.joker.jokerkeyboard.diy_simple.adapters.ColorListAdapter;
import krk.joker.jokerkeyboard.diy_simple.adapters.KeyLabelColorsAdapter;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;
import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

public class FontColorFragment extends Fragment {
    // region Members
    public View rootView;
    /**
     * Editor that owns this page; both color paths call its refreshTheme, so host must be non-null
     * before any selection.
     */
    public ThemeEditorFragment host;
    /**
     * Grid adapter built from the stored label color sets; the picker path clears its
     * selectedPosition.
     */
    public KeyLabelColorsAdapter colorAdapter;




    // endregion

    // region Life cycle events

    public Context context;
    public RecyclerView recyclerView;
    public ImageView moreButton;


    /**
     * No-argument form, which the framework uses on re-creation; onAttach then supplies context
     * and host.
     */
    public FontColorFragment() {
    }

    /**
     * Fills in only fields that are still null; host is taken from the parent fragment only when
     * that parent is a ThemeEditorFragment.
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
    @SuppressLint("ValidFragment")
    public FontColorFragment(ThemeEditorFragment host, Context context) {
        this.context = context;
        this.host = host;

    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_simple_font_color_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_label_color);


        moreButton=rootView.findViewById(R.id.iv_more_font_clr);
        // The more button opens the full picker for colors that are not in the grid.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker();

            }
        });


        // Each entry is a JKCustomKeyLabelColors from KeyboardPreferences, while the adapter
        // reports a single int color for each selection.
        List<krk.joker.jokerkeyboard.diy_simple.JKCustomKeyLabelColors> themeColors = KeyboardPreferences.getInstance().getLabelColors();

    // Built with the stored context rather than getActivity(), so context must already be set when
    // the view is created.
    colorAdapter = new KeyLabelColorsAdapter(context, themeColors);
    colorAdapter.setOnColorSelectedListener(new ColorListAdapter.OnColorSelectedListener() {
        @Override
        public void onColorSelected(int color) {
            // savedValueF records the chosen grid color; unlike the background grid, no background
            // mode changes here.
            ThemeEditorFragment.savedValueF = color;
            KeyboardPreferences.getInstance().setFontColor(color);
            host.refreshTheme();
        }
    });
        // Five equal columns with one span per item; for example, twelve sets fill two full rows
        // and two cells of a third.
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




    @SuppressLint("ResourceType")
    public void showColorPicker() {

        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        // The dialog starts on green with the alpha control turned off, so the user cannot adjust
        // transparency.
        colorPickerDialog.withColor(Color.GREEN);
        colorPickerDialog.withAlphaEnabled(false);


        // Fifty preset swatches are resolved from color resources through context, so context must
        // already be set.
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
                // The toast appears before the colors are stored and the host is redrawn.
                Toast.makeText(context, "Color Successfully Set", Toast.LENGTH_SHORT).show();
                    // -1 marks that no grid entry is selected, which matches the adapter highlight
                    // cleared below.
                    ThemeEditorFragment.savedValueF = -1;
                    // One picked color becomes six values: main and highlight use it unchanged,
                    // secondary and popup come from NetworkUtils.lighten with factors 0.8 and 1,
                    // and shadow and label come from NetworkUtils.darken with the same factors.
                    int main = color;
                    int secondary = NetworkUtils.lighten(color, 0.8f);
                    int shadow =  NetworkUtils.darken(color, 0.8f);
                    int highlight = main;

                    int label = NetworkUtils.darken(color, 1);
                    int popup = NetworkUtils.lighten(color, 1);

                    // Resetting selectedPosition and notifying the adapter removes the grid
                    // highlight, so the custom color is not shown as a stored one.
                    colorAdapter.selectedPosition = -1;
                    colorAdapter.notifyDataSetChanged();

                    // All six derived values are stored in one call, and then the host redraws.
                    KeyboardPreferences.getInstance().setFontColors(main, secondary,shadow,highlight,label,popup);
                    host.refreshTheme();
                }


        });

        // The dialog is shown through the static JKCustomActivity.currentInstance, which must
        // refer to a live activity when the more button is tapped.
        colorPickerDialog.show(JKCustomActivity.currentInstance.getSupportFragmentManager(), "Font Color");

    }







}
