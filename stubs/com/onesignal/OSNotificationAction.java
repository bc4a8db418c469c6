// Stand-in for OneSignal (com.onesignal:OneSignal): the action taken on an opened notification.
package com.onesignal;

/**
 * Whether the user opened the notification itself or pressed one of its buttons, and which.
 */
public class OSNotificationAction {

    public enum ActionType {
        Opened,
        ActionTaken
    }

    private final ActionType type;
    private final String actionId;

    public OSNotificationAction(ActionType type, String actionId) {
        this.type = type;
        this.actionId = actionId;
    }

    public ActionType getType() {
        return type;
    }

    /** The id of the pressed button, or null when the notification itself was opened. */
    public String getActionId() {
        return actionId;
    }
}
