/*
 * Checks AppPaths against the application's external files directory. Each folder must be a direct
 * child of that directory and must be creatable. Getters that name one folder under several names
 * must return equal strings.
 */
package krk.joker.jokerkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppPathsTest {

    @Test
    public void foldersLieOneLevelBelowTheExternalFilesDir() {
        Context context = RuntimeEnvironment.getApplication();
        String root = context.getExternalFilesDir(null).getAbsolutePath();
        // getBasePath is that directory with a trailing slash.
        assertEquals(root + "/", AppPaths.getBasePath());
        // Callers create each folder with File.mkdir(), which needs the parent to exist.
        for (String dir : new String[]{AppPaths.getFontDir(), AppPaths.getSoundPath(),
                AppPaths.getNewEffectsPath(), AppPaths.getStickerDir(), AppPaths.getThemesRootPath(),
                AppPaths.getThemeDownloadDir(), AppPaths.getDiyThemesDir(), AppPaths.getThemesRoot()}) {
            // The parent is the root itself, so each folder is exactly one level down.
            assertEquals(root, new File(dir).getParent());
            // mkdir returns false for a folder that already exists, so isDirectory accepts that
            // case. The path doubles as the failure message.
            assertTrue(dir, new File(dir).mkdir() || new File(dir).isDirectory());
        }
    }

    @Test
    public void namesOfOneFolderAgree() {
        // What one screen downloads there, another reads back under another name.
        assertEquals(AppPaths.getFontDir(), AppPaths.getFontsDir());
        assertEquals(AppPaths.getFontDir(), AppPaths.getTextStickerDir());
        assertEquals(AppPaths.getSoundPath(), AppPaths.getSoundDirectory());
        assertEquals(AppPaths.getSoundPath(), AppPaths.getSoundsDir());
        assertEquals(AppPaths.getNewEffectsPath(), AppPaths.getAnimDir());
        assertEquals(AppPaths.getStickersDir(), AppPaths.getPackPath());
        assertEquals(AppPaths.getDownloadDir(), AppPaths.getExtractDir());
        // getThemesDirectory is getThemesRootPath plus a trailing slash.
        assertEquals(AppPaths.getThemesRootPath() + "/", AppPaths.getThemesDirectory());
        // A downloaded GIF background (base + "DIYGIFBackground...") counts as one of the app's own.
        assertTrue((AppPaths.getBasePath() + "DIYGIFBackground/a.gif").startsWith(AppPaths.getBaseDir()));
    }
}
