/*
 * Builds the key shape page of the theme editor: a five-column grid of key shapes, a key
 * transparency slider, and two ways to set the top menu color (a color bar and a preset picker
 * dialog). Every control writes its value into KeyboardPreferences and then calls refreshTheme on
 * the owning ThemeEditorFragment. That means settings must be set before any control fires, either
 * by the two-argument constructor or by onAttach finding a ThemeEditorFragment parent. The chosen
 * shape is also copied into the static ThemeEditorFragment.savedValueH.
 */
package app.joker.jokerkeyboard.diy_simple.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.JKCustomTextViewMainTitle;
import krk.joker.jokerkeyboard.diy.views.JKColorSeekBar;
import krk.joker.jokerkeyboard.diy_simple.JKCustomActivity;
import krk.joker.jokerkeyboard.diy_simple.KeyTransparencyHelper;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;
import krk.joker.jokerkeyboard.diy_simple.shape.KeyShapeAdapter;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;
import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

public class KeyShapeFragment extends Fragment {
    public View view;
    public RecyclerView recyclerView;
    public JKCustomTextViewMainTitle keyTransparencyValue;
    public SeekBar keyTransparencySeekBar;
    /**
     * Context used to resolve the preset colors and to show the toast; onAttach fills it only when
     * the constructor left it null.
     */
    public Context context;
    public ImageView topMenuColorIcon;
    public JKColorSeekBar topMenuColorBar;
    /**
     * Editor whose refreshTheme is called after every change; each listener calls it directly, so
     * it must be set before the view is used.
     */
    public ThemeEditorFragment settings;

    /**
     * Empty constructor used when the framework recreates the fragment; context and settings are
     * then supplied by onAttach.
     */
    public KeyShapeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context passed to the constructor is kept; the attach context is used only when none
        // was given.
        if (this.context == null) {
            this.context = context;
        }
        // Takes the editor from the parent fragment only if none was injected and the parent is a
        // ThemeEditorFragment; otherwise settings keeps its current value, which may be null.
        Object parent = getParentFragment();
        if (this.settings == null && parent instanceof ThemeEditorFragment) {
            this.settings = (ThemeEditorFragment) parent;
        }
    }

    /**
     * Injects the editor and context directly; the empty constructor also exists, and onAttach
     * fills both fields when the fragment is recreated through it.
     */
    @SuppressLint("ValidFragment")
    public KeyShapeFragment(ThemeEditorFragment settings, Context context) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.jk_simple_key_shape_fragment, container, false);
        recyclerView = view.findViewById(R.id.recycler_key_shape);
        keyTransparencyValue = view.findViewById(R.id.text_key_transparency_value);
        keyTransparencySeekBar = view.findViewById(R.id.seekbar_key_transparency);
        topMenuColorIcon = view.findViewById(R.id.iv_TopMenuColorIcon);
        topMenuColorBar = view.findViewById(R.id.sb_TopMenuColor);

        // Listeners are attached before the adapter is built, and setupListeners also restores the
        // saved transparency, which can already reach refreshTheme.
        setupListeners();

        // Initialize adapter with preferences
        KeyShapeAdapter adapter = new KeyShapeAdapter(
                getContext(),
                KeyboardPreferences.getInstance().getKeyShape(),
                KeyboardPreferences.getInstance().getKeyColor()
        );

        // Tapping a shape stores its index both in the static savedValueH and in the preferences,
        // then asks the editor to refresh, so the two copies stay in step.
        adapter.setOnShapeSelectedListener(new KeyShapeAdapter.OnShapeSelectedListener() {
            @Override
            public void onShapeSelected(int shape) {
                ThemeEditorFragment.savedValueH = shape;
                KeyboardPreferences.getInstance().setKeyShape(shape);
                settings.refreshTheme();
            }
        });

        // Setup RecyclerView
        int numberOfColumns = 5;
        // Five columns with every item one span wide gives rows of five filled top to bottom; for
        // example, 12 shapes lay out as rows of 5, 5 and 2.
        GridLayoutManager horizontalLayoutManaged = new GridLayoutManager(getActivity(), numberOfColumns, GridLayoutManager.VERTICAL, false);
        horizontalLayoutManaged.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(horizontalLayoutManaged);
        recyclerView.setAdapter(adapter);

        return view;
    }
    public void setupListeners() {
        keyTransparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for the setProgress call below: the label shows the raw
                // progress, the helper applies it, the value is saved and the editor refreshes.
                keyTransparencyValue.setText(Integer.toString(progress));

                // Use the transparency apply method
                KeyTransparencyHelper.applyTransparency(progress);
                KeyboardPreferences.getInstance().setKeyTransparency(progress);

                settings.refreshTheme();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // No action needed
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // No action needed
            }

        });
        // Restoring after the listener is attached means the listener runs if the saved value
        // differs from the bar's current progress, so label, helper and theme catch up; SeekBar
        // clamps values outside its range.
        keyTransparencySeekBar.setProgress(KeyboardPreferences.getInstance().getKeyTransparency());

        //set top menu color
        topMenuColorIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showColorPicker();
            }
        });
        topMenuColorBar.setOnColorChangeListener(new JKColorSeekBar.ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int alphaBarPosition, int selectedColor) {
                // Callbacks that arrive during a drag are ignored, so the preference is written
                // and the theme refreshed only from callbacks outside a drag, not for every
                // intermediate color.
                if (topMenuColorBar.isDragging()) {
                    return;
                }
                KeyboardPreferences.getInstance().setTopMenuColor(selectedColor);
                settings.refreshTheme();
            }

        });
    }
    /**
     * Opens a color dialog for the top menu color that starts at opaque green, has alpha turned
     * off, and offers fifty preset colors read from resources through the stored context, so
     * context must be non-null here.
     */
    @SuppressLint("ResourceType")
    public void showColorPicker() {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        colorPickerDialog
                .withColor(0xFF00FF00) // Set default color
                .withAlphaEnabled(false) // Disable alpha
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
                    public void onColorPicked(@Nullable ColorPickerDialog picker, int color) {
                        // A pick shows a confirmation toast, saves the color as the top menu color
                        // and refreshes the editor, reaching the same state as the color bar path.
                        Toast.makeText(context, "Color Successfully Set", Toast.LENGTH_SHORT).show();
                        KeyboardPreferences.getInstance().setTopMenuColor(color);
                        settings.refreshTheme();
                    }
                });

        // The dialog is attached to the fragment manager of the static
        // JKCustomActivity.currentInstance, not this fragment's own, under the tag Top Menu Color.
        colorPickerDialog.show(JKCustomActivity.currentInstance.getSupportFragmentManager(), "Top Menu Color");
    }

}
