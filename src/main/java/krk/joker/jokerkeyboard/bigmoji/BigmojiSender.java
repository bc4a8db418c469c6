package krk.joker.jokerkeyboard.bigmoji;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.inputmethod.latin.LatinIME;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.models.JKBigmojiModel;
import krk.joker.jokerkeyboard.search.BigmojiRepo;

/**
 * Makes bigmoji and sticker images and sends them to the app being typed in: as content committed
 * to its editor when the editor takes that image type, else as a share to that app. Images are sent
 * from the cache folder "share/", which the app's file provider serves.
 */
public final class BigmojiSender {
    public static final String AUTHORITY = "krk.joker.jokerkeyboard.fileprovider";

    private BigmojiSender() {
    }

    /**
     * The emoji drawn on a transparent square of side size * quality / 100, its height growing
     * with the step of the long press: a step of steps or more fills the square.
     */
    public static Bitmap createBigmojiBitmap(String emoji, int step, int size, int quality, int steps) {
        int side = Math.max(1, size * quality / 100);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(side * 0.8f * Math.min(Math.max(step, 1), steps) / Math.max(steps, 1));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        new Canvas(bitmap).drawText(emoji, side / 2f, side / 2f - (metrics.ascent + metrics.descent) / 2, paint);
        return bitmap;
    }

    /** Whether the editor of the given app, when it is the one being typed in, takes GIF images. */
    public static boolean supportsGif(String packageName) {
        EditorInfo editorInfo = LatinIME.lIme == null ? null : LatinIME.lIme.getCurrentInputEditorInfo();
        return editorInfo != null && packageName != null && packageName.equals(editorInfo.packageName)
                && acceptsMimeType(editorInfo, "image/gif");
    }

    /** The bitmap scaled into a size square, keeping its proportions. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int size) {
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        return resizeBitmap(bitmap, size);
    }

    /** The bitmap scaled as {@link #resizeBitmap} does, with the app's name in its lower right corner. */
    public static Bitmap addWatermark(Bitmap bitmap, int size, Context context) {
        Bitmap result = resizeBitmap(bitmap, size).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(result.getHeight() / 20f);
        new Canvas(result).drawText(context.getString(R.string.app_name), result.getWidth() - paint.getTextSize() / 2,
                result.getHeight() - paint.getTextSize() / 2, paint);
        return result;
    }

    public static Bitmap scaleWithWatermark(Bitmap bitmap, int size, Context context) {
        return addWatermark(bitmap, size, context);
    }

    /** Saves the bitmap as a PNG in the share folder, named for the app it goes to; its path. */
    public static String saveBitmap(Bitmap bitmap, String packageName) {
        File file = new File(shareDir(), "bigmoji_" + packageName + "_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static void shareImage(Context context, String path, String name) {
        send(context, path, name);
    }

    public static void sendSticker(Context context, String path, String name) {
        send(context, path, name);
    }

    public static void shareSticker(Context context, String path, String name) {
        send(context, path, name);
    }

    /**
     * Sends the image file at path to the app being typed in; false when there is no file or no
     * editor. A file outside the share folder is copied into it first.
     */
    public static boolean send(Context context, String path, String name) {
        EditorInfo editorInfo = LatinIME.lIme == null ? null : LatinIME.lIme.getCurrentInputEditorInfo();
        if (path == null || editorInfo == null || !new File(path).isFile()) {
            return false;
        }
        File file = new File(path);
        try {
            if (!file.getParentFile().getCanonicalPath().equals(shareDir().getCanonicalPath())) {
                File copy = new File(shareDir(), file.getName());
                copyFile(file, copy);
                file = copy;
            }
        } catch (IOException e) {
            return false;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "image/png";
        }
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        InputConnection connection = LatinIME.lIme.getCurrentInputConnection();
        if (connection != null && acceptsMimeType(editorInfo, mimeType)) {
            InputContentInfoCompat content = new InputContentInfoCompat(uri,
                    new ClipDescription(name == null ? file.getName() : name, new String[]{mimeType}), null);
            if (InputConnectionCompat.commitContent(connection, editorInfo, content,
                    InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null)) {
                return true;
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage(editorInfo.packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Stores the bigmojis of the unzipped pack ({@link DiyConstants#bigmojiCheckFile}: a "bigmoji"
     * array of objects with emoji, img_url, enlargeAudioURL and sendAudioURL, paths relative to
     * {@link AppPaths#getStoragePath()}) in the {@link BigmojiRepo}.
     */
    public static void loadBigmojis(Context context) {
        BigmojiRepo repo = new BigmojiRepo(context);
        try {
            JSONArray list = new JSONObject(NetworkUtils.readFile(new File(AppPaths.getExtractDir(), DiyConstants.bigmojiCheckFile).getPath()))
                    .getJSONArray("bigmoji");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                repo.insert(new JKBigmojiModel(item.getString("emoji"), item.getString("img_url"),
                        item.optString("enlargeAudioURL"), item.optString("sendAudioURL")));
            }
        } catch (Exception e) {
            // no pack, or a pack without a readable list: nothing is stored
        } finally {
            repo.close();
        }
    }

    private static boolean acceptsMimeType(EditorInfo editorInfo, String mimeType) {
        for (String accepted : EditorInfoCompat.getContentMimeTypes(editorInfo)) {
            if (ClipDescription.compareMimeTypes(mimeType, accepted)) {
                return true;
            }
        }
        return false;
    }

    private static File shareDir() {
        File dir = new File(MyKeyboardApplication.getContext().getCacheDir(), "share");
        dir.mkdirs();
        return dir;
    }

    private static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
