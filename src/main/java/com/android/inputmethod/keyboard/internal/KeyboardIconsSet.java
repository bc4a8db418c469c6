package com.android.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * The icons a keyboard's keys name through their "icon" attribute: drawable resource names of
 * the app, loaded once.
 */
public final class KeyboardIconsSet {
    private final Context mContext;
    private final HashMap<String, Drawable> mIcons = new HashMap<>();

    public KeyboardIconsSet(final Context context) {
        mContext = context;
    }

    /**
     * The drawable of that name, or null for a null name or a name the app has no drawable for.
     */
    public Drawable getIconDrawable(final String iconName) {
        if (iconName == null) {
            return null;
        }
        if (!mIcons.containsKey(iconName)) {
            final int resId = mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
            mIcons.put(iconName, resId == 0 ? null : ContextCompat.getDrawable(mContext, resId));
        }
        return mIcons.get(iconName);
    }
}
