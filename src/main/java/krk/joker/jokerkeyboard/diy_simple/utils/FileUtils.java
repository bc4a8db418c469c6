package krk.joker.jokerkeyboard.diy_simple.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads small text files of the simple theme editor, as UTF-8.
 */
public class FileUtils {

    /** Opens a named file; this one opens it from the app's assets. */
    public static class Loader {
        public InputStream open(Context context, String name) throws IOException {
            return context.getAssets().open(name);
        }
    }

    /** The whole file as text, or null when it cannot be read. */
    public static String readString(Context context, Loader loader, String name) {
        try (InputStream in = loader.open(context, name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
