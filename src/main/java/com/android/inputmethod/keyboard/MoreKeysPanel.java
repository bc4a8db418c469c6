package com.android.inputmethod.keyboard;

import android.view.View;
import android.view.ViewGroup;

/**
 * The panel of a key's more keys, shown over the keyboard on a long press.
 */
public interface MoreKeysPanel {
    interface MoreKeysPanelListener {
        void onShowMoreKeysPanel(MoreKeysPanel panel);

        void onDismissMoreKeysPanel();

        void onCancelMoreKeysPanel();
    }

    /**
     * Places the panel with its key centre at (pointX, pointY) of parentView, in parentView's
     * coordinates, and asks the controller to show it.
     */
    void showMoreKeysPanel(View parentView, MoreKeysPanelListener controller, int pointX, int pointY,
            KeyboardActionListener listener);

    void onMoveEvent(int x, int y, int pointerId, long eventTime);

    void onUpEvent(int x, int y, int pointerId, long eventTime);

    void dismissMoreKeysPanel();

    /** Turns a parent-view x into the panel's own x. */
    int translateX(int x);

    int translateY(int y);

    void showInParent(ViewGroup parentView);

    void removeFromParent();

    boolean isShowingInParent();
}
