/*
 * Exercises two kinds of utility against Robolectric's application files. AppStorage is
 * initialised with the application and then given a pattern zip that sits in its cache folder. The
 * size helpers fit one image size inside another while keeping its proportions.
 */
package com.velbevik.boilerplate.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velbevik.boilerplate.media.FileIconLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppStorageTest {

    @Test
    public void downloadedPatternZipIsUnpackedBesideItAndDeleted() throws Exception {
        // init comes first because getCacheDirectory is read on the next line and processFile is
        // later given the same application.
        AppStorage.init(RuntimeEnvironment.getApplication());
        File patternDir = new File(AppStorage.getCacheDirectory(), "patterns");
        patternDir.mkdirs();
        File zip = new File(patternDir, "patterns.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("dots/p1.png"));
            out.write("png".getBytes(StandardCharsets.UTF_8));
            // This entry's path climbs one level out of the zip's folder, and the test expects it
            // to be left out.
            out.putNextEntry(new ZipEntry("../outside.png"));
            out.write("no".getBytes(StandardCharsets.UTF_8));
        }

        AppStorage.processFile(RuntimeEnvironment.getApplication(), zip);

        assertEquals("png", new String(Files.readAllBytes(new File(patternDir, "dots/p1.png").toPath()), StandardCharsets.UTF_8));
        // ../outside.png resolved against patternDir would land in the cache directory, which is
        // patternDir's parent, so that is where the test looks.
        assertFalse(new File(patternDir.getParentFile(), "outside.png").exists());
        assertFalse(zip.exists());
    }

    @Test
    public void sizesFitTheirBoundsKeepingProportions() {
        // Scaled up or down to the largest size that fits: 400 x 200 in 1000 x 1000.
        assertEquals(new ImageSize(1000, 500), FileIconLoader.computeFitSize(new ImageSize(400, 200), new ImageSize(1000, 1000)));
        // For 2800 x 1400 inside 1400 x 1400, the width ratio 1400 / 2800 = 0.5 is below the
        // height ratio 1400 / 1400 = 1, so 0.5 is the factor expected.
        assertEquals(0.5, FileIconLoader.getScaleFactor(2800, 1400, new ImageSize(1400, 1400)), 0.0001);
        // Each side is multiplied by 2.5, so 400 gives 1000 and 300 gives 750.
        assertEquals(new ImageSize(1000, 750), ImageSize.scaled(new ImageSize(400, 300), 2.5f));
    }
}
