// Stand-in for Google Mobile Ads (play-services-ads): AdSize, under the shrunk name its callers use.
package b5;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Width and height of a banner, in dp.
 */
public class f_2 {
    /** BANNER: the standard 320x50 banner. */
    public static final f_2 k = new f_2(320, 50);

    private final int width;
    private final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * getCurrentOrientationAnchoredAdaptiveBannerAdSize: a banner width dp wide whose height is
     * 15% of the screen height, kept between 50 and 90 dp.
     */
    public static f_2 a(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int height = Math.max(50, Math.min(90, Math.round(screenHeight * 0.15f)));
        return new f_2(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
