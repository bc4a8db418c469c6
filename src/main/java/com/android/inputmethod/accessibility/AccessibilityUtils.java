/*
 * Holds one shared AccessibilityManager that init fills in from a Context. Until init runs, both
 * checks return false.
 */
package com.android.inputmethod.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Whether the system's accessibility services, and touch exploration, are on.
 */
public final class AccessibilityUtils {
    private static final AccessibilityUtils sInstance = new AccessibilityUtils();

    private AccessibilityManager mAccessibilityManager;

    public static AccessibilityUtils getInstance() {
        return sInstance;
    }

    public static void init(final Context context) {
        sInstance.mAccessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    private AccessibilityUtils() {
    }

    public boolean isAccessibilityEnabled() {
        return mAccessibilityManager != null && mAccessibilityManager.isEnabled();
    }

    public boolean isTouchExplorationEnabled() {
        // Touch exploration counts only while accessibility as a whole is reported as enabled.
        return isAccessibilityEnabled() && mAccessibilityManager.isTouchExplorationEnabled();
    }
}
