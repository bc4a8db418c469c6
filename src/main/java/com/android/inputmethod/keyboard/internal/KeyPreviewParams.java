/*
 * Holds the look and timing of key previews. reload reads them from the theme attributes,
 * setLayout and setVisibility apply the user's settings on top, and the getters turn a key's width
 * into a preview size. The visible size and offset are only stored here for whatever shows the
 * preview. Because setLayout scales the text size it finds, each call needs a reload first; two
 * calls in a row scale it twice.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;

import com.android.inputmethod.latin.utils.AThemeSdCard;

import krk.joker.jokerkeyboard.ThemeStorage;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.utils.StyleAttributeReader;

/**
 * How key previews (the enlarged key over a pressed key) look and whether they show. The
 * visible size and offset are those of the last preview shown.
 */
public final class KeyPreviewParams {
    /** Indexes into ThemeResources.Styleable.MAIN_KEYBOARD_VIEW. */
    private static final int ATTR_PREVIEW_TEXT_COLOR = 10;
    private static final int ATTR_PREVIEW_BACKGROUND_COLOR = 11;
    private static final int ATTR_LETTER_SIZE = 12;
    private static final int ATTR_PREVIEW_OFFSET = 15;
    private static final int ATTR_PREVIEW_HEIGHT = 16;
    private static final int ATTR_LINGER_TIMEOUT = 17;
    private static final int ATTR_CORNER_RADIUS = 18;
    private static final int ATTR_PREVIEW_ENABLED = 19;
    private static final int ATTR_TEXT_SIZE_RATIO = 38;
    private static final int ATTR_WIDTH_SCALE = 39;
    private static final int ATTR_HEIGHT_SCALE = 40;
    private static final int ATTR_DISMISS_DURATION = 65;

    private int mPreviewOffset;
    private int mPreviewHeight;
    private int mLingerTimeout;
    private int mDismissDuration;
    private boolean mPopupEnabled;
    /**
     * Set only by setVisibility; reload leaves it unchanged.
     */
    private int mPopupStyle;
    private float mWidthScale;
    private float mHeightScale;
    private float mTextSize;
    private int mTextColor;
    private int mBackgroundColor;
    private float mCornerRadius;
    /**
     * Added on both sides of the width and the height; reload leaves it as setLayout set it.
     */
    private int mPopupPadding;
    /**
     * A minimum preview width, or 0 when not used.
     */
    private int mPreKeyPreviewWidth;

    private int mVisibleWidth;
    private int mVisibleHeight;
    private int mVisibleOffset;

    public KeyPreviewParams(final JKKeyboardThemeAddOn keyboardTheme, final TypedArray a, final TypedArray fallback,
            final boolean hasPreKeyPreviewWidth, final JKKeyboardThemeAddOn theme) {
        reload(keyboardTheme, a, fallback, hasPreKeyPreviewWidth, theme);
    }

