package krk.joker.jokerkeyboard.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.provider.Settings;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Small helpers of the list screens and keyboard pages: list emptiness, the keyboard's
 * enabled/selected state, installed apps, tint colour lists and popup set-up.
 */
public class ListUtils {

    /** True for a null or empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Colours for icons and texts: {@code normal} in the default state, {@code other} while pressed
     * or disabled.
     */
    public static ColorStateList createColorStateList(int normal, int other) {
        int[][] states = {
                {android.R.attr.state_pressed},
                {-android.R.attr.state_enabled},
                {}
        };
        int[] colors = {other, other, normal};
        return new ColorStateList(states, colors);
    }

    /** The key a clipboard entry is grouped by: its text without surrounding white space. */
    public static String getKey(String item) {
        return item == null ? null : item.trim();
    }

    /** True when a package of that name is installed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when this app's keyboard is enabled in the system's input method settings. */
    public static boolean isKeyboardEnabled(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** True when this app's keyboard is the one currently chosen. */
    public static boolean isKeyboardActive(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return current != null && current.startsWith(context.getPackageName() + "/");
    }

    public static boolean isEnabled(Context context) {
        return isKeyboardEnabled(context);
    }

    /** A theme applies only once the keyboard is both enabled and chosen. */
    public static boolean canApplyTheme(Context context) {
        return isKeyboardEnabled(context) && isKeyboardActive(context);
    }

    /**
     * Sets a popup shown from the keyboard window so that it attaches to that window and takes
     * touches without taking the input focus away from the text field.
     */
    public static void preparePopupWindow(PopupWindow popup) {
        popup.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        popup.setFocusable(false);
        popup.setTouchable(true);
        popup.setClippingEnabled(false);
    }
}
