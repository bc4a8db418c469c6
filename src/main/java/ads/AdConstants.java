package ads;

import com.google.android.gms.ads.AdSize;

/**
 * Banner sizes handed to AdManager's banner loaders by the screens that show a banner.
 */
public final class AdConstants {

    private AdConstants() {}

    /** Banner at the bottom of the sticker gallery. */
    public static final AdSize BANNER_ID = AdSize.BANNER;

    /** Banner of the fonts screen. */
    public static final AdSize FONT_BANNER_AD_ID = AdSize.BANNER;
}
