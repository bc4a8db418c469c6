package krk.joker.jokerkeyboard.bigmoji;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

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
import java.util.Arrays;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.search.SearchHelper;
import krk.joker.jokerkeyboard.utils.FileOps;

/**
 * Makes bigmoji and sticker images and sends them to the app being typed in: through the editor's
 * content commit when the editor takes the image's type, else as a share intent to that app.
 */
public class BigmojiSender {

    /** Apps known to take animated GIFs; others are sent the PNG of a bigmoji. */
    private static final List<String> GIF_APPS = Arrays.asList("com.whatsapp", "com.whatsapp.w4b",
            "org.telegram.messenger", "com.google.android.apps.messaging", "com.twitter.android",
            "com.instagram.android", "com.viber.voip");

    public static boolean supportsGif(String packageName) {
        return packageName != null && GIF_APPS.contains(packageName);
    }

    /**
     * Draws the emoji text on a square of size pixels (at quality percent of it); the emoji grows
     * with the ticks of the long press, to full size after durationFactor ticks.
     */
    public static Bitmap createBigmojiBitmap(String word, int tickCount, int size, int quality, int durationFactor) {
        int side = Math.max(1, size * quality / 100);
        float grown = durationFactor > 0 ? Math.min(1f, Math.max(1, tickCount) / (float) durationFactor) : 1f;
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(side * 0.8f * Math.max(grown, 0.34f));
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(word, 0, word.length(), bounds);
        canvas.drawText(word, side / 2f, side / 2f - bounds.exactCenterY(), paint);
        return bitmap;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        return resizeBitmap(bitmap, size);
    }

    /** Resizes to size and writes the app's name in the bottom right corner. */
    public static Bitmap addWatermark(Bitmap bitmap, int size, Context context) {
        Bitmap result = resizeBitmap(bitmap, size).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setTextSize(size / 16f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(context.getString(R.string.app_name), size - size / 32f, size - size / 32f, paint);
        return result;
    }

    public static Bitmap scaleWithWatermark(Bitmap bitmap, int size, Context context) {
        return addWatermark(bitmap, size, context);
    }

    /** Saves the bitmap as a PNG named after the target app in the share folder; null on failure. */
    public static String saveBitmap(Bitmap bitmap, String packageName) {
        File dir = new File(AppPaths.getAppDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "bigmoji_" + packageName + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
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
     * Commits the image to the editor when it takes the image's MIME type; otherwise starts a
     * share intent to the editor's app (or a chooser when no editor is known). Returns whether
     * the image left the keyboard.
     */
    static boolean send(Context context, String path, String name) {
        if (path == null || !new File(path).exists()) {
            return false;
        }
        String mime = path.toLowerCase().endsWith(".gif") ? "image/gif"
                : path.toLowerCase().endsWith(".webp") ? "image/webp" : "image/png";
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.external_file_provider_authority), new File(path));
        LatinIME ime = LatinIME.lIme;
        EditorInfo info = ime != null ? ime.getCurrentInputEditorInfo() : null;
        InputConnection connection = ime != null ? ime.getCurrentInputConnection() : null;
        if (info != null && connection != null) {
            for (String accepted : EditorInfoCompat.getContentMimeTypes(info)) {
                if (ClipDescription.compareMimeTypes(mime, accepted)) {
                    InputContentInfoCompat content = new InputContentInfoCompat(uri,
                            new ClipDescription(name == null ? "" : name, new String[]{mime}), null);
                    return InputConnectionCompat.commitContent(connection, info, content,
                            InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (info != null && info.packageName != null && !info.packageName.equals(context.getPackageName())) {
            intent.setPackage(info.packageName);
        } else {
            intent = Intent.createChooser(intent, "Share");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the unzipped pack's list (bigmoji.json: an array of objects with "emoji", "img_url",
     * "enlarge_audio" and "send_audio", paths relative to the storage folder) into the search
     * table.
     */
    public static void loadBigmojis(Context context) {
        File list = new File(AppPaths.getExtractDir(), DiyConstants.bigmojiCheckFile);
        try {
            JSONArray items = new JSONArray(FileOps.readStream(new FileInputStream(list)));
            SearchHelper helper = new SearchHelper(context);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                helper.insert(item.getString("emoji"), item.optString("img_url"),
                        item.optString("enlarge_audio"), item.optString("send_audio"));
            }
        } catch (Exception e) {
            // A missing or broken list leaves the table as it was.
        }
    }
}
