/*
 * Shows a five-column grid of function-key label colors and lets the user either tap one of them
 * or pick any color from a dialog. The grid's adapter is filled from
 * KeyboardPreferences.getFuncLabelColors(). A tap passes the color to selectFuncLabelColor, while
 * a dialog result goes to setCustomFuncLabelColor and clears the grid's highlight. Both paths
 * write the static ThemeEditorFragment.savedValueG, which other editor fragments also write, and
 * then ask the parent panel to refreshTheme. context and parentPanel must be set, by the
 * two-argument constructor or by onAttach, before any of these listeners fires.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy_simple.JKCustomActivity;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;
import krk.joker.jokerkeyboard.diy_simple.adapters.ColorListAdapter;
import krk.joker.jokerkeyboard.diy_simple.adapters.FuncKeyLabelColorsAdapter;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;
import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

public class FontColorFragment2 extends Fragment {

    /**
     * Used to resolve the preset colors in the picker and to build the adapter; the constructor's
     * value is kept, and onAttach only fills it when it is still null.
     */
    public Context context;
    public View rootView;
    /**
     * Must be non-null by the time any listener runs, because every save path ends with a call to
     * refreshTheme on it.
     */
    public ThemeEditorFragment parentPanel;
    public ImageView moreButton;
    public RecyclerView recyclerView;
    /**
     * Held as a field so the picker callback can clear its selectedPosition after a custom color
     * is chosen.
     */
    public FuncKeyLabelColorsAdapter fontAdapter;

    /**
     * Required by the framework to re-create the fragment; context and parentPanel are then taken
     * in onAttach.
     */
    public FontColorFragment2() {
    }

    /**
     * Only fields that are still null are filled, so values passed to the two-argument constructor
     * win. parentPanel is taken only when this fragment is nested in a ThemeEditorFragment; with
     * any other parent, or none, it stays as it was.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }
        Object parent = getParentFragment();
        if (this.parentPanel == null && parent instanceof ThemeEditorFragment) {
            this.parentPanel = (ThemeEditorFragment) parent;
        }
    }

    /**
     * Every listener below relies on context and parentPanel. This constructor sets them; when the
     * system recreates the fragment, onAttach fills them from the host and the parent fragment.
     */
    @SuppressLint("ValidFragment")
    public FontColorFragment2(ThemeEditorFragment parentPanel, Context context) {
        this.context = context;
        this.parentPanel = parentPanel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.jk_simple_function_font_color_fragment, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_func_label_color);
        moreButton = (ImageView) rootView.findViewById(R.id.iv_more_func_font_clr);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPicker();
            }
        });


        // Built again each time the view is created, from the list getFuncLabelColors returns at
        // that moment.
        fontAdapter = new FuncKeyLabelColorsAdapter(context, KeyboardPreferences.getInstance().getFuncLabelColors());
        fontAdapter.setOnColorSelectedListener(new ColorListAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int colorCode) {
                // The static value and the preference are both written before refreshTheme, so the
                // parent is asked to refresh only after both hold the new color.
                ThemeEditorFragment.savedValueG = colorCode;
                KeyboardPreferences.getInstance().selectFuncLabelColor(colorCode);
                parentPanel.refreshTheme();
            }
        });
        // Five columns with every item spanning one cell, so each row holds five colors; for
        // example, 12 colors lay out as rows of 5, 5 and 2.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(fontAdapter);

        // Keeps the grid itself from taking focus.
        recyclerView.setFocusable(false);

        return rootView;
    }

    /**
     * Opens a picker that starts at green, offers no alpha control and lists the fifty color
     * resources color1 to color50 as presets, each resolved against context, so context must be
     * non-null when the button is tapped.
     */
    @SuppressLint("ResourceType")
    public void showColorPicker() {

        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        colorPickerDialog
                .withColor(Color.GREEN) // the default / initial color
                .withAlphaEnabled(false)
                .withPresets(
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
                )
                .withListener(new OnColorPickedListener<ColorPickerDialog>() {
                    @Override
                    public void onColorPicked(@Nullable ColorPickerDialog dialog, int color) {
                        int pressedKeyColor = color;

                        // The toast appears as soon as a color comes back, before anything is
                        // saved.
                        Toast.makeText(context, "Color Successfully Set", Toast.LENGTH_SHORT).show();

                        // a custom color clears the preset selection
                        ThemeEditorFragment.savedValueG = -1;
                        // -1 means no grid item is selected, and notifyDataSetChanged rebinds the
                        // cells so the old highlight is cleared on screen.
                        fontAdapter.selectedPosition = -1;
                        fontAdapter.notifyDataSetChanged();

                        // Saved through the custom-color setter, not selectFuncLabelColor, which
                        // is the setter the grid taps use.
                        KeyboardPreferences.getInstance().setCustomFuncLabelColor(pressedKeyColor);

                        parentPanel.refreshTheme();

                    }
                });
        // Shown through the support fragment manager of the activity held in the static
        // JKCustomActivity.currentInstance rather than this fragment's own manager, so that
        // instance must be set when the picker opens.
        colorPickerDialog.show(JKCustomActivity.currentInstance.getSupportFragmentManager(), "Bg Color");
    }
}
