/*
 * Reads the enabled keyboard theme into colours, text sizes, a typeface and, for a theme loaded
 * from a folder, background and key images, then draws every key of the current Keyboard with
 * them. applyStyle fills themeColors, mKeyDrawParams and the image fields, and it runs from the
 * constructor, so the view is styled before its first draw. onDraw paints the background, then
 * walks the sorted keys, moving the canvas to each key's top left and handing drawKey a fresh copy
 * of the draw params. setKeyboard swaps the keyboard and asks for a new layout, because onMeasure
 * takes the view's size from it; invalidateKey and onDraw both offset keys by the view padding, so
 * their rectangles agree.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.latin.common.Constants;
import com.android.inputmethod.latin.utils.AThemeSdCard;

import java.io.File;

import krk.joker.jokerkeyboard.ThemeFactory;
import krk.joker.jokerkeyboard.ThemeResources;
import krk.joker.jokerkeyboard.ThemeStorage;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import krk.joker.jokerkeyboard.utils.StyleAttributeReader;

/**
 * Draws a {@link Keyboard} in the colours of the enabled keyboard theme: the key backgrounds
 * (normal, pressed, functional and space bar), the labels, and for a folder theme its background
 * and key images and its theme.json colours.
 */
public class KeyboardView extends View {
    /** Indexes into ThemeResources.Styleable.MAIN_KEYBOARD_VIEW. */
    private static final int ATTR_KEY_BACKGROUND = 4;
    private static final int ATTR_KEY_PRESSED_BACKGROUND = 5;
    private static final int ATTR_FUNCTIONAL_KEY_BACKGROUND = 6;
    private static final int ATTR_KEY_TEXT_COLOR = 7;
    private static final int ATTR_FUNCTIONAL_TEXT_COLOR = 8;
    private static final int ATTR_PREVIEW_TEXT_COLOR = 10;
    private static final int ATTR_LETTER_SIZE = 12;
    private static final int ATTR_LABEL_SIZE = 13;
    private static final int ATTR_CORNER_RADIUS = 18;
    private static final int ATTR_SHADOW_COLOR = 29;
    private static final int ATTR_SHADOW_RADIUS = 30;
    private static final int ATTR_SPACEBAR_BACKGROUND = 33;
    private static final int ATTR_SPACEBAR_PRESSED_BACKGROUND = 45;
    private static final int ATTR_SPACEBAR_TEXT_COLOR = 49;

    /** The colours the keys are drawn with. */
    public static final class ThemeColors {
        public static final class LabelColors {
            /** Labels of keys that show a preview (letters). */
            public ColorStateList normal;
            /** Labels of keys without preview (space bar, functional keys). */
            public ColorStateList noPreview;
        }

        public final LabelColors keyLabel = new LabelColors();
        public int keyBackground;
        public int keyPressedBackground;
        public int functionalKeyBackground;
        public int spacebarBackground;
        public int spacebarPressedBackground;
    }

    /** The theme this view was styled with. */
    protected JKKeyboardThemeAddOn keyboardTheme;
    /**
     * Filled by applyStyle; drawKey uses the background colours whenever the matching key image is
     * null.
     */
    protected final ThemeColors themeColors = new ThemeColors();

    /**
     * Template of sizes, text colours, shadow and typeface; onDraw and getMoreKeysPanelInfo hand
     * out copies of it rather than this object.
     */
    private final KeyDrawParams mKeyDrawParams = new KeyDrawParams();
    /**
     * One paint reused for every key; drawKey resets its shadow and text scale before each key so
     * settings from the previous key do not carry over.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by drawKey for each rounded background, so drawing allocates no rectangle per key.
     */
    private final RectF mKeyRect = new RectF();
    /**
     * Reused by invalidateKey for the dirty rectangle of one key.
     */
    private final Rect mInvalidatedRect = new Rect();
    /**
     * Corner radius of the colour-filled key backgrounds, used both in drawKey and in
     * getSpacebarBackground.
     */
    private float mKeyCornerRadius;
    private Keyboard mKeyboard;

    /** A folder theme's images, null for a style theme or a missing file. */
    private Drawable mThemeBackground;
    /**
     * Up and pressed images for normal, functional ("side") and space keys; drawKey chooses by key
     * kind and pressed state, and fills with the theme colour when the chosen one is null.
     */
    private Drawable mKeyUp;
    private Drawable mKeyPress;
    private Drawable mSideKeyUp;
    private Drawable mSideKeyPress;
    private Drawable mSpaceKeyUp;
    private Drawable mSpaceKeyPress;

