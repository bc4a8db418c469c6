/*
 * Main on-screen keyboard view that ties touch handling, key previews, more-keys panels, spacebar
 * language drawing, touch effects and an LED outline animation to a Keyboard drawn by the
 * KeyboardView base class. The constructor and reloadThemeStyle read the same theme attributes,
 * taking the active theme's styled array beside a fallback theme's. From them they build the
 * preview manager, key detector and the slide, feedback and trail helpers, all attached to one
 * DrawingPreviewPlacerView that is moved into the window's content view on attach. Touches go
 * either straight to the PointerTracker of the touched pointer or through a MultiTouchHandler, and
 * this view is handed to PointerTracker.init, whose listener callbacks are overridden here. Effect
 * definitions are loaded on the disk executor and handed back to the main thread, guarded by a
 * generation counter; until setKeyboard is called, touches are refused and spacebar and LED
 * drawing return early.
 */
package krk.joker.jokerkeyboard.diy_simple.keyboard_view;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.android.inputmethod.accessibility.AccessibilityHoverHandler;
import com.android.inputmethod.accessibility.AccessibilityUtils;
import com.android.inputmethod.accessibility.KeyboardAccessibilityDelegate;
import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyDetector;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardView;
import com.android.inputmethod.keyboard.MoreKeysKeyboard;
import com.android.inputmethod.keyboard.MoreKeysKeyboardView;
import com.android.inputmethod.keyboard.MoreKeysPanel;
import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.keyboard.internal.DrawingPreviewPlacerView;
import com.android.inputmethod.keyboard.internal.KeyboardViewListener;
import com.android.inputmethod.keyboard.internal.MoreKeySpec;
import com.android.inputmethod.keyboard.internal.MultiTouchHandler;
import com.android.inputmethod.keyboard.internal.SlideInputHandler;
import com.android.inputmethod.keyboard.internal.TouchTrailPreview;
import com.android.inputmethod.keyboard.internal.KeyPreviewManager;
import com.android.inputmethod.keyboard.internal.KeyDrawFeedback;
import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.keyboard.internal.KeyPreviewPresenter;
import com.android.inputmethod.keyboard.internal.KeyPreviewParams;
import com.android.inputmethod.keyboard.internal.KeyboardSwitchHelper;
import com.android.inputmethod.latin.RichInputMethodSubtype;
import com.android.inputmethod.latin.common.CoordinateUtils;
import com.android.inputmethod.latin.utils.AThemeSdCard;
import com.android.inputmethod.latin.utils.TypefaceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeResources;
import krk.joker.jokerkeyboard.ThemeStorage;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeAddOn;
import krk.joker.jokerkeyboard.diy.DiyConfig;
import krk.joker.jokerkeyboard.diy.DiyPreferences;
import krk.joker.jokerkeyboard.effects.EffectController;
import krk.joker.jokerkeyboard.effects.EffectView;
import krk.joker.jokerkeyboard.utils.StyleAttributeReader;
import krk.joker.jokerkeyboard.utils.AppExecutors;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import krk.joker.jokerkeyboard.utils.DisplayUtils;
import krk.joker.jokerkeyboard.utils.EffectLoader;
import krk.joker.jokerkeyboard.utils.FileOps;
import krk.joker.jokerkeyboard.view.JKLanguageGuide;
import krk.joker.jokerkeyboard.view.KeyboardGestureListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view that renders a virtual {@link Keyboard}. It handles rendering of keys and
 * detecting key presses and touch movements.
 */
