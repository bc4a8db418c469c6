package com.android.inputmethod.keyboard;

/**
 * Finds the key under a touch point. View coordinates are shifted by the correction given with
 * the keyboard into keyboard coordinates; a point on no key's hit box hits the nearest key within
 * the hysteresis distance, or none.
 */
public class KeyDetector {
    private final int mKeyHysteresisDistanceSquared;
    private final int mKeyHysteresisDistanceForSlidingModifierSquared;

    private Keyboard mKeyboard;
    private int mCorrectionX;
    private int mCorrectionY;

    public KeyDetector(final float keyHysteresisDistance, final float keyHysteresisDistanceForSlidingModifier) {
        mKeyHysteresisDistanceSquared = (int) (keyHysteresisDistance * keyHysteresisDistance);
        mKeyHysteresisDistanceForSlidingModifierSquared =
                (int) (keyHysteresisDistanceForSlidingModifier * keyHysteresisDistanceForSlidingModifier);
    }

    public void setKeyboard(final Keyboard keyboard, final float correctionX, final float correctionY) {
        if (keyboard == null) {
            throw new NullPointerException();
        }
        mCorrectionX = (int) correctionX;
        mCorrectionY = (int) correctionY;
        mKeyboard = keyboard;
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public int getTouchX(final int x) {
        return x + mCorrectionX;
    }

    public int getTouchY(final int y) {
        return y + mCorrectionY;
    }

    public int getKeyHysteresisDistanceSquared(final boolean isSlidingFromModifier) {
        return isSlidingFromModifier
                ? mKeyHysteresisDistanceForSlidingModifierSquared : mKeyHysteresisDistanceSquared;
    }

    /**
     * The key at the view point (x, y), or null without a keyboard or when no key is near.
     */
    public Key detectHitKey(final int x, final int y) {
        if (mKeyboard == null) {
            return null;
        }
        final int touchX = getTouchX(x);
        final int touchY = getTouchY(y);
        Key nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (final Key key : mKeyboard.getSortedKeys()) {
            if (key.isOnKey(touchX, touchY)) {
                return key;
            }
            final int distance = key.squaredDistanceToEdge(touchX, touchY);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = key;
            }
        }
        return nearestDistance <= mKeyHysteresisDistanceSquared ? nearest : null;
    }
}
