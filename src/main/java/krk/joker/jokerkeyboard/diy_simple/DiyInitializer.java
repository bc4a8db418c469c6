package krk.joker.jokerkeyboard.diy_simple;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;

/**
 * Prepares the folder of the DIY background image ({@link AppPaths#getBgImagePath()}), which the
 * DIY screens write and read by its full path without creating the folder, and installs the
 * bundled default DIY theme (assets/DiyDefaultTheme/default.zip), whose theme.json the DIY theme
 * maker reads when it opens; the other DIY folders are made by the screens that fill them.
 */
public class DiyInitializer {

    private DiyInitializer() {
    }

    public static void initialize(Context context) {
        File folder = new File(AppPaths.getBgImagePath()).getParentFile();
        if (folder != null && !folder.isDirectory()) {
            folder.mkdirs();
        }
        File defaultTheme = new File(AppPaths.getDefaultThemeDir() + AppPaths.themeJsonName);
        if (!defaultTheme.exists()) {
            try {
                new File(AppPaths.getDiyThemesDir()).mkdirs();
                String zipPath = AppPaths.getDiyZipDir() + "default.zip";
                JKDiyActivity.copyStream(context.getAssets().open("DiyDefaultTheme/default.zip"),
                        new FileOutputStream(zipPath), zipPath, AppPaths.getDefaultThemeDir());
            } catch (IOException e) {
                // Without the bundled theme the DIY maker starts from no saved values.
            }
        }
    }
}
