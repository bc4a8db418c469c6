package zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip archives (themes, sounds, effects, stickers, fonts, dictionaries) with
 * java.util.zip. Each entry is written under the destination folder at its path inside the
 * archive; folders are created as needed and existing files are overwritten.
 * <p>
 * The password argument is for encrypted archives; the archives this app downloads are not
 * encrypted and every caller passes "". A failure is thrown as a RuntimeException, so a caller
 * that deletes the zip only after a successful unpack keeps it when unpacking failed.
 */
public class ZipUtil {

    public static void unzip(String zipPath, String destDir, String password) {
        try {
            unzipStream(new FileInputStream(zipPath), new File(destDir));
        } catch (IOException e) {
            throw new RuntimeException("unzip failed: " + zipPath, e);
        }
    }

    public static void extract(String zipPath, String destDir, String password) {
        unzip(zipPath, destDir, password);
    }

    static void unzipStream(InputStream source, File destDir) throws IOException {
        destDir.mkdirs();
        ZipInputStream zin = new ZipInputStream(source);
        try {
            byte[] buffer = new byte[8192];
            String basePath = destDir.getCanonicalPath();
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                String outPath = out.getCanonicalPath();
                if (!outPath.equals(basePath) && !outPath.startsWith(basePath + File.separator)) {
                    throw new IOException("entry outside destination folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    while ((n = zin.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
                zin.closeEntry();
            }
        } finally {
            zin.close();
        }
    }
}