public final class JKMainKeyboardView2 extends KeyboardView implements MoreKeysPanel.MoreKeysPanelListener,
        KeyboardViewListener {
    /**
     * Tag for the warnings attachPreviewPlacer logs when it cannot find the root view or the
     * content view.
     */
    private static final String LOG_TAG = "MainKeyboardView";

    private boolean showLanguageHint;

    /**
     * Chooses the spacebar label in getSpacebarLabel: 2 tries the full display name first, every
     * other value starts with the middle name, and both end with the upper-case language code as a
     * last resort.
     */
    private int languageDisplayMode;

    private int keyPressDelay;

    /**
     * Null when the device reports distinct multitouch and the "force_non_distinct_multitouch"
     * preference is off; onTouchEvent then hands events straight to PointerTracker through
     * handleLegacyTouch instead of through this handler.
     */
    private MultiTouchHandler multiTouchHandler;
    private SlideInputHandler slideInputHandler;
    private KeyboardActionListener mKeyboardActionListener;

    /**
     * Both helpers draw through drawingPreviewPlacer; reloadThemeStyle rebuilds them and attaches
     * the new ones to the same placer.
     */
    private KeyDrawFeedback keyDrawFeedback;
    private TouchTrailPreview touchTrailPreview;

    /**
     * Played at the touch-down point in onTouchEvent when the "effect_path" preference is set; it
     * stays null until setEffect is called, and then nothing is played.
     */
    public EffectView effect;
    private final Paint BackgroundPaint;

    // Key preview
    private KeyPreviewManager mKeyPreviewManager;
    /**
     * Built from two theme dimensions; setKeyboard gives it the current keyboard and shares it
     * with PointerTracker and the gesture listener, and both touch paths use it to find the key
     * under a pointer.
     */
    private KeyDetector mKeyDetector;
    /**
     * Final, so reloadThemeStyle reloads it in place instead of replacing it; keyPreviewPresenter
     * keeps pointing at this one instance.
     */
    private final KeyPreviewParams keyPreviewParams;
    private final KeyPreviewPresenter keyPreviewPresenter;

    /**
     * One placer serves slide input, key draw feedback, touch trails, key previews, effects and
     * more-keys panels; previewPlacer below refers to the same object.
     */
    private final DrawingPreviewPlacerView drawingPreviewPlacer;
    private final DrawingPreviewPlacerView previewPlacer;

    /**
     * Scratch array for window coordinates, overwritten by updatePreviewPlacerLocation and
     * showKeyPressEffect on each use, so its content holds only right after the
     * getLocationInWindow call that filled it.
     */
    private final int[] coordinates;

    // More keys panel
    private final WeakHashMap<Key, Keyboard> moreKeysKeyboardCache;
    /**
     * When true and no key preview has to be dismissed first, a more-keys panel is centred on the
     * finger's x instead of the key's centre.
     */
    private boolean moreKeysAlignToKey;
    /**
     * Inflated with no parent on every theme load; onCreateMoreKeysPanel reuses them, taking
     * actionMoreKeysPanelView for action keys, whose layout id defaults to the ordinary panel's
     * id.
     */
    private View moreKeysPanelView;
    private View actionMoreKeysPanelView;
    /**
     * Set only in onShowMoreKeysPanel and cleared in onDismissMoreKeysPanel;
     * isMoreKeysPanelShowing also asks the panel itself, so a non-null field alone does not mean a
     * panel is on screen.
     */
    private MoreKeysPanel moreKeysPanel;

    /**
     * Theme fraction, default 1.0, multiplied by the usable key height in setKeyboard to give the
     * spacebar language text size.
     */
    private float labelScale;
    private float keyTextSize;

    //Effect Gesture
    private GestureDetector gestureDetector;
    /**
     * Sees every event first in handleLegacyTouch; its key detector and action listener are kept
     * in step by setKeyboard and setKeyboardActionListener.
     */
    private KeyboardGestureListener gestureListener;

    /**
     * Extra vertical shift in pixels for the touch effect, set by initDensityOffset from
     * densityDpi: 120 for 440 or 480, 160 for 640, and 0 for any other density.
     */
    public int densityOffset;

    /**
     * Alpha given to keys that are alt-code-while-typing and enabled when drawKey runs; both alpha
     * fields start fully opaque at 255.
     */
    private int altCodeAlpha;
    private int defaultAlpha;

    /**
     * Loaded from three theme animator resource ids, each targeting this view; a zero id leaves
     * the field null, and crossfadeAnimators then does nothing for that pair.
     */
    public ObjectAnimator spacebarSlideAnimator;
    public ObjectAnimator spacebarSlideLeftAnimator;
    public ObjectAnimator spacebarSlideRightAnimator;

    public Context context;

    /**
     * The key with code 32, the space character, from the current keyboard; null before
     * setKeyboard or when the keyboard has no such key, in which case getSpaceKeyFrom and
     * getSpaceKeyTo return 0.
     */
    private Key spaceKey;

    /**
     * Tint for the spacebar's side arrows, applied only when hasSpacebarIndicatorColor is true and
     * the colour is non-zero.
     */
    private int spaceSideIndicatorColor;

    /**
     * True for every sdcard theme; for any other theme only when its package defines
     * "viPreSpacebarIndicatorColor".
     */
    private boolean hasSpacebarIndicatorColor;

    private int spaceTextColor;

    /**
     * Exists only while accessibility is on: setKeyboard creates it lazily and drops it when
     * accessibility is off, so each user checks it for null.
     */
    private KeyboardAccessibilityDelegate accessibilityDelegate;
    /**
     * Filled only on the main thread by the runnable posted from loadEffectsForTheme;
     * showKeyPressEffect picks one entry at random per key press.
     */
    private List<EffectController> effects;
    /**
     * Incremented by each loadEffectsForTheme call; a finished load applies its result only if
     * this still equals the value it captured.
     */
    private int effectsGeneration;
    /**
     * Name of the chosen effect set; loadEffectsFromFile reads effect_name + ".json" from the
     * effects directory.
     */
    private String effect_name;

    /**
     * Horizontal margin in pixels that fitsTextWidth takes off each side of the width it is given.
     */
    private final int spacebarLanguageMargin;
    /**
     * True when the theme package defines "viPreKeyPreviewWidth"; only then is preKeyPreviewWidth
     * read, otherwise it keeps its earlier value, 0 before any read. Both go to KeyPreviewParams
     * and MoreKeysKeyboard.Builder.
     */
    private boolean hasPreKeyPreviewWidth;
    private int preKeyPreviewWidth;
    /**
     * Above 0 turns on a shadow for the spacebar language label in labelShadowColor; the default
     * of -1 means no shadow.
     */
    private float labelShadowRadius;
    private int labelShadowColor;
    private int spaceBarAlpha;

    /**
     * Uses the mainKeyboardViewStyle attribute as the default style.
     */
    public JKMainKeyboardView2(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.mainKeyboardViewStyle);
    }

    public JKMainKeyboardView2(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        initDensityOffset();

        defaultAlpha = 255;
        altCodeAlpha = 255;

        coordinates = CoordinateUtils.newInstance();

        BackgroundPaint = new Paint();

        moreKeysKeyboardCache = new WeakHashMap<>();
        effects = new ArrayList<>();
        effect_name = null;

        this.gestureListener = new KeyboardGestureListener();
        // The detector is built on the application context; its listener receives the key detector
        // and action listener later, in setKeyboard and setKeyboardActionListener.
        this.gestureDetector = new GestureDetector(MyKeyboardApplication.getContext(), this.gestureListener);
        drawingPreviewPlacer = new DrawingPreviewPlacerView(context, attrs);

        // The fallback theme's attributes are always read, and every StyleAttributeReader call
        // below is given the active array together with this one.
        JKKeyboardThemeAddOn fb_theme = MyKeyboardApplication.getKeyboardThemeFactory(getContext()).getFallbackTheme();
        TypedArray fb_a = fb_theme.getPackageContext().obtainStyledAttributes(fb_theme.getMainKeyboardViewResId(),
                ThemeResources.Styleable.MAIN_KEYBOARD_VIEW);
        TypedArray a;
        JKKeyboardThemeAddOn theme = MyKeyboardApplication.getKeyboardThemeFactory(getContext()).getEnabledAddOn();
        // For an sdcard theme the fallback array is passed for both arguments, and the spacebar
        // colours come from ThemeStorage.sdCardTheme further down.
        if(theme.from.equals("sdcard")) {
            a = fb_a;
        } else {
            // Other themes are read through their own package context, with the local styleable
            // array translated by the theme's resource mapping.
            a = theme.getPackageContext().obtainStyledAttributes(
                    theme.getMainKeyboardViewResId(),
                    theme.getResourceMapping().getRemoteStyleableArrayFromLocal(ThemeResources.Styleable.MAIN_KEYBOARD_VIEW));
        }

        setBackground(StyleAttributeReader.getBackground(a, fb_a, 0));
        // Starts the effect load on the disk executor; the effects list stays empty until it
        // finishes, so the first key presses may show no effect.
        loadEffectsForTheme(theme, MyKeyboardApplication.shouldShowEffectOnce);
        // The field and the local flag take the same value from one lookup of the theme package's
        // resources.
        final boolean autoCorrectionSpacebarLedEnabled = hasPreKeyPreviewWidth = StyleAttributeReader.hasResource(
                theme.getPackageContext(), "viPreKeyPreviewWidth");
        if(autoCorrectionSpacebarLedEnabled)
            preKeyPreviewWidth = StyleAttributeReader.getPixelSize(a, fb_a, 64, 0);
        
        // The preview manager has to exist before PointerTracker.init, which receives it together
        // with this view.
        mKeyPreviewManager = new KeyPreviewManager(this, 
            StyleAttributeReader.getInt(a, fb_a, 35, 0), 
            StyleAttributeReader.getInt(a, fb_a, 20, 0));
        mKeyDetector = new KeyDetector(StyleAttributeReader.getDimension(a, fb_a, 36, 0.0f), 
            StyleAttributeReader.getDimension(a, fb_a, 37, 0.0f));

        // PointerTracker is set up through static calls, so this init, like the later
        // setKeyDetector and setKeyboardActionListener calls, acts globally rather than per view.
        PointerTracker.init(a, fb_a, this.mKeyPreviewManager, this);

        // Example: on a device with distinct multitouch and the preference off the handler is
        // null; with the preference set to true every event goes through MultiTouchHandler
        // instead.
        multiTouchHandler = context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT) 
                && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("force_non_distinct_multitouch", false)
                ? null : new MultiTouchHandler();

        final int backgroundAlpha = StyleAttributeReader.getInt(a, fb_a, 3, 0);
        BackgroundPaint.setColor(Color.BLACK);
        BackgroundPaint.setAlpha(backgroundAlpha);

        labelScale = StyleAttributeReader.getFraction(a, fb_a, 50, 1, 1, 1.0f);

        // Color.parseColor throws IllegalArgumentException for a malformed string, so an sdcard
        // theme needs valid colour strings here; the indicator flag is set to true for every such
        // theme.
        if (theme.from.equals("sdcard")) {
            final AThemeSdCard sdCardTheme = ThemeStorage.sdCardTheme;
            spaceTextColor = Color.parseColor(sdCardTheme.spaceTextColor);
            hasSpacebarIndicatorColor = true;
            spaceSideIndicatorColor = Color.parseColor(sdCardTheme.spaceSideIndicatorColor);
        } else {
            spaceTextColor = StyleAttributeReader.getColor(a, fb_a, 49, 0);
            hasSpacebarIndicatorColor = StyleAttributeReader.hasResource(theme.getPackageContext(), "viPreSpacebarIndicatorColor");
            if(hasSpacebarIndicatorColor) spaceSideIndicatorColor = StyleAttributeReader.getColor(a, fb_a, 66, 0);
        }
        labelShadowRadius = StyleAttributeReader.getFloat(a, fb_a, 52, -1f);
        labelShadowColor = StyleAttributeReader.getColor(a, fb_a, 51, 0);

        spaceBarAlpha = StyleAttributeReader.getInt(a, fb_a, 48, 255);

        // Only the plain resource ids are kept, so the animators can be loaded after the arrays
        // are recycled.
        final int spacebarSlideLeftResId = StyleAttributeReader.getResourceId(a, fb_a, 47, 0);
        final int spacebarSlideRightResId = StyleAttributeReader.getResourceId(a, fb_a, 2, 0);
        final int spacebarSlideLeftRightResId = StyleAttributeReader.getResourceId(a, fb_a, 1, 0);

        // KeyPreviewParams and the helpers below are given the arrays, so they are created before
        // the recycle calls.
        keyPreviewParams = new KeyPreviewParams(keyboardTheme, a, fb_a, hasPreKeyPreviewWidth, theme);
        keyPreviewPresenter = new KeyPreviewPresenter(keyPreviewParams);

        final int moreKeysPanelId = StyleAttributeReader.getResourceId(a, fb_a, 55, 0);
        // Action keys fall back to the ordinary panel layout when the theme names no action layout
        // of its own.
        final int actionMoreKeysPanelLayoutId = StyleAttributeReader.getResourceId(a, fb_a, 54, moreKeysPanelId);
        moreKeysAlignToKey = StyleAttributeReader.getBoolean(a, fb_a, 56, false);
        keyPressDelay = StyleAttributeReader.getInt(a, fb_a, 14, 0);

        // Slide input, key draw feedback and touch trail each attach to the same placer, which
        // draws all three.
        slideInputHandler = new SlideInputHandler(a, fb_a);
        slideInputHandler.attach(this.drawingPreviewPlacer);

        keyDrawFeedback = new KeyDrawFeedback(keyboardTheme, a, fb_a, theme);
        keyDrawFeedback.attach(this.drawingPreviewPlacer);

        touchTrailPreview = new TouchTrailPreview(a, fb_a);
        touchTrailPreview.attach(this.drawingPreviewPlacer);

        fb_a.recycle();
        // For sd-card themes both arrays are the same instance
        if (!theme.from.equals("sdcard")) {
            a.recycle();
        }

        previewPlacer = this.drawingPreviewPlacer;
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent; a panel view reaches the screen later through showInParent on
        // the preview placer.
        moreKeysPanelView = inflater.inflate(moreKeysPanelId, null);
        actionMoreKeysPanelView = inflater.inflate(actionMoreKeysPanelLayoutId, null);

        // An id of 0 gives a null animator, which crossfadeAnimators tolerates.
        spacebarSlideAnimator = loadAnimatorForTarget(spacebarSlideLeftResId, this);
        spacebarSlideLeftAnimator = loadAnimatorForTarget(spacebarSlideRightResId, this);
        spacebarSlideRightAnimator = loadAnimatorForTarget(spacebarSlideLeftRightResId, this);

        // Starts with the empty listener, so onCreateMoreKeysPanel has a listener to pass before
        // setKeyboardActionListener supplies the real one.
        mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;

        spacebarLanguageMargin = (int) getResources().getDimension(R.dimen.config_language_on_spacebar_horizontal_margin);
    }

    /**
     * Returns the live list, not a copy, so callers see later loads and any change they make
     * affects showKeyPressEffect.
     */
    public static List getEffects(JKMainKeyboardView2 mainKeyboardView) {
        return mainKeyboardView.effects;
    }

    /**
     * Sets the name loadEffectsFromFile will read and returns it unchanged.
     */
    public static String setEffectName(JKMainKeyboardView2 mainKeyboardView, String name) {
        mainKeyboardView.effect_name = name;
        return name;
    }

    /**
     * Appends to into from the JSON named by the current effect_name, so setEffectName has to come
     * first; the view's own effects list is not touched.
     */
    public static void reloadEffects(JKMainKeyboardView2 mainKeyboardView, List<EffectController> into) {
        mainKeyboardView.loadEffectsFromFile(into);
    }

    /**
     * Starts animatorToEnable part-way so the switch does not jump: if the other animator was
     * running, the new one begins at the remaining fraction of its own duration. Example:
     * disabling an animator at fraction 0.3 leaves 0.7; with a 200 ms duration the new one starts
     * at 140 ms. If the other was idle the fraction stays 0 and the new one starts from 0 ms.
     */
    private static void crossfadeAnimators(final ObjectAnimator animatorToDisable, final ObjectAnimator animatorToEnable) {
        if (animatorToDisable == null || animatorToEnable == null)
            return;

        float alreadyFadedFraction = 0.0f;
        if (animatorToDisable.isStarted()) {
            animatorToDisable.cancel();
            alreadyFadedFraction = 1.0f - animatorToDisable.getAnimatedFraction();
        }
        final long newPlayTime = (long)(animatorToEnable.getDuration() * alreadyFadedFraction);
        animatorToEnable.start();
        animatorToEnable.setCurrentPlayTime(newPlayTime);
    }

    // Dismisses the key preview with animation, or after a delay when not hardware accelerated.
    private void drawKeyPreview(final Key key) {
        if (isHardwareAccelerated()) {
            keyPreviewPresenter.dismissKeyPreview(key, true);
        } else {
            mKeyPreviewManager.postDismissKeyPreview(key, keyPreviewParams.getLingerTimeout());
        }
    }

    /**
     * Hides the preview at once without animation, then redraws the key in its released state.
     */
    private void dismissKeyPreview(final Key key) {
        keyPreviewPresenter.dismissKeyPreview(key, false);
        invalidateKey(key);
    }

    /**
     * Draws the language name centred on the spacebar and, when more than one language is enabled,
     * an arrow at each side. The text size comes from DiyConfig.spacebarLanguageTextSize, set in
     * setKeyboard, and the colour from the non-preview key label colour.
     */
    private void drawLanguageOnSpacebar(final Key spaceKey, final Canvas canvas, final Paint paint) {
        final Keyboard keyboard = getKeyboard();
        if (keyboard == null)
            return;
        final int width = spaceKey.getWidth();
        final int height = spaceKey.getHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(DiyConfig.spacebarLanguageTextSize);

        final Rect padding = new Rect();
        final Drawable bg = this.getSpacebarBackground();
        if(bg != null)
            bg.getPadding(padding);

        int rightLeft = 0;
        int minPadding = 0;
        Drawable lArrow = null;
        Drawable rArrow = null;
        if (JKLanguageGuide.hasMultipleEnabledLanguages()) {
            // The arrow inset is the smaller of the background's left and right padding, clamped
            // between 6 dp and 20 dp. Example at density 2: paddings of 40 and 10 px give 10,
            // which is raised to the 12 px lower bound.
            minPadding = Math.min(Math.abs(padding.left), Math.abs(padding.right));

            final int minPad = DisplayUtils.dpToPx(MyKeyboardApplication.getContext(), 20.0F);
            final int maxPad = DisplayUtils.dpToPx(MyKeyboardApplication.getContext(), 6.0F);
            if (minPadding > minPad)
                minPadding = minPad;
            if (minPadding < maxPad)
                minPadding = maxPad;

            lArrow = ContextCompat.getDrawable(this.getContext(), R.drawable.arrow_left);
            rArrow = ContextCompat.getDrawable(this.getContext(), R.drawable.arrow_right);

            // Left edge of the right arrow: the key's draw width minus the inset and the arrow's
            // width, mirroring the left arrow drawn at x = minPadding.
            rightLeft = spaceKey.getDrawWidth() - minPadding;
            if (rArrow != null)
                rightLeft -= rArrow.getIntrinsicWidth();
        }

        // The width offered to the label shrinks by six insets, e.g. 500 px minus 6 × 12 = 428 px;
        // with one language the inset is 0 and the full width is offered.
        final String label = this.getSpacebarLabel(paint, keyboard.mId.subtype, width-minPadding*6);

        final float descent = paint.descent();
        final float x = width/2;
        // Baseline from half the height plus half the ascent-to-descent span, then minus the
        // descent. Example: height 100, ascent −30 and descent 8 give 50 + 19 − 8 = 61.
        float y = (height/2) + (-paint.ascent() + descent) / 2f;
        if (labelShadowRadius > 0) {
            paint.setShadowLayer(labelShadowRadius, 0, 0, labelShadowColor);
        } else {
            paint.clearShadowLayer();
        }
        paint.setColor(themeColors.keyLabel.noPreview.getDefaultColor());
        y -= descent;
        canvas.drawText(label, x, y, paint);

        if (lArrow != null && rArrow != null) {
            if (hasSpacebarIndicatorColor && spaceSideIndicatorColor != 0) {
                lArrow.setColorFilter(spaceSideIndicatorColor, PorterDuff.Mode.SRC_IN);
                rArrow.setColorFilter(spaceSideIndicatorColor, PorterDuff.Mode.SRC_IN);
            }
            // Both arrows use the right arrow's height for their vertical position.
            final int arrowY = spaceKey.getHeight() / 2 - rArrow.getIntrinsicHeight() / 2;
            drawDrawable(canvas, lArrow, minPadding, arrowY, lArrow.getIntrinsicWidth(), lArrow.getIntrinsicHeight());
            drawDrawable(canvas, rArrow, rightLeft, arrowY, rArrow.getIntrinsicWidth(), rArrow.getIntrinsicHeight());
        }

        // Shadow and horizontal scale are reset because fitsTextWidth may have condensed this
        // paint, so later drawing with it starts from defaults.
        paint.clearShadowLayer();
        paint.setTextScaleX(1.0f);
    }

    /**
     * Returns whether the text fits and, as a side effect, leaves the paint's horizontal scale set
     * for drawing. Unscaled text narrower than the full width passes at scale 1; otherwise it is
     * condensed to the width minus both margins, but never below 80 %. Example: width 400, margin
     * 20, area 360; text of 420 px needs scale about 0.86 and is measured again at that scale,
     * while text of 500 px would need 0.72 and fails.
     */
    private boolean fitsTextWidth(final int width, final String text, final Paint paint) {
        final int textAreaWidth = width - spacebarLanguageMargin * 2;
        paint.setTextScaleX(1.0f);
        final float textWidth = TypefaceUtils.getStringWidth(text, paint);
        if (textWidth < width)
            return true;
        float scaleX = (float)textAreaWidth / textWidth;
        if (scaleX < 0.8f) {
            return false;
        }
        paint.setTextScaleX(scaleX);
        return TypefaceUtils.getStringWidth(text, paint) < textAreaWidth;
    }

    /**
     * Moves the shared placer into the window's android.R.id.content view so previews, effects and
     * panels are drawn there, above this view; logs a warning and gives up if either view is
     * missing. Runs on every attach to a window.
     */
    private void attachPreviewPlacer() {
        final View rootView = getRootView();
        if (rootView == null) {
            Log.w(LOG_TAG, "Cannot find root view");
            return;
        }
        final ViewGroup windowContentView = (ViewGroup)rootView.findViewById(android.R.id.content);
        if (windowContentView == null) {
            Log.w(LOG_TAG, "Cannot find android.R.id.content view to add DrawingPreviewPlacerView");
            return;
        }
        // Only the placer is taken out of its old parent.
        final ViewGroup parent = (ViewGroup)this.previewPlacer.getParent();
        if (parent != null) {
            parent.removeView(previewPlacer);
        }
        windowContentView.addView(previewPlacer);
    }

    /**
     * Tries the full name only in mode 2, then the middle name, each checked by fitsTextWidth,
     * which also sets the paint scale for the one chosen. The last fallback, getLanguageLocal, is
     * used without a width check, so "en_US" shows as "EN" however narrow the key is.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private String getSpacebarLabel(final Paint paint, final RichInputMethodSubtype subtype, final int width) {
            // 2 selects the full locale name
            if (languageDisplayMode == 2) {
                final String fullText = subtype.getFullDisplayName();
                if (this.fitsTextWidth(width, fullText, paint)) {
                    return fullText;
                }
            }

            final String middleText = subtype.getMiddleDisplayName();
            if (this.fitsTextWidth(width, middleText, paint)) {
                return middleText;
            }
            // If all else fails, show a short text
            return getLanguageLocal();
    }

    /**
     * Appends to the given list without clearing it first. The file read
     * is effect_name + ".json", so a null name looks for "null.json". A missing file or bad JSON
     * leaves the list as it was. Each entry keeps its full JSON, plus "w" and "h", which optInt
     * turns into 0 when absent.
     */
    private void loadEffectsFromFile(List<EffectController> into) {
        try {
            File file = new File(ThemeStorage.getEffectsDir(), effect_name + ".json");
            FileInputStream t = new FileInputStream(file);
            FileChannel channel = t.getChannel();
            // Maps the whole file read-only and decodes it with the platform default charset
            // before parsing.
            MappedByteBuffer fac = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            String content = Charset.defaultCharset().decode(fac).toString();
            t.close();

            // The root must be a JSON array and each element an object; otherwise getJSONObject
            // throws, the remaining elements are skipped and the entries already added stay in the
            // list.
            JSONArray root = new JSONArray(content);
            for(int i=0; i < root.length(); i++) {
                JSONObject the_effect = root.getJSONObject(i);
                EffectController effect_controller = new EffectController();
                effect_controller.setJson(the_effect.toString());
                effect_controller.setHeight(the_effect.optInt("h"));
                effect_controller.setWidth(the_effect.optInt("w"));
                into.add(effect_controller);
            }

        } catch(IOException | JSONException ignored) {}
    }

    /**
     * Returns null for id 0 so theme animators can be absent; the cast requires the resource to be
     * an ObjectAnimator, and the animator is bound to target before it is returned.
     */
    private ObjectAnimator loadAnimatorForTarget(final int animResId, final Object target) {
        if (animResId == 0)
            return null;
        final ObjectAnimator anim = (ObjectAnimator)AnimatorInflater.loadAnimator(this.getContext(), animResId);
        if (anim != null)
            anim.setTarget(target);
        return anim;
    }

    /**
     * Tells the placer where this view sits in the window and how large it is, so what the placer
     * draws lines up with the keys; called before previews, trails and panels are shown.
     */
    private void updatePreviewPlacerLocation() {
        this.getLocationInWindow(this.coordinates);
        this.previewPlacer.setLocation(this.coordinates, this.getWidth(), this.getHeight());
    }

    /**
     * With popups off, only the preview's vertical offset is set, to minus the keyboard's vertical
     * gap, which onCreateMoreKeysPanel later adds to the key's y; no preview and no effect is
     * shown. With popups on, a preview is shown when requested and allowed by the key, and
     * separately one effect is played if any is loaded.
     */
    private void showKeyPressEffect(final Key key, final boolean withPreview) {
        final Keyboard keyboard = getKeyboard();
        if (keyboard == null)
            return;

        if (!keyPreviewParams.isPopupEnabled())
            keyPreviewParams.setVisibleOffset(-keyboard.mVerticalGap);
        else {   
            if (withPreview && !key.noKeyPreview()) {
                this.updatePreviewPlacerLocation();
                this.getLocationInWindow(this.coordinates);
                this.keyPreviewPresenter.showKeyPreview(key, keyboard.mIconsSet, keyboard.isShifted(), getKeyDrawParams(), getWidth(), coordinates, previewPlacer, isHardwareAccelerated());
            }

            if (!effects.isEmpty()) {
                // Math.random() lies in [0, 1), so the index runs from 0 to size − 1; e.g. 3
                // effects and a draw of 0.7 give index 2.
                EffectController effect_controller = effects.get((int)(Math.random() * effects.size()));
                try {
                    this.getLocationInWindow(this.coordinates);
                    // The effect size is a third of the stored width or height scaled by density:
                    // 300 at density 2 gives 200 px. Any exception is swallowed, so a bad effect
                    // only skips its animation.
                    this.keyPreviewPresenter.showEffect(key, getWidth(), coordinates, previewPlacer, 
                        (int)(effect_controller.getWidth() / 3 * getContext().getResources().getDisplayMetrics().density), 
                        (int)(effect_controller.getHeight() / 3 * getContext().getResources().getDisplayMetrics().density), 
                        effect_controller.getAnimationType());
                } catch (Exception e) {}
            }
        }
    }  

    /**
     * Stops pending preview and repeat messages first, then releases keys, hides slide input,
     * trail and panels, and cancels every pointer tracker, so no key is left held down.
     */
    public void resetKeyboardState() {
        mKeyPreviewManager.cancelAllMessages();
        PointerTracker.releaseAllKeys();
        slideInputHandler.dismiss();
        this.touchTrailPreview.dismiss();
        PointerTracker.dismissAllMoreKeysPanels();
        PointerTracker.cancelAllPointerTrackers();
    }

    public void dismissKeyPreviews() {
        mKeyPreviewManager.dismissKeyPreviews();
    }

    /**
     * Also drops the cached more-keys keyboards, so they are rebuilt on the next long press.
     */
    public void resetState() {
        resetKeyboardState();
        moreKeysKeyboardCache.clear();
    }

    /**
     * Only the three listed densities change densityOffset; any other density leaves the value it
     * already had, which is 0 at construction.
     */
    public void initDensityOffset() {
        final int density = getResources().getDisplayMetrics().densityDpi;

        if(density == 440 || density == 480)
            densityOffset = 120;
        else if(density == 640)
            densityOffset = 160;
    }

    /**
     * Clears the list right away, then loads it through the disk IO executor. hasEffects therefore
     * reports false until the load finishes. A failed load leaves the list empty.
     */
    public void loadEffectsForTheme(final JKKeyboardThemeAddOn theme, final boolean effect_once) {
        effects.clear();
        effect_name = null;
        // Captured before the task runs and compared in the posted runnable below.
        final int generation = ++effectsGeneration;
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final String effectName;
                final List<EffectController> loaded = new ArrayList<>();
                // For sdcard themes a path containing "new_anim" is taken relative to
                // theme.themePath, any other non-empty path relative to the effects directory, and
                // an empty path loads nothing. An exception stops parsing, and whatever was added
                // before it is still posted.
                if(theme.from.equals("sdcard")) {
                    final AThemeSdCard sdCardTheme = ThemeStorage.sdCardTheme;
                    if(sdCardTheme.effect_new_path.length() > 0) {
                        try {
                            File file;
                            if(sdCardTheme.effect_new_path.contains("new_anim"))
                                file = new File(theme.themePath + sdCardTheme.effect_new_path);
                            else
                                file = new File(ThemeStorage.getEffectsDir(), sdCardTheme.effect_new_path);
                            FileInputStream t = new FileInputStream(file);
                            FileChannel channel = t.getChannel();
                            MappedByteBuffer fac = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                            String content = Charset.defaultCharset().decode(fac).toString();
                            t.close();

                            JSONArray root = new JSONArray(content);
                            for(int i=0; i < root.length(); i++) {
                                JSONObject the_effect = root.getJSONObject(i);
                                EffectController effect_controller = new EffectController();
                                effect_controller.setJson(the_effect.toString());
                                effect_controller.setHeight(the_effect.optInt("h"));
                                effect_controller.setWidth(the_effect.optInt("w"));
                                loaded.add(effect_controller);
                            }
                        } catch(Exception ignored) {}
                    }
                } else {
                    // For package themes the saved effect name for the theme id is stored into
                    // effect_name on this background thread, then read back by loadEffectsFromFile
                    // through reloadEffects.
                    effectName = AddOnFileWriter.readEffectFile(getContext(), theme.getId().toString());
                    setEffectName(JKMainKeyboardView2.this, effectName);
                    // With no saved name, a theme from another package may supply a raw resource
                    // named "effect"; a theme in this app's own package gives no effects.
                    if (TextUtils.isEmpty(effectName)) {
                        if (!getContext().getPackageName().equals(theme.getPackageName())) {
                            Context context = theme.getPackageContext();
                            // Returning here skips the post, so the cleared list stays empty.
                            if (context == null) return;
                            int effectRawId = context.getResources().getIdentifier("effect", "raw", context.getPackageName());
                            if (effectRawId != 0) {
                                EffectLoader.loadEffects(loaded, FileOps.readStream(theme.getPackageContext().getResources().openRawResource(effectRawId)));
                            }
                        }
                    } else if (!TextUtils.isEmpty(effectName)) {
                        reloadEffects(JKMainKeyboardView2.this, loaded);
                    }
                }
                // The list is filled on the main thread, and only if no later load has started.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == effectsGeneration) {
                            effects.addAll(loaded);
                        }
                    }
                });
            }
        });
    }

    /**
     * A non-null panel is not enough; the panel must also report that it is shown in its parent.
     */
    public boolean isMoreKeysPanelShowing() {
        return moreKeysPanel != null && moreKeysPanel.isShowingInParent();
    }

    /**
     * Also tells the accessibility delegate that the window is hiding, but only while
     * accessibility is on.
     */
    public void dismissPanels() {
        onDismissMoreKeysPanel();

        final KeyboardAccessibilityDelegate delegate = accessibilityDelegate;
        if (delegate != null && AccessibilityUtils.getInstance().isAccessibilityEnabled()) {
            delegate.onHideWindow();
        }
    }

    /**
     * Used when no MultiTouchHandler exists. Each event goes to the gesture detector first, and if
     * the detector does not consume it the pointer's tracker is marked cancelled. While a
     * more-keys panel is up and this pointer is not in a gesture, the event of a lone active
     * pointer is dropped. Always returns true, so the view keeps receiving the rest of the stream.
     */
    public boolean handleLegacyTouch(MotionEvent motionEvent) {
        final int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
        final PointerTracker pointerTracker = PointerTracker.getTracker(pointerId);
        boolean wrongGesture = !this.gestureDetector.onTouchEvent(motionEvent);

        if (this.isMoreKeysPanelShowing() && !pointerTracker.isInGesture()) {
            if (PointerTracker.getActivePointerCount() == 1)
                return true;
        }

        pointerTracker.setCanceled(wrongGesture);
        pointerTracker.processEvent(motionEvent, mKeyDetector);
        return true;
    }

    /**
     * Repeats the constructor's theme reading after applyStyle, replacing the preview manager, key
     * detector, handlers and panel views while reloading keyPreviewParams in place. The new
     * KeyDetector gets a keyboard and reaches PointerTracker and the gesture listener only on the
     * next setKeyboard call.
     */
    public void reloadThemeStyle() {
        applyStyle(R.attr.mainKeyboardViewStyle);
        final JKKeyboardThemeAddOn fb_theme = MyKeyboardApplication.getKeyboardThemeFactory(getContext()).getFallbackTheme();
        final TypedArray fb_a = fb_theme.getPackageContext().obtainStyledAttributes(fb_theme.getMainKeyboardViewResId(),
                ThemeResources.Styleable.MAIN_KEYBOARD_VIEW);
        final TypedArray a;
        JKKeyboardThemeAddOn theme = MyKeyboardApplication.getKeyboardThemeFactory(getContext()).getEnabledAddOn();
        if (theme.from.equals("sdcard")) {
            a = fb_a;
        } else {
            a = theme.getPackageContext().obtainStyledAttributes(
                    theme.getMainKeyboardViewResId(),
                    theme.getResourceMapping().getRemoteStyleableArrayFromLocal(ThemeResources.Styleable.MAIN_KEYBOARD_VIEW));
        }

        setBackground(StyleAttributeReader.getBackground(a, fb_a, 0));
        loadEffectsForTheme(theme, MyKeyboardApplication.shouldShowEffectOnce);
        final boolean autoCorrectionSpacebarLedEnabled = hasPreKeyPreviewWidth = StyleAttributeReader.hasResource(
                theme.getPackageContext(), "viPreKeyPreviewWidth");
        // When the theme lacks "viPreKeyPreviewWidth", preKeyPreviewWidth keeps the value from the
        // previous theme.
        if(autoCorrectionSpacebarLedEnabled)
            preKeyPreviewWidth = StyleAttributeReader.getPixelSize(a, fb_a, 64, 0);
        
        mKeyPreviewManager = new KeyPreviewManager(this, 
            StyleAttributeReader.getInt(a, fb_a, 35, 0), 
            StyleAttributeReader.getInt(a, fb_a, 20, 0));
        mKeyDetector = new KeyDetector(StyleAttributeReader.getDimension(a, fb_a, 36, 0.0f), 
            StyleAttributeReader.getDimension(a, fb_a, 37, 0.0f));
        PointerTracker.init(a, fb_a, this.mKeyPreviewManager, this);

        final boolean multiTouchSupported = getContext().getPackageManager().hasSystemFeature(
            PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT) 
            && !PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("force_non_distinct_multitouch", false);
        multiTouchHandler = multiTouchSupported ? null : new MultiTouchHandler();

        final int backgroundAlpha = StyleAttributeReader.getInt(a, fb_a, 3, 0);
        BackgroundPaint.setColor(Color.BLACK);
        BackgroundPaint.setAlpha(backgroundAlpha);
        labelScale = StyleAttributeReader.getFraction(a, fb_a, 50, 1, 1, 1.0f);

        if (theme.from.equals("sdcard")) {
            spaceTextColor = Color.parseColor(ThemeStorage.sdCardTheme.spaceTextColor);
            hasSpacebarIndicatorColor = true;
            spaceSideIndicatorColor = Color.parseColor(ThemeStorage.sdCardTheme.spaceSideIndicatorColor);
        } else {
            spaceTextColor = StyleAttributeReader.getColor(a, fb_a, 49, 0);
            hasSpacebarIndicatorColor = StyleAttributeReader.hasResource(theme.getPackageContext(), "viPreSpacebarIndicatorColor");
            // Without "viPreSpacebarIndicatorColor" the old spaceSideIndicatorColor remains, but
            // the flag is false so drawLanguageOnSpacebar does not apply it.
            if(hasSpacebarIndicatorColor) spaceSideIndicatorColor = StyleAttributeReader.getColor(a, fb_a, 66, 0);
        }
        labelShadowRadius = StyleAttributeReader.getFloat(a, fb_a, 52, -1f);
        labelShadowColor = StyleAttributeReader.getColor(a, fb_a, 51, 0);

        spaceBarAlpha = StyleAttributeReader.getInt(a, fb_a, 48, 255);

        final int spacebarSlideLeftResId = StyleAttributeReader.getResourceId(a, fb_a, 47, 0);
        final int spacebarSlideRightResId = StyleAttributeReader.getResourceId(a, fb_a, 2, 0);
        final int spacebarSlideLeftRightResId = StyleAttributeReader.getResourceId(a, fb_a, 1, 0);

        final int moreKeysPanelId = StyleAttributeReader.getResourceId(a, fb_a, 55, 0);
        final int actionMoreKeysPanelLayoutId = StyleAttributeReader.getResourceId(a, fb_a, 54, moreKeysPanelId);
        moreKeysAlignToKey = StyleAttributeReader.getBoolean(a, fb_a, 56, false);
        keyPressDelay = StyleAttributeReader.getInt(a, fb_a, 14, 0);

        // The new helpers attach to the same placer the old ones used.
        this.slideInputHandler = new SlideInputHandler(a, fb_a);
        this.slideInputHandler.attach(this.drawingPreviewPlacer);

        this.keyDrawFeedback = new KeyDrawFeedback(keyboardTheme, a, fb_a, theme);
        this.keyDrawFeedback.attach(this.drawingPreviewPlacer);

        this.touchTrailPreview = new TouchTrailPreview(a, fb_a);
        this.touchTrailPreview.attach(this.drawingPreviewPlacer);

        // Reloaded rather than rebuilt because keyPreviewPresenter holds this instance.
        keyPreviewParams.reload(keyboardTheme, a, fb_a, hasPreKeyPreviewWidth, theme);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        moreKeysPanelView = inflater.inflate(moreKeysPanelId, null);
        actionMoreKeysPanelView = inflater.inflate(actionMoreKeysPanelLayoutId, null);

        spacebarSlideAnimator = loadAnimatorForTarget(spacebarSlideLeftResId, this);
        spacebarSlideLeftAnimator = loadAnimatorForTarget(spacebarSlideRightResId, this);
        spacebarSlideRightAnimator = loadAnimatorForTarget(spacebarSlideLeftRightResId, this);
    }

    /**
     * Every argument is forwarded unchanged, in the same order, to keyPreviewParams.setLayout.
     */
    public void  setKeyPreviewLayout(boolean uses_key_prev_popup, float width_scale_for_vi, float height_scale_for_vi, int text_size_scale,
                                     float font_name, float font_height_scale, int pre_key_popup_padding) {
        keyPreviewParams.setLayout(uses_key_prev_popup, width_scale_for_vi, height_scale_for_vi, text_size_scale,
            font_name, font_height_scale, pre_key_popup_padding);
    }

    /**
     * Marks the key pressed and redraws it before any preview or effect is shown.
     */
    @Override
    public void onKeyPressed(final Key key, final boolean withPreview) {
        key.onPressed();
        invalidateKey(key);

        showKeyPressEffect(key, withPreview);
    }

    public void setKeyPreviewVisibility(boolean visible, int new_popup_style) {
        keyPreviewParams.setVisibility(visible, new_popup_style);
    }

    /**
     * Positions the placer first so trail and feedback line up; the slide handler hears only about
     * the first pointer of a new gesture, key feedback about every pointer down.
     */
    @Override
    public void onPointerStart(final PointerTracker tracker, final boolean startsNewGesture) {
        this.updatePreviewPlacerLocation();
        if (startsNewGesture) {
            slideInputHandler.update(tracker);
        }
        keyDrawFeedback.onPointerDown(tracker);
    }

    /**
     * Returns null for keys without more keys. The panel keyboard is built once per key and cached
     * weakly, and the cache is cleared in setKeyboard and resetState. A preview inside the panel
     * is allowed only for a key with exactly one more key, popups on and a visible preview width
     * above 0. This view is passed twice to showMoreKeysPanel, and moreKeysPanel is recorded in
     * onShowMoreKeysPanel, not here.
     */
    @Override
    public MoreKeysPanel onCreateMoreKeysPanel(Key key, PointerTracker tracker) {
        final MoreKeySpec[] moreKeys = key.getMoreKeys();
        if (moreKeys == null)
            return null;

        Keyboard moreKeysKeyboard = moreKeysKeyboardCache.get(key);
        if (moreKeysKeyboard == null) {
            final boolean keyPreviewEnabled = keyPreviewParams.isPopupEnabled() && !key.noKeyPreview() && moreKeys.length == 1 && keyPreviewParams.getVisibleWidth() > 0;
            final MoreKeysKeyboard.Builder builder = new MoreKeysKeyboard.Builder(
                    getContext(), key, getKeyboard(), keyPreviewEnabled,
                            keyPreviewParams.getVisibleWidth(), keyPreviewParams.getVisibleHeight(),
                            preKeyPreviewWidth, getMoreKeysPanelInfo(key));
            moreKeysKeyboard = builder.build();
            moreKeysKeyboardCache.put(key, moreKeysKeyboard);
        }
        final View container = key.isActionKey() ? actionMoreKeysPanelView : moreKeysPanelView;
        final MoreKeysKeyboardView moreKeysKeyboardView = (MoreKeysKeyboardView) container.findViewById(R.id.more_keys_keyboard_view);
        moreKeysKeyboardView.setKeyboard(moreKeysKeyboard);
        container.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final int[] windowOffset = CoordinateUtils.newInstance();
        tracker.getPosition(windowOffset);
        // Add the preview offset so the panel stands just above the pressed key.
        final boolean dismissPreviewBeforeShowing = keyPreviewParams.isPopupEnabled() && !key.noKeyPreview();
        // Example: a key at x 100 with width 60 gives a panel centre of 130, used whenever a
        // preview must be dismissed first or moreKeysAlignToKey is false.
        final int pointX = (moreKeysAlignToKey && !dismissPreviewBeforeShowing)
                ? CoordinateUtils.m2x(windowOffset) : key.getX() + key.getWidth() / 2;
        // With popups off, this offset is the minus-vertical-gap value set in showKeyPressEffect.
        final int pointY = key.getY() + keyPreviewParams.getVisibleOffset();
        moreKeysKeyboardView.showMoreKeysPanel(this, this, pointX, pointY, mKeyboardActionListener);
        return moreKeysKeyboardView;
    }

    /**
     * Resets the keyboard switch helper only when asked, stores mode and hint, and redraws the
     * spacebar so the new label appears.
     */
    public void setLanguageDisplayMode(boolean deactiveKeys, int displayMode, boolean showHint) {
        if (deactiveKeys)
            KeyboardSwitchHelper.reset();
        languageDisplayMode = displayMode;
        showLanguageHint = showHint;
        invalidateKey(spaceKey);
    }

    /**
     * Keys without a preview only get their released state redrawn; for the rest withAnimation
     * picks the animated or delayed dismissal in drawKeyPreview, and false hides the preview at
     * once.
     */
    @Override
    public void onKeyReleased(final Key key, final boolean withAnimation) {
        key.onReleased();
        invalidateKey(key);

        if (key.noKeyPreview()) return;

        if (withAnimation) {
            drawKeyPreview(key);
        } else {
            dismissKeyPreview(key);
        }
    }

    /**
     * Looks up the key with code -7 and toggles it; does nothing without a keyboard or without
     * such a key.
     */
    public void setSpecialKeyEnabled(boolean enabled) {
        final Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        final Key specialKey = keyboard.getKey(-7);
        if (specialKey == null) {
            return;
        }
        specialKey.setEnabled(enabled);
        invalidateKey(specialKey);
    }

    /**
     * A null tracker ends the trail instead of updating it.
     */
    @Override
    public void onTrailUpdate(final PointerTracker tracker) {
        this.updatePreviewPlacerLocation();
        if (tracker != null) {
            touchTrailPreview.update(tracker);
        } else {
            touchTrailPreview.dismiss();
        }
    }

    @Override
    public void onCancelInput() {
        slideInputHandler.dismiss();
    }

    /**
     * Case 0 crossfades from spacebarSlideLeftAnimator to spacebarSlideRightAnimator, case 1 the
     * other way round; any other value is ignored.
     */
    @Override
    public void onSlide(final int whichHand) {
        switch (whichHand) {
            case 0:
                crossfadeAnimators(spacebarSlideLeftAnimator, spacebarSlideRightAnimator);
                break;
            case 1:
                crossfadeAnimators(spacebarSlideRightAnimator, spacebarSlideLeftAnimator);
                break;
        }
    }

    /**
     * Returns null without a keyboard; otherwise the part of the locale string before the first
     * underscore, upper-cased, e.g. "pt_BR" gives "PT".
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public String getLanguageLocal() {
        Keyboard keys = this.getKeyboard();
        if (keys == null) {
            return null;
        } else {
            String local = keys.mId.subtype.getLocale().toString();
            if (!TextUtils.isEmpty(local) && local.contains("_")) {
                local = local.split("_")[0];
            }

            if (!TextUtils.isEmpty(local)) {
                local = local.toUpperCase();
            }

            return local;
        }
    }

    public float getSpaceKeyFrom() {
        if (spaceKey == null) {
            return 0.0F;
        }
        return spaceKey.getDrawX();
    }

    /**
     * Right edge of the spacebar as drawn: draw x plus draw width, e.g. 200 + 600 = 800; 0 when
     * there is no space key.
     */
    public float getSpaceKeyTo() {
        if (spaceKey == null) {
            return 0.0F;
        }
        float from = this.getSpaceKeyFrom();
        return from + spaceKey.getDrawWidth();
    }

    /**
     * Clears previews from the placer once the keyboard is detached.
     */
    @Override
    public void onDetachKeyboard() {
        super.onDetachKeyboard();
        this.previewPlacer.clearPreviews();
    }

    @Override
    public boolean hasEffects() {
        return !this.effects.isEmpty();
    }

    /**
     * Adding the placer here also covers a move to a new window, since attachPreviewPlacer first
     * takes it out of its old parent.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachPreviewPlacer();
    }

    /**
     * Dismisses the panels of every pointer tracker; the moreKeysPanel field is cleared
     * separately, in onDismissMoreKeysPanel.
     */
    @Override
    public void onCancelMoreKeysPanel() {
        PointerTracker.dismissAllMoreKeysPanels();
    }

    /**
     * Removes every child of the placer, including previews and any panel still shown in it.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.previewPlacer.removeAllViews();
    }

    @Override
    public void onDismissMoreKeysPanel() {
        if (this.isMoreKeysPanelShowing()) {
            this.moreKeysPanel.removeFromParent();
            this.moreKeysPanel = null;
        }
    }

    /**
     * Hover events go to the accessibility delegate only when it exists and touch exploration is
     * on.
     */
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        final AccessibilityHoverHandler delegate = accessibilityDelegate;
        if (delegate != null && AccessibilityUtils.getInstance().isTouchExplorationEnabled()) {
            return delegate.onHoverEvent(event);
        } else {
            return super.onHoverEvent(event);
        }
    }

    /**
     * The placer is positioned, any earlier panel removed, held keys released and the trail
     * hidden, and only then is the new panel shown in the placer and recorded, so at most one
     * panel is tracked at a time.
     */
    @Override
    public void onShowMoreKeysPanel(final MoreKeysPanel panel) {
        this.updatePreviewPlacerLocation();
        this.onDismissMoreKeysPanel();
        PointerTracker.releaseAllKeys();
        this.touchTrailPreview.dismiss();
        panel.showInParent(this.previewPlacer);
        this.moreKeysPanel = panel;
    }

    /**
     * On action 0, ACTION_DOWN, plays the touch effect when "effect_path" is set, shifted down by
     * densityOffset plus 80 px: at density 480 a touch at y 50 plays at 250. Without a keyboard
     * false is returned, and the view then gets no further events of that gesture. In the
     * multitouch path a second pointer cancels key repeat before the handler processes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        final float x = motionEvent.getX(motionEvent.getActionIndex());
        final float y = motionEvent.getY(motionEvent.getActionIndex());
        if (motionEvent.getActionMasked() == 0 && !DiyPreferences.getString(this.context, "effect_path", "").equals("")) {
            final EffectView effectView = this.effect;
            if (effectView != null) {
                effectView.play((int) x, (int) (y + densityOffset + 80.0f), false);
            }
        }

        if (this.getKeyboard() == null) {
            return false;
        } else if (this.multiTouchHandler == null) {
            return this.handleLegacyTouch(motionEvent);
        } else {
            if (motionEvent.getPointerCount() > 1 && this.mKeyPreviewManager.isInKeyRepeat()) {
                this.mKeyPreviewManager.cancelKeyRepeat();
            }
            this.multiTouchHandler.processTouchEvent(motionEvent, mKeyDetector);
            return true;
        }
    }

    /**
     * Alpha and label are changed on the params and the key before the base class draws. Keys with
     * codes -10 and -23 get the language code as their label on every draw, and the spacebar text
     * is drawn after the key so it sits on top of the key background.
     */
    @Override
    public void drawKey(final Key key, final Canvas canvas, final Paint paint, final KeyDrawParams params) {

        if (key.altCodeWhileTyping() && key.isEnabled()) {
            params.alpha = altCodeAlpha;
        }

        if (key.getCode() == -10 || key.getCode() == -23) {
            key.setLabel(getLanguageLocal());
        }

        super.drawKey(key, canvas, paint, params);

        if (key.getCode() == 32 && this.getKeyboard() != null && this.getKeyboard().shouldDrawLanguageOnSpacebar()) {
            this.drawLanguageOnSpacebar(key, canvas, paint);
        }
    }

    public void setEffect(EffectView view) {
        this.effect = view;
    }

    /**
     * Keeps the placer's drawing mode matching this view's.
     */
    @Override
    public void setHardwareAcceleratedDrawingEnabled(final boolean hardwareAccelerated) {
        super.setHardwareAcceleratedDrawingEnabled(hardwareAccelerated);
        previewPlacer.setHardwareAcceleratedDrawingEnabled(hardwareAccelerated);
    }

    /**
     * Cancels key timers before the swap, then points the key detector at the new keyboard with
     * the padding offsets and vertical correction and shares it with PointerTracker and the
     * gesture listener. Cached panel keyboards belong to the old keyboard and are dropped. The
     * spacebar text size is the common key height minus the vertical gap, times labelScale: (160 −
     * 10) × 0.5 = 75 px, stored in DiyConfig for drawLanguageOnSpacebar.
     */
    @Override
    public void setKeyboard(final Keyboard newKeyboard) {
        mKeyPreviewManager.cancelKeyTimers();
        super.setKeyboard(newKeyboard);
        mKeyDetector.setKeyboard(newKeyboard, -getPaddingLeft(), -getPaddingTop() + getVerticalCorrection());
        PointerTracker.setKeyDetector(mKeyDetector);
        if (this.gestureListener != null) {
            this.gestureListener.setKeyDetector(mKeyDetector);
        }
        moreKeysKeyboardCache.clear();

        spaceKey = newKeyboard.getKey(32);

        keyTextSize = (newKeyboard.mMostCommonKeyHeight - newKeyboard.mVerticalGap) * labelScale;
        DiyConfig.spacebarLanguageTextSize = keyTextSize;

        if (AccessibilityUtils.getInstance().isAccessibilityEnabled()) {
            if (accessibilityDelegate == null) {
                accessibilityDelegate = new KeyboardAccessibilityDelegate(this, mKeyDetector);
            }
            accessibilityDelegate.setKeyboard(newKeyboard);
        } else {
            accessibilityDelegate = null;
        }
    }

    /**
     * The listener reaches PointerTracker, the gesture listener and, through
     * mKeyboardActionListener, each more-keys panel created afterwards.
     */
    public void setKeyboardActionListener(KeyboardActionListener listener) {
        this.mKeyboardActionListener = listener;
        PointerTracker.setKeyboardActionListener(listener);
        this.gestureListener.setKeyboardActionListener(listener);
    }

    // ---- simple theme editor preview ----

    /** LED effect of the simple theme editor: 0 none, 1 linear, 2 radial, 3 sweep. */
    private int ledType;
    /**
     * Used by linear and radial gradients; the sweep gradient takes no tile mode.
     */
    private android.graphics.Shader.TileMode ledMode = android.graphics.Shader.TileMode.MIRROR;
    /**
     * ledSpeed sets how fast ledPhase advances in onDraw; ledColorRange is at least 1 once
     * updateGradient has run.
     */
    private int ledSpeed, ledColorRange, ledAngle;
    private int[] ledColors;
    /**
     * Animation phase in degrees, from 0 up to but not including 360, advanced once per onDraw.
     */
    private float ledPhase;
    /**
     * Reused for every outline; its shader is replaced on each draw.
     */
    private final Paint ledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Draws with the simple theme editor's resources: key colours from the key backgrounds' normal
     * and pressed states, label colours, key transparency and the keyboard background.
     */
    public void setKeyboardTheme(krk.joker.jokerkeyboard.diy.models.JKKeyboardThemeResources res) {
        // Pressed colours come from the normal key background in the pressed state, and the
        // spacebar's pressed colour is the same as the keys'.
        themeColors.keyBackground = stateColor(res.keyBackground.normal, new int[0], themeColors.keyBackground);
        themeColors.keyPressedBackground = stateColor(res.keyBackground.normal,
                new int[]{android.R.attr.state_pressed}, themeColors.keyPressedBackground);
        themeColors.functionalKeyBackground = stateColor(res.keyBackground.noPreview, new int[0], themeColors.functionalKeyBackground);
        themeColors.spacebarBackground = stateColor(res.keyBackground.space, new int[0], themeColors.spacebarBackground);
        themeColors.spacebarPressedBackground = themeColors.keyPressedBackground;
        themeColors.keyLabel.normal = res.keyLabel.normal;
        themeColors.keyLabel.noPreview = res.keyLabel.noPreview;
        // Text colours are the default colours of the editor's label colour lists.
        getKeyDrawParams().textColor = res.keyLabel.normal.getDefaultColor();
        getKeyDrawParams().functionalTextColor = res.keyLabel.noPreview.getDefaultColor();
        getKeyDrawParams().previewTextColor = res.keyPreview.labelColor;
        getKeyDrawParams().alpha = res.KeyTrans;
        // When a background colour is applied it replaces the background drawable.
        setBackground(res.isBgColorApply ? new android.graphics.drawable.ColorDrawable(res.bg_color) : res.keyboardBackground);
        final int[] pressed = {android.R.attr.state_pressed};
        // Key images are six state snapshots: normal, functional and space backgrounds, each
        // unpressed and pressed.
        setKeyImages(stateDrawable(res.keyBackground.normal, new int[0]), stateDrawable(res.keyBackground.normal, pressed),
                stateDrawable(res.keyBackground.noPreview, new int[0]), stateDrawable(res.keyBackground.noPreview, pressed),
                stateDrawable(res.keyBackground.space, new int[0]), stateDrawable(res.keyBackground.space, pressed));
    }

    /** The key background in that state: the key shape in its colour. */
    private static Drawable stateDrawable(Drawable drawable, int[] state) {
        if (drawable == null) {
            return null;
        }
        // For a StateListDrawable getCurrent gives the child for that state; for other drawables
        // it gives the drawable itself, carrying whatever state the last call set.
        drawable.setState(state);
        return drawable.getCurrent();
    }

    /**
     * Reads a colour only from a GradientDrawable that has a colour state list; any other
     * drawable, or null, returns defValue unchanged.
     */
    private static int stateColor(Drawable drawable, int[] state, int defValue) {
        Drawable current = stateDrawable(drawable, state);
        if (current instanceof android.graphics.drawable.GradientDrawable
                && ((android.graphics.drawable.GradientDrawable) current).getColor() != null) {
            return ((android.graphics.drawable.GradientDrawable) current).getColor().getDefaultColor();
        }
        return defValue;
    }

    /** The stored LED settings, applied when the editor opens. */
    public void applySavedSettings(int type, android.graphics.Shader.TileMode mode, int speed, int colorRange, int angle,
            ArrayList<Integer> colors) {
        updateEffect(type, mode, speed, colorRange, angle, colors);
    }

    /**
     * Turns the colour list into an int array through DefaultColors.getColors before handing
     * everything to updateGradient.
     */
    public void updateEffect(int type, android.graphics.Shader.TileMode mode, int speed, int colorRange, int angle,
            ArrayList<Integer> colors) {
        updateGradient(type, mode, speed, colorRange, angle, krk.joker.jokerkeyboard.diy.DefaultColors.getColors(colors));
    }

    /** Sets the LED effect: type, tile mode, speed, colour range (gradient length in percent of the width), angle and colours. */
    public void updateGradient(int type, android.graphics.Shader.TileMode mode, int speed, int colorRange, int angle, int[] colors) {
        ledType = type;
        ledMode = mode == null ? android.graphics.Shader.TileMode.MIRROR : mode;
        ledSpeed = speed;
        // Keeps the range at least 1 %, so the gradient length is never 0; RadialGradient rejects
        // a radius of 0.
        ledColorRange = Math.max(1, colorRange);
        ledAngle = angle;
        ledColors = colors;
        // invalidate starts the onDraw loop, which keeps itself going while ledType is non-zero.
        invalidate();
    }

    /**
     * Draws the keyboard, then, when an LED type and colours are set, a 3 dp outline around every
     * key filled with a moving gradient.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Keyboard keyboard = getKeyboard();
        if (ledType == 0 || ledColors == null || keyboard == null || getWidth() == 0) {
            return;
        }
        // Gradient length is a percentage of the view width: width 1080 at range 50 gives 540 px.
        final float length = getWidth() * ledColorRange / 100f;
        final float cx = getWidth() / 2f, cy = getHeight() / 2f;
        final android.graphics.Shader shader;
        // Types 2 and 3 are radial and sweep around the centre; 1 and any other non-zero value
        // fall through to linear.
        if (ledType == 2) {
            shader = new android.graphics.RadialGradient(cx, cy, length, ledColors, null, ledMode);
        } else if (ledType == 3) {
            shader = new android.graphics.SweepGradient(cx, cy, ledColors, null);
        } else {
            shader = new android.graphics.LinearGradient(0, 0, length, 0, ledColors, null, ledMode);
        }
        final android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Rotates by ledAngle about the centre; the sweep spins by adding the phase, while the
        // other types slide sideways by phase/360 of the length, e.g. phase 90 with length 540
        // moves 135 px.
        matrix.setRotate(ledAngle + (ledType == 3 ? ledPhase : 0), cx, cy);
        if (ledType != 3) {
            matrix.postTranslate(ledPhase * length / 360f, 0);
        }
        shader.setLocalMatrix(matrix);
        ledPaint.setShader(shader);
        ledPaint.setStyle(Paint.Style.STROKE);
        ledPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // Rectangles follow each key's drawn bounds, shifted by the view padding.
        for (final Key key : keyboard.getSortedKeys()) {
            canvas.drawRect(key.getDrawX() + getPaddingLeft(), key.getDrawY() + getPaddingTop(),
                    key.getDrawX() + key.getDrawWidth() + getPaddingLeft(),
                    key.getDrawY() + key.getDrawHeight() + getPaddingTop(), ledPaint);
        }
        // Phase advances max(1, speed)/10 degrees per frame: speed 50 gives 5°, a full turn in 72
        // frames, and speed 0 still moves 0.1°.
        ledPhase = (ledPhase + Math.max(1, ledSpeed) / 10f) % 360f;
        // Requests the next frame, so the animation runs on until ledType is 0, colours are null
        // or the keyboard is gone.
        postInvalidateOnAnimation();
    }
}
