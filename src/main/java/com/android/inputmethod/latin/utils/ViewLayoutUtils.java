package com.android.inputmethod.latin.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/** Layout params for views placed at absolute positions inside a FrameLayout or RelativeLayout. */
public final class ViewLayoutUtils {

    private ViewLayoutUtils() {
    }

    public static MarginLayoutParams newLayoutParam(final ViewGroup placer, final int width, final int height) {
        if (placer instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(width, height);
        } else if (placer instanceof RelativeLayout) {
            return new RelativeLayout.LayoutParams(width, height);
        } else if (placer == null) {
            throw new NullPointerException("placer is null");
        } else {
            throw new IllegalArgumentException("placer is neither FrameLayout nor RelativeLayout: "
                    + placer.getClass().getName());
        }
    }

    /**
     * Sizes view to w by h and moves it to x, y through its margins. x is kept inside the screen
     * width so the box is not cut at either edge, and the box is no taller than the keyboard.
     */
    public static void placeAnimViewAt(final View view, final int x, final int y, final int w, final int h,
                                       final int screenWidth, final int keyboardHeight) {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            final MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
            int left = Math.max(0, Math.min(x, screenWidth - w));
            marginLayoutParams.width = w;
            marginLayoutParams.height = Math.min(h, keyboardHeight);
            marginLayoutParams.setMargins(left, y, 0, 0);
            view.setLayoutParams(marginLayoutParams);
        }
    }
}
