/*
 * Robolectric tests of DiyConstants. They check that the many base URL constants all name one
 * preference, and that path constants join onto the stored base to form full URLs. They also check
 * that unzip fills the target folder and throws on an entry whose path climbs out of it. The zip
 * helper writes a one-entry archive holding three bytes.
 */
package krk.joker.jokerkeyboard.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DiyConstantsTest {

    @Test
    public void baseUrlIsOneSettingUnderEveryName() {
        Context context = RuntimeEnvironment.getApplication();
        // The value is written under one key and read under all nine names. This passes only if
        // every constant holds the same key string and DiyPrefs writes to the default shared
        // preferences.
        DiyPrefs.putString(context, DiyConstants.PREF_KEY_BASE_URL, "http://127.0.0.1:1234/");
        String[] names = {DiyConstants.BASE_URL, DiyConstants.BASE_URL_KEY, DiyConstants.baseUrlKey,
                DiyConstants.baseUrl, DiyConstants.KEY_BASE_URL, DiyConstants.serverUrlKey,
                DiyConstants.SERVER_URL_KEY, DiyConstants.PREF_RESOURCE_BASE_URL, DiyConstants.DOWNLOAD_URL};
        for (String name : names) {
            assertEquals(name, "http://127.0.0.1:1234/",
                    PreferenceManager.getDefaultSharedPreferences(context).getString(name, ""));
        }
        String base = DiyPrefs.getString(context, DiyConstants.serverUrlKey);
        // The base keeps its trailing slash and the joins add none. For example, base + API_PATH +
        // SOUND_ENDPOINT must give ".../api/sounds.json" with no doubled slash.
        assertEquals("http://127.0.0.1:1234/api/sounds.json",
                base + DiyConstants.API_PATH + DiyConstants.SOUND_ENDPOINT);
        assertEquals("http://127.0.0.1:1234/fonts/font_list.json",
                base + DiyConstants.FONTS_PATH + DiyConstants.FONT_LIST_PATH);
        assertEquals("http://127.0.0.1:1234/GetData.php", base + "GetData." + DiyConstants.API_EXTENSION);
    }

    @Test
    public void unzipFillsTheFolderAndRefusesEntriesOutsideIt() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File good = zip(new File(dir, "good.zip"), "icons/a.png");
        DiyConstants.unzip(good.getPath(), new File(dir, "theme").getPath());
        assertTrue(new File(dir, "theme/icons/a.png").isFile());

        // "../escaped.png" would resolve to the cache folder beside theme2.
        File bad = zip(new File(dir, "bad.zip"), "../escaped.png");
        try {
            DiyConstants.unzip(bad.getPath(), new File(dir, "theme2").getPath());
            fail("entry outside the folder was written");
        } catch (IOException expected) {
            // Checked inside the catch: unzip must have thrown before writing anything outside the
            // target.
            assertFalse(new File(dir, "escaped.png").exists());
        }
    }

    private static File zip(File file, String entry) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        out.putNextEntry(new ZipEntry(entry));
        out.write(new byte[]{1, 2, 3});
        out.closeEntry();
        out.close();
        return file;
    }
}
