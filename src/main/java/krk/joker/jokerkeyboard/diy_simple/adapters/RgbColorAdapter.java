/*
 * Lets the user edit a list of colors shown as square cells, then asks an RgbFragment to apply its
 * gradient. Each entry is an ARGB color, except the value -111, which draws an add button in place
 * of a swatch. Tapping a swatch replaces its color, the add button inserts a new color before the
 * last entry, and remove deletes an entry while more than three remain. Each of these edits
 * changes the shared colors list in place, rebinds every row and calls notifyColorsChanged. The
 * picker dialog opens through JKCustomActivity.currentInstance, so that static must be set before
 * any cell is tapped.
 */
package krk.joker.jokerkeyboard.diy_simple.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy_simple.JKCustomActivity;
import app.joker.jokerkeyboard.diy_simple.fragments.RgbFragment;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;
import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

public class RgbColorAdapter extends RecyclerView.Adapter<RgbColorAdapter.RgbViewHolder> {

    public Context context;
    public ArrayList<Integer> colors;
    /**
     * Built once in the constructor and given to every holder, so all cells share one size.
     */
    public RelativeLayout.LayoutParams layoutParams;
    public RgbFragment fragment;

    public RgbColorAdapter(RgbFragment fragment, Context context, ArrayList<Integer> colors) {
        this.fragment = fragment;
        this.context = context;
        this.colors = colors;
        int width, height;
        // Both sides start at a fifth of the stored screen width (720 when none is stored), using
        // integer division: 720 / 5 = 144, and NetworkUtils.dpToPx(5) is then taken off each side,
        // which keeps the cells square.
        width = height = DiyPrefs.getInt(context, "screenWidth", 720) / 5;
        width -= NetworkUtils.dpToPx(this.context, 5.0F);
        height -= NetworkUtils.dpToPx(this.context, 5.0F);

        layoutParams = new RelativeLayout.LayoutParams(width, height);

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so colors must be non-null.
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RgbViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // -111 marks the "add color" slot
        if (colors.get(position) != -111) {
            holder.removeButton.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.GONE);
            // SRC mode paints the stored color in place of the image, so the cell shows exactly
            // that color.
            holder.colorView.setColorFilter(colors.get(position), PorterDuff.Mode.SRC);
        } else {
            holder.removeButton.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        }

        // The click handlers capture the position at bind time; every edit calls
        // notifyDataSetChanged, which rebinds all rows, so the captured positions stay current.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is allowed only while more than three entries exist, so at least three
                // remain: with 4 entries a tap removes one, with 3 it does nothing.
                if (colors.size() > 3) {
                    colors.remove(position);
                    notifyDataSetChanged();
                    notifyColorsChanged();
                }
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is size - 1, so the new color goes just before the last entry, and an
                // add slot kept last stays last: with [red, blue, -111], the color is inserted at
                // index 2 and -111 moves to index 3.
                showColorPicker(
                        false,
                        colors.size() - 1
                );
            }
        });
        holder.colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the color at this cell's position instead of inserting a new one.
                showColorPicker(
                        true,
                        position
                );
            }
        });
    }

    @Override
    public RgbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_rgb, parent, false);
        return new RgbViewHolder(v);
    }

    @SuppressLint("ResourceType")
    public void showColorPicker(boolean replace, int index) {

        // Each call builds a new dialog: it starts on green, has alpha turned off, and offers the
        // 50 preset colors read from resources color1 to color50.
        ColorPickerDialog dialog = new ColorPickerDialog();

        // Initial color
        int defaultColor = Color.GREEN;
        dialog.withColor(defaultColor);

        // Disable alpha selection
        dialog.withAlphaEnabled(false);

        dialog.withPresets(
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

        // set listener
        dialog.withListener(new OnColorPickedListener<ColorPickerDialog>() {
            @Override
            public void onColorPicked(@Nullable ColorPickerDialog pickerDialog, int color) {
                Toast.makeText(context, "Color Successfully Set", Toast.LENGTH_SHORT).show();
                // A replace overwrites the entry at index; an add inserts there and shifts the
                // later entries one place right.
                if (replace)
                    colors.set(index, color);
                else
                    colors.add(index, Integer.valueOf(color));
                // A full rebind is needed because an insert or removal shifts the positions that
                // the other rows' handlers captured.
                notifyDataSetChanged();
                notifyColorsChanged();
            }
        });

        // The dialog is shown with the tag "RGB Color" through the support fragment manager of the
        // activity held in the static currentInstance.
        dialog.show(JKCustomActivity.currentInstance.getSupportFragmentManager(), "RGB Color");
    }

    public void notifyColorsChanged() {
        // Every edit path (remove, add, replace) ends here so the fragment sees the updated colors
        // list.
        fragment.applyGradient(true);
    }

    /**
     * An inner class, not a static one, so each holder can read the adapter's shared layoutParams.
     */
    public class RgbViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout mainLayout;
        public ImageView colorView, addButton, removeButton;

        public RgbViewHolder(View itemView) {
            super(itemView);

            mainLayout = itemView.findViewById(R.id.fl_rgb_main);

            colorView = itemView.findViewById(R.id.iv_clr);
            addButton = itemView.findViewById(R.id.iv_add_clr);
            removeButton = itemView.findViewById(R.id.iv_remove_clr);
            // Setting the shared params here gives each newly created cell the square size
            // computed in the adapter constructor.
            mainLayout.setLayoutParams(layoutParams);
        }

    }
}
