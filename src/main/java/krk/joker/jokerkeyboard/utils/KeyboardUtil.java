package krk.joker.jokerkeyboard.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Whether this app's keyboard is turned on in the system settings, and whether it is chosen. */
public class KeyboardUtil {

    public static boolean isInputMethodEnabled(Context context, InputMethodManager imm) {
        return imm != null && ListUtils.isKeyboardEnabled(context);
    }

    /** Enabled and chosen as the current keyboard. */
    public static boolean isKeyboardEnabled(Context context, InputMethodManager imm) {
        return imm != null && ListUtils.canApplyTheme(context);
    }
}
