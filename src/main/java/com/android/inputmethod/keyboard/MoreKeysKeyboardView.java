/*
 * Draws a MoreKeysKeyboard as a panel set above a touch point in a parent view and follows one
 * finger across its keys. showMoreKeysPanel stores the listener and controller and works out the
 * panel origin, which translateX, translateY and showInParent all use. Move events, given in panel
 * coordinates, press the key under the finger; the up event types that key to the listener and
 * then dismisses the panel.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.keyboard.internal.DrawingPreviewPlacerView;
import com.android.inputmethod.keyboard.internal.KeyDrawParams;

/**
 * Shows a {@link MoreKeysKeyboard} over the keyboard and types the more key the finger is lifted
 * from.
 */
public class MoreKeysKeyboardView extends KeyboardView implements MoreKeysPanel {
    /**
     * Finds the key under a touch; setKeyboard gives it each new keyboard.
     */
    private final KeyDetector mKeyDetector = new KeyDetector(0, 0);
    private MoreKeysPanelListener mController;
    /**
     * Starts as the empty listener, so an up event before showMoreKeysPanel types nothing instead
     * of throwing.
     */
    private KeyboardActionListener mListener = KeyboardActionListener.EMPTY_LISTENER;
    /**
     * The key currently drawn pressed under the finger, or null.
     */
    private Key mCurrentKey;
    private int mOriginX;
    private int mOriginY;

    public MoreKeysKeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setKeyboard(final Keyboard keyboard) {
        super.setKeyboard(keyboard);
        // Negative padding offsets line hit tests up with keys drawn shifted by the padding.
        mKeyDetector.setKeyboard(keyboard, -getPaddingLeft(), -getPaddingTop());
    }

    @Override
    public void drawKey(final Key key, final Canvas canvas, final Paint paint, final KeyDrawParams params) {
        final Keyboard keyboard = getKeyboard();
        // The panel keyboard's own params win when it has them; otherwise the params onDraw passed
        // are used.
        super.drawKey(key, canvas, paint, keyboard instanceof MoreKeysKeyboard
                && ((MoreKeysKeyboard) keyboard).getDrawParams() != null
                ? ((MoreKeysKeyboard) keyboard).getDrawParams() : params);
    }

    private View getContainer() {
        // The panel may sit inside a wrapping view; that wrapper, or the panel itself when its
        // parent is not a View, is what gets placed, measured and removed.
        return getParent() instanceof View ? (View) getParent() : this;
    }

    @Override
    public void showMoreKeysPanel(final View parentView, final MoreKeysPanelListener controller, final int pointX,
            final int pointY, final KeyboardActionListener listener) {
        mController = controller;
        mListener = listener;
        final View container = getContainer();
        // Centres the container on pointX, clamped into the parent: parent 1080 wide, container
        // 300, pointX 1000 gives 850, clamped to 780; a container wider than the parent starts at
        // 0.
        mOriginX = Math.max(0, Math.min(parentView.getWidth() - container.getMeasuredWidth(),
                pointX - container.getMeasuredWidth() / 2));
        // The panel's bottom edge sits at pointY; both lines use measured sizes, so the container
        // must already be measured.
        mOriginY = pointY - container.getMeasuredHeight();
        controller.onShowMoreKeysPanel(this);
    }

    @Override
    public void onMoveEvent(final int x, final int y, final int pointerId, final long eventTime) {
        final Key key = mKeyDetector.detectHitKey(x, y);
        // Staying on the same key changes nothing and redraws nothing.
        if (key == mCurrentKey) {
            return;
        }
        if (mCurrentKey != null) {
            mCurrentKey.onReleased();
            invalidateKey(mCurrentKey);
        }
        mCurrentKey = key;
        if (key != null) {
            key.onPressed();
            invalidateKey(key);
        }
    }

    @Override
    public void onUpEvent(final int x, final int y, final int pointerId, final long eventTime) {
        // A final move picks the key under the lift point even when no move event came before.
        onMoveEvent(x, y, pointerId, eventTime);
        final Key key = mCurrentKey;
        mCurrentKey = null;
        if (key != null) {
            key.onReleased();
            // A key with code 0 types its label as text instead of a code.
            if (key.getCode() != 0) {
                mListener.onCodeInput(key.getCode(), x, y, false);
            } else {
                mListener.onTextInput(key.getLabel());
            }
        }
        // The panel closes even when the finger lifts outside every key.
        dismissMoreKeysPanel();
    }

    @Override
    public void dismissMoreKeysPanel() {
        // Only a panel that is in a parent and has a controller asks it to dismiss.
        if (isShowingInParent() && mController != null) {
            mController.onDismissMoreKeysPanel();
        }
    }

    @Override
    public int translateX(final int x) {
        // Turns a parent x into panel coordinates by subtracting the origin; translateY does the
        // same for y.
        return x - mOriginX;
    }

    @Override
    public int translateY(final int y) {
        return y - mOriginY;
    }

    @Override
    public void showInParent(final ViewGroup parentView) {
        final View container = getContainer();
        // Removing first keeps the container from being added twice, since addView throws for a
        // view that already has a parent.
        removeFromParent();
        // A DrawingPreviewPlacerView places the container at the origin with its measured size;
        // any other parent simply adds it.
        if (parentView instanceof DrawingPreviewPlacerView) {
            ((DrawingPreviewPlacerView) parentView).placeChild(container, mOriginX, mOriginY,
                    container.getMeasuredWidth(), container.getMeasuredHeight());
        } else {
            parentView.addView(container);
        }
    }

    @Override
    public void removeFromParent() {
        final View container = getContainer();
        // Only a ViewGroup parent can remove the container; with none there is nothing to do.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    @Override
    public boolean isShowingInParent() {
        // Any parent at all counts as showing.
        return getContainer().getParent() != null;
    }
}
