package com.android.inputmethod.latin;

import android.view.inputmethod.InputMethodSubtype;

import java.util.Locale;

/**
 * An input method subtype with the names of its language for display: the full name carries the
 * country ("English (United States)"), the middle name only the language ("English").
 */
public class RichInputMethodSubtype {
    private final InputMethodSubtype mSubtype;
    private final Locale mLocale;

    public RichInputMethodSubtype(final InputMethodSubtype subtype) {
        mSubtype = subtype;
        mLocale = toLocale(subtype.getLocale());
    }

    private static Locale toLocale(final String localeString) {
        final String[] parts = localeString.split("_", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        } else if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    public InputMethodSubtype getRawSubtype() {
        return mSubtype;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public String getFullDisplayName() {
        return capitalize(mLocale.getDisplayName(mLocale));
    }

    public String getMiddleDisplayName() {
        return capitalize(mLocale.getDisplayLanguage(mLocale));
    }

    private String capitalize(final String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        return name.substring(0, 1).toUpperCase(mLocale) + name.substring(1);
    }
}
