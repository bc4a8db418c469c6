package krk.joker.jokerkeyboard.utils;

import android.content.Context;

import java.util.Locale;

/**
 * The name of a language's dictionary on the server and on disk: the language part of the
 * keyboard locale, in lower case ("en_US" and "en" both give "en").
 */
public class DictionaryNames {

    public static String getDictionaryName(Context context, String locale) {
        return locale.split("_")[0].toLowerCase(Locale.ROOT);
    }
}
