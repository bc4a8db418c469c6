package krk.joker.jokerkeyboard.diy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Network checks and the small helpers the theme screens share: sizes, colours, theme files,
 * store links.
 */
public class NetworkUtils {

    /** The app's own font, in assets. */
    public static final String APP_FONT = "rotunda_medium.otf";

    // ---- network ----

    /** True when the active network is connected. */
    private static RequestQueue requestQueue;

    /**
     * The one Volley request queue that the DIY tabs and the fonts screen send their list
     * requests through.
     */
    public static RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    // ---- sizes ----

    public static int dpToPx(Context context, float dp) {
        return Math.round(convertToPx(dp, context));
    }

    public static float convertToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen density in dpi. */
    public static int getDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /** The drawable folder that matches the screen density, e.g. "drawable-xhdpi". */
    public static String getFontFolderName(Context context) {
        int dpi = getDensity(context);
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "drawable-mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "drawable-hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "drawable-xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "drawable-xxhdpi";
        }
        return "drawable-xxxhdpi";
    }

    /** The key images' folder inside an unzipped key theme, e.g. "/drawable-xhdpi". */
    public static String getKeyFolderSuffix(Context context) {
        return "/" + getFontFolderName(context);
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), APP_FONT);
    }

    public static Typeface getTypeFaceForJkApp(Context context) {
        return getTypeface(context);
    }

    // ---- colours ----

    /** Moves each channel towards white by factor (0 keeps the colour, 1 gives white). */
    public static int lighten(int color, float factor) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        r = Math.round(r + (255 - r) * factor);
        g = Math.round(g + (255 - g) * factor);
        b = Math.round(b + (255 - b) * factor);
        return Color.argb(Color.alpha(color), clamp(r), clamp(g), clamp(b));
    }

    /** Moves each channel towards black by factor (0 keeps the colour, 1 gives black). */
    public static int darken(int color, float factor) {
        float keep = 1f - factor;
        return Color.argb(Color.alpha(color), clamp(Math.round(Color.red(color) * keep)),
                clamp(Math.round(Color.green(color) * keep)), clamp(Math.round(Color.blue(color) * keep)));
    }

    public static int lightenColor(int color, float factor) {
        return lighten(color, factor);
    }

    public static int darkenColor(int color, float factor) {
        return darken(color, factor);
    }

    /** True when the colour's perceived brightness is below the middle. */
    public static boolean isDarkColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5;
    }

    /** A key's colour from the pressed colour: its channels scaled by factor, alpha kept. */
    public static int toKeyColor(int pressedColor, float factor) {
        return Color.argb(Color.alpha(pressedColor), clamp(Math.round(Color.red(pressedColor) * factor)),
                clamp(Math.round(Color.green(pressedColor) * factor)), clamp(Math.round(Color.blue(pressedColor) * factor)));
    }

    /** The pressed shifted key's colour: the pressed colour at factor of its alpha. */
    public static int toPressedColor(int pressedColor, float factor) {
        return Color.argb(clamp(Math.round(Color.alpha(pressedColor) * factor)), Color.red(pressedColor),
                Color.green(pressedColor), Color.blue(pressedColor));
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    // ---- files ----

    /** Writes content (UTF-8) to dir/name, creating dir; name may start with "/". */
    public static void writeFile(String dir, String content, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        try {
            OutputStream out = new FileOutputStream(new File(folder, name));
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeJsonFile(String dir, String json, String name) {
        writeFile(dir, json, name);
    }

    /** The whole file as UTF-8 text. */
    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            byte[] data = new byte[(int) new File(path).length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
            return new String(data, 0, off, "UTF-8");
        } finally {
            in.close();
        }
    }

    /** A list stored as a JSON array string; empty when there is none. */
    public static ArrayList<String> getStringList(SharedPreferences prefs, String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    // ---- themes ----

    /**
     * Records an unzipped online theme folder as installed: its folder is added to the
     * "downloaded_themes" set in the default preferences.
     */
    public static void installTheme(Context context, String themeDir) {
        SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> installed = new HashSet<>(prefs.getStringSet("downloaded_themes", new HashSet<String>()));
        installed.add(themeDir);
        prefs.edit().putStringSet("downloaded_themes", installed).commit();
    }

    /** Opens the online themes screen, where a theme is picked and applied. */
    public static void applyTheme(Activity activity, SharedPreferences prefs, boolean fromKeyboard) {
        Intent intent = new Intent();
        intent.setClassName(activity, "krk.joker.jokerkeyboard.ui.themes.online_themes.JKThemesActivity");
        intent.putExtra("isFromKb", fromKeyboard);
        activity.startActivity(intent);
    }

    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- store and sharing ----

    /** Opens the app's page in the store app, or on the web when there is no store app. */
    public static void openAppPage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    public static void rateApp(Context context, String packageName) {
        openAppPage(context, packageName);
    }

    /** Updates come from the store: opens the app's store page. */
    public static void checkForUpdate(Activity activity, SharedPreferences prefs, boolean quiet) {
        openAppPage(activity, activity.getPackageName());
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Opens the system's backup settings. */
    public static void openBackup(Context context) {
        Intent intent = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
