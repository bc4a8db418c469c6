/*
 * Completion listener for an effect zip download; on success it gives the tapped row to
 * selectEffect, and on error it does nothing.
 */
package app.joker.jokerkeyboard.diy.adapters;

class ThemeDownloadComplete implements com.downloader.OnDownloadListener {

    final ThemePermissionCallback callback;

    ThemeDownloadComplete(ThemePermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDownloadComplete() {
        // selectEffect unzips the file that has just been saved and then applies it.
        callback.listener.adapter.selectEffect(callback.listener.holder, callback.listener.position);
    }

    @Override
    public void onError(com.downloader.Error error) {

    }
}