    /**
     * Reads the preview attributes again; a folder theme's preview text colour comes from its
     * theme.json.
     */
    public void reload(final JKKeyboardThemeAddOn keyboardTheme, final TypedArray a, final TypedArray fallback,
            final boolean hasPreKeyPreviewWidth, final JKKeyboardThemeAddOn theme) {
        // Each reload sets every theme-read field again, so settings applied by setLayout are lost
        // until it is called again.
        mPreviewOffset = StyleAttributeReader.getPixelSize(a, fallback, ATTR_PREVIEW_OFFSET, 0);
        mPreviewHeight = StyleAttributeReader.getPixelSize(a, fallback, ATTR_PREVIEW_HEIGHT, 0);
        mLingerTimeout = StyleAttributeReader.getInt(a, fallback, ATTR_LINGER_TIMEOUT, 70);
        mDismissDuration = StyleAttributeReader.getInt(a, fallback, ATTR_DISMISS_DURATION, 70);
        mPopupEnabled = StyleAttributeReader.getBoolean(a, fallback, ATTR_PREVIEW_ENABLED, true);
        mWidthScale = StyleAttributeReader.getFloat(a, fallback, ATTR_WIDTH_SCALE, 1f);
        mHeightScale = StyleAttributeReader.getFloat(a, fallback, ATTR_HEIGHT_SCALE, 1f);
        // The letter size scaled by the text size ratio, which is 1 when the attribute is missing.
        mTextSize = StyleAttributeReader.getDimension(a, fallback, ATTR_LETTER_SIZE, 0f)
                * StyleAttributeReader.getFraction(a, fallback, ATTR_TEXT_SIZE_RATIO, 1, 1, 1f);
        mBackgroundColor = StyleAttributeReader.getColor(a, fallback, ATTR_PREVIEW_BACKGROUND_COLOR, Color.WHITE);
        mCornerRadius = StyleAttributeReader.getDimension(a, fallback, ATTR_CORNER_RADIUS, 0f);
        mTextColor = StyleAttributeReader.getColor(a, fallback, ATTR_PREVIEW_TEXT_COLOR, Color.BLACK);
        // A keyboard-specific theme wins over the general one.
        final JKKeyboardThemeAddOn styled = keyboardTheme != null ? keyboardTheme : theme;
        // Only a theme loaded from the sdcard folder takes its preview text colour from
        // theme.json, and only when that colour is set.
        if (styled != null && "sdcard".equals(styled.from) && ThemeStorage.sdCardTheme != null) {
            final AThemeSdCard sdCardTheme = ThemeStorage.sdCardTheme;
            if (!TextUtils.isEmpty(sdCardTheme.keyPreviewTextColor)) {
                mTextColor = Color.parseColor(sdCardTheme.keyPreviewTextColor);
            }
        }
        // Without a minimum width, getPreviewWidth uses the scaled key width alone.
        mPreKeyPreviewWidth = hasPreKeyPreviewWidth ? StyleAttributeReader.getPixelSize(a, fallback, 64, 0) : 0;
    }

    /**
     * The layout chosen in the settings: whether previews pop up, their scale against the key,
     * the text size in percent, the text scale and height scale, and the padding around the text.
     */
    public void setLayout(final boolean usesKeyPreviewPopup, final float widthScale, final float heightScale,
            final int textSizeScale, final float textScale, final float textHeightScale, final int popupPadding) {
        mPopupEnabled = usesKeyPreviewPopup;
        mWidthScale = widthScale;
        // Example: height scale 1.1 and text height scale 1 give 1.1.
        mHeightScale = heightScale * textHeightScale;
        // Scales the size reload computed: 40 px with textSizeScale 120 and textScale 1 gives 40 ×
        // 120 / 100 × 1 = 48.
        mTextSize = mTextSize * textSizeScale / 100f * textScale;
        mPopupPadding = popupPadding;
    }

    public void setVisibility(final boolean visible, final int popupStyle) {
        // Overrides the enabled flag set by reload or setLayout; whichever call comes last wins.
        mPopupEnabled = visible;
        mPopupStyle = popupStyle;
    }

    public boolean isPopupEnabled() {
        return mPopupEnabled;
    }

    public int getPopupStyle() {
        return mPopupStyle;
    }

    public int getLingerTimeout() {
        return mLingerTimeout;
    }

    public int getDismissDuration() {
        return mDismissDuration;
    }

    public int getPreviewOffset() {
        return mPreviewOffset;
    }

    /** Preview width for a key of that width. */
    public int getPreviewWidth(final int keyWidth) {
        // Example: key width 100, width scale 1.2 and padding 8 give max(minimum, 120) + 16 = 136
        // when the minimum is 0; a larger minimum replaces the scaled width.
        return Math.max(mPreKeyPreviewWidth, Math.round(keyWidth * mWidthScale)) + 2 * mPopupPadding;
    }

    public int getPreviewHeight() {
        // Example: preview height 80, height scale 1.1 and padding 8 give 88 + 16 = 104.
        return Math.round(mPreviewHeight * mHeightScale) + 2 * mPopupPadding;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    /**
     * Stored by the caller for the preview it showed last.
     */
    public void setVisibleSize(final int width, final int height) {
        mVisibleWidth = width;
        mVisibleHeight = height;
    }

    public int getVisibleWidth() {
        return mVisibleWidth;
    }

    public int getVisibleHeight() {
        return mVisibleHeight;
    }

    public int getVisibleOffset() {
        return mVisibleOffset;
    }

    public void setVisibleOffset(final int offset) {
        mVisibleOffset = offset;
    }
}
