package krk.joker.jokerkeyboard.diy_simple.utils;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.snackbar.Snackbar;

/**
 * Small view helpers of the simple theme screens.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /** Shows the message in a short snackbar over the activity's content. */
    public static void showMessage(Activity activity, String message) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Grows (show true) or shrinks (show false) the view in a circle around (centerX, centerY).
     * A negative duration keeps the default one.
     */
    public static void reveal(View view, Animator.AnimatorListener listener, boolean show, int centerX, int centerY, long duration) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        float radius = (float) Math.hypot(Math.max(centerX, view.getWidth() - centerX), Math.max(centerY, view.getHeight() - centerY));
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, show ? 0f : radius, show ? radius : 0f);
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
