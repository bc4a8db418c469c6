package com.velbevik.image_editor.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The text form of an editor configuration as kept in config.dat: the JSON's UTF-8 bytes in
 * Base64 (one line). decode reads it back; text that is not Base64 (an older plain-JSON file) is
 * returned as it is, and null stays null.
 */
public class ConfigCodec {

    public static String encode(String json) {
        if (json == null) {
            return null;
        }
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        if (trimmed.startsWith("{")) {
            return trimmed;
        }
        try {
            return new String(Base64.decode(trimmed, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
