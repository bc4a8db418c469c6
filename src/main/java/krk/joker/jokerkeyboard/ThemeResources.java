/*
 * Keeps, in a fixed order, the app's own attribute ids that a keyboard theme's style is read with,
 * as a static table in nested holder classes with no state and no instances. The resource mappings
 * in JKAddOnImpl and JKKeyboardThemeAddOn turn such an array into the theme package's ids by
 * attribute name, position for position, so any index that holds here also holds for the mapped
 * array. A name the theme package lacks maps to 0 and reads as unset.
 */
package krk.joker.jokerkeyboard;

/**
 * The attribute tables a keyboard theme's style is read with.
 */
public final class ThemeResources {
    /**
     * The private constructor keeps this a holder of constants only; nothing creates an instance.
     */
    private ThemeResources() {
    }

    /**
     * MAIN_KEYBOARD_VIEW has 67 entries, and readers depend on each one's position, so the order
     * is a contract. Appending keeps indices 0 to 66 unchanged. Inserting one entry before index
     * 49 moves the space bar text colour to 50, and the more-keys layout from 55 to 56, so every
     * reader's index would have to move with it.
     */
    public static final class Styleable {
        /**
         * The private constructor stops instances, as for the outer class.
         */
        private Styleable() {
        }

        /**
         * The keyboard view's attributes; JKMainKeyboardView2 and the keyboard classes read each
         * one at its index in this array (0: background, 49: space bar text colour, 55: more-keys
         * layout...).
         */
        public static final int[] MAIN_KEYBOARD_VIEW = {
            R.attr.keyboardBackground,
            R.attr.spacebarSlideLeftRightAnimator,
            R.attr.spacebarSlideRightAnimator,
            R.attr.backgroundDimAlpha,
            R.attr.keyBackgroundColor,
            R.attr.keyPressedBackgroundColor,
            R.attr.functionalKeyBackgroundColor,
            R.attr.keyTextColor,
            R.attr.functionalTextColor,
            R.attr.keyHintLabelColor,
            R.attr.keyPreviewTextColor,
            R.attr.keyPreviewBackgroundColor,
            R.attr.keyLetterSize,
            R.attr.keyLabelSize,
            R.attr.keyPressDelay,
            R.attr.keyPreviewOffset,
            R.attr.keyPreviewHeight,
            R.attr.keyPreviewLingerTimeout,
            R.attr.keyCornerRadius,
            R.attr.keyPreviewEnabled,
            R.attr.keyRepeatInterval,
            R.attr.gestureTrailColor,
            R.attr.gestureTrailWidth,
            R.attr.gestureTrailFadeoutDuration,
            R.attr.slidingKeyInputPreviewColor,
            R.attr.slidingKeyInputPreviewWidth,
            R.attr.touchFeedbackColor,
            R.attr.touchFeedbackRadius,
            R.attr.touchFeedbackDuration,
            R.attr.keyShadowColor,
            R.attr.keyShadowRadius,
            R.attr.keyHorizontalGap,
            R.attr.keyVerticalGap,
            R.attr.spacebarKeyBackgroundColor,
            R.attr.longPressTimeout,
            R.attr.keyRepeatStartTimeout,
            R.attr.keyHysteresisDistance,
            R.attr.keyHysteresisDistanceForSlidingModifier,
            R.attr.keyPreviewTextSizeRatio,
            R.attr.keyPreviewWidthScale,
            R.attr.keyPreviewHeightScale,
            R.attr.keyPreviewPadding,
            R.attr.keyPreviewStyle,
            R.attr.effectPreviewLingerTimeout,
            R.attr.slideThreshold,
            R.attr.spacebarPressedBackgroundColor,
            R.attr.moreKeysKeyboardBackgroundColor,
            R.attr.spacebarSlideLeftAnimator,
            R.attr.spacebarAlpha,
            R.attr.spacebarTextColor,
            R.attr.languageOnSpacebarTextRatio,
            R.attr.languageOnSpacebarTextShadowColor,
            R.attr.languageOnSpacebarTextShadowRadius,
            R.attr.keyLabelTypefaceStyle,
            R.attr.actionMoreKeysKeyboardLayout,
            R.attr.moreKeysKeyboardLayout,
            R.attr.moreKeysAlignToKey,
            R.attr.trailPointerCount,
            R.attr.feedbackPointerCount,
            R.attr.slideMinMove,
            R.attr.keyHintLabelRatio,
            R.attr.keyboardTopPadding,
            R.attr.keyboardBottomPadding,
            R.attr.spaceKeyLabel,
            R.attr.viPreKeyPreviewWidth,
            R.attr.keyPreviewDismissDuration,
            R.attr.viPreSpacebarIndicatorColor
        };
    }
}
