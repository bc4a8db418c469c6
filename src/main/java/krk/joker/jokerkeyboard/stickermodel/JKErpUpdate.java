/*
 * Reads an update from the server's JSON into plain fields, filling in open defaults for anything
 * missing. getPictureAndShowNotification fetches the picture on a new thread, then builds and
 * posts a notification that opens the app back on the main thread. The version range, expiry date
 * and category ids are only stored and exposed through getters; nothing here checks them.
 */
package krk.joker.jokerkeyboard.stickermodel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An update announced by the server (new templates, new clip arts, or a plain message), shown to
 * the user as a notification with a picture:
 * {"id": 5, "type": "NEW_TEMPLATE_AVAILABLE", "title": "...", "message": "...", "pictureUrl": "...",
 *  "minimumAppVersionCode": 1, "maximumAppVersionCode": 99, "maxDateInUtcMilliseconds": 1700000000000,
 *  "templateCategoryToDownloadId": 3, "clipArtCategoryToDownloadId": 0}.
 */
public class JKErpUpdate {

    /**
     * The channel used for every notification posted here; on Android 8 and later it is created
     * before each post.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "editor_updates";

    public enum Type {
        NEW_TEMPLATE_AVAILABLE,
        NEW_CLIP_ART_AVAILABLE,
        GENERAL;

        /**
         * An empty, null or unknown type falls back to GENERAL; matching ignores case, so
         * "new_template_available" is accepted.
         */
        public static Type from(String value) {
            for (Type type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return GENERAL;
        }
    }

    public long id;
    public Type type;
    public String title;
    public String message;
    public String pictureUrl;
    public int minimumAppVersionCode;
    public int maximumAppVersionCode;
    public long maxDateInUtcMilliseconds;
    public long templateCategoryToDownloadId;
    public long clipArtCategoryToDownloadId;

    public static JKErpUpdate from(JSONObject json) throws JSONException {
        JKErpUpdate update = new JKErpUpdate();
        // Only id is required: a missing id throws JSONException, while every other key has a
        // default.
        update.id = json.getLong("id");
        update.type = Type.from(json.optString("type"));
        update.title = json.optString("title");
        update.message = json.optString("message");
        // A missing pictureUrl stays null, which downloadPicture treats as no picture.
        update.pictureUrl = json.optString("pictureUrl", null);
        update.minimumAppVersionCode = json.optInt("minimumAppVersionCode", 0);
        // Missing bounds default to 0 and Integer.MAX_VALUE, and a missing date defaults to
        // Long.MAX_VALUE, so an absent limit spans the whole range.
        update.maximumAppVersionCode = json.optInt("maximumAppVersionCode", Integer.MAX_VALUE);
        update.maxDateInUtcMilliseconds = json.optLong("maxDateInUtcMilliseconds", Long.MAX_VALUE);
        update.templateCategoryToDownloadId = json.optLong("templateCategoryToDownloadId", 0);
        update.clipArtCategoryToDownloadId = json.optLong("clipArtCategoryToDownloadId", 0);
        return update;
    }

    public long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public int getMinimumAppVersionCode() {
        return minimumAppVersionCode;
    }

    public int getMaximumAppVersionCode() {
        return maximumAppVersionCode;
    }

    public long getMaxDateInUtcMilliseconds() {
        return maxDateInUtcMilliseconds;
    }

    public long getTemplateCategoryToDownloadId() {
        return templateCategoryToDownloadId;
    }

    public long getClipArtCategoryToDownloadId() {
        return clipArtCategoryToDownloadId;
    }

    /**
     * Downloads the picture (when there is one) on a background thread, then posts the
     * notification that opens the app.
     */
    public void getPictureAndShowNotification(final Context context) {
        // The thread keeps the application context rather than the caller's, which may be an
        // activity that closes before the download ends.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap picture = downloadPicture();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showNotification(appContext, picture);
                    }
                });
            }
        }).start();
    }

    private Bitmap downloadPicture() {
        if (pictureUrl == null || pictureUrl.length() == 0) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(pictureUrl).openConnection();
            // Each timeout is 30 seconds, so a stalled server ends in a null picture rather than a
            // thread that waits without end.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any failure, including a bad URL or an HTTP error, yields null, and the notification
            // is posted without a picture; a stream that cannot be decoded also gives null from
            // decodeStream.
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public void showNotification(Context context, Bitmap picture) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Editor updates",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A tap opens the app's launcher activity; if none is found, an empty intent is used
        // instead.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        // The request code is the update id cut to int, so each update gets its own PendingIntent;
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The small icon falls back to the system info icon when the app's icon id is 0.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (picture != null) {
            builder.setLargeIcon(picture)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
        }
        // The notification id is also the update id cut to int, so an update with the same id
        // replaces the earlier notification; ids 5 and 4294967301 (2^32 + 5) both become 5.
        manager.notify((int) id, builder.build());
    }

    @Override
    public String toString() {
        return "JKErpUpdate{id=" + id + ", type=" + type + ", title=" + title + "}";
    }
}
