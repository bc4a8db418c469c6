package krk.joker.jokerkeyboard.diy;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen measures for the DIY screens.
 */
public final class DiyUtils {

    private DiyUtils() {
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp converted to whole pixels for this display, for example 30 dp at density 3 gives 90. */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
