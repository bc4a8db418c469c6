package com.velbevik.boilerplate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made once for this installation and kept in preferences, sent to the servers in
 * place of any hardware id.
 */
public class DeviceIdentity {

    private static final String PREFS_NAME = "device_identity";
    private static final String KEY_UNIQUE_ID = "device_unique_id";
    private static DeviceIdentity instance;

    private final String uniqueId;

    private DeviceIdentity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        uniqueId = id;
    }

    public static synchronized DeviceIdentity getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdentity(context.getApplicationContext());
        }
        return instance;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
