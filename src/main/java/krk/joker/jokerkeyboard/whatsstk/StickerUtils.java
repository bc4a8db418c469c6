/*
 * Static helpers with no instance state apart from one shared Random. Every preference read and
 * write goes through prefs(), and writes commit with apply(). Many public names only forward to
 * one implementation, so a change there reaches every alias. Reading streams ends in readStream,
 * which closes the stream for its caller. I/O failures are logged under TAG and come back as null
 * or false instead of being thrown.
 */
package krk.joker.jokerkeyboard.whatsstk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;

/**
 * Helpers of the sticker maker and image editor: preferences (all in the app's default shared
 * preferences, so the differently named getters and setters of one key see the same value),
 * asset and file reading and writing, logging, toasts and dialogs, sizes and small values.
 */
public class StickerUtils {

    /**
     * Log tag used by the log methods that take no tag and by every error message from the file
     * helpers.
     */
    public static final String TAG = "StickerUtils";
    /**
     * One generator shared by all calls, so successive calls draw from one sequence instead of
     * reseeding each time.
     */
    private static final Random RANDOM = new Random();

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- preferences ----

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBooleanPreference(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // SharedPreferences throws ClassCastException when the key holds another type, for example
        // a value stored with putLong, so each key must stay with one type.
        return prefs(context).getInt(key, defValue);
    }

