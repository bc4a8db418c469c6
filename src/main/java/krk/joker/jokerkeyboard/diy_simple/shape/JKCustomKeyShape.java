package krk.joker.jokerkeyboard.diy_simple.shape;

import android.graphics.drawable.GradientDrawable;

import java.io.Serializable;

/**
 * One key shape of the simple theme editor: whether the key background is drawn at all, whether it
 * uses the light or the dark key colour, its corners (0 square, 1 rounded, 2 round) and whether it
 * has a border. A shape without background and with border draws the key as an outline.
 */
public class JKCustomKeyShape implements Serializable {
    public static final int CORNERS_SQUARE = 0;
    public static final int CORNERS_ROUNDED = 1;
    public static final int CORNERS_ROUND = 2;

    public boolean backgroundLight;
    public boolean backgroundVisible;
    public int corners;
    public boolean border;

    public JKCustomKeyShape(boolean backgroundLight, boolean backgroundVisible, int corners, boolean border) {
        this.backgroundLight = backgroundLight;
        this.backgroundVisible = backgroundVisible;
        this.corners = corners;
        this.border = border;
    }

    /** Corner radius for a key of the given height. */
    public float getCornerRadius(int height) {
        switch (corners) {
            case CORNERS_ROUNDED:
                return height / 6f;
            case CORNERS_ROUND:
                return height / 2f;
            default:
                return 0f;
        }
    }

    /**
     * The key background in this shape: filled with fillColor when the background is visible,
     * outlined with borderColor when the shape has a border.
     */
    public GradientDrawable createDrawable(int fillColor, int borderColor, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(getCornerRadius(height));
        drawable.setColor(backgroundVisible ? fillColor : 0);
        if (border) {
            drawable.setStroke(Math.max(2, height / 24), borderColor);
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
