/*
 * Application object that, on start, publishes the application context and system services into
 * static fields and configures the ads SDK. It also builds the theme and quick-text factories,
 * creates the shared Twinkle effect, loads the saved sticker sets, cool-font name and language,
 * and registers a OneSignal handler for opened notifications. Static helpers reach per-instance
 * state by casting a caller's application context back to this class, and the values they return
 * are set up by onCreate. Static fields such as mContext, mKeyboardThemeFactory and appOpenManager
 * stay null until onCreate assigns them. Opened notifications are routed by their customkey field
 * to a store page, a web link or SplashActivity.
 */
package krk.joker.jokerkeyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.talnovik.SplashActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import krk.joker.jokerkeyboard.addons.JKAddOnsFactory;
import krk.joker.jokerkeyboard.addons.emoji.JKQuickTextKeyFactory;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;
import krk.joker.jokerkeyboard.custom_views.Twinkle;
import krk.joker.jokerkeyboard.diy_simple.DiyInitializer;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;
import stickerpack.StickerPackUtils;

import org.json.JSONObject;

public class MyKeyboardApplication extends MultiDexApplication implements Serializable {
    private static final String APP_ID_FOR_GLOBAL = "Sticker_Maker";
    /**
     * Holds the application context at index 0 once onCreate runs; getIntance falls back to it
     * when mContext is null.
     */
    private static List<Context> context = new ArrayList<>();
    public static boolean shouldShowEffectOnce = false;
    public static int amountOfRam = 512;
    public static boolean isInSearchMode;
    public static boolean isInTranslatorMode;
    public static boolean isAndroidJellyBean4_3OrGreater = false;//Jelly Bean include 4.1x,4.2x,4.3x.
    public static boolean isAndroidLollipop5_0OrGreater = false;
    public static DisplayMetrics deviceScreenInfo;
    /**
     * Built once in onCreate and handed out by getKeyboardThemeFactory, whichever context is
     * passed.
     */
    public static transient JKKeyboardThemeFactory mKeyboardThemeFactory;

    public static MyKeyboardApplication mApp;
    public static Twinkle twinkle;
    public static WindowManager wm;
    public static SensorManager mSensorManager;
    public static Display mDisplay;
    public static PowerManager mPowerManager;
    public static PhonePerformanceType currentPhonePerformanceType;
    @SuppressLint("StaticFieldLeak")
    public static Context mContext = null;

    public MyKeyboardApplication() {
    }

    public static String getAppId() {
        return APP_ID_FOR_GLOBAL;
    }

    public static void log(String message) {
        StickerUtils.log(MyKeyboardApplication.class.getSimpleName(), message);
    }

