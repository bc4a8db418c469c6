package uiutil;

import android.content.Context;

/**
 * Size conversions for the pager indicators.
 */
public class UiUtil {

    /**
     * dp to whole pixels, rounded to the nearest, e.g. 3 dp at density 2.0 gives 6 px.
     */
    public static int dpToPx(Context context, double dp) {
        return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
