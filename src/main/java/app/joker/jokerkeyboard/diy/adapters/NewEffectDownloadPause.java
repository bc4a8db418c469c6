/*
 * Pause listener for an effect JSON download; it keeps the permission callback and does nothing on
 * pause.
 */
package app.joker.jokerkeyboard.diy.adapters;

class NewEffectDownloadPause implements com.downloader.OnPauseListener {
    final NewEffectPermissionCallback callback;

    NewEffectDownloadPause(NewEffectPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPause() {

    }

}
