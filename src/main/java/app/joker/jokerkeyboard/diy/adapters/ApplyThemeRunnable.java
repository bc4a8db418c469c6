/*
 * Runs on the delayed retry path after a download: applies the theme folder at basePath plus the
 * model's name, using the key paths already set on the adapter.
 */
package app.joker.jokerkeyboard.diy.adapters;

import android.util.Log;

class ApplyThemeRunnable implements Runnable {
    public final ThemeDownloadListener listener;
    public final String basePath;

    public ApplyThemeRunnable(ThemeDownloadListener listener, String basePath) {
        this.listener = listener;
        this.basePath = basePath;
    }

    @Override
    public void run() {
        Log.w("msg", "key_unpresed_imagefile_else==");
        this.listener.callback.adapter.applyTheme(this.basePath + listener.callback.model.name);
    }
}
