package krk.joker.jokerkeyboard.utils;

import android.util.Log;

import joker.jokerkeyboard.ui.sticker.StickerPackInfo;

/**
 * Records a user action on a sticker pack. The analytics service is not part of this build, so
 * the event goes to the log.
 */
public class AnalyticsLogger {
    public static void logEvent(String event, StickerPackInfo pack, String source) {
        Log.i("AnalyticsLogger", event + " " + pack.getId() + "_" + pack.getName() + " from " + source);
    }
}
