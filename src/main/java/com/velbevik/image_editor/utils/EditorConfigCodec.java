package com.velbevik.image_editor.utils;

/**
 * The editor's side of config.dat: writes what JKEditorActivity reads back with ConfigCodec.
 */
public class EditorConfigCodec {

    public static String encode(String json) {
        return ConfigCodec.encode(json);
    }

    public static String decode(String text) {
        return ConfigCodec.decode(text);
    }
}
