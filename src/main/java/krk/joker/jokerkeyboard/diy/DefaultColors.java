package krk.joker.jokerkeyboard.diy;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The LED gradient colours: the default rainbow list and the conversion of a colour list to the
 * array a gradient is drawn with.
 */
public class DefaultColors {
    private static final int[] DEFAULT_COLORS = {
            Color.RED, 0xFFFF8000, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA
    };

    /** A new list of the default LED colours. */
    public static ArrayList<Integer> getDefaultColors(Context context) {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : DEFAULT_COLORS) {
            colors.add(color);
        }
        return colors;
    }

    /**
     * The list as an array for a gradient. A gradient needs two colours at least: an empty list
     * gives the defaults and a single colour is repeated.
     */
    public static int[] getColors(List<Integer> colors) {
        if (colors == null || colors.isEmpty()) {
            return DEFAULT_COLORS.clone();
        }
        if (colors.size() == 1) {
            return new int[]{colors.get(0), colors.get(0)};
        }
        int[] array = new int[colors.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = colors.get(i);
        }
        return array;
    }
}
