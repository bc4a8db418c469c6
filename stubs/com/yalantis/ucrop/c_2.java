// Stand-in for Yalantis uCrop (com.yalantis.ucrop, not served by Maven Central): UCrop and its
// Options under the short names some callers use.
package com.yalantis.ucrop;

import android.graphics.Bitmap;
import android.net.Uri;

public class c_2 extends UCrop {

    private c_2(Uri source, Uri destination) {
        super(source, destination);
    }

    /** Same as {@link UCrop#of}. */
    public static c_2 i(Uri source, Uri destination) {
        return new c_2(source, destination);
    }

    /** Same as {@link UCrop#withOptions}. */
    public c_2 s(a_2 options) {
        withOptions(options);
        return this;
    }

    public static class a_2 extends UCrop.Options {

        /** Same as setCompressionFormat. */
        public void f(Bitmap.CompressFormat format) {
            setCompressionFormat(format);
        }

        /** Same as setAllowedGestures. */
        public void c(int tabScale, int tabRotate, int tabAspectRatio) {
            setAllowedGestures(tabScale, tabRotate, tabAspectRatio);
        }

        /** Same as setAspectRatioOptions. */
        public void d(int selectedByDefault, com.yalantis.ucrop.model.a_2... ratios) {
            setAspectRatioOptions(selectedByDefault, ratios);
        }
    }
}
