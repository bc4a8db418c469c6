package krk.joker.jokerkeyboard.quicktext.gif;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import krk.joker.jokerkeyboard.R;

/** The GIF pages: the word each page searches (R.array.gif_categories) and its tab title, in the same order. */
public class GifCategories {
    private static final List<String> TITLES = Arrays.asList("Hello", "Love", "Happy", "Sad", "Party");

    private GifCategories() {
    }

    public static List<String> getCategories(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.gif_categories));
    }

    public static List<String> getTitles() {
        return TITLES;
    }
}
