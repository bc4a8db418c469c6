// Stand-in for nguyenhoanglam ImagePicker (com.nguyenhoanglam.imagepicker, not served by Maven
// Central): ImagePicker.with under its short name.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import androidx.fragment.app.Fragment;

public class c_2 {

    /** Same as {@link ImagePicker#with(Fragment)}. */
    public static ImagePicker b(Fragment fragment) {
        return ImagePicker.with(fragment);
    }
}
