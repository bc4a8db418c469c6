package krk.joker.jokerkeyboard.wallpapers;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import krk.joker.jokerkeyboard.R;

/**
 * App-wide ad placement settings, one instance per process. The list screens insert an ad entry
 * at each position of getAdPositions(): every R.integer.adsstartpossingle-th entry.
 */
public class WallpaperSettings {
    private static WallpaperSettings instance;

    private final Set<Integer> adPositions = new HashSet<>();

    private WallpaperSettings(Context context) {
        int step = Math.max(1, context.getResources().getInteger(R.integer.adsstartpossingle));
        for (int position = step; position <= step * 100; position += step) {
            adPositions.add(position);
        }
    }

    public static synchronized WallpaperSettings getInstance(Context context) {
        if (instance == null) {
            instance = new WallpaperSettings(context.getApplicationContext());
        }
        return instance;
    }

    /** Ads may show wherever the caller's own ad-free check lets them. */
    public boolean canShowAds(Context context) {
        return true;
    }

    public Set<Integer> getAdPositions() {
        return adPositions;
    }
}
