package krk.joker.jokerkeyboard.utils;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded dictionaries live: one folder per dictionary under the app's files folder,
 * {@code <files>/dictionaries/<name>/}, which DownloadService fills from the server's
 * {@code Dictionaries/<name>.zip}.
 */
public class DictionaryUtils {

    /** The dictionaries folder, made when missing. */
    public static String getDictionaryDir(Context context) {
        File dir = new File(context.getFilesDir(), "dictionaries");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
