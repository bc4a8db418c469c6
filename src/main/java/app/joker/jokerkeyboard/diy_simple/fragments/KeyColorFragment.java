/*
 * Edits the key colors and the top area of the keyboard theme. A five-column grid filled from
 * KeyboardPreferences.getKeyColors handles preset key colors, and a dialog handles any custom key
 * color, from which shades are derived with NetworkUtils before all of them are saved in one call.
 * A transparency seek bar, a color seek bar and a second dialog save the top transparency and the
 * top color. Each control saves through KeyboardPreferences and then calls refreshTheme on the
 * parent ThemeEditorFragment. Both key-color paths also reset the static
 * ThemeEditorFragment.savedValueG to -1, a value FontColorFragment2 sets as well.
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
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.JKCustomTextViewMainTitle;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.views.JKColorSeekBar;
import krk.joker.jokerkeyboard.diy_simple.JKCustomActivity;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;
import krk.joker.jokerkeyboard.diy_simple.adapters.ColorListAdapter;
import krk.joker.jokerkeyboard.diy_simple.adapters.KeyColorsAdapter;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;
import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

public class KeyColorFragment extends Fragment {

    /**
     * Resolves the preset colors for both pickers; onAttach fills it only when the constructor did
     * not.
     */
    public Context context;
    public View rootView;
    /**
     * Every save path here ends with refreshTheme on this panel, including the one that can run
     * while the view is still being created, so it must be set before onCreateView.
     */
    public ThemeEditorFragment parentPanel;

    public ImageView moreButton;
    public RecyclerView recyclerView;
    /**
     * Held as a field so the custom key color callback can clear its selection.
     */
    public KeyColorsAdapter keyAdapter;

    /**
     * Shows and sets the top transparency as a percentage; the raw progress is what gets saved,
     * and the alpha is derived from it.
     */
    public SeekBar transparencySeekBar;
    public JKCustomTextViewMainTitle transparencyValue;
    public ImageView topColorIcon;
    /**
     * Its color changes are saved as the top color only once it stops reporting isInitializing.
     */
    public JKColorSeekBar topColorSeekBar;

    /**
     * Every listener below relies on context and parentPanel. This constructor sets them; when the
     * system recreates the fragment, onAttach fills them from the host and the parent fragment.
     */
    @SuppressLint("ValidFragment")
    public KeyColorFragment(ThemeEditorFragment parentPanel, Context context) {
        this.context = context;
        this.parentPanel = parentPanel;
    }

    public KeyColorFragment() {
    }

    /**
     * Values given to the two-argument constructor are never overwritten here. parentPanel is
     * filled only when it is still null and this fragment sits inside a ThemeEditorFragment, so
     * with no such parent it stays null.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jk_simple_key_color_fragment, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_key_color);
        transparencyValue = (JKCustomTextViewMainTitle) rootView.findViewById(R.id.text_top_transparency_value);
        transparencySeekBar = (SeekBar)rootView.findViewById(R.id.seekbar_top_transparency);
        topColorIcon = (ImageView)rootView.findViewById(R.id.iv_topcolor_icon);
        topColorSeekBar = (JKColorSeekBar)rootView.findViewById(R.id.sb_topcolor);
        // Must run after the four views above are found, since it registers listeners on them and
        // its setProgress call may already save and refresh the theme.
        initTopControls();
        moreButton = (ImageView) rootView.findViewById(R.id.iv_more_key_clr);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyColorPicker();
            }
        });

        // Built with getActivity() rather than the context field, and filled from getKeyColors as
        // it is at view creation.
        keyAdapter = new KeyColorsAdapter(getActivity(), KeyboardPreferences.getInstance().getKeyColors());
        keyAdapter.setOnColorSelectedListener(new ColorListAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int colorCode) {
                // A preset key color stores its code in savedValueE and resets savedValueG to -1,
                // the same value the custom-color path writes to both.
                ThemeEditorFragment.savedValueE = colorCode;
                ThemeEditorFragment.savedValueG = -1;

                KeyboardPreferences.getInstance().selectKeyColor(colorCode);

                parentPanel.refreshTheme();
            }
        });
        // Five columns, each item one cell wide, so for example 23 colors take five rows, the last
        // holding 3.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(keyAdapter);

        recyclerView.setFocusable(false);

        return rootView;
    }

    /**
     * Uses the same green start, no alpha and fifty presets as the other pickers; the picked color
     * is turned into a full set of key colors before it is saved.
     */
    @SuppressLint("ResourceType")
    public void showKeyColorPicker() {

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

                        // The toast appears before the derived colors are computed and saved.
                        Toast.makeText(context, "Color Successfully Set", Toast.LENGTH_SHORT).show();

                        // keyColor and pressedShiftedKeyColor both come from the picked color with
                        // the same factor of 0.80, one through each NetworkUtils helper.
                        int keyColor = NetworkUtils.toKeyColor(pressedKeyColor, .80f);
                        int pressedShiftedKeyColor = NetworkUtils.toPressedColor(pressedKeyColor, .80f);
                        // The functional font color is read from the current theme and passed back
                        // as read, so this path supplies no new value for it.
                        int functionalKeyColor = KeyboardPreferences.getInstance().currentTheme.getFunctionalFont();
                        // These two repeat the calls above with the same arguments, so they equal
                        // pressedShiftedKeyColor and keyColor respectively.
                        int funcPressedKeyColor = NetworkUtils.toPressedColor(pressedKeyColor, 0.80f);
                        int funcKeyColor = NetworkUtils.toKeyColor(pressedKeyColor, 0.80f);

                        // a custom color clears the preset selection
                        ThemeEditorFragment.savedValueE = -1;
                        ThemeEditorFragment.savedValueG = -1;
                        // -1 means no grid item is selected; notifyDataSetChanged rebinds the
                        // cells so the old highlight is cleared on screen.
                        keyAdapter.selectedPosition = -1;
                        keyAdapter.notifyDataSetChanged();

                        // The six values go in this order: picked color, key, pressed-shifted,
                        // functional font, function pressed, function key; swapping any two would
                        // store a color under the wrong parameter.
                        KeyboardPreferences.getInstance().setCustomKeyColors(pressedKeyColor, keyColor, pressedShiftedKeyColor, functionalKeyColor, funcPressedKeyColor, funcKeyColor);

                        parentPanel.refreshTheme();

                    }
                });
        // Shown through the support fragment manager of the activity in the static
        // JKCustomActivity.currentInstance, so that instance must be set when the button is
        // tapped.
        colorPickerDialog.show(JKCustomActivity.currentInstance.getSupportFragmentManager(), "Key Color");
    }

    /**
     * Attaches the transparency listener before restoring the stored progress, so that restoring
     * can already save and refresh. The top color can then be set either from the icon's full
     * picker or from the color bar.
     */
    @SuppressLint("WrongConstant")
    private void initTopControls() {

        transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so progress set from code saves and refreshes just like a
                // user drag.
                transparencyValue.setText(Integer.toString(progress));
                // percent transparency to an alpha value of 0..255
                KeyboardPreferences.getInstance().getThemeModel().top_transparency = ((100 - progress) * 255) / 100;
                // Example: progress 20 gives (80 * 255) / 100 = 204, progress 33 gives 17085 / 100
                // = 170 after integer division, 0 gives 255 and 100 gives 0. The theme model
                // receives that alpha, while setTopTransparency receives the raw percentage.
                KeyboardPreferences.getInstance().setTopTransparency(progress);

                parentPanel.refreshTheme();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        int topTransparency = KeyboardPreferences.getInstance().getTopTransparency();

        // setProgress calls onProgressChanged only when the stored value differs from the bar's
        // current progress; in that case the value is saved again and refreshTheme runs while
        // onCreateView is still in progress.
        transparencySeekBar.setProgress(topTransparency);


        // The icon opens the full dialog as an alternative to dragging the color bar.
        topColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTopColorPicker();
            }
        });

        topColorSeekBar.setOnColorChangeListener(new JKColorSeekBar.ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) {
                // Changes reported while isInitializing() is true are dropped, so setting up the
                // bar neither saves a color nor refreshes the theme. Only the resulting color is
                // used; the two bar positions are ignored.
                if (!topColorSeekBar.isInitializing()) {
                    KeyboardPreferences.getInstance().setTopColor(color);

                    parentPanel.refreshTheme();
                }
            }
        });
    }

    /**
     * Sets the top color from the dialog; unlike the key picker it touches no adapter or static
     * savedValue field, and it does not move topColorSeekBar to the chosen color.
     */
    @SuppressLint("ResourceType")
    public void showTopColorPicker() {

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

                        // The toast appears before the color is saved.
                        Toast.makeText(context, "Color Successfully Set", Toast.LENGTH_SHORT).show();

                        // The same setter the color bar uses, so whichever control changes last
                        // decides the stored top color.
                        KeyboardPreferences.getInstance().setTopColor(pressedKeyColor);

                        parentPanel.refreshTheme();

                    }
                });
        // Also relies on JKCustomActivity.currentInstance being set when the icon is tapped.
        colorPickerDialog.show(JKCustomActivity.currentInstance.getSupportFragmentManager(), "Top Color");
    }
}
