/*
 * Start-or-resume listener for an effect zip download; it keeps the permission callback and does
 * nothing.
 */
package app.joker.jokerkeyboard.diy.adapters;

class ThemeDownloadStart implements com.downloader.OnStartOrResumeListener {

    final ThemePermissionCallback callback;

    ThemeDownloadStart(ThemePermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStartOrResume() {

    }

}
