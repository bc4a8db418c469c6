// Stand-in for Yalantis uCrop (com.yalantis.ucrop, not served by Maven Central): collects the
// source and destination URIs and the options into the arguments of the crop dialog (UCropFragment).
package com.yalantis.ucrop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

public class UCrop {

    /** Result code of a failed crop. */
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    final Bundle arguments = new Bundle();

    protected UCrop(Uri source, Uri destination) {
        arguments.putParcelable(EXTRA_INPUT_URI, source);
        arguments.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        arguments.putAll(options.bundle);
        return this;
    }

    /** The crop dialog, with these settings as its arguments. */
    public UCropFragment getFragment() {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(new Bundle(arguments));
        return fragment;
    }

    public static class Options {
        static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
        static final String EXTRA_ALLOWED_GESTURES = "com.yalantis.ucrop.AllowedGestures";
        static final String EXTRA_SELECTED_RATIO = "com.yalantis.ucrop.AspectRatioSelectedByDefault";
        static final String EXTRA_RATIO_TITLES = "com.yalantis.ucrop.AspectRatioTitles";
        static final String EXTRA_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
        static final String EXTRA_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        /** Gestures allowed on the scale, rotate and aspect ratio tabs (kept with the options). */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        /** The ratios offered, and the index of the one selected first. */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... ratios) {
            String[] titles = new String[ratios.length];
            float[] x = new float[ratios.length];
            float[] y = new float[ratios.length];
            for (int i = 0; i < ratios.length; i++) {
                titles[i] = ratios[i].getAspectRatioTitle();
                x[i] = ratios[i].getAspectRatioX();
                y[i] = ratios[i].getAspectRatioY();
            }
            bundle.putInt(EXTRA_SELECTED_RATIO, selectedByDefault);
            bundle.putStringArray(EXTRA_RATIO_TITLES, titles);
            bundle.putFloatArray(EXTRA_RATIO_X, x);
            bundle.putFloatArray(EXTRA_RATIO_Y, y);
        }
    }
}
