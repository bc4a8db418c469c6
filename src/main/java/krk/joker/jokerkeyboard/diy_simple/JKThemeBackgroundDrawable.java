/*
 * Draws a keyboard background from a portrait drawable and an optional landscape one, picking
 * which child to draw each time draw runs. setBounds records the bounds and gives each child its
 * own bounds, shaped by the scale mode and that child's intrinsic size. selectDrawable then picks
 * a child by device orientation in FILL_HEIGHT_STRETCH_WIDTH mode, or by closeness of aspect ratio
 * to the bounds in STRETCH mode. Alpha and colour filters go to both children, so whichever is
 * drawn looks the same.
 */
package krk.joker.jokerkeyboard.diy_simple;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.Serializable;

import pl.droidsonroids.gif.GifDrawable;

public class JKThemeBackgroundDrawable extends Drawable implements Serializable {

    private final Context mContext;
    private final Drawable mPortrait;
    /**
     * May be null; each method checks for that, directly or through isPortrait, and then uses
     * mPortrait alone.
     */
    private final Drawable mLandscape;
    private final ScaleMode mScaleMode;

    /**
     * STRETCH gives each child the bounds unchanged and picks by aspect ratio;
     * FILL_HEIGHT_STRETCH_WIDTH scales each sized child to cover the bounds and picks by device
     * orientation.
     */
    public enum ScaleMode {
        STRETCH,
        FILL_HEIGHT_STRETCH_WIDTH,
    }

    public JKThemeBackgroundDrawable(
            Context mContext, Drawable mPortraitBackground, @Nullable Drawable mLandscapeBackground) {
        this(
                mContext,
                mPortraitBackground,
                mLandscapeBackground,
                ScaleMode.STRETCH);
    }

    public JKThemeBackgroundDrawable(
            Context mContext,
            Drawable mPortraitBackground,
            @Nullable Drawable mLandscapeBackground,
            ScaleMode scaleMode) {
        this.mContext = mContext;
        this.mPortrait = mPortraitBackground;
        this.mLandscape = mLandscapeBackground;
        this.mScaleMode = scaleMode;
    }

