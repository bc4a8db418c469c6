package krk.joker.jokerkeyboard.diy_simple;

import android.content.Context;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;

/**
 * Prepares the folder of the DIY background image ({@link AppPaths#getBgImagePath()}), which the
 * DIY screens write and read by its full path without creating the folder; the other DIY folders
 * are made by the screens that fill them.
 */
public class DiyInitializer {

    private DiyInitializer() {
    }

    public static void initialize(Context context) {
        File folder = new File(AppPaths.getBgImagePath()).getParentFile();
        if (folder != null && !folder.isDirectory()) {
            folder.mkdirs();
        }
    }
}
