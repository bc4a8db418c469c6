package ads;

import b5.f_2;

/**
 * Banner sizes handed to AdManager's banner loaders by the screens that show a banner.
 */
public final class AdConstants {

    private AdConstants() {}

    /** Banner at the bottom of the sticker gallery. */
    public static final f_2 BANNER_ID = f_2.k;

    /** Banner of the fonts screen. */
    public static final f_2 FONT_BANNER_AD_ID = f_2.k;
}
