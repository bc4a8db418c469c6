package com.velbevik.image_editor.widgets.colorpicker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The editor's color picker: the AmbilWarna dialog opened on the editor's screen. The colors that
 * layers pick are remembered, newest first, in the editor's preferences (at most
 * MAX_RECENT_COLORS, no repeats).
 */
public class ColorPickerDialog2 extends AmbilWarnaDialog {

    public static final String PREFS_NAME = "EDITOR_COLOR_PICKER";
    public static final String RECENT_COLORS_KEY = "RECENT_COLORS";
    public static final int MAX_RECENT_COLORS = 10;

    /** Application context of the last editor that opened a picker, used by the static savers. */
    private static Context appContext;

    /**
     * @param context the editor's context (Editor.getContext())
     */
    public ColorPickerDialog2(Context context, int color, boolean supportsAlpha, OnAmbilWarnaListener listener) {
        super(context, color, supportsAlpha, listener);
        appContext = context.getApplicationContext();
    }

    public static void saveRecentColor(int color) {
        if (appContext == null) {
            return;
        }
        ArrayList<Integer> colors = getRecentColors(appContext);
        colors.remove(Integer.valueOf(color));
        colors.add(0, color);
        while (colors.size() > MAX_RECENT_COLORS) {
            colors.remove(colors.size() - 1);
        }
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < colors.size(); i++) {
            if (i > 0) value.append(',');
            value.append(colors.get(i));
        }
        prefs(appContext).edit().putString(RECENT_COLORS_KEY, value.toString()).apply();
    }

    /** Same list as saveRecentColor: the last color picked comes first. */
    public static void saveLastColor(int color) {
        saveRecentColor(color);
    }

    public static ArrayList<Integer> getRecentColors(Context context) {
        ArrayList<Integer> colors = new ArrayList<>();
        String value = prefs(context).getString(RECENT_COLORS_KEY, "");
        if (value.length() == 0) {
            return colors;
        }
        for (String part : value.split(",")) {
            try {
                colors.add(Integer.parseInt(part));
            } catch (NumberFormatException ignore) {
            }
        }
        return colors;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
