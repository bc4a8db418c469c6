/*
 * Shows the chosen text sticker colour strings as swatches and edits that list in place. addColor
 * opens a picker whose result goes through add, and a tap on a swatch removes it. Each change
 * saves the whole list through TextStickerConfig.saveList with the given editor and then redraws
 * every row.
 */
package krk.joker.jokerkeyboard.text_sticker.color;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.text_sticker.TextStickerConfig;
import krk.joker.jokerkeyboard.utils.DisplayUtils;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The text sticker colours chosen: a tap removes one (one always stays), addColor picks a new one
 * (up to {@link TextStickerConfig#maxColorCount}); each change is saved at once.
 */
public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ColorHolder> {
    private final Activity activity;
    /**
     * Kept as given and changed in place, so the caller's list sees each add and remove.
     */
    private final ArrayList<String> colors;
    private final SharedPreferences.Editor editor;

    public TextColorAdapter(Activity activity, ArrayList<String> colors, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.colors = colors;
        this.editor = editor;
    }

    public void addColor() {
        // Checked before the dialog opens, so the user sees the limit message rather than a picker
        // whose result add would drop.
        if (colors.size() >= TextStickerConfig.maxColorCount) {
            Toast.makeText(activity, activity.getString(R.string.text_sticker_color_limit, TextStickerConfig.maxColorCount), Toast.LENGTH_SHORT).show();
            return;
        }
        new AmbilWarnaDialog(activity, Color.BLACK, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // %08X writes the ARGB int as eight upper-case hex digits, e.g. opaque red
                // 0xFFFF0000 becomes "#FFFF0000", the form Color.parseColor reads when binding.
                add(String.format("#%08X", color));
            }
        }).show();
    }

    /** Adds the colour ("#AARRGGBB") unless it is chosen already or the list is full. */
    public void add(String color) {
        // The check runs again because add can be called directly. contains compares exact
        // strings, so "#ffff0000" and "#FFFF0000" count as different colours.
        if (colors.contains(color) || colors.size() >= TextStickerConfig.maxColorCount) {
            return;
        }
        colors.add(color);
        TextStickerConfig.saveList(colors, TextStickerConfig.prefKeyColors, editor);
        notifyDataSetChanged();
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColorHolder holder = new ColorHolder(LayoutInflater.from(activity).inflate(R.layout.jk_item_color, parent, false));
        holder.image.getLayoutParams().height = DisplayUtils.dpToPx(activity, 48);
        return holder;
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, final int position) {
        holder.image.setBackgroundColor(Color.parseColor(colors.get(position)));
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap removes nothing while only one colour is left, so the list never becomes
                // empty this way.
                if (colors.size() <= 1) {
                    return;
                }
                // position was captured at bind time. notifyDataSetChanged rebinds every row, so
                // the captured positions match the list again.
                colors.remove(position);
                TextStickerConfig.saveList(colors, TextStickerConfig.prefKeyColors, editor);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    static class ColorHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ColorHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
