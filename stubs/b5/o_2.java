// Stand-in for Google Mobile Ads (play-services-ads): NativeAd.Image, under the shrunk name its callers use.
package b5;

import android.graphics.drawable.Drawable;

/**
 * An image asset of a native ad, such as its icon.
 */
public abstract class o_2 {
    /** getDrawable. */
    public abstract Drawable a();
}
