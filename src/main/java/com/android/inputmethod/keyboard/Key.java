/*
 * Holds a key's fixed layout data, set once by Keyboard, plus mutable pressed, enabled and label
 * state. Hit testing uses the full cell. isOnKey tests containment, and squaredDistanceToEdge
 * ranks near misses for KeyDetector. The draw getters shrink the cell by the gaps.
 */
package com.android.inputmethod.keyboard;

import com.android.inputmethod.keyboard.internal.MoreKeySpec;
import com.android.inputmethod.latin.common.Constants;

/**
 * One key of a {@link Keyboard}. Its hit box (x, y, width, height) covers its whole cell of the
 * layout; it is drawn inset by half the gaps on each side.
 */
public class Key {
    private final int mCode;
    private String mLabel;
    private final String mIconName;
    private final int mX;
    private final int mY;
    private final int mWidth;
    private final int mHeight;
    private final int mHorizontalGap;
    private final int mVerticalGap;
    private final boolean mFunctional;
    private final boolean mNoKeyPreview;
    private final boolean mRepeatable;
    private final boolean mAltCodeWhileTyping;
    private final MoreKeySpec[] mMoreKeys;

    /**
     * Pressed and enabled are only flags here; callers set them and read them back.
     */
    private boolean mPressed;
    private boolean mEnabled = true;

    public Key(final int code, final String label, final String iconName, final int x, final int y,
            final int width, final int height, final int horizontalGap, final int verticalGap,
            final boolean functional, final boolean noKeyPreview, final boolean repeatable,
            final boolean altCodeWhileTyping, final MoreKeySpec[] moreKeys) {
        mCode = code;
        mLabel = label;
        mIconName = iconName;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mHorizontalGap = horizontalGap;
        mVerticalGap = verticalGap;
        mFunctional = functional;
        mNoKeyPreview = noKeyPreview;
        mRepeatable = repeatable;
        mAltCodeWhileTyping = altCodeWhileTyping;
        mMoreKeys = moreKeys;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * The label as given; a character key without one shows its character.
     */
    public String getLabel() {
        // A label is made only for positive codes: code 97 with no label gives "a". Codes of zero
        // or below without a label return null.
        if (mLabel == null && mCode > 0) {
            return new String(Character.toChars(mCode));
        }
        return mLabel;
    }

    public void setLabel(final String label) {
        mLabel = label;
    }

    public String getIconName() {
        return mIconName;
    }

    /**
     * What accessibility speaks for the key.
     */
    public String getDescription() {
        switch (mCode) {
            case Constants.CODE_SPACE:
                return "Space";
            case Constants.CODE_ENTER:
                return "Enter";
            case Constants.CODE_DELETE:
                return "Delete";
            case Constants.CODE_SHIFT:
                return "Shift";
            case Constants.CODE_SWITCH_ALPHA_SYMBOL:
                return "Symbols";
            default:
                // Other keys speak their label, which may be the character made from the code, or
                // null.
                return getLabel();
        }
    }

    public boolean isLetter() {
        // Non-positive codes are never letters.
        return mCode > 0 && Character.isLetter(mCode);
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getDrawX() {
        // Half of an odd gap rounds down: x 100 with gap 5 draws from 102, and width 50 draws 45
        // wide, so the right side loses 3.
        return mX + mHorizontalGap / 2;
    }

    public int getDrawY() {
        return mY + mVerticalGap / 2;
    }

    public int getDrawWidth() {
        return mWidth - mHorizontalGap;
    }

    public int getDrawHeight() {
        return mHeight - mVerticalGap;
    }

    public boolean isOnKey(final int x, final int y) {
        // The box is half-open: with x 0 and width 10, pixel 9 is on the key and pixel 10 is not.
        return x >= mX && x < mX + mWidth && y >= mY && y < mY + mHeight;
    }

    /**
     * Square of the distance from the point to the nearest edge of the hit box, 0 inside it.
     */
    public int squaredDistanceToEdge(final int x, final int y) {
        // The far edge is the last covered pixel, mX + mWidth - 1. With x 0 and width 10, the
        // point x 12 gives dx 3; with y inside, the result is 9.
        final int dx = x < mX ? mX - x : (x >= mX + mWidth ? x - (mX + mWidth - 1) : 0);
        final int dy = y < mY ? mY - y : (y >= mY + mHeight ? y - (mY + mHeight - 1) : 0);
        return dx * dx + dy * dy;
    }

    public boolean isFunctional() {
        return mFunctional;
    }

    public boolean noKeyPreview() {
        return mNoKeyPreview;
    }

    public boolean isRepeatable() {
        return mRepeatable;
    }

    public boolean altCodeWhileTyping() {
        return mAltCodeWhileTyping;
    }

    public boolean isActionKey() {
        return mCode == Constants.CODE_ENTER;
    }

    public MoreKeySpec[] getMoreKeys() {
        return mMoreKeys;
    }

    public void onPressed() {
        mPressed = true;
    }

    public void onReleased() {
        mPressed = false;
    }

    public boolean isPressed() {
        return mPressed;
    }

    public void setEnabled(final boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
