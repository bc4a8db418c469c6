package com.android.inputmethod.latin.settings;

import android.content.SharedPreferences;

/** The settings read when {@link Settings#getCurrent()} is called. */
public final class SettingsValues {
    private final boolean mAnimEmojiShare;
    private final boolean mShowBigmojiWatermark;

    public SettingsValues(final SharedPreferences prefs) {
        mAnimEmojiShare = prefs.getBoolean(Settings.PREF_ANIM_EMOJI_SHARE, true);
        mShowBigmojiWatermark = prefs.getBoolean(Settings.PREF_BIGMOJI_WATERMARK, false);
    }

    /** Whether a bigmoji with a stored animation is sent as that animation. */
    public boolean isAnimEmojiShare() {
        return mAnimEmojiShare;
    }

    /** Whether sent bigmojis and text stickers carry the app's name. */
    public boolean isShowBigmojiWatermark() {
        return mShowBigmojiWatermark;
    }
}
