package krk.joker.jokerkeyboard.boost;

import android.app.Activity;

/**
 * Checks made before a delayed callback (an animation end) touches a screen's views.
 */
public class ActivityUtils {

    /**
     * True while the activity is neither finishing nor destroyed, so its views may still be changed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