    public static int getIntPreference(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static long getPrefLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putPrefLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        // A value stored with putInt is not read back as a float here; the getter type has to
        // match the type that was put.
        return prefs(context).getFloat(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // defValue comes back only when the key is absent, and it may be null.
        return prefs(context).getString(key, defValue);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String getStringPref(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String getStringPreference(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String getPreference(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // Putting null text through the editor is the same as removing the key, after which
        // getters return their defValue.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putStringPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setPreference(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * After removal, every getter for this key returns the defValue it is given.
     */
    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** A JSON text cached under key by putCachedJson, or defValue. */
    public static String getCachedString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putCachedJson(Context context, String key, JSONObject json) {
        // Stores the JSON's text form; getCachedString returns that text, and the caller parses it
        // again. json must not be null.
        prefs(context).edit().putString(key, json.toString()).apply();
    }

    // ---- assets and files ----

    /** The text of an asset, or null when it cannot be read. */
    public static String readAsset(Context context, String assetPath) {
        try {
            // readStream closes the asset stream whether the read succeeds or fails.
            return readStream(context.getAssets().open(assetPath));
        } catch (IOException e) {
            logError(TAG, "readAsset " + assetPath + " : " + e);
            return null;
        }
    }

    public static String readAssetFile(Context context, String assetPath) {
        return readAsset(context, assetPath);
    }

    public static String readAssetText(Context context, String assetPath) {
        return readAsset(context, assetPath);
    }

    /**
     * Despite the name, this overload reads an app asset; the overload that takes a File reads
     * from disk.
     */
    public static String readTextFile(Context context, String assetPath) {
        return readAsset(context, assetPath);
    }

    /** The text of a file, or null when it cannot be read. */
    public static String readTextFile(File file) {
        try {
            // A missing or unreadable file throws here and gives null below; the stream is closed
            // by readStream.
            return readStream(new FileInputStream(file));
        } catch (IOException e) {
            logError(TAG, "readTextFile " + file + " : " + e);
            return null;
        }
    }

    public static String readFile(File file) {
        return readTextFile(file);
    }

    /** The unique id stored in an exported image's folder, without surrounding white space. */
    public static String readUniqueId(File file) {
        String text = readTextFile(file);
        // trim drops spaces and line breaks around the id, for example "abc\n" gives "abc"; an
        // unreadable file stays null.
        return text == null ? null : text.trim();
    }

    /** Writes text to the file at path, creating its folder; false when it cannot be written. */
    public static boolean writeFile(String path, String text) {
        File file = new File(path);
        // A bare name such as "a.txt" has no parent, so no folder is made. If mkdirs fails, the
        // FileOutputStream below throws and false is returned.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            // Opening truncates an existing file, so old contents are replaced, not appended to.
            // text must not be null.
            out = new FileOutputStream(file);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            logError(TAG, "writeFile " + path + " : " + e);
            return false;
        } finally {
            // closeQuietly accepts the null left when opening failed.
            closeQuietly(out);
        }
    }

    /** Compresses bitmap into file; false when it cannot be written. */
    public static boolean saveBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress returns false when the bitmap cannot be encoded, and the file may then be
            // left empty. For lossless formats such as PNG, quality is ignored.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            logError(TAG, "saveBitmap " + file + " : " + e);
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /** The MD5 of the file's bytes as lower-case hex, or null when it cannot be read. */
    public static String getFileChecksum(File file) {
        InputStream in = null;
        try {
            // An unknown algorithm throws NoSuchAlgorithmException, not an IOException, which is
            // why the catch below takes any Exception.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop; an empty file hashes only zero
            // bytes.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // The mask turns the signed byte into 0..255, so byte -1 prints as "ff", not
                // "ffffffff". Locale.US keeps the digits ASCII.
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            // An MD5 digest is 16 bytes, so the result is always 32 hex characters.
            return hex.toString();
        } catch (Exception e) {
            logError(TAG, "getFileChecksum " + file + " : " + e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Collects every byte first and decodes once as UTF-8, so a multi-byte character split across
     * two 8192-byte reads still decodes correctly.
     */
    private static String readStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Closing here means callers must pass a fresh stream and must not use it afterwards.
            closeQuietly(in);
        }
    }

    public static void closeQuietly(java.io.Closeable c) {
        // Null is ignored, so finally blocks can pass a stream that never opened; a failure while
        // closing is dropped.
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    // ---- names, numbers, sizes ----

    /** Keeps letters, digits, '_' and '-'; every other character becomes '_'. */
    public static String sanitizeName(String name) {
        // For example, "my pack.png" gives "my_pack_png". Letters outside A-Z and a-z, such as
        // "é", also become '_'.
        return name.replaceAll("[^A-Za-z0-9_-]", "_");
    }

    /** The current time in milliseconds. */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** A random number from min to max, both included. */
    public static int randomBetween(int min, int max) {
        // For min 3 and max 5, nextInt(3) gives 0..2, so the result is 3..5. max - min + 1 must be
        // a positive int, or nextInt throws IllegalArgumentException.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static int randomInt(int min, int max) {
        return randomBetween(min, max);
    }

    /** Bytes as gigabytes (1024^3) with two decimals, e.g. 1610612736 gives "1.50". */
    public static String formatBytesAsGb(long bytes) {
        // Locale.US gives a '.' decimal point whatever the device language.
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0 * 1024.0));
    }

    /** The drawable's colour as "#AARRGGBB". */
    public static String getColorName(ColorDrawable drawable) {
        // %X prints the int as unsigned 32-bit hex, so opaque red, the int -65536, gives
        // "#FFFF0000".
        return String.format("#%08X", drawable.getColor());
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by the screen density, and the cast truncates toward zero.
        // For example, 10 dp at density 2.625 gives 26.25, so 26 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, int dp) {
        // Forwards to the float overload so both share one conversion.
        return dpToPx(context, (float) dp);
    }

    // ---- logging ----

    public static void log(String msg) {
        // Logs at debug level under TAG; the overloads with a tag use the caller's tag instead.
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    // ---- UI and system ----

    public static void showToast(Context context, String msg) {
        // Toast.makeText needs a thread with a Looper, normally the UI thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows a tutorial hint as a long toast. */
    public static void showTutorial(Context context, String text) {
        // The long duration gives a tutorial hint more reading time than showToast's short one.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** A dialog builder with the title, message and two buttons set; the caller shows it. */
    public static AlertDialog.Builder createAlertDialog(Context context, String title, String message, boolean cancelable,
                                                        String positiveText, DialogInterface.OnClickListener positiveListener,
                                                        String negativeText, DialogInterface.OnClickListener negativeListener) {
        // A button with a null listener still dismisses the dialog when tapped. cancelable decides
        // whether back or an outside tap closes it.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
    }

    /** Called when drawing a bitmap failed (often for lack of memory): frees what it can. */
    public static void handleRenderFailure() {
        logWarning(TAG, "render failed, running gc");
        // System.gc only requests a collection; the VM may skip it.
        System.gc();
    }

    /** True when "Don't keep activities" is on in the developer options. */
    public static boolean isDontKeepActivitiesEnabled(Context context) {
        // A missing setting counts as 0, meaning off; any non-zero value counts as on.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) != 0;
    }

    public static void openDeveloperOptions(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // Without NEW_TASK, starting an activity from a non-Activity context throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles the developer-settings action, ActivityNotFoundException is thrown to
        // the caller.
        context.startActivity(intent);
    }
}
