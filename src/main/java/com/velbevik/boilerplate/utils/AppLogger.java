package com.velbevik.boilerplate.utils;

import android.util.Log;

/**
 * Logging for the editor's managers and layers. Each level writes to logcat under the simple name
 * of the implementing class; implementers override a level to route it elsewhere.
 */
public interface AppLogger {

    default void logVerbose(String msg) {
        Log.v(getClass().getSimpleName(), msg);
    }

    default void logDebug(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    default void logInfo(String msg) {
        Log.i(getClass().getSimpleName(), msg);
    }

    default void logWarning(String msg) {
        Log.w(getClass().getSimpleName(), msg);
    }

    default void logError(String msg) {
        Log.e(getClass().getSimpleName(), msg);
    }
}
