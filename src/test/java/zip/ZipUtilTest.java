/*
 * Checks ZipUtil on archives built in a JUnit temporary folder. Unpacking keeps each entry's
 * folder path under the destination, and a missing archive raises an error.
 */
package zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A downloaded theme zip unpacks under the target folder, keeping its inner folders. */
    @Test
    public void unzipWritesEntriesUnderDestination() throws Exception {
        File zip = tmp.newFile("summer.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A directory entry ends with a slash and holds no data; the file entries after it sit
            // in nested folders.
            out.putNextEntry(new ZipEntry("summer/"));
            out.putNextEntry(new ZipEntry("summer/icons/enter.png"));
            out.write("png".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("summer/theme.json"));
            out.write("{\"KeyTrans\":255}".getBytes(StandardCharsets.UTF_8));
        }
        // The destination folder does not exist yet, so unzip has to create it along with each
        // entry's parent folders.
        File dest = new File(tmp.getRoot(), "themes");

        ZipUtil.unzip(zip.getPath(), dest.getPath(), "");

        assertEquals("png", new String(Files.readAllBytes(new File(dest, "summer/icons/enter.png").toPath()), StandardCharsets.UTF_8));
        assertEquals("{\"KeyTrans\":255}", new String(Files.readAllBytes(new File(dest, "summer/theme.json").toPath()), StandardCharsets.UTF_8));
    }

    /** A failed unpack throws, so callers that delete the zip only afterwards keep it. */
    @Test
    public void unzipOfMissingArchiveThrows() {
        File missing = new File(tmp.getRoot(), "missing.zip");
        try {
            ZipUtil.extract(missing.getPath(), tmp.getRoot().getPath(), "");
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("missing.zip"));
        }
    }
}
