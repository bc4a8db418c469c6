/*
 * Approximates a Gaussian blur with three rounds of a horizontal box blur followed by a vertical
 * one. The passes swap between the pixel array and a buffer, so each round ends back in pixels,
 * which is then written into a mutable copy. boxBlur keeps running sums per channel along each row
 * or column, so its cost does not grow with the radius.
 */
package com.velbevik.image_editor.utils;

import android.graphics.Bitmap;

/**
 * Blur for the image layer's blur dialog: a box blur run three times (close to a Gaussian blur),
 * horizontally then vertically, on a copy of the bitmap.
 */
public class BlurUtils {

    private BlurUtils() {
    }

    /** A radius below 1 gives an unblurred copy. */
    public static Bitmap blur(Bitmap source, int radius) {
        // The copy is made before the radius check, so the caller always gets a new mutable bitmap
        // and the source stays untouched.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            // Vertical pass reads the buffer the horizontal pass just wrote and writes back into
            // pixels.
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with its neighbours within radius along rows or columns. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Running channel sums use long, and count is how many real pixels are in the window;
            // pixels past an edge are left out, not repeated.
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // Seeds the window for position 0 with indices 0..radius; negative indices are
            // skipped.
            for (int i = -radius; i <= radius; i++) {
                if (i >= 0 && i < length) {
                    int p = in[index(line, i, w, horizontal)];
                    // The unsigned shift keeps alpha in 0..255 rather than sign-extending.
                    a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                    count++;
                }
            }
            for (int i = 0; i < length; i++) {
                // Writes the window average, then slides the window by one. With radius 1 and a
                // channel of 10, 20, 30: 30/2 = 15, then 60/3 = 20, then 50/2 = 25.
                out[index(line, i, w, horizontal)] = (int) (((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count));
                int leave = i - radius;
                int enter = i + radius + 1;
                if (leave >= 0) {
                    int p = in[index(line, leave, w, horizontal)];
                    a -= p >>> 24; r -= (p >> 16) & 0xFF; g -= (p >> 8) & 0xFF; b -= p & 0xFF;
                    count--;
                }
                if (enter < length) {
                    int p = in[index(line, enter, w, horizontal)];
                    a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // A horizontal line is a row and i is its column; a vertical line is a column, so i steps
        // down by whole rows of w.
        return horizontal ? line * w + i : i * w + line;
    }
}
