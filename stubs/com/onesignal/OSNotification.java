// Stand-in for OneSignal (com.onesignal:OneSignal): a received notification.
package com.onesignal;

import org.json.JSONObject;

/**
 * A notification and the custom data sent with it.
 */
public class OSNotification {
    private final JSONObject additionalData;

    public OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    /** The custom key/value data, or null when none was sent. */
    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
