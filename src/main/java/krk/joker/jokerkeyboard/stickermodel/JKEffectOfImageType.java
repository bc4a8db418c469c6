/*
 * Lists ten color effects, and getColorMatrix turns each one into an Android ColorMatrix.
 * processFilter draws the bitmap back onto itself through that matrix. Effects are stored and
 * looked up by their enum name, and each has a separate display name for the user.
 */
package krk.joker.jokerkeyboard.stickermodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Color effects an image layer can be given. processFilter draws the bitmap through the effect's
 * color matrix onto itself, so it must be given a mutable bitmap (callers pass a mutable copy).
 */
public enum JKEffectOfImageType {
    GRAYSCALE("Grayscale"),
    SEPIA("Sepia"),
    INVERT("Invert"),
    VINTAGE("Vintage"),
    COOL("Cool"),
    WARM("Warm"),
    BRIGHT("Bright"),
    CONTRAST("Contrast"),
    POLAROID("Polaroid"),
    BLACK_WHITE("Black & White");

    private final String friendlyName;

    JKEffectOfImageType(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * Matches the enum name ignoring case, so "black_white" gives BLACK_WHITE. The display name
     * "Black & White" gives null, as do null and any unknown text.
     */
    public static JKEffectOfImageType from(String value) {
        if (value == null) return null;
        for (JKEffectOfImageType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        switch (this) {
            case GRAYSCALE:
                matrix.setSaturation(0);
                break;
            case SEPIA:
                matrix.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                // After graying, red is kept and green and blue are scaled down, so a gray of 200
                // becomes (200, 190, 164).
                tint.setScale(1f, 0.95f, 0.82f, 1f);
                matrix.postConcat(tint);
                break;
            case INVERT:
                // Each color channel becomes 255 minus itself, so 30 becomes 225; alpha is kept.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            case VINTAGE:
                matrix.set(new float[]{
                        0.9f, 0.5f, 0.1f, 0, 0,
                        0.3f, 0.8f, 0.1f, 0, 0,
                        0.2f, 0.3f, 0.5f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case COOL:
                matrix.setScale(0.9f, 1f, 1.2f, 1f);
                break;
            case WARM:
                matrix.setScale(1.2f, 1.05f, 0.85f, 1f);
                break;
            case BRIGHT:
                // Adds 40 to each color channel; results above 255 are clamped.
                matrix.set(new float[]{
                        1, 0, 0, 0, 40,
                        0, 1, 0, 0, 40,
                        0, 0, 1, 0, 40,
                        0, 0, 0, 1, 0});
                break;
            case CONTRAST: {
                // With c = 1.5 the offset t is -64, so 128 stays 128, while 200 becomes 236 and 50
                // becomes 11: values are pushed away from the middle.
                float c = 1.5f, t = (1f - c) * 128f;
                matrix.set(new float[]{
                        c, 0, 0, 0, t,
                        0, c, 0, 0, t,
                        0, 0, c, 0, t,
                        0, 0, 0, 1, 0});
                break;
            }
            case POLAROID:
                matrix.set(new float[]{
                        1.438f, -0.062f, -0.062f, 0, -0.03f * 255,
                        -0.122f, 1.378f, -0.122f, 0, 0.05f * 255,
                        -0.016f, -0.016f, 1.483f, 0, -0.02f * 255,
                        0, 0, 0, 1, 0});
                break;
            case BLACK_WHITE: {
                // Each channel becomes 255 × (r + g + b − 384), clamped to 0..255. A pixel whose
                // channels sum to more than 384 therefore turns white and any other turns black;
                // (100, 150, 140) sums to 390 and turns white.
                float m = 255f, t = -255f * 3f * 128f;
                matrix.set(new float[]{
                        m, m, m, 0, t,
                        m, m, m, 0, t,
                        m, m, m, 0, t,
                        0, 0, 0, 1, 0});
                break;
            }
        }
        return matrix;
    }

    /** Applies the effect to the (mutable) bitmap in place and returns it. */
    public Bitmap processFilter(Context context, Bitmap bitmap) {
        // The source copy is taken first because eraseColor below clears the very pixels that are
        // drawn from.
        Bitmap source = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // A Canvas over an immutable bitmap throws, which is why the bitmap passed in must be
        // mutable.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix()));
        bitmap.eraseColor(0);
        canvas.drawBitmap(source, 0, 0, paint);
        source.recycle();
        return bitmap;
    }

    @Override
    public String toString() {
        return name();
    }
}