    public KeyboardView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyStyle(defStyle);
    }

    /**
     * Creates the shared theme factory on first use, preferring the application context; later
     * calls reuse ThemeFactory.themeAddOns as it is.
     */
    private static JKKeyboardThemeFactory themeFactory(final Context context) {
        if (ThemeFactory.themeAddOns == null) {
            ThemeFactory.initialize(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return ThemeFactory.themeAddOns;
    }

    /**
     * Reads the enabled theme's colours and sizes again (the fallback theme's where it sets
     * none), and for a folder theme its theme.json and images.
     */
    public void applyStyle(final int defStyle) {
        final JKKeyboardThemeFactory factory = themeFactory(getContext());
        // The fallback theme supplies every attribute the enabled theme leaves out.
        final JKKeyboardThemeAddOn fallback = factory.getFallbackTheme();
        final JKKeyboardThemeAddOn theme = factory.getEnabledAddOn();
        keyboardTheme = theme;
        // fb is always read from the fallback theme's own package and style.
        final TypedArray fb = fallback.getPackageContext().obtainStyledAttributes(
                fallback.getMainKeyboardViewResId(), ThemeResources.Styleable.MAIN_KEYBOARD_VIEW);
        // A folder theme has no package styles of its own, so it reads through the fallback's
        // array (a is fb) and takes its own colours from theme.json below; other themes map the
        // local styleable indexes to their package's attribute ids.
        final boolean fromFolder = JKKeyboardThemeAddOn.FROM_SDCARD.equals(theme.from);
        final TypedArray a = fromFolder ? fb : theme.getPackageContext().obtainStyledAttributes(
                theme.getMainKeyboardViewResId(),
                theme.getResourceMapping().getRemoteStyleableArrayFromLocal(ThemeResources.Styleable.MAIN_KEYBOARD_VIEW));

        // The last argument is the default used when neither array sets the attribute.
        themeColors.keyBackground = StyleAttributeReader.getColor(a, fb, ATTR_KEY_BACKGROUND, Color.DKGRAY);
        themeColors.keyPressedBackground = StyleAttributeReader.getColor(a, fb, ATTR_KEY_PRESSED_BACKGROUND, Color.GRAY);
        themeColors.functionalKeyBackground = StyleAttributeReader.getColor(a, fb, ATTR_FUNCTIONAL_KEY_BACKGROUND, Color.DKGRAY);
        // Unset space bar colours follow the key colours just read, not fixed defaults.
        themeColors.spacebarBackground = StyleAttributeReader.getColor(a, fb, ATTR_SPACEBAR_BACKGROUND, themeColors.keyBackground);
        themeColors.spacebarPressedBackground = StyleAttributeReader.getColor(a, fb, ATTR_SPACEBAR_PRESSED_BACKGROUND,
                themeColors.keyPressedBackground);
        // Text colours chain: space falls back to functional, functional to key text, key text to
        // white; a theme that sets only the key text colour therefore gets that colour on all
        // three.
        int textColor = StyleAttributeReader.getColor(a, fb, ATTR_KEY_TEXT_COLOR, Color.WHITE);
        int functionalTextColor = StyleAttributeReader.getColor(a, fb, ATTR_FUNCTIONAL_TEXT_COLOR, textColor);
        int spaceTextColor = StyleAttributeReader.getColor(a, fb, ATTR_SPACEBAR_TEXT_COLOR, functionalTextColor);
        // Sizes are 0 when no theme sets them.
        mKeyDrawParams.letterSize = StyleAttributeReader.getPixelSize(a, fb, ATTR_LETTER_SIZE, 0);
        mKeyDrawParams.labelSize = StyleAttributeReader.getPixelSize(a, fb, ATTR_LABEL_SIZE, 0);
        mKeyDrawParams.previewTextColor = StyleAttributeReader.getColor(a, fb, ATTR_PREVIEW_TEXT_COLOR, Color.BLACK);
        mKeyDrawParams.textShadowColor = StyleAttributeReader.getColor(a, fb, ATTR_SHADOW_COLOR, Color.TRANSPARENT);
        mKeyDrawParams.textShadowRadius = StyleAttributeReader.getFloat(a, fb, ATTR_SHADOW_RADIUS, 0f);
        mKeyCornerRadius = StyleAttributeReader.getDimension(a, fb, ATTR_CORNER_RADIUS, 0f);
        // a is recycled only when it is a separate array: for a folder theme a is fb, and
        // recycling one TypedArray twice throws.
        fb.recycle();
        if (!fromFolder) {
            a.recycle();
        }

        // Cleared first so that images from an earlier folder theme do not stay after a switch to
        // a style theme, or when a file is no longer named.
        mThemeBackground = mKeyUp = mKeyPress = mSideKeyUp = mSideKeyPress = mSpaceKeyUp = mSpaceKeyPress = null;
        final AThemeSdCard folderTheme = ThemeStorage.sdCardTheme;
        // Without loaded theme.json data a folder theme draws with the fallback's colours and no
        // images.
        if (fromFolder && folderTheme != null) {
            // Each theme.json colour replaces the style value only when it parses; an empty or
            // unreadable string keeps what was read above.
            textColor = parseColor(folderTheme.keyTextColor, textColor);
            functionalTextColor = parseColor(folderTheme.functionalTextColor, functionalTextColor);
            spaceTextColor = parseColor(folderTheme.spaceTextColor, spaceTextColor);
            mKeyDrawParams.previewTextColor = parseColor(folderTheme.keyPreviewTextColor, mKeyDrawParams.previewTextColor);
            mKeyDrawParams.textShadowColor = parseColor(folderTheme.textShadowColor, mKeyDrawParams.textShadowColor);
            // The shadow radius is taken from theme.json as it is, with no fallback.
            mKeyDrawParams.textShadowRadius = folderTheme.textShadowRadius;
            // Only the exact string "true" selects a solid colour background (black when bgColor
            // is unreadable); anything else loads the background image file.
            if ("true".equals(folderTheme.isBgColorApply)) {
                mThemeBackground = new GradientDrawable();
                ((GradientDrawable) mThemeBackground).setColor(parseColor(folderTheme.bgColor, Color.BLACK));
            } else {
                mThemeBackground = loadImage(theme.themePath, folderTheme.background);
            }
            // Each image is null when its name is empty or its file is missing or undecodable;
            // drawKey then fills that key kind with its colour.
            mKeyUp = loadImage(theme.themePath, folderTheme.normalKeyUp);
            mKeyPress = loadImage(theme.themePath, folderTheme.normalKeyPress);
            mSideKeyUp = loadImage(theme.themePath, folderTheme.sideKeyUp);
            mSideKeyPress = loadImage(theme.themePath, folderTheme.sideKeyPress);
            mSpaceKeyUp = loadImage(theme.themePath, folderTheme.spaceKeyUp);
            mSpaceKeyPress = loadImage(theme.themePath, folderTheme.spaceKeyPress);
        }
        // The font that the fonts screen chose for this theme: a font file's path, else the default.
        final String fontPath = AddOnFileWriter.getFontPath(getContext(), theme.getId().toString());
        // A path that is not an existing file gives the default typeface.
        mKeyDrawParams.typeface = new File(fontPath).isFile() ? Typeface.createFromFile(fontPath) : Typeface.DEFAULT;
        mKeyDrawParams.textColor = textColor;
        mKeyDrawParams.functionalTextColor = functionalTextColor;
        // Label colour lists: letters from the key text colour, keys without preview from the
        // space text colour.
        themeColors.keyLabel.normal = ColorStateList.valueOf(textColor);
        themeColors.keyLabel.noPreview = ColorStateList.valueOf(spaceTextColor);
        invalidate();
    }

    /**
     * Returns defValue for an empty string or one Color.parseColor rejects, so a bad theme.json
     * value never throws; "#FF0000" gives opaque red.
     */
    private static int parseColor(final String color, final int defValue) {
        if (TextUtils.isEmpty(color)) {
            return defValue;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defValue;
        }
    }

    /**
     * Tries themePath/name first, then themePath with the density folder name prefixed to name;
     * null when name is empty, neither file exists, or decoding fails.
     */
    private Drawable loadImage(final String themePath, final String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        File file = new File(themePath, name);
        if (!file.isFile()) {
            // A saved DIY theme keeps its key images in the screen density's folder.
            file = new File(themePath, krk.joker.jokerkeyboard.diy.NetworkUtils.getFontFolderName(getContext()) + name);
        }
        if (!file.isFile()) {
            return null;
        }
        final android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
    }

    /** Draws the keys with these images instead of the theme's, on the view's own background (the theme maker's preview). */
    protected void setKeyImages(final Drawable keyUp, final Drawable keyPress, final Drawable sideKeyUp,
            final Drawable sideKeyPress, final Drawable spaceKeyUp, final Drawable spaceKeyPress) {
        // Dropping the theme background lets the view's own background, drawn by View, show behind
        // the keys.
        mThemeBackground = null;
        mKeyUp = keyUp;
        mKeyPress = keyPress;
        mSideKeyUp = sideKeyUp;
        mSideKeyPress = sideKeyPress;
        mSpaceKeyUp = spaceKeyUp;
        mSpaceKeyPress = spaceKeyPress;
        invalidate();
    }

    public void setKeyboard(final Keyboard keyboard) {
        mKeyboard = keyboard;
        // A new keyboard can have another size, and onMeasure reads it, hence the new layout.
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public KeyDrawParams getKeyDrawParams() {
        return mKeyDrawParams;
    }

    /** What a key's more-keys panel draws its keys with. */
    public KeyDrawParams getMoreKeysPanelInfo(final Key key) {
        // A copy, so the panel can change its params without touching this view's drawing.
        return mKeyDrawParams.copy();
    }

    /** Vertical shift from view to keyboard coordinates of touches. */
    public int getVerticalCorrection() {
        // Always 0: touches need no vertical shift here.
        return 0;
    }

    /**
     * The space bar's background: the folder theme's image, or a plain one in the space bar
     * colour.
     */
    public Drawable getSpacebarBackground() {
        // Returns the shared image itself; without one, a new rounded drawable in the space bar
        // colour is built on every call.
        if (mSpaceKeyUp != null) {
            return mSpaceKeyUp;
        }
        final GradientDrawable background = new GradientDrawable();
        background.setColor(themeColors.spacebarBackground);
        background.setCornerRadius(mKeyCornerRadius);
        return background;
    }

    /**
     * The keyboard goes away (the input view is hidden): every key is drawn released.
     */
    public void onDetachKeyboard() {
        // Without this, keys held down when the keyboard went away would be drawn pressed when it
        // comes back.
        if (mKeyboard != null) {
            for (final Key key : mKeyboard.getSortedKeys()) {
                key.onReleased();
            }
        }
        invalidate();
    }

    public void setHardwareAcceleratedDrawingEnabled(final boolean enabled) {
        // Passing false leaves the layer type unchanged.
        if (enabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
    }

    public void invalidateKey(final Key key) {
        if (key == null) {
            return;
        }
        // Key coordinates plus padding, as in onDraw: a key at (50, 0) sized 100 by 120 with
        // padding left 8 and top 4 gives the rectangle (58, 4, 158, 124).
        mInvalidatedRect.set(key.getX() + getPaddingLeft(), key.getY() + getPaddingTop(),
                key.getX() + key.getWidth() + getPaddingLeft(), key.getY() + key.getHeight() + getPaddingTop());
        invalidate(mInvalidatedRect);
    }

    /**
     * Sets the bounds at the origin, translates to (x, y) and back, so the canvas ends as it
     * started.
     */
    protected static void drawDrawable(final Canvas canvas, final Drawable drawable, final int x, final int y,
            final int width, final int height) {
        canvas.translate(x, y);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        canvas.translate(-x, -y);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With no keyboard the view measures as a plain View.
        if (mKeyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Width is the keyboard's occupied width plus padding only for UNSPECIFIED; EXACTLY and
        // AT_MOST both take the given size. Height always follows the keyboard: occupied height
        // 600, padding top 10 and bottom 20 give 630.
        final int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mKeyboard.mOccupiedWidth + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mKeyboard.mOccupiedHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The theme background is drawn before the keyboard check, so it shows even with no
        // keyboard set.
        if (mThemeBackground != null) {
            mThemeBackground.setBounds(0, 0, getWidth(), getHeight());
            mThemeBackground.draw(canvas);
        }
        if (mKeyboard == null) {
            return;
        }
        for (final Key key : mKeyboard.getSortedKeys()) {
            // Each key gets its own copy of the draw params.
            final KeyDrawParams params = mKeyDrawParams.copy();
            // save and restore keep each translate to one key.
            canvas.save();
            canvas.translate(key.getX() + getPaddingLeft(), key.getY() + getPaddingTop());
            drawKey(key, canvas, mPaint, params);
            canvas.restore();
        }
    }

    /**
     * Draws one key with the canvas at the key's top left: its background inset by the gaps,
     * then its label or icon.
     */
    public void drawKey(final Key key, final Canvas canvas, final Paint paint, final KeyDrawParams params) {
        final Keyboard keyboard = mKeyboard;
        final boolean shiftOn = keyboard != null && keyboard.isShifted();
        // The shift key is also drawn pressed while the keyboard is shifted, which shows the shift
        // state.
        final boolean pressed = key.isPressed() || (key.getCode() == Constants.CODE_SHIFT && shiftOn);
        // The canvas sits at key.getX/getY, so these are the offsets of the drawn area inside the
        // key, leaving the gaps between keys empty.
        final int left = key.getDrawX() - key.getX();
        final int top = key.getDrawY() - key.getY();
        final Drawable image;
        final int color;
        // Space is checked before functional, so the space bar never takes functional images; a
        // pressed functional key uses the common pressed colour.
        if (key.getCode() == Constants.CODE_SPACE) {
            image = pressed ? mSpaceKeyPress : mSpaceKeyUp;
            color = pressed ? themeColors.spacebarPressedBackground : themeColors.spacebarBackground;
        } else if (key.isFunctional()) {
            image = pressed ? mSideKeyPress : mSideKeyUp;
            color = pressed ? themeColors.keyPressedBackground : themeColors.functionalKeyBackground;
        } else {
            image = pressed ? mKeyPress : mKeyUp;
            color = pressed ? themeColors.keyPressedBackground : themeColors.keyBackground;
        }
        paint.clearShadowLayer();
        paint.setTextScaleX(1f);
        if (image != null) {
            image.setAlpha(params.alpha);
            drawDrawable(canvas, image, left, top, key.getDrawWidth(), key.getDrawHeight());
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            // The fill's own alpha is scaled by params.alpha: a colour with alpha 255 and
            // params.alpha 128 is drawn at 128.
            paint.setAlpha(Color.alpha(color) * params.alpha / 255);
            mKeyRect.set(left, top, left + key.getDrawWidth(), top + key.getDrawHeight());
            canvas.drawRoundRect(mKeyRect, mKeyCornerRadius, mKeyCornerRadius, paint);
        }

        // An icon replaces the label: its square side is half the key's shorter side, centred, so
        // a 100 by 80 key gets a 40 pixel icon at (30, 20) inside the drawn area.
        final Drawable icon = keyboard != null ? keyboard.mIconsSet.getIconDrawable(key.getIconName()) : null;
        if (icon != null) {
            final int size = Math.min(key.getDrawWidth(), key.getDrawHeight()) / 2;
            drawDrawable(canvas, icon, left + (key.getDrawWidth() - size) / 2, top + (key.getDrawHeight() - size) / 2,
                    size, size);
            return;
        }
        String label = key.getLabel();
        // With neither icon nor label only the background is drawn.
        if (TextUtils.isEmpty(label)) {
            return;
        }
        if (shiftOn && key.isLetter()) {
            label = label.toUpperCase();
        }
        // One code point on a non-functional key counts as a single letter and uses letterSize
        // ("a", or one character of a surrogate pair); longer labels and functional keys use
        // labelSize.
        final boolean singleLetter = label.codePointCount(0, label.length()) == 1 && !key.isFunctional();
        paint.setTypeface(params.typeface != null ? params.typeface : Typeface.DEFAULT);
        paint.setTextSize(singleLetter ? params.letterSize : params.labelSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(key.isFunctional() ? params.functionalTextColor : params.textColor);
        paint.setAlpha(Color.alpha(paint.getColor()) * params.alpha / 255);
        // A shadow is set only for a positive radius.
        if (params.textShadowRadius > 0) {
            paint.setShadowLayer(params.textShadowRadius, 0, 0, params.textShadowColor);
        }
        // Centres the text vertically: with ascent -30 and descent 8, (ascent + descent) / 2 is
        // -11, so the baseline lies 11 pixels below the middle of the drawn area.
        final float baseline = top + key.getDrawHeight() / 2f - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(label, left + key.getDrawWidth() / 2f, baseline, paint);
        // Leaves the shared paint without a shadow for the next caller.
        paint.clearShadowLayer();
    }
}
