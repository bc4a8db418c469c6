package com.android.inputmethod.keyboard.internal;

import android.text.TextUtils;

/**
 * One entry of a key's long-press list: the text shown and the code it types.
 */
public final class MoreKeySpec {
    public final int mCode;
    public final String mLabel;

    public MoreKeySpec(final String label) {
        mLabel = label;
        mCode = label.codePointCount(0, label.length()) == 1 ? label.codePointAt(0) : 0;
    }

    /**
     * The entries of a key's "moreKeys" attribute, separated by commas; null when it has none.
     */
    public static MoreKeySpec[] parse(final String moreKeys) {
        if (TextUtils.isEmpty(moreKeys)) {
            return null;
        }
        final String[] labels = moreKeys.split(",");
        final MoreKeySpec[] specs = new MoreKeySpec[labels.length];
        for (int i = 0; i < labels.length; i++) {
            specs[i] = new MoreKeySpec(labels[i].trim());
        }
        return specs;
    }
}