    private boolean isPortrait() {
        // True when there is no landscape drawable; otherwise true only when the configuration
        // reports portrait, so an undefined orientation counts as landscape.
        return mLandscape == null
                || mContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    private Drawable selectDrawable() {
        if (mLandscape == null) {
            return mPortrait;
        }

        if (mScaleMode == ScaleMode.FILL_HEIGHT_STRETCH_WIDTH) {
            return isPortrait() ? mPortrait : mLandscape;
        }
        // Only STRETCH gets past this point; any other mode throws.
        if (mScaleMode != ScaleMode.STRETCH) {
            throw new IllegalStateException();
        }
        return selectByEuclideanDistance(
                mPortrait.getIntrinsicWidth(),
                mPortrait.getIntrinsicHeight(),
                mLandscape.getIntrinsicWidth(),
                mLandscape.getIntrinsicHeight(),
                getBounds().width(),
                getBounds().height());
    }

    /**
     * Picks the drawable whose aspect ratio is closest to that of the bounds.
     */
    private Drawable selectByEuclideanDistance(
            float portraitWidth,
            float portraitHeight,
            float landscapeWidth,
            float landscapeHeight,
            float screenWidth,
            float screenHeight) {
        // Each size is divided by its own shorter side and the pair nearest the bounds' pair in
        // squared distance wins. Example: portrait 1080x1920, landscape 1920x1080, bounds 1080x600
        // give bounds (1.8, 1), landscape (1.78, 1) at about 0.0005 and portrait (1, 1.78) at
        // about 1.24, so landscape is chosen.
        float landscapeWidthSmallerLength = Math.min(landscapeWidth, landscapeHeight);
        float screenSmallerLength = Math.min(screenWidth, screenHeight);
        float portraitWidthSmallerLength = Math.min(portraitWidth, portraitHeight);

        float screenRatioX = screenWidth / screenSmallerLength;
        float screenRatioY = screenHeight / screenSmallerLength;

        float diffLandscapeX = screenRatioX - (landscapeWidth
                / landscapeWidthSmallerLength);
        float diffLandscapeY = screenRatioY - (landscapeHeight
                / landscapeWidthSmallerLength);
        float diffPortraitX = screenRatioX - (portraitWidth
                / portraitWidthSmallerLength);
        float diffPortraitY = screenRatioY - (portraitHeight
                / portraitWidthSmallerLength);

        float diffLandscape = (diffLandscapeX * diffLandscapeX)
                + (diffLandscapeY * diffLandscapeY);
        float diffPortrait = (diffPortraitX * diffPortraitX)
                + (diffPortraitY * diffPortraitY);

        // A tie returns portrait; empty bounds make the ratios NaN, the comparison false, and so
        // also portrait.
        return (diffLandscape < diffPortrait) ? mLandscape : mPortrait;
    }

    private void setDrawableBounds(
            Drawable drawable, int left, int top, int right, int bottom) {
        if (drawable != null) {
            float w = drawable.getIntrinsicWidth();
            float h = drawable.getIntrinsicHeight();
            // A drawable reports -1 when it has no intrinsic size, so there is nothing to scale
            // from.
            if (drawable instanceof NinePatchDrawable || w == -1 || h == -1) {

                //If it's a 9patch or has no intrinsic size, use the bounds as they are.
                drawable.setBounds(left, top, right, bottom);

            } else { //if the drawable has an intrinsic size.
                float dw = right - left;
                float dh = bottom - top;

                switch (mScaleMode) {

                    case STRETCH:
                        // Default behavior
                        break;

                    case FILL_HEIGHT_STRETCH_WIDTH:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Scale to cover right x bottom and center the result
                            final float scale = Math.max(right / w, bottom / h);
                            final int scaledWidth = (int) (w * scale);
                            final int scaledHeight = (int) (h * scale);
                            final int offsetX = (right - scaledWidth) / 2;
                            final int offsetY = (bottom - scaledHeight) / 2;
                            drawable.setBounds(
                                    offsetX,
                                    offsetY,
                                    offsetX + scaledWidth,
                                    offsetY + scaledHeight);
                            return;
                        } else {
                            final float maxStretchWidth;
                            // The width is scaled to the bounds' height, and the bounds widen
                            // evenly only when that width exceeds them: 400x200 in 150x100 gives
                            // width 200, so left and right each move out by 25.
                            float width = w * (dh / h);
                            maxStretchWidth = Math.max(width, dw);
                            left -= (maxStretchWidth - dw) / 2;
                            right += (maxStretchWidth - dw) / 2;
                        }
                        break;
                }
                drawable.setBounds(left, top, right, bottom);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = selectDrawable();
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // Chooses by device orientation in both modes, while draw in STRETCH mode chooses by
        // aspect ratio, so the size reported can belong to the other child.
        return isPortrait() ? mPortrait.getIntrinsicHeight() : mLandscape.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return isPortrait() ? mPortrait.getIntrinsicWidth() : mLandscape.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return (mLandscape != null)
                ? resolveOpacity(mPortrait.getOpacity(), mLandscape.getOpacity())
                : mPortrait.getOpacity();
    }

    public boolean isGifDrawable() {
        // Only the portrait drawable is checked.
        return mPortrait instanceof GifDrawable;
    }

    @Override
    public void setAlpha(int alpha) {
        mPortrait.setAlpha(alpha);
        if (mLandscape != null) {
            mLandscape.setAlpha(alpha);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The superclass goes first so getBounds, read by selectDrawable at draw time, reflects
        // these bounds.
        super.setBounds(left, top, right, bottom);
        setDrawableBounds(mPortrait, left, top, right, bottom);
        setDrawableBounds(mLandscape, left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPortrait.setColorFilter(colorFilter);
        if (mLandscape != null) {
            mLandscape.setColorFilter(colorFilter);
        }
    }

}
