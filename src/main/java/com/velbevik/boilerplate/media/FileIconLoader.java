package com.velbevik.boilerplate.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.velbevik.boilerplate.utils.AppStorage;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.boilerplate.utils.PreferredExecutorTask;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Loads image files as bitmaps no larger than a given size, in the background (as a task) or at
 * once (the static helpers), and holds the size arithmetic of the image editor.
 */
public class FileIconLoader extends PreferredExecutorTask<String, Void, Bitmap> {

    /**
     * The largest size an image is loaded at for each use.
     */
    public static class MediaSizeMode {
        public static final ImageSize ORIGINAL = new ImageSize(2048, 2048);
        public static final ImageSize DEFAULT = new ImageSize(1280, 1280);
        public static final ImageSize BACKGROUND_FRAME = new ImageSize(1080, 1080);
        public static final ImageSize GOOD = new ImageSize(1024, 1024);
        public static final ImageSize THUMBNAIL = new ImageSize(512, 512);
        public static final ImageSize CLIP_ART = new ImageSize(400, 400);
        public static final ImageSize PREVIEW = new ImageSize(256, 256);
    }

    /**
     * Receives the loaded bitmap on the main thread, or the error when the file gives none.
     */
    public interface FileIconListener {
        void onFileIconLoadingComplete(Bitmap bitmap);

        void onFileIconLoadingError();
    }

    /**
     * A listener that can also tell whether the view still shows the placeholder the thumbnail
     * is meant for.
     */
    public interface ThumbnailLoadListener extends FileIconListener {
        boolean isThumbnailCurrent();
    }

    /**
     * Largest side of the bitmap kept for an exported image's icon.
     */
    public static final int ICON_MAX_SIDE = 512;

    private final Context context;
    private final File file;
    private final FileIconListener listener;
    private final boolean applyExifRotation;
    private final ImageSize maxSize;

    public FileIconLoader(Context context, File file, FileIconListener listener, boolean applyExifRotation, ImageSize maxSize) {
        this.context = context;
        this.file = file;
        this.listener = listener;
        this.applyExifRotation = applyExifRotation;
        this.maxSize = maxSize;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        return loadBitmap(context, file, applyExifRotation, maxSize);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (isCancelled()) {
            return;
        }
        if (bitmap != null) {
            listener.onFileIconLoadingComplete(bitmap);
        } else {
            listener.onFileIconLoadingError();
        }
    }

    @Override
    public Executor getPreferredExecutor() {
        return THREAD_POOL_EXECUTOR;
    }

    @Override
    public void cancelAsyncTask(boolean mayInterruptIfRunning) {
        cancel(mayInterruptIfRunning);
    }

    public static Bitmap loadBitmap(Context context, File file, boolean applyExifRotation) {
        return loadBitmap(context, file, applyExifRotation, MediaSizeMode.DEFAULT);
    }

    /**
     * Decodes the file subsampled so that it is not much larger than maxSize, scales it down to
     * fit maxSize and, with applyExifRotation, turns it upright as its EXIF orientation says.
     * Returns null when the file is missing or is not an image.
     */
    public static Bitmap loadBitmap(Context context, File file, boolean applyExifRotation, ImageSize maxSize) {
        if (file == null || !file.exists()) {
            return null;
        }
        ImageSize size = getImageSize(file);
        if (size == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(size, maxSize);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        bitmap = scaleBitmap(bitmap, maxSize);
        if (applyExifRotation) {
            bitmap = rotateBitmap(bitmap, getExifRotation(file));
        }
        return bitmap;
    }

    /**
     * The largest power of two that keeps the decoded image at least as large as maxSize.
     */
    private static int calculateInSampleSize(ImageSize size, ImageSize maxSize) {
        int sample = 1;
        while (size.width / (sample * 2) >= maxSize.width && size.height / (sample * 2) >= maxSize.height) {
            sample *= 2;
        }
        return sample;
    }

    private static int getExifRotation(File file) {
        try {
            return new ExifInterface(file.getAbsolutePath()).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * The image's size read from the file header without decoding it, or null when the file is
     * not an image.
     */
    public static ImageSize getImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new ImageSize(options.outWidth, options.outHeight);
    }

    /**
     * The bitmap turned clockwise by the given degrees; the same bitmap when degrees is 0.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap scaled down, keeping its proportions, to fit within maxSize; a bitmap that
     * already fits is returned as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, ImageSize maxSize) {
        if (bitmap.getWidth() <= maxSize.width && bitmap.getHeight() <= maxSize.height) {
            return bitmap;
        }
        ImageSize target = computeFitSize(ImageSize.fromBitmap(bitmap), maxSize);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, target.width), Math.max(1, target.height), true);
    }

    /**
     * The bitmap scaled down to fit an icon of ICON_MAX_SIDE on its longer side.
     */
    public static Bitmap resizeForIcon(Bitmap bitmap) {
        return scaleBitmap(bitmap, new ImageSize(ICON_MAX_SIDE, ICON_MAX_SIDE));
    }

    /**
     * The factor that fits width x height into maxSize keeping proportions: the smaller of the
     * two side ratios, e.g. 2800 x 1400 into 1400 x 1400 gives 0.5.
     */
    public static double getScaleFactor(int width, int height, ImageSize maxSize) {
        return Math.min(maxSize.width / (double) width, maxSize.height / (double) height);
    }

    /**
     * size scaled up or down, keeping its proportions, to the largest size that fits in bounds,
     * e.g. 400 x 200 in 1000 x 1000 gives 1000 x 500.
     */
    public static ImageSize computeFitSize(ImageSize size, ImageSize bounds) {
        double scale = getScaleFactor(size.width, size.height, bounds);
        return new ImageSize(size.width * scale, size.height * scale);
    }

    public static ImageSize computeBaseSize(Bitmap bitmap, ImageSize bounds) {
        return computeFitSize(ImageSize.fromBitmap(bitmap), bounds);
    }

    public static ImageSize calculateScaledSize(Bitmap bitmap, ImageSize bounds) {
        return computeFitSize(ImageSize.fromBitmap(bitmap), bounds);
    }

    /**
     * The name with every character other than letters, digits, '.', '_' and '-' replaced by
     * '_', e.g. "a b/c.jpg" gives "a_b_c.jpg".
     */
    public static String toSafeFilename(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /**
     * The path of a layer image file of that name in the editor's images folder.
     */
    public static String getFilePath(String name) {
        return new File(AppStorage.getImagesFolder(), toSafeFilename(name)).getAbsolutePath();
    }
}
