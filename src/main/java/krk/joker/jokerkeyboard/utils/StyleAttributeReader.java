package krk.joker.jokerkeyboard.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Reads a keyboard theme's styled attributes. Each getter takes the theme's array and the
 * fallback theme's array, read with the same styleable, and an index into it: the theme's value
 * when the theme sets that attribute, else the fallback theme's, else the default.
 */
public class StyleAttributeReader {

    private static TypedArray pick(TypedArray themeArray, TypedArray fallbackArray, int index) {
        return themeArray.hasValue(index) ? themeArray : fallbackArray;
    }

    public static int getColor(TypedArray themeArray, TypedArray fallbackArray, int index, int defaultValue) {
        return pick(themeArray, fallbackArray, index).getColor(index, defaultValue);
    }

    public static int getInt(TypedArray themeArray, TypedArray fallbackArray, int index, int defaultValue) {
        return pick(themeArray, fallbackArray, index).getInt(index, defaultValue);
    }

    public static float getFloat(TypedArray themeArray, TypedArray fallbackArray, int index, float defaultValue) {
        return pick(themeArray, fallbackArray, index).getFloat(index, defaultValue);
    }

    public static boolean getBoolean(TypedArray themeArray, TypedArray fallbackArray, int index, boolean defaultValue) {
        return pick(themeArray, fallbackArray, index).getBoolean(index, defaultValue);
    }

    public static float getDimension(TypedArray themeArray, TypedArray fallbackArray, int index, float defaultValue) {
        return pick(themeArray, fallbackArray, index).getDimension(index, defaultValue);
    }

    public static int getPixelSize(TypedArray themeArray, TypedArray fallbackArray, int index, int defaultValue) {
        return pick(themeArray, fallbackArray, index).getDimensionPixelSize(index, defaultValue);
    }

    public static float getFraction(TypedArray themeArray, TypedArray fallbackArray, int index, int base, int pbase, float defaultValue) {
        return pick(themeArray, fallbackArray, index).getFraction(index, base, pbase, defaultValue);
    }

    public static int getResourceId(TypedArray themeArray, TypedArray fallbackArray, int index, int defaultValue) {
        return pick(themeArray, fallbackArray, index).getResourceId(index, defaultValue);
    }

    public static Drawable getBackground(TypedArray themeArray, TypedArray fallbackArray, int index) {
        return pick(themeArray, fallbackArray, index).getDrawable(index);
    }

    /**
     * Whether the theme's package declares an attribute of that name.
     */
    public static boolean hasResource(Context packageContext, String attributeName) {
        return packageContext.getResources().getIdentifier(attributeName, "attr", packageContext.getPackageName()) != 0;
    }
}
