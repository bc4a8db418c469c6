package krk.joker.jokerkeyboard.stickermodel;

import android.content.Context;
import android.graphics.Bitmap;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.image_editor.controllers.PatternCategoryManager;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;

/**
 * One background/text pattern: an image file in the patterns directory (unzipped there from the
 * downloaded patterns.zip). Its id is the file name's number ("12.png" is 12) or, for other names,
 * the name's hash.
 */
public class JKPatternItem {

    public long id;
    public String fileName;
    public JKPatternCategory category;

    public JKPatternItem(String fileName, JKPatternCategory category) {
        this.fileName = fileName;
        this.category = category;
        this.id = idOf(fileName);
    }

    private static long idOf(String fileName) {
        String base = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
        try {
            return Long.parseLong(base);
        } catch (NumberFormatException e) {
            return base.hashCode();
        }
    }

    /** The item of that file in the loaded categories, or a new one without category. */
    public static JKPatternItem fromFileName(Context context, String fileName) {
        for (JKPatternCategory category : PatternCategoryManager.getInstance(context).getCategories()) {
            for (JKPatternItem item : category.getPatternItems()) {
                if (item.fileName.equals(fileName)) {
                    return item;
                }
            }
        }
        return new JKPatternItem(fileName, null);
    }

    public long getId() {
        return id;
    }

    /** The category this item was listed in; null for an item made from a bare file name. */
    public JKPatternCategory getPatternCategory() {
        return category;
    }

    /** True once the pattern file is in the patterns directory. */
    public boolean isDownloaded() {
        return getOriginalImageFile().exists();
    }

    public File getOriginalImageFile() {
        return new File(AppPaths.getPatternDir(), fileName);
    }

    public Bitmap getOriginalImageSync(Context context) {
        return FileIconLoader.loadBitmap(context, getOriginalImageFile(), false);
    }

    public void getOriginalImageAsync(Context context, FileIconLoader.FileIconListener listener) {
        new FileIconLoader(context, getOriginalImageFile(), listener, false, FileIconLoader.MediaSizeMode.PREVIEW)
                .executeOnPreferredExecutor();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JKPatternItem && ((JKPatternItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return fileName;
    }
}
