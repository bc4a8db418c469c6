/*
 * Describes one exported editor image by its row values and maps it to files named after its id.
 * The PNG and the draft folder sit in the exported images directory. The WebP sticker sits in the
 * folder named after editorId under the stickers directory. createFilesAndFolders writes the PNG
 * and uniqueId.dat, and the WebP conversion reads that PNG back, so it must run afterwards. equals
 * and hashCode use only the id.
 */
package krk.joker.jokerkeyboard.stickermodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.velbevik.boilerplate.utils.AppStorage;
import com.velbevik.boilerplate.utils.ImageSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import krk.joker.jokerkeyboard.AppPaths;

/**
 * An image exported from the editor, as stored in the exported images table. Its files sit in the
 * exported images directory: the PNG "<id>.png" and the folder "<id>" with the editable draft
 * (config.dat) and uniqueId.dat; the sticker "<id>.webp" sits in its pack's folder.
 */
public class JKExportedEditorImage {

    /** WhatsApp stickers are 512 x 512 WebP files. */
    public static final int WEBP_SIZE = 512;

    /**
     * The row id; every file name and folder below is derived from it.
     */
    public long id;
    public String uniqueId;
    public ImageSize imageSize;
    public long editorId;
    public long createdAt;

    public JKExportedEditorImage(long id, String uniqueId, ImageSize imageSize, long editorId, long createdAt) {
        this.id = id;
        this.uniqueId = uniqueId;
        this.imageSize = imageSize;
        this.editorId = editorId;
        this.createdAt = createdAt;
    }

    public interface DoConvertOriginalImageToWebPImageAsyncListener {
        void onConvertSuccess();

        void onConvertError(String error);
    }

    public long getId() {
        return id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public long getEditorId() {
        return editorId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public File getOriginalImageFile() {
        return new File(AppStorage.getExportedImagesDir(), id + ".png");
    }

    /** The sticker itself sits in its pack's folder (the editor id is the pack's), where the pack lists it. */
    public File getWebpImageFile() {
        return new File(new File(AppPaths.getStickersDir(), "" + editorId), id + ".webp");
    }

    public File getDraftTemplateFolder() {
        return new File(AppStorage.getExportedImagesDir(), "" + id);
    }

    /**
     * Writes the bitmap as the original PNG and creates the draft folder with uniqueId.dat.
     */
    public void createFilesAndFolders(Bitmap bitmap, Context context, String uniqueId) {
        // The draft folder is created first so that uniqueId.dat can be written into it.
        File folder = getDraftTemplateFolder();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        try {
            // PNG is lossless, so the quality of 100 has no effect on it.
            writeBitmap(bitmap, getOriginalImageFile(), Bitmap.CompressFormat.PNG, 100);
            OutputStream out = new FileOutputStream(new File(folder, "uniqueId.dat"));
            try {
                // Writes the uniqueId argument as UTF-8 bytes, not the field set by the
                // constructor.
                out.write(uniqueId.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // An IOException is rethrown unchecked, so callers get a RuntimeException, and the PNG
            // may already exist without uniqueId.dat.
            throw new RuntimeException("Could not create the files of exported image " + id, e);
        }
    }

    /**
     * Makes the 512 x 512 WebP sticker from the original PNG (scaled to fit, centred on a
     * transparent square) on a background thread; the listener is told on the main thread.
     */
    public void doConvertOriginalImageToWebPImageAsync(final Context context, final DoConvertOriginalImageToWebPImageAsyncListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    convertOriginalImageToWebPImage();
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null", so any failure
                    // still reaches onConvertError rather than passing for success.
                    error = String.valueOf(e.getMessage());
                }
                final String result = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.onConvertSuccess();
                        } else {
                            listener.onConvertError(result);
                        }
                    }
                });
            }
        }).start();
    }

    public void convertOriginalImageToWebPImage() throws IOException {
        // decodeFile returns null for a missing or unreadable file, and that is turned into an
        // IOException.
        Bitmap original = BitmapFactory.decodeFile(getOriginalImageFile().getAbsolutePath());
        if (original == null) {
            throw new IOException("Original image not found : " + getOriginalImageFile());
        }
        Bitmap square = Bitmap.createBitmap(WEBP_SIZE, WEBP_SIZE, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(square);
        // Scales by the tighter ratio so the whole image fits. A 1024 × 768 image gets scale 0.5
        // and is drawn as 512 × 384 from (0, 64) to (512, 448), leaving transparent bands above
        // and below. A 256 × 128 image is scaled up by 2 to 512 × 256.
        float scale = Math.min(1f * WEBP_SIZE / original.getWidth(), 1f * WEBP_SIZE / original.getHeight());
        int width = Math.round(original.getWidth() * scale);
        int height = Math.round(original.getHeight() * scale);
        android.graphics.Rect target = new android.graphics.Rect((WEBP_SIZE - width) / 2, (WEBP_SIZE - height) / 2,
                (WEBP_SIZE - width) / 2 + width, (WEBP_SIZE - height) / 2 + height);
        canvas.drawBitmap(original, null, target, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        // Creates the editor's sticker folder, which may not exist yet for a first sticker.
        getWebpImageFile().getParentFile().mkdirs();
        writeBitmap(square, getWebpImageFile(), Bitmap.CompressFormat.WEBP, 90);
    }

    private static void writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            // compress returns false when it cannot encode, and that is reported as an
            // IOException; the stream is closed either way.
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("Could not write " + file);
            }
        } finally {
            out.close();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JKExportedEditorImage && ((JKExportedEditorImage) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, matching Long.hashCode.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return "JKExportedEditorImage{id=" + id + ", uniqueId=" + uniqueId + ", size=" + imageSize + "}";
    }
}
