package com.velbevik.boilerplate.utils;

import android.content.Context;
import android.util.Log;

/**
 * Reports caught errors to the log. A fatal report is logged at the "what a terrible failure"
 * level, which the system records as well; neither report stops the app.
 */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    public static void reportError(Context context, Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    public static void reportFatal(Context context, Throwable throwable, String message) {
        Log.wtf(TAG, message, throwable);
    }
}
