/*
 * Pause listener for an effect zip download; it keeps the permission callback and does nothing.
 */
package app.joker.jokerkeyboard.diy.adapters;

class ThemeDownloadPause implements com.downloader.OnPauseListener {
    final ThemePermissionCallback callback;

    ThemeDownloadPause(ThemePermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPause() {

    }

}
