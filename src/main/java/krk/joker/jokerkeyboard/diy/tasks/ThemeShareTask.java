/*
 * Works in two steps on the AsyncTask threads. doInBackground checks the preview file and inserts
 * it into the media store, returning its content Uri or null. onPostExecute then runs on the main
 * thread and either shows a short toast for null or builds the ACTION_SEND intent. The activity,
 * path, package and message are fixed at construction and read by both steps.
 */
package krk.joker.jokerkeyboard.diy.tasks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shares a theme's preview image: the file is put into the media store in the background, then
 * a send chooser is opened with its content Uri, the app's store link and the given text.
 */
public class ThemeShareTask extends AsyncTask<Void, Void, Uri> {

    private final Activity activity;
    private final String previewPath;
    private final String packageName;
    private final String message;

    public ThemeShareTask(Activity activity, String previewPath, String packageName, String message) {
        this.activity = activity;
        this.previewPath = previewPath;
        this.packageName = packageName;
        this.message = message;
    }

    @Override
    protected Uri doInBackground(Void... voids) {
        // A null path, or one that is not a regular file (missing or a directory), gives null,
        // which onPostExecute reports as not found.
        if (previewPath == null || !new File(previewPath).isFile()) {
            return null;
        }
        try {
            // insertImage copies the file into the media store under its parent folder's name, so
            // /x/Theme1/preview.png gets the title "Theme1", with no description. It returns the
            // new entry's URI string, or null when the insert fails.
            String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), previewPath,
                    new File(previewPath).getParentFile().getName(), null);
            return url == null ? null : Uri.parse(url);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (uri == null) {
            Toast.makeText(activity, "Theme preview not found", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = "https://play.google.com/store/apps/details?id=" + packageName;
        // With a null message the text is only the store link; otherwise the message comes first
        // and the link follows on the next line.
        if (message != null) {
            text = message + "\n" + text;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Lets whichever app is picked in the chooser read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
