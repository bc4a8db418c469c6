package com.velbevik.image_editor.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * The image layer's colour adjustments as one filter. Each value runs -50..50 with 0 neutral
 * (the layer's seek bars are 0..100 around 50): brightness shifts each channel by up to ±127,
 * contrast and saturation scale by 0..2, hue rotates by up to ±180 degrees.
 */
public class ColorFilterUtils {

    public static ColorMatrixColorFilter createColorFilter(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix matrix = new ColorMatrix();

        // Luminance-preserving hue rotation, so greys stay grey.
        matrix.postConcat(hueRotation(hue * 180f / 50f));

        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(1f + saturation / 50f);
        matrix.postConcat(saturationMatrix);

        float scale = 1f + contrast / 50f;
        float translate = (1f - scale) * 127.5f + brightness * 127f / 50f;
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }

    private static ColorMatrix hueRotation(float degrees) {
        float angle = (float) Math.toRadians(degrees);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * (-lr), lg + cos * (-lg) + sin * (-lg), lb + cos * (-lb) + sin * (1 - lb), 0, 0,
                lr + cos * (-lr) + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * (-lb) + sin * -0.283f, 0, 0,
                lr + cos * (-lr) + sin * (-(1 - lr)), lg + cos * (-lg) + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }
}
