package com.velbevik.boilerplate.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A width and height in pixels (or dp, where the caller says so). Saved as JSON with the keys
 * "width" and "height".
 */
public class ImageSize {

    public int width;
    public int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Fractional sizes are rounded to the nearest pixel.
     */
    public ImageSize(double width, double height) {
        this((int) Math.round(width), (int) Math.round(height));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static ImageSize fromBitmap(Bitmap bitmap) {
        return new ImageSize(bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * The view's laid-out size; 0 x 0 before its first layout.
     */
    public static ImageSize fromView(View view) {
        return new ImageSize(view.getWidth(), view.getHeight());
    }

    public static ImageSize fromJson(JSONObject json) throws JSONException {
        return new ImageSize(json.getInt("width"), json.getInt("height"));
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("width", width);
        json.put("height", height);
        return json;
    }

    /**
     * Both sides multiplied by scale, e.g. 400 x 300 scaled by 2.5 gives 1000 x 750.
     */
    public static ImageSize scaled(ImageSize size, float scale) {
        return new ImageSize(size.width * (double) scale, size.height * (double) scale);
    }

    /**
     * A size given in dp converted to pixels with the screen density, e.g. 100 x 50 dp on a
     * density of 2.0 gives 200 x 100.
     */
    public static ImageSize toPixels(ImageSize dpSize) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return new ImageSize(dpSize.width * (double) density, dpSize.height * (double) density);
    }

    /**
     * The bitmap's size as text, e.g. "640 x 480".
     */
    public static String getSizeText(Bitmap bitmap) {
        return fromBitmap(bitmap).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageSize)) {
            return false;
        }
        ImageSize other = (ImageSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + " x " + height;
    }
}