    /**
     * Reports whether both the external-storage read and write permissions are held; if either is
     * missing, the result is false.
     */
    public static boolean arePermissionsAlreadyGranted(Context context) {
        // Marshmallow permission
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            log("permission no need to ask");
        } else {
            int permissionStatusForRead = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionStatusForWrite = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionStatusForRead != PackageManager.PERMISSION_GRANTED || permissionStatusForWrite != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                log("permission already greanted before");
            }
        }
        return true;
    }

    /**
     * Prefers the application context of mContext; before onCreate sets it, this reads the list,
     * which throws IndexOutOfBoundsException while the list is still empty.
     */
    public static Context getIntance() {
        if (mContext != null) {
            return mContext.getApplicationContext();
        } else {
            return context.get(0);
        }
    }

    public static Twinkle getTwinkles() {
        return twinkle;
    }

    public static PhonePerformanceType getCurrentPhonePerformanceType() {
        return currentPhonePerformanceType;
    }


    public static Context getContext() {
        return mContext;
    }

    /**
     * The cast throws ClassCastException unless the context's application is this class; the
     * result is the static factory set in onCreate.
     */
    public static JKKeyboardThemeFactory getKeyboardThemeFactory(Context context) {
        MyKeyboardApplication application = (MyKeyboardApplication) context.getApplicationContext();
        return mKeyboardThemeFactory;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // mContext is assigned first because AppSetup and the initializers below are all given it.
        mContext = getApplicationContext();
        // Inserting at index 0 keeps the newest context where getIntance reads it.
        context.add(0, getApplicationContext());
        new AppSetup(mContext);

        // An empty test-device list, with the maximum ad content rating capped at "PG", is applied
        // globally to later ad requests.
        List<String> testDeviceIds = Arrays.asList();
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).setMaxAdContentRating("PG").build();
        MobileAds.setRequestConfiguration(configuration);
        // Points StickerPackUtils at the same default SharedPreferences store that AppPreferences
        // reads and writes.
        StickerPackUtils.sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(mContext);

        mKeyboardThemeFactory = createKeyboardThemeFactory();
        DiyInitializer.initialize(mContext);
        KeyboardPreferences.initialize(mContext);
        ThemeFactory.initialize(mContext);
        // Backs showAdIfAvailable and showAdIfHomeAvailable; calling those before this line runs
        // throws NullPointerException, since appOpenManager is still null.
        appOpenManager = new AppOpenManager(this);

        Bitmap bitmapOfTwinkle = BitmapFactory.decodeResource(getResources(), R.drawable.twinkle);
        // One shared Twinkle is built on a detached View and RelativeLayout from the application
        // context, and getTwinkles returns it.
        twinkle = new Twinkle(new View(getApplicationContext()), bitmapOfTwinkle, 600, 120, 80, new RelativeLayout(getApplicationContext()));
        wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // wm must be assigned first, because the default display is read from it.
        mDisplay = wm.getDefaultDisplay();
        mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The sticker sets passed to the load calls below are already non-null, since instance
        // field initializers run before onCreate.
        AddOnFileWriter.ensureDirectories(mContext);
        AddOnFileWriter.ensureFiles(mContext);
        // Created after the theme factory; getQuickTextKeyFactory returns null, and
        // onPackageChanged passes null, until this line runs.
        mQuickTextKeyFactory = createQuickTextKeyFactory();
        AudioAndHapticFeedbackManager.init(mContext);
        AddOnFileWriter.loadStickerPurchases(mContext, stickerPurchases);
        AddOnFileWriter.loadStickerBuys(mContext, stickerBuys);
        AddOnFileWriter.loadStickerRewardedAdWatch(mContext, stickerRewardedAdWatch);
        // The loaded font name and language live in instance fields that the static getters and
        // setters below reach through the application context.
        coolFontName = AddOnFileWriter.loadCoolFontName(mContext, "cool_font_default");
        currentLanguage = AddOnFileWriter.loadCurrentLanguage(mContext);
        // Logs verbosely to logcat with no visual alerts; the app id and the opened-notification
        // handler are set before initWithContext starts the SDK.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        OneSignal.setNotificationOpenedHandler(new NotificationOpenHandler());
        OneSignal.initWithContext(this);
    }

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public static AppOpenManager appOpenManager;
    public static String appOpen = "Google";
    public static boolean isShowingAppOpen = true;

    /**
     * Forwards the package-change intent together with both factories built in onCreate; before
     * they are built, it would pass null.
     */
    public void onPackageChanged(Intent intent) {
        JKAddOnsFactory.onExternalPackChanged(intent, getApplicationContext(), mKeyboardThemeFactory, mQuickTextKeyFactory);
    }

    public JKKeyboardThemeFactory createKeyboardThemeFactory() {
        return new JKKeyboardThemeFactory(this);
    }

    private transient JKQuickTextKeyFactory mQuickTextKeyFactory;
    private String coolFontName = "";
    private String currentLanguage; // for store current keyboard language

    /**
     * These static accessors cast the caller's application context to this class, so any context
     * of this app reads the one shared instance.
     */
    public static String getCoolFontName(Context context) {
        return ((MyKeyboardApplication) context.getApplicationContext()).coolFontName;
    }

    public static void setCoolFontName(Context context, String coolFontName) {
        ((MyKeyboardApplication) context.getApplicationContext()).coolFontName = coolFontName;
    }

    public static String getCurrentLanguage(Context context) {
        return ((MyKeyboardApplication) context.getApplicationContext()).currentLanguage;
    }

    public static void setCurrentLanguage(Context context, String currentLanguage) {
        ((MyKeyboardApplication) context.getApplicationContext()).currentLanguage = currentLanguage;
    }

    /**
     * Filled in onCreate by loadStickerBuys; getStickerBuys returns this same mutable set, not a
     * copy.
     */
    private Set<String> stickerBuys = new HashSet<>();

    public static Set<String> getStickerBuys(Context context) {
        return ((MyKeyboardApplication) context.getApplicationContext()).stickerBuys;
    }

    /**
     * One RequestOptions instance, which skips the memory cache and caches all data on disk, is
     * shared by every getStickerRequestOptions caller.
     */
    private transient RequestOptions stickerDefaultRequestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);

    public static RequestOptions getStickerRequestOptions(Context context) {
        return ((MyKeyboardApplication) context.getApplicationContext()).stickerDefaultRequestOptions;
    }

    /**
     * Filled in onCreate by loadStickerPurchases.
     */
    private Set<String> stickerPurchases = new HashSet<>();

    /** The quick-text keys (the emoji pages); the context must belong to this application. */
    public static JKQuickTextKeyFactory getQuickTextKeyFactory(Context context) {
        return ((MyKeyboardApplication) context.getApplicationContext()).mQuickTextKeyFactory;
    }

    public JKQuickTextKeyFactory createQuickTextKeyFactory() {
        return new JKQuickTextKeyFactory(this);
    }

    public static boolean isRrmVersion() {
        return false;
    }

    // true when running under the global package name
    public static boolean isGlobalVersion() {
        // Compares the running package name case-insensitively; any exception, such as getIntance
        // failing on an empty context list, yields false.
        try {
            return "krk.joker.jokerkeyboard".equalsIgnoreCase(getIntance().getPackageName());
        } catch (Exception e) {
            return false;
        }
    }

    public enum PhonePerformanceType {
        NORMAL,
        GOOD,
        VERY_GOOD,
        EXCELLENT,
        DOUBLE_EXCELLENT
    }

    /**
     * Filled in onCreate by loadStickerRewardedAdWatch.
     */
    private Set<String> stickerRewardedAdWatch = new HashSet<>();


    /**
     * Both show methods delegate to the AppOpenManager built in onCreate and pass the listener
     * through unchanged.
     */
    public void showAdIfAvailable(Activity activity, final OnCompleteListener onCompleteListener) {
        appOpenManager.showAdIfAvailable(activity, onCompleteListener);
    }

    public void showAdIfHomeAvailable(Activity activity, final OnCompleteListener onCompleteListener) {
        appOpenManager.showAdIfHome(activity, onCompleteListener);
    }

    /**
     * Caches the metrics from mContext on the first call, which needs onCreate to have run; later
     * calls return the same object without rereading it.
     */
    public static DisplayMetrics getDeviceScreenInfo() {
        if (deviceScreenInfo == null) {
            deviceScreenInfo = mContext.getResources().getDisplayMetrics();
        }
        return deviceScreenInfo;
    }

    public interface OnCompleteListener {
        void onComplete();

    }

    /**
     * An inner, non-static class, so startActivity and getApplicationContext here call the
     * enclosing application.
     */
    public class NotificationOpenHandler implements OneSignal.OSNotificationOpenedHandler {
        private NotificationOpenHandler() {
        }

        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {
            OSNotificationAction.ActionType actionType = result.getAction().getType();
            JSONObject data = result.getNotification().getAdditionalData();

            // "none" is kept when the notification has no additional data or no customkey entry,
            // and it routes to SplashActivity.
            String customKey = "none";
            if (data != null) {
                customKey = data.optString("customkey", "none");
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }

            if (actionType == OSNotificationAction.ActionType.ActionTaken)
                Log.i("OneSignalExample", "Button pressed with id: " + result.getAction().getActionId());

            // route by the "customkey" prefix: store page, web link or the splash screen
            try {

                // Url keys take the text after the last hyphen as a store package id, e.g.
                // "url-a.b.c" gives "a.b.c"; with no hyphen, lastIndexOf returns -1, so the whole
                // key is used.
                if (customKey.startsWith("Url") || customKey.startsWith("url")) {
                    String urlToOpen = "http://play.google.com/store/apps/details?id=" + customKey.substring(customKey.lastIndexOf("-") + 1);
                    Uri uri = Uri.parse(urlToOpen);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK is required because the activity is started from an application
                    // context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Reached when no app can handle the store link; only a toast is shown and
                        // no other screen opens.
                        Toast.makeText(getApplicationContext(), "Please Install Google Play Store!", Toast.LENGTH_LONG).show();
                    }
                } else if (customKey.equals("None") || customKey.equals("none")) {
                    // "None"/"none", theme keys and any unmatched key all open SplashActivity with
                    // the same flags.
                    Intent i = new Intent(getApplicationContext(), SplashActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(i);
                } else if (customKey.startsWith("theme") || customKey.startsWith("Theme")) {
                    Intent i = new Intent(getApplicationContext(), SplashActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(i);
                } else if (customKey.startsWith("Web") || customKey.startsWith("web")) {

                    try {
                        // Drops the first four characters, e.g. "web-abc" gives "abc"; a key
                        // shorter than four characters throws, and the catch below opens
                        // SplashActivity.
                        String urlToOpen = customKey.substring(4).trim();
                        Uri uri = Uri.parse(urlToOpen);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Also catches a failed activity start, so every web-link failure ends on
                        // SplashActivity.
                        Log.w("OneSignalExample", "Could not open web link: " + customKey, e);
                        Intent i = new Intent(getApplicationContext(), SplashActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(getApplicationContext(), SplashActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(i);
                }
            } catch (Exception e) {
                // Last resort for any exception that escapes the branches above, such as one from
                // a splash start.
                Intent i = new Intent(getApplicationContext(), SplashActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
            }
        }
    }
}
