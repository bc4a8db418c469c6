package zip;

/**
 * The image editor's name for {@link ZipUtil}: unpacks a zip into a folder the same way.
 */
public class ZipUtils {

    public static void unzip(String zipPath, String destDir, String password) {
        ZipUtil.unzip(zipPath, destDir, password);
    }
}
