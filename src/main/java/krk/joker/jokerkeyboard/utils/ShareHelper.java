package krk.joker.jokerkeyboard.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import joker.jokerkeyboard.ui.sticker.JKStickerShareActivity;

/** Opens the share screen for a sticker: its animated version when it has one, else its image. */
public class ShareHelper {
    public static void shareSticker(Context context, String imageUrl, String gifUrl, Bundle params) {
        JKStickerShareActivity.start(context, TextUtils.isEmpty(gifUrl) ? imageUrl : gifUrl, null, params);
    }
}
