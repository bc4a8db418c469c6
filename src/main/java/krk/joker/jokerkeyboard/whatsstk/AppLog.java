package krk.joker.jokerkeyboard.whatsstk;

import android.util.Log;

/**
 * Info logging of the sticker and editor code, under one tag.
 */
public class AppLog {

    public static final String TAG = "JokerStickers";

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }
}
