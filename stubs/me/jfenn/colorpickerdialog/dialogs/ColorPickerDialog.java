// Stand-in for fennifith ColorPickerDialog (me.jfenn.colorpickerdialog, not served by Maven
// Central): a DialogFragment with a preview of the colour, a grid of the preset swatches and red,
// green, blue (and alpha, when enabled) sliders. OK reports the colour to the listener.
package me.jfenn.colorpickerdialog.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

public class ColorPickerDialog extends DialogFragment {

    private int color = Color.BLACK;
    private boolean alphaEnabled = true;
    private int[] presets = new int[0];
    private OnColorPickedListener<ColorPickerDialog> listener;

    private View preview;
    private SeekBar[] sliders;

    public ColorPickerDialog() {
    }

    /** The colour the picker opens on. */
    public ColorPickerDialog withColor(int color) {
        this.color = color;
        return this;
    }

    /** When false the alpha slider is hidden and picked colours are opaque. */
    public ColorPickerDialog withAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
        return this;
    }

    /** Swatches shown for one-tap choice. */
    public ColorPickerDialog withPresets(int... presets) {
        this.presets = presets;
        return this;
    }

    public ColorPickerDialog withListener(OnColorPickedListener<ColorPickerDialog> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The library offers several picker views, such as RGB, HSV and preset pickers. This stub
     * builds one view with only the preset swatches and the RGB sliders, plus the alpha slider
     * when alpha is enabled.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        if (!alphaEnabled) {
            color |= 0xFF000000;
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, 0);

        preview = new View(context);
        content.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(8);
        int swatch = (int) (28 * density);
        for (final int preset : presets) {
            View view = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(preset);
            circle.setStroke((int) density, Color.GRAY);
            view.setBackground(circle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(alphaEnabled ? preset : preset | 0xFF000000);
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = swatch;
            lp.height = swatch;
            lp.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
            grid.addView(view, lp);
        }
        content.addView(grid);

        // Order: alpha, red, green, blue; the alpha slider is only added when enabled.
        sliders = new SeekBar[4];
        int[] tints = {Color.GRAY, Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 4; i++) {
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.getProgressDrawable().setTint(tints[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        color = Color.argb(sliders[0].getProgress(), sliders[1].getProgress(),
                                sliders[2].getProgress(), sliders[3].getProgress());
                        preview.setBackgroundColor(color);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            sliders[i] = bar;
            if (i > 0 || alphaEnabled) {
                content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        setColor(color);

        return new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onColorPicked(ColorPickerDialog.this, color);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void setColor(int color) {
        this.color = color;
        preview.setBackgroundColor(color);
        sliders[0].setProgress(Color.alpha(color));
        sliders[1].setProgress(Color.red(color));
        sliders[2].setProgress(Color.green(color));
        sliders[3].setProgress(Color.blue(color));
    }
}
