package krk.joker.jokerkeyboard.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import krk.joker.jokerkeyboard.R;

/**
 * Placeholders for list rows whose icon is still loading: a plain colour from
 * R.array.stk_placeholder_colors, the rows taking the colours in turn so neighbours differ.
 */
public class PlaceholderUtils {

    private static PlaceholderUtils instance;
    private int[] colors;

    public static synchronized PlaceholderUtils getInstance() {
        if (instance == null) {
            instance = new PlaceholderUtils();
        }
        return instance;
    }

    /** The placeholder of the row at position: colour number position modulo the number of colours. */
    public Drawable getPlaceholder(Context context, int position) {
        if (colors == null) {
            TypedArray array = context.getResources().obtainTypedArray(R.array.stk_placeholder_colors);
            colors = new int[array.length()];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = array.getColor(i, 0);
            }
            array.recycle();
        }
        return new ColorDrawable(colors[Math.abs(position) % colors.length]);
    }
}
