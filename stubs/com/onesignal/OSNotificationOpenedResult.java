// Stand-in for OneSignal (com.onesignal:OneSignal): the result handed to the opened handler.
package com.onesignal;

/**
 * The notification the user opened and the action taken on it.
 */
public class OSNotificationOpenedResult {
    private final OSNotification notification;
    private final OSNotificationAction action;

    public OSNotificationOpenedResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public OSNotificationAction getAction() {
        return action;
    }
}
