package krk.joker.jokerkeyboard.diy_simple.adapters;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;

/**
 * The background palette: one swatch per background colour. The check mark is white on dark
 * swatches and black on light ones.
 */
public class BackgroundColorAdapter extends ColorListAdapter<Integer> {

    public BackgroundColorAdapter(Context appContext, List<Integer> items) {
        super(appContext, items);
        selectedPosition = KeyboardPreferences.getInstance().savedValueD;
    }

    @Override
    public int getItemColor(Integer item) {
        return item;
    }

    @Override
    public int getItemFontColor(Integer item) {
        double luminance = (0.299 * Color.red(item) + 0.587 * Color.green(item) + 0.114 * Color.blue(item)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }
}
