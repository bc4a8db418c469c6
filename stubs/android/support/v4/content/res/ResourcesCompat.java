// Stand-in for the old support library's ResourcesCompat (com.android.support:support-compat),
// which the served ShowcaseView 5.4.3 calls and which can't run beside AndroidX: the one member
// it calls, handed on to the framework.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
