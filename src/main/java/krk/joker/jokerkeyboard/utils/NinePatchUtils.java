package krk.joker.jokerkeyboard.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Builds nine-patch drawables from theme bitmaps read off the sd card. Such files are raw
 * ".9.png" images: their chunk is not compiled in, so the stretch and padding marks are read
 * from the one-pixel black border and the border is cut away.
 */
public class NinePatchUtils {

    private static final int NO_COLOR = 0x00000001;

    /**
     * Returns a drawable for bitmap. A bitmap that already carries a compiled chunk is used as it
     * is; otherwise its border marks give the stretch areas and padding.
     */
    public static NinePatchDrawable createNinePatch(Resources res, Bitmap bitmap, String srcName) {
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk != null) {
            return new NinePatchDrawable(res, bitmap, chunk, new Rect(), srcName);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, w - 2, h - 2);
        ArrayList<Integer> xDivs = readDivs(bitmap, true, 0, w);
        ArrayList<Integer> yDivs = readDivs(bitmap, false, 0, h);
        Rect padding = new Rect();
        int[] px = readPadding(bitmap, true, h - 1, w);
        int[] py = readPadding(bitmap, false, w - 1, h);
        if (px != null) {
            padding.left = px[0];
            padding.right = w - 2 - px[1];
        }
        if (py != null) {
            padding.top = py[0];
            padding.bottom = h - 2 - py[1];
        }
        chunk = buildChunk(xDivs, yDivs, padding);
        return new NinePatchDrawable(res, content, chunk, padding, srcName);
    }

    private static boolean isMark(int pixel) {
        return Color.alpha(pixel) == 255 && Color.red(pixel) == 0 && Color.green(pixel) == 0 && Color.blue(pixel) == 0;
    }

    /** Start and end (exclusive) of each black run on the top row or left column, border removed. */
    private static ArrayList<Integer> readDivs(Bitmap b, boolean horizontal, int line, int length) {
        ArrayList<Integer> divs = new ArrayList<>();
        boolean inRun = false;
        for (int i = 1; i < length - 1; i++) {
            int pixel = horizontal ? b.getPixel(i, line) : b.getPixel(line, i);
            if (isMark(pixel) != inRun) {
                divs.add(i - 1);
                inRun = !inRun;
            }
        }
        if (inRun) {
            divs.add(length - 2);
        }
        return divs;
    }

    /** First and last+1 position of the black run on the bottom row or right column, or null. */
    private static int[] readPadding(Bitmap b, boolean horizontal, int line, int length) {
        ArrayList<Integer> divs = readDivs(b, horizontal, line, length);
        if (divs.size() < 2) {
            return null;
        }
        return new int[]{divs.get(0), divs.get(divs.size() - 1)};
    }

    /** Serialises the chunk in the layout the framework's Res_png_9patch reads. */
    private static byte[] buildChunk(ArrayList<Integer> xDivs, ArrayList<Integer> yDivs, Rect padding) {
        int numColors = (xDivs.size() + 1) * (yDivs.size() + 1);
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + numColors))
                .order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.size());
        buffer.put((byte) yDivs.size());
        buffer.put((byte) numColors);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < numColors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
