/*
 * Cancel listener for an effect zip download; it keeps the permission callback and does nothing.
 */
package app.joker.jokerkeyboard.diy.adapters;

class ThemeDownloadCancel implements com.downloader.OnCancelListener {

    final ThemePermissionCallback callback;

    ThemeDownloadCancel(ThemePermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {

    }

}
