/*
 * Builds a one-row keyboard from the more keys of a parent key and keeps the draw params its panel
 * should use. The Builder fixes a single key size up front; build then lays one key per
 * MoreKeySpec from left to right and sizes the keyboard to fit them exactly.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;

import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.keyboard.internal.MoreKeySpec;

import java.util.ArrayList;

/**
 * The keyboard of a key's more keys: one row of keys, each as wide as a common key of the parent
 * keyboard (or as the key preview, for a single more key shown in place of the preview).
 */
public final class MoreKeysKeyboard extends Keyboard {
    /**
     * MoreKeysKeyboardView draws with these when they are non-null, and with its own params
     * otherwise.
     */
    private final KeyDrawParams mDrawParams;

    private MoreKeysKeyboard(final Context context, final Keyboard parent, final ArrayList<Key> keys,
            final int width, final int height, final int keyWidth, final int keyHeight, final KeyDrawParams drawParams) {
        // Shares the parent's KeyboardId, so the panel has the same subtype and element as the
        // keyboard it opens from.
        super(context, parent.mId, keys, width, height, keyWidth, keyHeight, 0);
        mDrawParams = drawParams;
    }

    public KeyDrawParams getDrawParams() {
        return mDrawParams;
    }

    public static final class Builder {
        private final Context mContext;
        private final Key mParentKey;
        private final Keyboard mParentKeyboard;
        private final int mKeyWidth;
        private final int mKeyHeight;
        private final KeyDrawParams mDrawParams;

        public Builder(final Context context, final Key parentKey, final Keyboard parentKeyboard,
                final boolean isSingleMoreKeyWithPreview, final int keyPreviewVisibleWidth,
                final int keyPreviewVisibleHeight, final int preKeyPreviewWidth, final KeyDrawParams drawParams) {
            mContext = context;
            mParentKey = parentKey;
            mParentKeyboard = parentKeyboard;
            // A single more key shown in place of the preview takes the wider of the two preview
            // widths and the preview's visible height; otherwise every key takes the parent
            // keyboard's most common key size.
            if (isSingleMoreKeyWithPreview) {
                mKeyWidth = Math.max(keyPreviewVisibleWidth, preKeyPreviewWidth);
                mKeyHeight = keyPreviewVisibleHeight;
            } else {
                mKeyWidth = parentKeyboard.mMostCommonKeyWidth;
                mKeyHeight = parentKeyboard.mMostCommonKeyHeight;
            }
            mDrawParams = drawParams;
        }

        public MoreKeysKeyboard build() {
            final MoreKeySpec[] specs = mParentKey.getMoreKeys();
            final ArrayList<Key> keys = new ArrayList<>();
            // Key i starts at x = i times the key width: three keys 90 wide sit at 0, 90 and 180
            // in a keyboard 270 wide; with no specs the keyboard is empty and 0 wide.
            for (int i = 0; i < specs.length; i++) {
                keys.add(new Key(specs[i].mCode, specs[i].mLabel, null, i * mKeyWidth, 0, mKeyWidth, mKeyHeight,
                        0, 0, false, true, false, false, null));
            }
            return new MoreKeysKeyboard(mContext, mParentKeyboard, keys, specs.length * mKeyWidth, mKeyHeight,
                    mKeyWidth, mKeyHeight, mDrawParams);
        }
    }
}
