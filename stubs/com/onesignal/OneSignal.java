// Stand-in for OneSignal (com.onesignal:OneSignal), the push notification service: it keeps the
// app's settings and handler but never registers with a server, so no notification arrives;
// openNotification plays the user's tap on one (the start command's -Dstart.notification).
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Entry point of the push service: log levels, the app id, the handler told when the user opens
 * a notification, and the start call.
 */
public class OneSignal {

    private static final String TAG = "OneSignal";

    /** How much the service writes to logcat and shows in dialogs. */
    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    /** Told when the user taps a notification or one of its buttons. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    private static LOG_LEVEL visualLevel = LOG_LEVEL.NONE;
    private static String appId;
    private static Context appContext;
    private static OSNotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
        visualLevel = visual;
    }

    /** The OneSignal app this device would subscribe to. */
    public static void setAppId(String newAppId) {
        appId = newAppId;
        log("app id set: " + newAppId);
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /**
     * Starts the service. This stand-in only keeps the application context; it
     * opens no connection and registers no device.
     */
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        log("started for app " + appId + " without a push server");
    }

    /**
     * What the service does when the user taps a notification: hands the app's handler the
     * opened notification with its additional data.
     */
    public static void openNotification(JSONObject additionalData) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData),
                    new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
        }
    }

    private static void log(String message) {
        if (logCatLevel.compareTo(LOG_LEVEL.DEBUG) >= 0) {
            Log.d(TAG, message);
        }
    }
}
