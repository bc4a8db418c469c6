package krk.joker.jokerkeyboard.diy;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The DIY choices (effect, sound, animation paths...) kept in the default preferences.
 */
public final class DiyPreferences {
    private DiyPreferences() {
    }

    /** The stored string, or "" when there is none. */
    public static String getString(final Context context, final String key) {
        return getString(context, key, "");
    }

    public static String getString(final Context context, final String key, final String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
