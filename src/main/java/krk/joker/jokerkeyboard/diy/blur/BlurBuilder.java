/*
 * Blurs a bitmap with repeated box blurs in plain Java and returns a new ARGB_8888 bitmap, or
 * shows that bitmap in an ImageView. The setters only store values, so they may be called in any
 * order, and blur() reads them when it runs. into() calls blur() and sets the image only when a
 * source was given. Each pass blurs rows from pixels into tmp, then columns from tmp back into
 * pixels, so the result always ends in pixels.
 */
package krk.joker.jokerkeyboard.diy.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Blurs a bitmap into an ImageView: BlurBuilder.from(ctx).radius(r).passes(n).bitmap(b).into(v).
 * Each pass is a horizontal and a vertical box blur of the given radius; radius 0 shows the
 * bitmap unchanged.
 */
public class BlurBuilder {
    private final Context context;
    private int radius = 0;
    private int passes = 1;
    private Bitmap source;

    private BlurBuilder(Context context) {
        this.context = context;
    }

    public static BlurBuilder from(Context context) {
        return new BlurBuilder(context);
    }

    public BlurBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public BlurBuilder passes(int passes) {
        this.passes = passes;
        return this;
    }

    public BlurBuilder bitmap(Bitmap bitmap) {
        this.source = bitmap;
        return this;
    }

    /** Returns the blurred copy; the source bitmap is left untouched. */
    public Bitmap blur() {
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // w * h ints hold the whole image row by row with stride w. A 1000x1000 bitmap needs 4 MB
        // here and another 4 MB for tmp.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // A radius of 0 or below skips blurring. So does a passes value of 0 or below, which
        // leaves the pixels as they were read.
        if (radius > 0) {
            int[] tmp = new int[w * h];
            for (int p = 0; p < passes; p++) {
                boxBlur(pixels, tmp, w, h, radius, true);
                // The vertical step writes back into pixels, which is the array the output bitmap
                // is built from.
                boxBlur(tmp, pixels, w, h, radius, false);
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    public void into(ImageView imageView) {
        Bitmap blurred = blur();
        if (blurred != null) {
            imageView.setImageBitmap(blurred);
        }
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, not padded. With r = 2 the first pixel
                // averages 3 samples (k = 0..2) and a middle one averages 5. n is at least 1
                // because k = i is always in range.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0..255 even when the top bit of the colour
                    // is set.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Each channel is averaged on its own with integer division; for example, reds 10,
                // 20 and 31 give 61 / 3 = 20.
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
