package com.android.inputmethod.latin.utils;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;

/**
 * Subtypes kept in a preference string: entries separated by ';', each "locale:layout", for
 * example "en_US:qwerty;fr:azerty".
 */
public final class AdditionalSubtypeUtils {
    private static final String PREF_SUBTYPE_SEPARATOR = ";";
    private static final String LOCALE_AND_LAYOUT_SEPARATOR = ":";

    private AdditionalSubtypeUtils() {
    }

    /**
     * One keyboard subtype per entry of the preference string; an empty string gives an empty
     * array.
     */
    public static InputMethodSubtype[] createAdditionalSubtypesArray(final String prefSubtypes) {
        if (TextUtils.isEmpty(prefSubtypes)) {
            return new InputMethodSubtype[0];
        }
        final ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        for (final String prefSubtype : prefSubtypes.split(PREF_SUBTYPE_SEPARATOR)) {
            if (TextUtils.isEmpty(prefSubtype)) {
                continue;
            }
            final String[] elems = prefSubtype.split(LOCALE_AND_LAYOUT_SEPARATOR);
            final String localeString = elems[0];
            final String layoutName = elems.length > 1 ? elems[1] : "qwerty";
            subtypes.add(new InputMethodSubtype.InputMethodSubtypeBuilder()
                    .setSubtypeLocale(localeString)
                    .setSubtypeMode("keyboard")
                    .setSubtypeExtraValue("KeyboardLayoutSet=" + layoutName)
                    .setIsAsciiCapable(true)
                    .build());
        }
        return subtypes.toArray(new InputMethodSubtype[0]);
    }
}
