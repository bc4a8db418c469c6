/*
 * Starts activities outside the app. One is a store page view built from the package name. The
 * other is an ACTION_SEND of a local file, which is sent either to one named package or through a
 * system chooser, with shareIntent building the intent for both.
 */
package krk.joker.jokerkeyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import krk.joker.jokerkeyboard.R;

/** Leaves the app: to its store page, or to another app with a sticker file to share. */
public class AppNavigator {

    /** Opens the app's page in the store. */
    public static void navigate(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            Logger.error("AppNavigator", "no store app", e);
        }
    }

    public static void shareToPackage(Context context, String packageName, String path) {
        Intent intent = shareIntent(context, path);
        // Limits the send to that one app; when it is not installed, startActivity throws and the
        // toast is shown.
        intent.setPackage(packageName);
        // Needed because the context may not be an activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "App not installed..!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareWithChooser(Context context, String title, String subject, String text, String path) {
        Intent intent = shareIntent(context, path);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static Intent shareIntent(Context context, String path) {
        // getUriForFile throws when the file is not under a folder declared for this provider
        // authority.
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.external_file_provider_authority), new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(path.toLowerCase().endsWith(".gif") ? "image/gif" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app open the content URI without holding storage access itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
